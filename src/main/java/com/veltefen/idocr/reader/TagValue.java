package com.veltefen.idocr.reader;

/**
 * An encodable ASN.1 value (tag, length, contents).
 */
public abstract class TagValue extends Asn1Object {
    @Override
    public TagValue toTagValue() {
        return this;
    }

    public abstract void encode(Encoder2 encoder);

    /** Length of the whole encoding: tag, length and contents. */
    public abstract int getEncodedLength();

    public abstract boolean isConstructed();
}
