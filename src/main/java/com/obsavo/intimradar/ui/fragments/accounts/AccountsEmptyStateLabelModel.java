/*
 * Holds the text, drawable and observable visibility behind the accounts empty-state label. The
 * no-argument constructor starts the label hidden (GONE), and the two-argument one starts it
 * VISIBLE. Code that shows or hides the label calls set on the shared ObservableInt, so bound
 * views update.
 */
package com.obsavo.intimradar.ui.fragments.accounts;

import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.view.View;

public class AccountsEmptyStateLabelModel {

    private String text = null;
    private Drawable drawableId = null;
    /**
     * Callers change visibility by calling set on this instance, as the fragment's onResponse
     * does, rather than by replacing it through setVisibility.
     */
    private ObservableInt visibility = new ObservableInt(View.GONE);

    public AccountsEmptyStateLabelModel() {
    }

    public AccountsEmptyStateLabelModel(String text, Drawable drawableId) {
        this.text = text;
        this.drawableId = drawableId;
        visibility = new ObservableInt(View.VISIBLE);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ObservableInt getVisibility() {
        return visibility;
    }

    public void setVisibility(ObservableInt visibility) {
        this.visibility = visibility;
    }

    public Drawable getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(Drawable drawableId) {
        this.drawableId = drawableId;
    }
}
