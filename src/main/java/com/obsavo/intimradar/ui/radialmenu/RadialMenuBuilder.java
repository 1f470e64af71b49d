package com.obsavo.intimradar.ui.radialmenu;

import android.content.Context;
import android.view.View;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;

public class RadialMenuBuilder extends FloatingActionMenu.Builder {

    private RadialMenuAdapter adapter;

    /**
     * Constructor with a {@link RadialMenuAdapter} object. The adapter
     * has its method getView() called on {@link #build()}
     * @param adapter The adapter, which has a data object and getView inside it
     */
    public RadialMenuBuilder(Context context, boolean systemOverlay, RadialMenuAdapter adapter) {
        super(context, systemOverlay);
        this.adapter = adapter;

    }

    /**
     * Constructor with a {@link RadialMenuAdapter} object. The adapter
     * has its method getView() called on {@link #build()}
     * @param adapter The adapter, which has a data object and getView inside it
     */
    public RadialMenuBuilder(Context context, RadialMenuAdapter adapter) {
        super(context);
        this.adapter = adapter;

    }

    @Override
    public FloatingActionMenu build() {
        // Sub-buttons are added in adapter order, one per item; an empty adapter adds none.
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i);
            // getView must return a new view on each call, since each one is attached as its own
            // sub-button.
            addSubActionView(view);
        }

        // The sub-views are added first because the base builder creates the menu from the views
        // added up to this point.
        return super.build();
    }
}
