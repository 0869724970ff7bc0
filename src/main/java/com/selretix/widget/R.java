package com.selretix.widget;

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

    public static final class id {
        private id() {
        }
    }

    public static final class integer {
        private integer() {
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

    public static final class styleable {
        public static final int[] tabLayoutIds = {2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889};
        public static final int[] toolbarIds = {2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785};
        public static final int[] switchIds = {2130969151, 2130969152};
        public static final int[] dialogIds = {2130968668, 2130968717, 2130969024, 2130969165, 2130969288, 2130969655, 2130969656, 2130970203};
        public static final int[] progressIds = {2130969309, 2130969310};
        public static final int[] imageViewIds = {2130968645, 2130968646, 2130968647, 2130968648, 2130969408, 2130969409, 2130969410, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969822, 2130969823, 2130969824};
        public static final int[] viewIds = {16842901, 16842904, 16843087, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654};
        public static final int[] chipIds = {2130969411, 2130969931};
        public static final int[] titleBarIds = {2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969425, 2130969431, 2130970354, 2130970355, 2130970363, 2130970364, 2130970365, 2130970366, 2130970367, 2130970368, 2130970434, 2130970442, 2130970444, 2130970445, 2130970446, 2130970451};
        public static final int[] pageIndicatorIds = {2130968925, 2130968926, 2130969989, 2130969990, 2130969991, 2130969992};
        public static final int[] flowLayoutIds = {2130968661, 2130969096, 2130969599, 2130969972, 2130970327, 2130970346};
        public static final int[] seekBarIds = {2130968720, 2130968721, 2130969394, 2130969583, 2130969584, 2130969953, 2130969954, 2130970426, 2130970427};
        public static final int[] shapeIds = {2130969967};

        private styleable() {
        }
    }
}
