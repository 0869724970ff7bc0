package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

/**
 * Fallback encoder: every kind rejects the value, throwing EncodingException with its canonical
 * class name. A null value throws NullPointerException instead.
 */
public final class UnsupportedTypeEncoder implements ObjectEncoder {
    public final int kind;

    public UnsupportedTypeEncoder(int i) {
        this.kind = i;
    }

    @Override
    public final void a(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                UnsupportedTypeEncoder defaultEncoder = JsonDataEncoderBuilder.e;
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
