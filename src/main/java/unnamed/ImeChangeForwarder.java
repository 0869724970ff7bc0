/*
 * Adapts a NotifyImeListener by capturing a TransformedTextFieldState and a second listener, then
 * passing every change to the static TransformedTextFieldState.c with both.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;

public final class ImeChangeForwarder implements TextFieldState.NotifyImeListener {
    public final TransformedTextFieldState state;
    public final TextFieldState.NotifyImeListener listener;

    public ImeChangeForwarder(TransformedTextFieldState state, TextFieldState.NotifyImeListener listener) {
        this.listener = listener;
        this.state = state;
    }

    @Override
    public final void onChange(TextFieldCharSequence oldValue, TextFieldCharSequence newValue, boolean restartImeIfContentChanges) {
        TextFieldState.NotifyImeListener listener = this.listener;
        TransformedTextFieldState state = this.state;
        // The wrapped listener is not called directly here. It goes to c first, then the state,
        // then the old value, new value and restart flag exactly as received.
        TransformedTextFieldState.c(listener, state, oldValue, newValue, restartImeIfContentChanges);
    }
}
