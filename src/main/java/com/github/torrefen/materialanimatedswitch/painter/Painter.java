package com.github.torrefen.materialanimatedswitch.painter;

import android.graphics.Canvas;

/**
 * View Painter interface
 *
 * @param <T> the type of the view State
 */
public interface Painter<T extends Enum> {

    /**
     * Set the painter's state
     *
     * @param state painter state
     */
    void setState(T state, boolean animate);

    /**
     * Manage the new view size
     *
     * @param w new view width
     * @param h new view height
     */
    void onSizeChanged(int w, int h);

    /**
     * Draw the view
     *
     * @param canvas the current canvas
     */
    void draw(Canvas canvas);

    /**
     * Getter of the current views color
     */
    int getColor();

    /**
     * Setter of the current views color
     */
    void setColor(int color);
}
