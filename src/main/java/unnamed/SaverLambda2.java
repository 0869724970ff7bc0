/*
 * Adapts a captured Saver into a two-argument function over a SaverScope and a value, forwarding
 * the saver, scope and value to one of three static functions chosen by kind. Kind 0 expects a
 * DefaultThreePaneScaffoldNavigator; kind 1 and any other kind expect a MutableState. The called
 * function's result is returned as is.
 */
package unnamed;

import androidx.compose.material3.adaptive.navigation.DefaultThreePaneScaffoldNavigator;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;

import kotlin.jvm.functions.Function2;

public final class SaverLambda2 implements Function2 {

    public final int kind;

    public final Saver saver;

    public SaverLambda2(Saver saver, int kind) {
        this.kind = kind;
        this.saver = saver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object value) {
        // A value that does not match its kind's type throws ClassCastException before the saver
        // is used.
        switch (this.kind) {
            case 0:
                return DefaultThreePaneScaffoldNavigator.Companion.a(this.saver, (SaverScope) scope, (DefaultThreePaneScaffoldNavigator) value);
            case 1:
                return RememberSaveableKt.c(this.saver, (SaverScope) scope, (MutableState) value);
            default:
                return SavedStateHandleSaverKt.d(this.saver, (SaverScope) scope, (MutableState) value);
        }
    }
}
