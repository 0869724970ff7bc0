/*
 * Encodes an ASN.1 context-tagged wrapper around another object as empty, explicit or implicit
 * tagging, using the fields of TaggedBase. encode, getEncodedLength and isConstructed each resolve
 * the inner value afresh through getSource().toTagValue() and must agree on the same layout.
 */
package com.veltefen.idocr.reader;

/**
 * 上下文标记对象 - 处理带上下文标记的ASN.1对象
 */
public class ContextTaggedObject extends TaggedBase {

    public static final byte[] EMPTY_CONTENTS = new byte[0];

    public ContextTaggedObject(boolean empty, int tagNumber, Asn1Object object) {
        super(empty, tagNumber, object);
    }

    @Override
    public void encode(Encoder2 encoder) {
        if (empty) {
            // An empty object is written as the tag with zero-length contents.
            encoder.writeEncoded(160, tagNumber, EMPTY_CONTENTS);
            return;
        }

        TagValue innerObject = taggedObject.getSource().toTagValue();

        if (explicit) {
            // 显式标记
            encoder.writeTag(160, tagNumber);
            encoder.writeLength(innerObject.getEncodedLength());
            encoder.encode(innerObject);
        } else {
            // 隐式标记
            int classType = innerObject.isConstructed() ? 160 : 128;
            encoder.writeTag(classType, tagNumber);
            encoder.encodeImplicit(innerObject);
        }
    }

    @Override
    public int getEncodedLength() {
        if (empty) {
            // 空标记只编码标签和长度0
            return LengthUtils.tagLength(tagNumber) + 1;
        }

        TagValue innerObject = taggedObject.getSource().toTagValue();
        int innerLength = innerObject.getEncodedLength();

        // Implicit length adds the inner encoding less one byte to the tag length, e.g. a 5-byte
        // inner encoding under a 1-byte tag gives 1 + 5 - 1 = 5.
        if (explicit) {
            // 显式标记：标签 + 长度 + 内容
            return LengthUtils.tagLength(tagNumber) +
                    LengthUtils.lengthBytes(innerLength) +
                    innerLength;
        } else {
            // 隐式标记：标签 + 内容（不包含内部长度）
            return LengthUtils.tagLength(tagNumber) + innerLength - 1;
        }
    }

    @Override
    public boolean isConstructed() {
        if (empty) {
            // 空的ContextTaggedObject总是构造的
            return true;
        }

        if (explicit) {
            // 显式标记的ContextTaggedObject总是构造的
            return true;
        }

        // 隐式标记取决于内部对象
        return taggedObject.getSource().toTagValue().isConstructed();
    }
}
