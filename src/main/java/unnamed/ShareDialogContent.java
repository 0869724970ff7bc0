/*
 * Lets Compose call Cny2026ShareItem again on recomposition. It holds the text, int, boolean, long
 * and callback arguments plus two flag words, and returns Unit after each call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.Cny2026ShareDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for Cny2026ShareItem that passes the same captured values on every
 * invocation.
 */
public final class ShareDialogContent implements Function2 {

    public final String text;

    public final int intValue;

    public final boolean flag;

    public final long longValue;

    public final Function0 callback;

    public final int flagsA;

    public final int flagsB;

    public ShareDialogContent(String text, int intValue, boolean flag, long longValue, Function0 callback, int flagsA, int flagsB) {
        this.text = text;
        this.intValue = intValue;
        this.flag = flag;
        this.longValue = longValue;
        this.callback = callback;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed Integer on the next line is only dereferenced, so a null there throws; its
        // value is otherwise ignored.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // The first flag word passed is flagsA with bit 1 set, run through updateChangedFlags, and
        // flagsB goes unchanged. For example, a flagsA of 6 is passed as updateChangedFlags(7).
        Cny2026ShareDialogKt.Cny2026ShareItem(this.text, this.intValue, this.flag, this.longValue, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB);
        return Unit.INSTANCE;
    }
}
