/*
 * Wraps one TextFieldSelectionManager so that a no-argument function can later call one of eight
 * static helpers on it, chosen by a mode fixed at construction. Modes 0 to 4 go to
 * TextFieldSelectionManagerKt.f, a, e, d and b in that order, modes 5 and 6 go to
 * TextFieldSelectionManager_androidKt.h and e, and any other mode goes to
 * TextFieldSelectionManager_androidKt.b. No state is kept between calls.
 */
package unnamed;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;

import kotlin.jvm.functions.Function0;

public final class SelectionManagerAccessor implements Function0 {
    public final int mode;
    public final TextFieldSelectionManager manager;

    public SelectionManagerAccessor(TextFieldSelectionManager textFieldSelectionManager, int i) {
        this.mode = i;
        this.manager = textFieldSelectionManager;
    }

    @Override
    public final Object invoke() {
        // The same manager goes to every branch, and it is not checked for null here.
        TextFieldSelectionManager textFieldSelectionManager = this.manager;
        switch (this.mode) {
            case 0:
                return TextFieldSelectionManagerKt.f(textFieldSelectionManager);
            case 1:
                return TextFieldSelectionManagerKt.a(textFieldSelectionManager);
            case 2:
                return TextFieldSelectionManagerKt.e(textFieldSelectionManager);
            case 3:
                return TextFieldSelectionManagerKt.d(textFieldSelectionManager);
            case 4:
                return TextFieldSelectionManagerKt.b(textFieldSelectionManager);
            case 5:
                TextFieldSelectionManager textFieldSelectionManager2 = textFieldSelectionManager;
                return TextFieldSelectionManager_androidKt.h(textFieldSelectionManager2);
            case 6:
                TextFieldSelectionManager textFieldSelectionManager3 = textFieldSelectionManager;
                return TextFieldSelectionManager_androidKt.e(textFieldSelectionManager3);
            // Negative modes and any mode above 6 come here.
            default:
                TextFieldSelectionManager textFieldSelectionManager4 = textFieldSelectionManager;
                return TextFieldSelectionManager_androidKt.b(textFieldSelectionManager4);
        }
    }
}
