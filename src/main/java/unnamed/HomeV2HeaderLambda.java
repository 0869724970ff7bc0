/*
 * Re-runs the CardText header composable with the two strings and three ints captured at
 * construction, under the Composer passed to invoke. It always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.home.v2.components.HomeV2HeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeV2HeaderLambda implements Function2 {
    public final String firstText;
    public final String secondText;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final int changed;
    public final int defaults;

    /**
     * Each parameter is stored in the field of the same name with no validation, so null strings
     * reach CardText as they are.
     */
    public HomeV2HeaderLambda(String firstText, String secondText, int firstValue, int secondValue, int thirdValue, int changed, int defaults) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer fails this cast with ClassCastException before
        // CardText runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int passed in is ignored. Every call reuses the changed (with bit 0 set) and
        // defaults masks captured at construction.
        HomeV2HeaderKt.CardText(this.firstText, this.secondText, this.firstValue, this.secondValue, this.thirdValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        // Unit is returned whatever CardText does, since the Function2 contract needs an Object
        // result.
        return Unit.INSTANCE;
    }
}
