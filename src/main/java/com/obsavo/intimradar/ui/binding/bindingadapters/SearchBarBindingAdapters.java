package com.obsavo.intimradar.ui.binding.bindingadapters;

import android.databinding.BindingAdapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.obsavo.intimradar.ui.TextWatcherAdapter;
import com.obsavo.intimradar.ui.binding.bindables.BindableString;

public class SearchBarBindingAdapters {

  @BindingAdapter("android:onItemClicked")
  public static void setOnItemClickedListener(AutoCompleteTextView view, AdapterView.OnItemClickListener clicked) {
    if (clicked == null) {
      view.setOnItemClickListener(null);
    } else {
      view.setOnItemClickListener(clicked);
    }
  }

  /**
   * Two-way text binding for the search bar. The watcher is added once, while the view has no
   * tag, and the model's text is set on the view whenever the two differ.
   */
  @BindingAdapter("android:text")
  public static void updateTextFieldModel(final AutoCompleteTextView view, final BindableString string) {
    if (view.getTag() == null) {
      TextWatcherAdapter textWatcherAdapter = new TextWatcherAdapter() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // The watcher removes itself while it writes to the model and view so setText does not
          // call it again.
          view.removeTextChangedListener(this);
          string.set(s.toString());

          String viewText = view.getText().toString();
          if (!s.toString().equals(viewText)) {
            view.setText(s.toString());
          }

          view.addTextChangedListener(this);
        }
      };
      // The watcher is kept as the tag, so a later binding does not add it twice.
      view.setTag(textWatcherAdapter);
      view.addTextChangedListener(textWatcherAdapter);
    }

    if (!view.getText().toString().equals(string.get())) {
      view.setText(string.get());
    }
  }

}
