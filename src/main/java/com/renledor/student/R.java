package com.renledor.student;

/** Generated resource IDs. */
public final class R {
    private R() {}

    public static final class string {

        public static int tab_home = 2131558521;
        public static int tab_progress = 2131558522;
        public static int tab_rewards = 2131558523;
        public static int tab_settings = 2131558524;
        public static int tab_study = 2131558525;

        private string() {}
    }
}
