package com.veltefen.idocr.reader;

/**
 * A tagged ASN.1 value: tag number and the object it tags; explicit tagging unless set otherwise.
 */
public abstract class TaggedBase extends TagValue {
    public final boolean empty;
    public boolean explicit = true;
    public final int tagNumber;
    public final Asn1Object taggedObject;

    public TaggedBase(boolean empty, int tagNumber, Asn1Object object) {
        this.empty = empty;
        this.tagNumber = tagNumber;
        this.taggedObject = object;
    }
}
