package com.veldavan.face.baseverify;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }
    }

    public static final class anim {
        private anim() {
        }
    }

    public static final class attr {
        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] styleableGroupA = {2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
                2130970484};
        public static final int[] styleableGroupB = {2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114,
                2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122,
                2130969123, 2130969124};

        private styleable() {
        }
    }

    public static final class color {
        private color() {
        }
    }

    public static final class drawable {
        private drawable() {
        }
    }

    public static final class dimen {
        private dimen() {
        }
    }

    public static final class id {
        private id() {
        }
    }

    public static final class layout {
        private layout() {
        }
    }

    public static final class mipmap {
        private mipmap() {
        }
    }

    public static final class string {
        private string() {
        }
    }

    public static final class style {
        private style() {
        }
    }
}
