package com.mibeto.huichao.addresspickerlibrary;

public final class R {
    private R() {}

    public static final class anim {
        public static final int loading_animation = 2130771989;

        private anim() {}

        public static final int push_bottom_in = 2130772000;
        public static final int push_bottom_out = 2130772001;
    }

    public static final class color {
        private color() {}

        public static final int text_color = 2131099853;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 2131165269;
        public static final int activity_vertical_margin = 2131165270;
    }

    public static final class drawable {
        private drawable() {}

        public static final int loading = 2131231286;
        public static final int progress_dialog_bg = 2131231325;
        public static final int wheel_hight_bg = 2131231410;
    }

    public static final class id {
        private id() {}

        public static final int cancel = 2131361885;
        public static final int citiesWheel = 2131361947;
        public static final int countiesWheel = 2131361980;
        public static final int dialog_view = 2131362011;
        public static final int done = 2131362016;
        public static final int img = 2131362172;
        public static final int provinceWheel = 2131362446;
        public static final int select_area_btn = 2131362565;
        public static final int single_picker = 2131362580;
        public static final int tipTextView = 2131362658;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 2131558456;
        public static final int dialog_city_picker = 2131558563;
        public static final int loading_dialog = 2131558751;
        public static final int wheel_text = 2131558821;
    }

    public static final class string {
        public static final int action_settings = 2131820590;
        public static final int app_name = 2131820610;
        public static final int hello_world = 2131820832;

        private string() {}
    }

    public static final class style {
        private style() {}

        public static final int AnimBottom = 2131886086;
        public static final int AppBaseTheme = 2131886093;
        public static final int AppTheme = 2131886094;
        public static final int loading_dialog = 2131886621;
    }
}
