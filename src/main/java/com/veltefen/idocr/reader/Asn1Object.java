package com.veltefen.idocr.reader;

/**
 * An ASN.1 value: getSource gives the object the value stands for, toTagValue its encodable form.
 */
public abstract class Asn1Object {
    public Asn1Object getSource() {
        return this;
    }

    public abstract TagValue toTagValue();
}
