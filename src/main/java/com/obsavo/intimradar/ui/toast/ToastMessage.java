/*
 * Builds, but does not show, a Toast whose view is the app's own layout with the given text; the
 * caller still has to call show().
 */
package com.obsavo.intimradar.ui.toast;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.databinding.ToastMessageLayoutBinding;

/**
 * Toast shown in the app's own toast_message_layout instead of the system one.
 */
public class ToastMessage {

    public static Toast makeMessage(Context context, String message, int duration) {
        // The layout is inflated without a parent because the Toast itself hosts the view.
        ToastMessageLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.toast_message_layout, null, false);
        binding.textViewToastMessage.setText(message);

        Toast toast = new Toast(context);
        toast.setView(binding.getRoot());
        // The duration is passed on unchanged, so callers supply Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        toast.setDuration(duration);
        return toast;
    }
}
