package com.github.torrefen.materialanimatedswitch;

/**
 * Enumeration of the possible state of the MaterialAnimatedSwitch.
 */
public enum MaterialAnimatedSwitchState {
    /**
     * Painters receive these via setState; INIT, declared first, has ordinal 0.
     */
    INIT,
    RELEASE,
    PRESS
}
