package com.veltefen.idocr.reader;

import java.io.ByteArrayOutputStream;

/**
 * Writes DER encodings into a byte buffer.
 */
public class Encoder2 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    /** Identifier octets: the class/constructed flags with the tag number (high-tag form from 31 up). */
    public void writeTag(int flags, int tagNumber) {
        if (tagNumber < 31) {
            out.write(flags | tagNumber);
            return;
        }
        out.write(flags | 0x1f);
        int digits = LengthUtils.tagLength(tagNumber) - 1;
        for (int i = digits - 1; i >= 0; i--) {
            int b = (tagNumber >>> (7 * i)) & 0x7f;
            out.write(i > 0 ? b | 0x80 : b);
        }
    }

    public void writeLength(int length) {
        if (length < 128) {
            out.write(length);
            return;
        }
        int count = LengthUtils.lengthBytes(length) - 1;
        out.write(0x80 | count);
        for (int i = count - 1; i >= 0; i--) {
            out.write(length >>> (8 * i));
        }
    }

    public void writeEncoded(int flags, int tagNumber, byte[] contents) {
        writeTag(flags, tagNumber);
        writeLength(contents.length);
        out.write(contents, 0, contents.length);
    }

    public void encode(TagValue value) {
        value.encode(this);
    }

    /** The value's encoding less its one-byte tag: the length and contents an implicit tag takes over. */
    public void encodeImplicit(TagValue value) {
        Encoder2 inner = new Encoder2();
        value.encode(inner);
        byte[] bytes = inner.toByteArray();
        out.write(bytes, 1, bytes.length - 1);
    }
}
