package com.renledor.app;

public final class R {
    private R() {}

    public static final class drawable {

        public static int bg_widget_btn_primary = 2131165194;
        public static int bg_widget_btn_secondary = 2131165195;
        public static int bg_widget_glass = 2131165196;
        public static int ic_renledor_logo = 2131165244;
        public static int logo = 2131165253;
        public static int png_icon = 2131165272;

        private drawable() {}
    }

    public static final class id {

        public static int widget_btn_focus = 2131230845;
        public static int widget_btn_quiz = 2131230846;
        public static int widget_credits_text = 2131230847;
        public static int widget_root = 2131230848;
        public static int widget_streak_text = 2131230849;

        private id() {}
    }

    public static final class layout {

        public static int widget_renledor = 2131361805;

        private layout() {}
    }

    public static final class mipmap {

        public static int ic_launcher = 2131427328;
        public static int ic_launcher_round = 2131427329;

        private mipmap() {}
    }

    public static final class string {

        public static int accessibility_service_description = 2131558401;
        public static int app_name = 2131558407;
        public static int gcm_defaultSenderId = 2131558447;
        public static int google_api_key = 2131558448;
        public static int google_app_id = 2131558449;
        public static int google_crash_reporting_api_key = 2131558450;
        public static int google_storage_bucket = 2131558451;
        public static int project_id = 2131558520;

        private string() {}
    }

    public static final class xml {

        public static int accessibility_service_config = 2131755008;
        public static int file_paths = 2131755011;
        public static int renledor_appwidget_info = 2131755012;
        public static int network_security_config = 2131755014;

        private xml() {}
    }
}
