/*
 * Static binding adapters that data binding calls when a layout sets the matching attribute, each
 * turning a bound value into view calls or listeners. Several adapters run again on every rebind,
 * so they keep state on the view itself. Tags mark that a listener is already attached, and the
 * two-way text adapters store their watcher and model under the WATCHER and BINDING ids so they
 * can swap the watcher when the model object changes. Model-to-view updates skip setText when the
 * text already matches, so an edit the user is typing is not overwritten with the same text.
 */
package com.obsavo.intimradar.ui.binding.bindingadapters;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.register.AbstractRegisterActivity;
import com.obsavo.intimradar.ui.TextWatcherAdapter;
import com.obsavo.intimradar.ui.binding.bindables.BindableDate;
import com.obsavo.intimradar.ui.binding.bindables.BindableString;
import com.obsavo.intimradar.ui.bindingmodels.ObservableField;
import com.obsavo.intimradar.ui.customviews.formfield.FormFieldEditText;
import com.obsavo.intimradar.util.date.DateUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Date;

@SuppressWarnings("unused")
public class BindingAdapters {

  private static final String TAG = "BindingAdapters";

  /**
   * Tapping root forwards the click to the descendant with childId, looked up again on each click.
   */
  @BindingAdapter("app:clickTriggersChild")
  public static void setClickTriggersChild(final View root, final int childId) {
    root.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        root.findViewById(childId).performClick();
      }
    });
  }

  @BindingAdapter("app:html")
  public static void setHtmlTextFromResource(TextView textView, int resId) {
    textView.setText(Html.fromHtml(textView.getContext().getString(resId)));
  }

  /**
   * When DateUtil returns an empty string nothing is set and the view keeps its previous text;
   * otherwise the result is put into the R.string.remainingTime format and trimmed.
   */
  @BindingAdapter("app:remainingTime")
  public static void setRemainingTimeText(TextView textView, Date end) {
    Context context = textView.getContext();

    String remainingTime = DateUtil.remainingTimeString(end, context);

    if (!remainingTime.isEmpty()) {
      remainingTime = String.format(context.getString(R.string.remainingTime), remainingTime);
      textView.setText(remainingTime.trim());
    }
  }

  /**
   * Adds the system status bar height to the existing top padding so content starts below a
   * translucent bar; the other three padding sides are kept.
   */
  @BindingAdapter("app:belowTransperantStatusBar")
  public static void setBelowTransperantStatusBar(View view, boolean belowTransperantStatusBar) {
    if (belowTransperantStatusBar) {
      Context context = view.getContext();

      int paddingLeft = view.getPaddingLeft();
      int paddingRight = view.getPaddingRight();
      int paddingBottom = view.getPaddingBottom();
      int paddingTop = view.getPaddingTop() + getStatusBarHeight(view.getResources());
      view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
  }

  /**
   * Reads the platform status_bar_height dimension by name; getIdentifier returns 0 when no such
   * resource exists, and then the height is 0 and the padding stays the same.
   */
  private static int getStatusBarHeight(Resources resources) {
    int result = 0;
    int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = resources.getDimensionPixelSize(resourceId);
    }
    return result;
  }

  /**
   * A null bitmap shows the placeholder drawable, while a real bitmap gets a white background
   * behind it; API 23 and later use the getColor overload that takes a theme, older versions the
   * one-argument form.
   */
  @BindingAdapter({"app:imageResource", "app:placeHolder"})
  public static void setBitmap(ImageView imageView, Bitmap imageBitmap, Drawable drawable) {
    if (imageBitmap == null) {
      imageView.setImageDrawable(drawable);
    } else {
      imageView.setImageBitmap(imageBitmap);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        imageView.setBackgroundColor(imageView.getResources().getColor(android.R.color.white, null));
      } else {
        imageView.setBackgroundColor(imageView.getResources().getColor(android.R.color.white));
      }
    }
  }

  @BindingAdapter("app:datePicker")
  public static void datePicker(final TextView textView, final BindableDate bindableDate) {
    // The view's tag marks that the click listener is attached, so rebinding adds no second
    // listener.
    if (textView.getTag() == null) {
      textView.setTag(textView);
      textView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The picker opens at the bound date, built by DateUtil.getDatePickerBefore, and the
          // chosen day goes back into the BindableDate, whose conversion turns it into the shown
          // text.
          DatePickerDialog datePickerDialog = DateUtil.getDatePickerBefore(textView.getContext(),
              new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                  bindableDate.set(year, monthOfYear, dayOfMonth);
                }
              }, bindableDate.get());
          datePickerDialog.vibrate(false);
          // With dismissOnPause off, the dialog stays open when the activity is paused.
          datePickerDialog.dismissOnPause(false);
          // The cast requires the view's context to be an AbstractRegisterActivity, whose
          // FragmentManager shows the dialog.
          FragmentManager fragmentManager = ((AbstractRegisterActivity) textView.getContext()).getFragmentManager();
          datePickerDialog.show(fragmentManager, "DatePicker");
        }
      });
    }
  }

  @BindingAdapter("app:bindingTextChangedListener")
  public static void bindEditText(final EditText editText, final BindableString string) {
    // The tag keyed by the view's own id marks the watcher as attached, so rebinds add no second
    // one; this watcher only writes view text into the model and never pushes the model to the
    // view.
    if (editText.getTag(editText.getId()) == null) {
      editText.setTag(editText.getId(), true);
      editText.addTextChangedListener(new TextWatcherAdapter() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Comparing first skips the write when the model already holds the shown text.
          if (!editText.getText().toString().equals(string.get())) {
            string.set(s.toString());
          }
        }
      });
    }
  }

  /**
   * Passes the inner EditText of a FormFieldEditText to the same two-way string logic.
   */
  @BindingAdapter("android:text")
  public static void watchEditText(final FormFieldEditText textView, final ObservableField<String> binding) {
    watchEditText(textView.getEditText(), binding);
  }

  @BindingAdapter("android:text")
  public static void watchEditText(final EditText textView, final ObservableField<String> binding) {
    // A null model leaves both the text and any attached watcher untouched.
    if (binding == null) {
      return;
    }

    Object oldWatcher = textView.getTag(R.id.WATCHER);
    Object oldBinding = textView.getTag(R.id.BINDING);
    // A different model object than last time means the old watcher would write into the stale
    // model, so it is removed and a new one made; the same model keeps its watcher.
    if (oldBinding != binding) {
      textView.setTag(R.id.BINDING, binding);
      textView.removeTextChangedListener((TextWatcher) oldWatcher);
      oldWatcher = null;
    }

    if (oldWatcher == null) {
      TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
          // Every edit, including setText calls made below, writes the full text into the model.
          binding.set(editable.toString());
        }
      };
      textView.addTextChangedListener(watcher);
      textView.setTag(R.id.WATCHER, watcher);
    }

    // Setting the text only when it differs avoids resetting the cursor and firing
    // afterTextChanged for no change; a null model value clears the field.
    if (binding.get() != null) {
      if (!binding.get().equals(textView.getText().toString())) {
        textView.setText(binding.get());
      }
    } else {
      textView.setText("");
    }
  }

  @BindingAdapter("android:text")
  public static void watchEditTextInteger(final FormFieldEditText textView, final ObservableField<Integer> binding) {
    watchEditTextInteger(textView.getEditText(), binding);
  }

  /**
   * Same watcher-swap scheme as the string version, with the text parsed to an Integer.
   */
  @BindingAdapter("android:text")
  public static void watchEditTextInteger(final EditText textView, final ObservableField<Integer> binding) {
    if (binding == null) {
      return;
    }

    Object oldWatcher = textView.getTag(R.id.WATCHER);
    Object oldBinding = textView.getTag(R.id.BINDING);
    if (oldBinding != binding) {
      textView.setTag(R.id.BINDING, binding);
      textView.removeTextChangedListener((TextWatcher) oldWatcher);
      oldWatcher = null;
    }

    if (oldWatcher == null) {
      TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
          String value = editable.toString();
          // Clearing the field, or input that is not an integer (a lone minus sign, a number
          // beyond int range), keeps the last number in the model.
          if (!value.isEmpty()) {
            try {
              binding.set(Integer.valueOf(value));
            } catch (NumberFormatException e) {
              // keeps the last number
            }
          }
        }
      };
      textView.addTextChangedListener(watcher);
      textView.setTag(R.id.WATCHER, watcher);
    }

    // Typing "042" stores 42, and when the binding runs again "42" differs from the shown "042"
    // and replaces it; a null model clears the field.
    if (binding.get() != null) {
      Integer numberToSet = binding.get();
      if (numberToSet != null) {
        String stringToSet = numberToSet.toString();
        if (!stringToSet.equals(textView.getText().toString())) {
          textView.setText(stringToSet);
        }
      }
    } else {
      textView.setText(null);
    }
  }

  @BindingAdapter("app:visible")
  public static void setVisible(View v, Boolean visible) {
    // Null leaves visibility as it is; false uses GONE, so the view also gives up its layout
    // space.
    if (visible != null) {
      if (!visible) {
        v.setVisibility(View.GONE);
      } else {
        v.setVisibility(View.VISIBLE);
      }
    }
  }

  @BindingAdapter({"android:src", "app:resSrc"})
  public static void loadPicture(ImageView view, String url, int resId) {
    // Picasso loads the URL when one is given, otherwise the resource id, and targets the view so
    // the image is set once the load completes.
    Picasso picasso = Picasso.with(view.getContext());
    RequestCreator creator;
    if (url != null) {
      creator = picasso
          .load(url);
    } else {
      creator = picasso
          .load(resId);
    }
    creator
        .into(view);
  }

  @BindingAdapter("android:src")
  public static void loadPicture(ImageView view, String url) {
    Picasso picasso = Picasso.with(view.getContext());
    // A null URL starts no load, so the view keeps whatever image it had.
    if (url != null) {
      picasso
          .load(url)
          .into(view);
    }
  }

  @BindingAdapter("app:animate")
  public static void setScaleAnimation(final CheckBox view, boolean animate) {
    // Each click that leaves the box checked scales it 1 to 1.5 to 0.5 to 1.5 to 1 on both axes
    // over one second; unchecking plays nothing. The listener replaces any click listener already
    // set on the checkbox.
    if (animate) {
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (view.isChecked()) {
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.5f, 0.5f, 1.5f, 1.0f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.5f, 0.5f, 1.5f, 1.0f);

            final ObjectAnimator valueAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);

            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.setDuration(1000);
            valueAnimator.start();
          }
        }
      });
    }
  }

  @BindingAdapter("app:clearOnTap")
  public static void clearTextOntab(final EditText editText, boolean clearOnTap) {
    // Gaining focus empties the field, so its text is cleared every time the user returns to it.
    if (clearOnTap) {
      editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus) {
            editText.setText("");
          }
        }
      });
    }
  }

}
