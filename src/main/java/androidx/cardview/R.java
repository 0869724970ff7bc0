package androidx.cardview;

public final class R {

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

    public static final class style {
        private style() {
        }
    }

    public static final class styleable {
        public static final int[] a;

        static {
            int[] array = new int[13];
            array[0] = 16843071;
            array[1] = 16843072;
            array[2] = 2130968758;
            array[3] = 2130968759;
            array[4] = 2130968760;
            array[5] = 2130968762;
            array[6] = 2130968763;
            array[7] = 2130968764;
            array[8] = 2130969006;
            array[9] = 2130969007;
            array[10] = 2130969009;
            array[11] = 2130969010;
            array[12] = 2130969012;
            a = array;
        }

        private styleable() {
        }
    }

    private R() {
    }
}
