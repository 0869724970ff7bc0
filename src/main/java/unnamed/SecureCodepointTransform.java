/*
 * Implements CodepointTransformation by forwarding each index and codepoint pair to one of two
 * secure-text-field helpers. Id 0 uses a State and any other id a SecureTextFieldController.
 */
package unnamed;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.SecureTextFieldController;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.runtime.State;

public final class SecureCodepointTransform implements CodepointTransformation {
    public final int id;
    public final Object source;

    /**
     * source must be a State when id is 0 and a SecureTextFieldController otherwise, or transform
     * throws ClassCastException.
     */
    public SecureCodepointTransform(Object obj, int i) {
        this.id = i;
        this.source = obj;
    }

    @Override // androidx.compose.foundation.text.input.internal.CodepointTransformation
    public final int transform(int i, int i2) {
        switch (this.id) {
            case 0:
                return BasicSecureTextFieldKt.j((State) this.source, i, i2);
            default:
                return SecureTextFieldController.b((SecureTextFieldController) this.source, i, i2);
        }
    }
}
