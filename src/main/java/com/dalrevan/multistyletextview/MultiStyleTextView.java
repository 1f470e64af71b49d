package com.dalrevan.multistyletextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TextView whose text can have runs in different colours, given as markup:
 * {@code //#AARRGGBB} starts a run in that colour (ending the run before it), {@code //#!/} ends
 * the current run, and text outside any run keeps the view's text colour. For example
 * {@code "//#FF1275A9Anna//#!/ //#FF4A4A4Acommented"} shows "Anna" in blue, a plain space and
 * "commented" in grey.
 * <p>
 * The attribute {@code format} (styleable MultiStyleTextView) gives markup to show from XML.
 */
public class MultiStyleTextView extends TextView {

    private static final Pattern TAG = Pattern.compile("//#(?:!/|([0-9A-Fa-f]{8}))");

    public MultiStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MultiStyleTextView);
        String format = attributes.getString(R.styleable.MultiStyleTextView_format);
        attributes.recycle();

        if (format != null) {
            setTextMulti(format);
        }
    }

    /**
     * Shows the given markup with its colour runs; the tags themselves are not shown.
     *
     * @param text The markup, see the class description
     */
    public void setTextMulti(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher matcher = TAG.matcher(text);

        int textStart = 0;
        Integer runColor = null;
        while (matcher.find()) {
            appendRun(builder, text.substring(textStart, matcher.start()), runColor);
            String color = matcher.group(1);
            runColor = color == null ? null : (int) Long.parseLong(color, 16);
            textStart = matcher.end();
        }
        appendRun(builder, text.substring(textStart), runColor);

        setText(builder);
    }

    private static void appendRun(SpannableStringBuilder builder, String run, Integer color) {
        int start = builder.length();
        builder.append(run);

        if (color != null && !run.isEmpty()) {
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
