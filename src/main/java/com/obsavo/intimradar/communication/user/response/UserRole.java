package com.obsavo.intimradar.communication.user.response;

import com.obsavo.intimradar.R;

/**
 * Kind of account as the server names it. Each constant carries the drawable shown when the user
 * has no picture.
 */
public enum UserRole {
    /**
     * The constant names are what server values are matched against; renaming one breaks that
     * match.
     */
    GIRL(R.drawable.avatar_girl),
    CLUB(R.drawable.avatar_club),
    GUEST(R.drawable.avatar_guest);

    /**
     * Drawable resource id of the placeholder picture.
     */
    private final int iconResId;

    UserRole(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }
}
