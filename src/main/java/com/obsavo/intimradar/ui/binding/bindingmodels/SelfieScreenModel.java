/*
 * Serializable state for a selfie screen: a verification code and a Bitmap, each held in an empty
 * ObservableField that views bind to through the public fields.
 */
package com.obsavo.intimradar.ui.binding.bindingmodels;

import android.databinding.ObservableField;
import android.graphics.Bitmap;

import java.io.Serializable;

public class SelfieScreenModel implements Serializable {
    public ObservableField<String> verificationCode;

    public ObservableField<Bitmap> imageBitmap;

    public SelfieScreenModel() {
        this.verificationCode = new ObservableField<>();
        this.imageBitmap = new ObservableField<>();
    }
}
