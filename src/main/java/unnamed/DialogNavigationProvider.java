/*
 * Builds a navigation object for a ComponentDialog on each call: kind 0 yields a
 * DirectNavigationEventInput, any other kind an OnBackPressedDispatcher.
 */
package unnamed;

import androidx.activity.ComponentDialog;
import androidx.activity.OnBackPressedDispatcher;
import androidx.navigationevent.DirectNavigationEventInput;

import kotlin.jvm.functions.Function0;

public final class DialogNavigationProvider implements Function0 {
    public final int kind;
    public final ComponentDialog dialog;

    public DialogNavigationProvider(ComponentDialog componentDialog, int kind) {
        this.kind = kind;
        this.dialog = componentDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int dialogConstant = ComponentDialog.V;
                ComponentDialog componentDialog = this.dialog;
                // A fresh input is created on each call and handed to b on the dialog's navigation
                // event dispatcher, so the caller gets the very instance the dispatcher was given.
                DirectNavigationEventInput directNavigationEventInput = new DirectNavigationEventInput();
                componentDialog.getNavigationEventDispatcher().b(directNavigationEventInput);
                return directNavigationEventInput;
            default:
                int dialogConstant2 = ComponentDialog.V;
                // The CameraControlListener built from the dialog and 20 becomes the dispatcher's
                // fallback runnable; a new dispatcher is made on every call.
                return new OnBackPressedDispatcher(new CameraControlListener(this.dialog, 20));
        }
    }
}
