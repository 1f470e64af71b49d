/*
 * Routes clicks on the settings items to a single SettingsOnClickListener by view id, so one
 * instance can be set as the click listener on every item.
 */
package com.obsavo.intimradar.ui.fragments.profile.settings;

import android.view.View;

import com.obsavo.intimradar.R;

public class SettingsClickListener implements View.OnClickListener {

    private SettingsOnClickListener onClickListener;

    public SettingsClickListener(SettingsOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other id are ignored; franchiseItem is routed to onAboutUsClick.
        switch (v.getId()) {
            case R.id.myAccountItem:
                onClickListener.onMyAccountClick(v);
                break;
            case R.id.notificationsItem:
                onClickListener.onNotificationsClick(v);
                break;
            case R.id.contactAdminItem:
                onClickListener.onContactAdminClick(v);
                break;
            case R.id.termsAndConditionsItem:
                onClickListener.onTermsAndConditionsClick(v);
                break;
            case R.id.franchiseItem:
                onClickListener.onAboutUsClick(v);
                break;
        }
    }

    /**
     * Receives the routed clicks, one method per handled item, each given the clicked view.
     */
    public interface SettingsOnClickListener {

        void onMyAccountClick(View view);

        void onNotificationsClick(View view);

        void onContactAdminClick(View view);

        void onTermsAndConditionsClick(View view);

        void onAboutUsClick(View view);

    }
}
