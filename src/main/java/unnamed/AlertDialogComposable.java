/*
 * Adapts one of two dialog composables to the two-argument Function2 shape that Compose calls with
 * a Composer and a boxed int. The constructor captures the dialog's dismiss callback, modifier,
 * properties, content and two int flags. invoke later adds only the Composer and the unboxed int.
 * The mode fixed at construction decides which AlertDialogKt function gets them all: 0 selects g,
 * and any other value selects i.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogComposable implements Function2 {

    /**
     * Fixed at construction and only compared with 0, so every nonzero value behaves the same.
     */
    public final int mode;
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    public final DialogProperties properties;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public AlertDialogComposable(Function0 onDismissRequest, Modifier modifier, DialogProperties properties, Function2 content, int changed, int defaults, int mode) {
        this.mode = mode;
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.properties = properties;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Each branch casts the first argument to Composer and unboxes the second; a null or
     * non-Integer second argument throws before any dialog call is made.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Function0 onDismissRequest = this.onDismissRequest;
        Modifier modifier = this.modifier;
        DialogProperties properties = this.properties;
        Function2 content = this.content;
        int changed = this.changed;
        int defaults = this.defaults;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return AlertDialogKt.g(onDismissRequest, modifier, properties, content, changed, defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                return AlertDialogKt.i(onDismissRequest, modifier, properties, content, changed, defaults, composer2, intValue2);
        }
    }
}
