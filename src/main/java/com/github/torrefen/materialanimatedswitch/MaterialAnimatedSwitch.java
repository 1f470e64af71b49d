package com.github.torrefen.materialanimatedswitch;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.torrefen.materialanimatedswitch.painter.SwitchInboxPinnedPainter;

/**
 * An on/off switch: a pill-shaped base with a ball that slides from left (released, off) to right
 * (pressed, on), both changing colour, and an icon on the ball. A tap toggles it with an animation.
 * <p>
 * Attributes (styleable materialAnimatedSwitch): icon_release, icon_press, base_release_color,
 * base_press_color, ball_release_color, ball_press_color, ball_radius, switch_width,
 * switch_height, margin (between the ball and the base's edge) and icon_size.
 */
public class MaterialAnimatedSwitch extends View {

    private static final int DEFAULT_BASE_RELEASE_COLOR = 0xFFBDBDBD;
    private static final int DEFAULT_BASE_PRESS_COLOR = 0xFF90CAF9;
    private static final int DEFAULT_BALL_RELEASE_COLOR = 0xFFFFFFFF;
    private static final int DEFAULT_BALL_PRESS_COLOR = 0xFF1E64C8;

    /**
     * Receives every change of the checked state, by a tap or by setChecked.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }

    private final SwitchInboxPinnedPainter basePainter;
    private final SwitchInboxPinnedPainter ballPainter;
    private final int switchWidth;
    private final int switchHeight;

    private MaterialAnimatedSwitchState actualState = MaterialAnimatedSwitchState.INIT;
    private OnCheckedChangeListener onCheckedChangeListener;

    public MaterialAnimatedSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources resources = getResources();
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.materialAnimatedSwitch);

        Drawable releaseIcon = attributes.getDrawable(R.styleable.materialAnimatedSwitch_icon_release);
        if (releaseIcon == null) {
            releaseIcon = ContextCompat.getDrawable(context, R.drawable.ic_pin_blue_36dp);
        }
        Drawable pressIcon = attributes.getDrawable(R.styleable.materialAnimatedSwitch_icon_press);
        if (pressIcon == null) {
            pressIcon = ContextCompat.getDrawable(context, R.drawable.ic_pin_white_36dp);
        }
        int baseReleaseColor = attributes.getColor(R.styleable.materialAnimatedSwitch_base_release_color, DEFAULT_BASE_RELEASE_COLOR);
        int basePressColor = attributes.getColor(R.styleable.materialAnimatedSwitch_base_press_color, DEFAULT_BASE_PRESS_COLOR);
        int ballReleaseColor = attributes.getColor(R.styleable.materialAnimatedSwitch_ball_release_color, DEFAULT_BALL_RELEASE_COLOR);
        int ballPressColor = attributes.getColor(R.styleable.materialAnimatedSwitch_ball_press_color, DEFAULT_BALL_PRESS_COLOR);
        float ballRadius = attributes.getDimension(R.styleable.materialAnimatedSwitch_ball_radius,
                resources.getDimension(R.dimen.ball_radius));
        switchWidth = attributes.getDimensionPixelSize(R.styleable.materialAnimatedSwitch_switch_width,
                dpToPx(resources.getInteger(R.integer.default_switch_width)));
        switchHeight = attributes.getDimensionPixelSize(R.styleable.materialAnimatedSwitch_switch_height,
                dpToPx(resources.getInteger(R.integer.default_switch_height)));
        float margin = attributes.getDimension(R.styleable.materialAnimatedSwitch_margin,
                resources.getDimension(R.dimen.margin));
        int iconSize = attributes.getDimensionPixelSize(R.styleable.materialAnimatedSwitch_icon_size,
                resources.getDimensionPixelSize(R.dimen.icon_size));
        attributes.recycle();

        long animationDuration = resources.getInteger(R.integer.animation_duration);
        basePainter = new BasePainter(this, baseReleaseColor, basePressColor, animationDuration);
        ballPainter = new BallPainter(this, ballReleaseColor, ballPressColor, animationDuration,
                ballRadius, margin, releaseIcon, pressIcon, iconSize);

        basePainter.setState(actualState, false);
        ballPainter.setState(actualState, false);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * Moves the switch to the given state; nothing happens when it is already there.
     *
     * @param checked true for on (pressed), false for off (released)
     * @param animate whether the ball slides and the colours fade, or the change is immediate
     */
    public void setChecked(boolean checked, boolean animate) {
        if (isChecked() == checked) {
            return;
        }

        actualState = checked ? MaterialAnimatedSwitchState.PRESS : MaterialAnimatedSwitchState.RELEASE;
        basePainter.setState(actualState, animate);
        ballPainter.setState(actualState, animate);

        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(checked);
        }
    }

    private boolean isChecked() {
        return actualState == MaterialAnimatedSwitchState.PRESS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(switchWidth, widthMeasureSpec), resolveSize(switchHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        basePainter.onSizeChanged(w, h);
        ballPainter.onSizeChanged(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        basePainter.draw(canvas);
        ballPainter.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        setChecked(!isChecked(), true);
        return super.performClick();
    }

    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /**
     * Common part of the painters: a colour that moves between the released and the pressed colour
     * along {@code fraction} (0 released or INIT, 1 pressed), animated or at once.
     */
    private abstract static class StatePainter implements SwitchInboxPinnedPainter {

        protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        protected float fraction;
        protected int width;
        protected int height;

        private final View view;
        private final int releaseColor;
        private final int pressColor;
        private final long animationDuration;
        private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        private ValueAnimator animator;

        StatePainter(View view, int releaseColor, int pressColor, long animationDuration) {
            this.view = view;
            this.releaseColor = releaseColor;
            this.pressColor = pressColor;
            this.animationDuration = animationDuration;
        }

        @Override
        public void setState(MaterialAnimatedSwitchState state, boolean animate) {
            float target = state == MaterialAnimatedSwitchState.PRESS ? 1f : 0f;

            if (animator != null) {
                animator.cancel();
            }

            if (animate) {
                animator = ValueAnimator.ofFloat(fraction, target);
                animator.setDuration(animationDuration);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        setFraction((Float) animation.getAnimatedValue());
                    }
                });
                animator.start();
            } else {
                setFraction(target);
            }
        }

        private void setFraction(float fraction) {
            this.fraction = fraction;
            setColor((Integer) argbEvaluator.evaluate(fraction, releaseColor, pressColor));
            view.invalidate();
        }

        @Override
        public void onSizeChanged(int w, int h) {
            width = w;
            height = h;
        }

        @Override
        public int getColor() {
            return paint.getColor();
        }

        @Override
        public void setColor(int color) {
            paint.setColor(color);
        }
    }

    /**
     * Draws the base: a pill filling the view.
     */
    private static class BasePainter extends StatePainter {

        private final RectF rect = new RectF();

        BasePainter(View view, int releaseColor, int pressColor, long animationDuration) {
            super(view, releaseColor, pressColor, animationDuration);
        }

        @Override
        public void onSizeChanged(int w, int h) {
            super.onSizeChanged(w, h);
            rect.set(0, 0, w, h);
        }

        @Override
        public void draw(Canvas canvas) {
            float radius = height / 2f;
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    /**
     * Draws the ball, from the left end (released) to the right end (pressed), with the icon of
     * the nearer state in its centre.
     */
    private static class BallPainter extends StatePainter {

        private final float ballRadius;
        private final float margin;
        private final Drawable releaseIcon;
        private final Drawable pressIcon;
        private final int iconSize;

        BallPainter(View view, int releaseColor, int pressColor, long animationDuration, float ballRadius,
                    float margin, Drawable releaseIcon, Drawable pressIcon, int iconSize) {
            super(view, releaseColor, pressColor, animationDuration);
            this.ballRadius = ballRadius;
            this.margin = margin;
            this.releaseIcon = releaseIcon;
            this.pressIcon = pressIcon;
            this.iconSize = iconSize;
        }

        @Override
        public void draw(Canvas canvas) {
            float startX = margin + ballRadius;
            float endX = width - margin - ballRadius;
            float centerX = startX + (endX - startX) * fraction;
            float centerY = height / 2f;

            canvas.drawCircle(centerX, centerY, ballRadius, paint);

            Drawable icon = fraction < 0.5f ? releaseIcon : pressIcon;
            int left = Math.round(centerX - iconSize / 2f);
            int top = Math.round(centerY - iconSize / 2f);
            icon.setBounds(left, top, left + iconSize, top + iconSize);
            icon.draw(canvas);
        }
    }
}
