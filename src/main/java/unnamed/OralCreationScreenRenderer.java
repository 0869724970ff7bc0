/*
 * Defers drawing the oral creation page body. The constructor captures every argument the body
 * needs, and invoke() supplies the Composer and hands everything to oralPageBody through its
 * access wrapper. There is no variant switch, so an instance always renders the same body with the
 * same captured values. The Integer argument is unboxed and ignored in favour of the captured
 * change flags.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.oralcreation.screen.OralCreationScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OralCreationScreenRenderer implements Function2 {
    public final ColumnScope scope;
    public final OralCreationViewState viewState;
    public final OralCreationRp rp;
    public final Function1 callback;
    public final Function1 extraCallback;
    public final float dimension;
    /**
     * Change flags from the original call, passed unmodified. Unlike variants 0 and 2 of
     * LoadingContentRenderer, no force bit is set before the body is redrawn.
     */
    public final int changed;

    public OralCreationScreenRenderer(ColumnScope columnScope, OralCreationViewState oralCreationViewState, OralCreationRp oralCreationRp, Function1 function1, Function1 function12, float f2, int i) {
        this.scope = columnScope;
        this.viewState = oralCreationViewState;
        this.rp = oralCreationRp;
        this.callback = function1;
        this.extraCallback = function12;
        this.dimension = f2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        return OralCreationScreenKt.access$oralPageBody(this.scope, this.viewState, this.rp, this.callback, this.extraCallback, this.dimension, composer, this.changed);
    }
}
