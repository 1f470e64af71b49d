package com.obsavo.intimradar.activities;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Picker screen with a toolbar: the navigation button closes it, the save action calls
 * onSaveClicked.
 */
public abstract class AbstractToolbarPickerActivity extends BaseActivity {

    private static final int MENU_ITEM_SAVE = Menu.FIRST;

    /**
     * Reads the toolbar through getToolbar, so it must run after setContentView.
     */
    protected void setupActionBar() {
        Toolbar toolbar = getToolbar();
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_ITEM_SAVE, Menu.NONE, android.R.string.ok)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ITEM_SAVE) {
            onSaveClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected abstract void onSaveClicked();

    protected abstract Toolbar getToolbar();
}
