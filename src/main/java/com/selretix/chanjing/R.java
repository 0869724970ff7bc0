package com.selretix.chanjing;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

    }

    public static final class attr {
        private attr() {
        }

    }

    public static final class color {
        private color() {

        }

    }

    public static final class dimen {
        private dimen() {

        }

    }

    public static final class drawable {
        private drawable() {
        }

    }

    public static final class font {
        private font() {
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

    public static final class raw {
        private raw() {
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

    public static final class styleable {

        static {
            attrIdsFirst = new int[]{2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482};
            attrIdsSecond = new int[]{2130968632, 2130968757, 2130969052, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130970327, 2130970330, 2130970346};
        }
        private styleable() {
        }

        public static final int[] attrIdsFirst;

        public static final int[] attrIdsSecond;
    }

    public static final class xml {
        private xml() {
        }
    }
}
