/*
 * Two-argument composable lambda that calls exactly one static function from a set of singleton
 * holder classes and returns its result, each time it is invoked with a composer and a boxed
 * change value. The stored kind picks the target. Kinds 0 to 3 go to the resource screen holder
 * and 4 to 13 to scaffold holders from two material packages. Kind 14 goes to the script screen,
 * 15 and 16 to the search bar, 17 to the segmented button, 18 to the settings screen and 19 to
 * subcompose layout. Kinds 20 to 28 and the default go to tab row holders.
 */
package unnamed;

import androidx.compose.material3.ComposableSingletons$ScaffoldKt;
import androidx.compose.material3.ComposableSingletons$SearchBarKt;
import androidx.compose.material3.ComposableSingletons$SegmentedButtonKt;
import androidx.compose.material3.ComposableSingletons$TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.ComposableSingletons$SubcomposeLayoutKt;

import com.selretix.chanjing.ui.navigation.mine.ComposableSingletons$ResourceScreenKt;
import com.selretix.chanjing.ui.navigation.mine.ComposableSingletons$SettingsScreenKt;
import com.selretix.chanjing.ui.navigation.mine.script.ComposableSingletons$ScriptScreenKt;

import kotlin.jvm.functions.Function2;

/** Dispatches to one of many singleton composable lambdas, chosen by {@code kind}. */
public final class ComposableSingletonSelector implements Function2 {
    /**
     * Fixed at construction; any value outside 0 to 28 lands in the default branch instead of
     * failing.
     */
    public final int kind;

    public ComposableSingletonSelector(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final int kind = this.kind;
        final Composer composer = (Composer)p1;
        // The change value stays boxed as an Integer and is passed on as is; a non-Integer
        // argument throws ClassCastException.
        final Integer n = (Integer)p2;
        // Each case assigns result and breaks, so exactly one target runs per call.
        Object result = null;
        switch (kind) {
            case 28: {
                result = ComposableSingletons$TabRowKt.c(composer, n);
                break;
            }
            case 27: {
                result = ComposableSingletons$TabRowKt.i(composer, n);
                break;
            }
            case 26: {
                result = ComposableSingletons$TabRowKt.f(composer, n);
                break;
            }
            case 25: {
                result = ComposableSingletons$TabRowKt.h(composer, n);
                break;
            }
            case 24: {
                result = ComposableSingletons$TabRowKt.e(composer, n);
                break;
            }
            case 23: {
                // Fully qualified names mark the older material package, whose holder class shares
                // its simple name with the imported material3 one. Among the tab row cases, 21 and
                // 23 use that package.
                result = androidx.compose.material.ComposableSingletons$TabRowKt.b(composer, n);
                break;
            }
            case 22: {
                result = ComposableSingletons$TabRowKt.a(composer, n);
                break;
            }
            case 21: {
                result = androidx.compose.material.ComposableSingletons$TabRowKt.a(composer, n);
                break;
            }
            case 20: {
                result = ComposableSingletons$TabRowKt.g(composer, n);
                break;
            }
            case 19: {
                result = ComposableSingletons$SubcomposeLayoutKt.a(composer, n);
                break;
            }
            case 18: {
                result = ComposableSingletons$SettingsScreenKt.a(composer, n);
                break;
            }
            case 17: {
                result = ComposableSingletons$SegmentedButtonKt.a(composer, n);
                break;
            }
            case 16: {
                result = ComposableSingletons$SearchBarKt.a(composer, n);
                break;
            }
            case 15: {
                result = ComposableSingletons$SearchBarKt.b(composer, n);
                break;
            }
            case 14: {
                result = ComposableSingletons$ScriptScreenKt.b(composer, n);
                break;
            }
            case 13: {
                // Cases 5, 7 and 10 to 13 call the fully qualified material scaffold holder, while
                // 4, 6, 8 and 9 call the imported material3 one.
                result = androidx.compose.material.ComposableSingletons$ScaffoldKt.g(composer, n);
                break;
            }
            case 12: {
                result = androidx.compose.material.ComposableSingletons$ScaffoldKt.h(composer, n);
                break;
            }
            case 11: {
                result = androidx.compose.material.ComposableSingletons$ScaffoldKt.e(composer, n);
                break;
            }
            case 10: {
                result = androidx.compose.material.ComposableSingletons$ScaffoldKt.a(composer, n);
                break;
            }
            case 9: {
                result = ComposableSingletons$ScaffoldKt.b(composer, n);
                break;
            }
            case 8: {
                result = ComposableSingletons$ScaffoldKt.d(composer, n);
                break;
            }
            case 7: {
                result = androidx.compose.material.ComposableSingletons$ScaffoldKt.f(composer, n);
                break;
            }
            case 6: {
                result = ComposableSingletons$ScaffoldKt.a(composer, n);
                break;
            }
            case 5: {
                result = androidx.compose.material.ComposableSingletons$ScaffoldKt.d(composer, n);
                break;
            }
            case 4: {
                result = ComposableSingletons$ScaffoldKt.c(composer, n);
                break;
            }
            // Cases 0 to 3 each call a different function of the same resource screen holder: e,
            // d, a and b in that order.
            case 3: {
                result = ComposableSingletons$ResourceScreenKt.b(composer, n);
                break;
            }
            case 2: {
                result = ComposableSingletons$ResourceScreenKt.a(composer, n);
                break;
            }
            case 1: {
                result = ComposableSingletons$ResourceScreenKt.d(composer, n);
                break;
            }
            case 0: {
                result = ComposableSingletons$ResourceScreenKt.e(composer, n);
                break;
            }
            default: {
                // The default shares the material3 tab row holder used by cases 20, 22 and 24 to
                // 28. A newly added kind needs its own case, or it reaches this call.
                result = ComposableSingletons$TabRowKt.b(composer, n);
                break;
            }
        }
        // The caller receives whatever the chosen singleton function returned, unchanged.
        return result;
    }
}
