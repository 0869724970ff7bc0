/*
 * Two-argument lambda that wraps one navigation entry and, given a Composer and flags, passes it
 * to the decorator helper chosen by mode. Mode 0 uses the back-stack-aware lifecycle helper, 1 the
 * result event bus, 2 the saveable state holder, 3 scene setup, and any other value the view-model
 * store. The callee's result is returned unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.viewmodel.navigation3.ViewModelStoreNavEntryDecorator;
import androidx.navigation3.runtime.NavEntry;
import androidx.navigation3.runtime.SaveableStateHolderNavEntryDecorator;
import androidx.navigation3.runtime.result.ResultEventBusNavEntryDecorator;
import androidx.navigation3.scene.BackStackAwareLifecycleNavEntryDecoratorKt;
import androidx.navigation3.scene.SceneSetupNavEntryDecorator;

import kotlin.jvm.functions.Function2;

public final class NavEntryDecoratorLambda implements Function2 {
    public final int mode;
    public final NavEntry entry;

    public NavEntryDecoratorLambda(NavEntry entry,int mode) {
        this.mode = mode;
        this.entry = entry;
    }

    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        NavEntry entry = this.entry;
        Composer composer = (Composer)first;
        // The flags are unboxed before the switch, so every branch receives the same value.
        int changed = ((Number)second).intValue();
        Object result = null;
        switch (mode){
            case 0:
                result = BackStackAwareLifecycleNavEntryDecoratorKt.b(entry, composer, changed);
                break;
            case 1:
                result = ResultEventBusNavEntryDecorator.a(entry, composer, changed);
                break;
            case 2:
                result = SaveableStateHolderNavEntryDecorator.a(entry, composer, changed);
                break;
            case 3:
                result = SceneSetupNavEntryDecorator.a(entry, composer, changed);
                break;
            default:
                result = ViewModelStoreNavEntryDecorator.a(entry, composer, changed);
                break;
        }
        return result;
    }
}
