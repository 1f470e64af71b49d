/*
 * Holds at most one callback and forwards to it whether the text is empty; with no callback set,
 * invokeCallback does nothing.
 */
package com.obsavo.intimradar.ui.binding.bindingadapters;

public class EditTextChangedNotifier {

  private EditTextChangedCallback textChangedCallback;

  public void invokeCallback(boolean isTextEmpty) {
    if (textChangedCallback != null) textChangedCallback.onTextChanged(isTextEmpty);
  }

  public EditTextChangedCallback getTextChangedCallback() {
    return textChangedCallback;
  }

  public void setTextChangedCallback(EditTextChangedCallback textChangedCallback) {
    this.textChangedCallback = textChangedCallback;
  }

  /**
   * Package-private, so only classes in this package can implement it.
   */
  interface EditTextChangedCallback {
    void onTextChanged(boolean isTextEmpty);
  }
}
