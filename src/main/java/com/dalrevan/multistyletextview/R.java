package com.dalrevan.multistyletextview;

public final class R {
    public static final class attr {
        public static final int color1 = 2130772198;
        public static final int color2 = 2130772199;
        public static final int color3 = 2130772200;
        public static final int color4 = 2130772201;
        public static final int color5 = 2130772202;
        public static final int color6 = 2130772203;
        public static final int format = 2130772207;
        public static final int size1 = 2130772204;
        public static final int size2 = 2130772205;
        public static final int size3 = 2130772206;
    }

    public static final class styleable {
        public static final int[] MultiStyleTextView = {2130772198, 2130772199, 2130772200, 2130772201, 2130772202, 2130772203, 2130772204, 2130772205, 2130772206, 2130772207};
        public static final int MultiStyleTextView_color1 = 0;
        public static final int MultiStyleTextView_color2 = 1;
        public static final int MultiStyleTextView_color3 = 2;
        public static final int MultiStyleTextView_color4 = 3;
        public static final int MultiStyleTextView_color5 = 4;
        public static final int MultiStyleTextView_color6 = 5;
        public static final int MultiStyleTextView_format = 9;
        public static final int MultiStyleTextView_size1 = 6;
        public static final int MultiStyleTextView_size2 = 7;
        public static final int MultiStyleTextView_size3 = 8;
    }
}
