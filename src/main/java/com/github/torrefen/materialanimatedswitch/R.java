package com.github.torrefen.materialanimatedswitch;

public final class R {
    public static final class attr {
        public static final int ball_press_color = 2130772353;
        public static final int ball_radius = 2130772354;
        public static final int ball_release_color = 2130772352;
        public static final int base_press_color = 2130772351;
        public static final int base_release_color = 2130772350;
        public static final int icon_press = 2130772349;
        public static final int icon_release = 2130772348;
        public static final int icon_size = 2130772358;
        public static final int margin = 2130772357;
        public static final int switch_height = 2130772356;
        public static final int switch_width = 2130772355;
    }

    public static final class dimen {
        public static final int ball_radius = 2131361915;
        public static final int ball_start_position = 2131361916;
        public static final int enterAnimationStartValue = 2131361942;
        public static final int enterYAnimationStart = 2131361943;
        public static final int exitAnimationExitValue = 2131361944;
        public static final int exitXAnimationStart = 2131361945;
        public static final int exitYAnimatorFinish = 2131361946;
        public static final int icon_size = 2131361950;
        public static final int margin = 2131361954;
    }

    public static final class drawable {
        public static final int ic_pin_blue_36dp = 2130837682;
        public static final int ic_pin_white_36dp = 2130837683;
    }

    public static final class integer {
        public static final int alpha_animation_duration = 2131492868;
        public static final int animation_curvature_compensation = 2131492869;
        public static final int animation_duration = 2131492870;
        public static final int default_switch_height = 2131492873;
        public static final int default_switch_width = 2131492874;
        public static final int exitAnimator = 2131492875;
    }

    public static final class styleable {
        public static final int[] materialAnimatedSwitch = {2130772348, 2130772349, 2130772350, 2130772351, 2130772352, 2130772353, 2130772354, 2130772355, 2130772356, 2130772357, 2130772358};
        public static final int materialAnimatedSwitch_ball_press_color = 5;
        public static final int materialAnimatedSwitch_ball_radius = 6;
        public static final int materialAnimatedSwitch_ball_release_color = 4;
        public static final int materialAnimatedSwitch_base_press_color = 3;
        public static final int materialAnimatedSwitch_base_release_color = 2;
        public static final int materialAnimatedSwitch_icon_press = 1;
        public static final int materialAnimatedSwitch_icon_release = 0;
        public static final int materialAnimatedSwitch_icon_size = 10;
        public static final int materialAnimatedSwitch_margin = 9;
        public static final int materialAnimatedSwitch_switch_height = 8;
        public static final int materialAnimatedSwitch_switch_width = 7;
    }
}
