/*
 * Forwards a keyboard action to one of two static SearchBarDefaults functions, passing the
 * captured search callback, the text field state and the default action supplied by the caller.
 */
package unnamed;

import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SearchBarDefaults;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchBarKeyboardHandler implements KeyboardActionHandler {
    public final int kind;
    public final Function1 onSearch;
    public final TextFieldState textFieldState;

    @Override // androidx.compose.foundation.text.input.KeyboardActionHandler
    public final void onKeyboardAction(Function0 function0) {
        // Kind 0 calls SearchBarDefaults.j and any other value calls SearchBarDefaults.y. Both
        // receive the same three arguments.
        switch (this.kind) {
            case 0:
                SearchBarDefaults.j(this.onSearch, this.textFieldState, function0);
                return;
            default:
                SearchBarDefaults.y(this.onSearch, this.textFieldState, function0);
                return;
        }
    }

    /**
     * The callback comes first and the kind last.
     */
    public SearchBarKeyboardHandler(Function1 function1, TextFieldState textFieldState, int i) {
        this.kind = i;
        this.onSearch = function1;
        this.textFieldState = textFieldState;
    }
}
