/*
 * Supplies the item content for several entries of a lazy list, drawn by helpers in
 * UserInfoCollectFragmentKt, as a three-argument Kotlin function. The view model and a
 * MutableState are captured. Invoke casts the LazyItemScope, Composer and change-flag Integer it
 * receives and forwards them, after the captured pair, to one of five static helpers chosen by
 * kind. Instances built with the same state share that one MutableState object, since the field
 * holds the reference itself.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.ui.collect.UserCollectInfoViewModel;
import com.selretix.chanjing.ui.collect.UserInfoCollectFragmentKt;

import kotlin.jvm.functions.Function3;

public final class UserCollectItemContent implements Function3 {

    /**
     * Selects which list item {@link #invoke} composes.
     */
    public final int kind;

    public final UserCollectInfoViewModel model;

    public final MutableState state;

    public UserCollectItemContent(UserCollectInfoViewModel model, MutableState state, int kind) {
        this.kind = kind;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Object unitA;
        Object unitB;
        Object unitC;
        Object unitD;
        Object unitE;
        // The mapping is 0 to e, 1 to d, 2 to c, 3 to b and any other value to f. The letters run
        // backward from 0 to 3, and the default breaks that pattern.
        switch(this.kind) {
            case 0 -> {
                LazyItemScope itemsIndexed = (LazyItemScope)scopeArg;
                Composer fComposer = (Composer)composerArg;
                // A null or non-Integer changedArg fails here, before the helper is reached.
                int i = ((Integer)changedArg).intValue();
                unitE = UserInfoCollectFragmentKt.e(this.model, this.state, itemsIndexed, fComposer, i);
                return unitE;
            }
            case 1 -> {
                LazyItemScope itemsIndexed = (LazyItemScope)scopeArg;
                Composer fComposer = (Composer)composerArg;
                int i = ((Integer)changedArg).intValue();
                unitD = UserInfoCollectFragmentKt.d(this.model, this.state, itemsIndexed, fComposer, i);
                return unitD;
            }
            case 2 -> {
                LazyItemScope itemsIndexed = (LazyItemScope)scopeArg;
                Composer fComposer = (Composer)composerArg;
                int i = ((Integer)changedArg).intValue();
                unitC = UserInfoCollectFragmentKt.c(this.model, this.state, itemsIndexed, fComposer, i);
                return unitC;
            }
            case 3 -> {
                LazyItemScope itemsIndexed = (LazyItemScope)scopeArg;
                Composer fComposer = (Composer)composerArg;
                int i = ((Integer)changedArg).intValue();
                unitB = UserInfoCollectFragmentKt.b(this.model, this.state, itemsIndexed, fComposer, i);
                return unitB;
            }
            // Negative kinds and every kind from 4 up reach f.
            default -> {
                LazyItemScope itemsIndexed = (LazyItemScope)scopeArg;
                Composer fComposer = (Composer)composerArg;
                int i = ((Integer)changedArg).intValue();
                unitA = UserInfoCollectFragmentKt.f(this.model, this.state, itemsIndexed, fComposer, i);
                return unitA;
            }
        }
    }
}
