/*
 * Fixes the painter's state type to the switch's INIT, RELEASE and PRESS enum, adding no methods.
 */
package com.github.torrefen.materialanimatedswitch.painter;

import com.github.torrefen.materialanimatedswitch.MaterialAnimatedSwitchState;

public interface SwitchInboxPinnedPainter extends Painter<MaterialAnimatedSwitchState> {
}
