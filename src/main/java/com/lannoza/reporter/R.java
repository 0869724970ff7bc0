package com.lannoza.reporter;

public final class R {
    private R() {
    }

    public static final class id {
        public static int category_filter = 2131362196;
        public static int clear = 2131362259;
        public static int close = 2131362267;
        public static int drag = 2131362371;
        public static int event_type_selector = 2131362448;
        public static int recycler = 2131363226;
        public static int text_view = 2131363503;

        private id() {
        }
    }

    public static final class layout {
        public static int item_view_event_log = 2131558753;
        public static int view_event_log_float_window = 2131558919;

        private layout() {
        }
    }

    public static final class drawable {
        public static int shape_float_window_background = 2131232173;

        private drawable() {
        }
    }
}
