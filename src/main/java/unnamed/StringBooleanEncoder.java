/*
 * A Firebase ValueEncoder that adds the value directly to the encoder context. Kind 0 treats the
 * value as a String, and any other kind treats it as a Boolean.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class StringBooleanEncoder implements ValueEncoder {
    /**
     * Fixed at construction, this decides which value type the encoder accepts.
     */
    public final int kind;

    public StringBooleanEncoder(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                // A value of the wrong type for this kind throws a ClassCastException before
                // anything is added to the context.
                String str = (String) obj;
                ValueEncoderContext valueEncoderContext = (ValueEncoderContext) obj2;
                DefaultJsonEncoder defaultJsonEncoder = JsonDataEncoderBuilder.e;
                valueEncoderContext.add(str);
                break;
            default:
                Boolean bool = (Boolean) obj;
                ValueEncoderContext valueEncoderContext2 = (ValueEncoderContext) obj2;
                DefaultJsonEncoder defaultJsonEncoder2 = JsonDataEncoderBuilder.e;
                valueEncoderContext2.add(bool);
                break;
        }
    }
}
