package com.veltefen.idocr.reader;

/**
 * Sizes of the DER tag and length fields.
 */
public final class LengthUtils {
    private LengthUtils() {
    }

    /** Bytes of an identifier with this tag number: one, or one plus base-128 digits from 31 up. */
    public static int tagLength(int tagNumber) {
        int length = 1;
        if (tagNumber >= 31) {
            for (int n = tagNumber; n != 0; n >>>= 7) {
                length++;
            }
        }
        return length;
    }

    /** Bytes of the length field for this content length: short form below 128, else long form. */
    public static int lengthBytes(int length) {
        int count = 1;
        if (length > 127) {
            for (int n = length; n != 0; n >>>= 8) {
                count++;
            }
        }
        return count;
    }
}
