/*
 * String-joining helpers with no state. A null String argument is joined as the text null, because
 * Java's + does that.
 */
package unnamed;

/**
 * String building helpers; each returns the pieces joined in argument order.
 */
public final class ComposeHelpers2 {
    private ComposeHelpers2() {
    }

    /**
     * The builder starts with a copy of start's characters; a null start throws
     * NullPointerException.
     */
    public static StringBuilder newBuilderFrom(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    /**
     * For example, 3 and "px" give "3px".
     */
    public static String concatIntString(int value, String suffix) {
        return value + suffix;
    }

    public static String concatFourStrings(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
