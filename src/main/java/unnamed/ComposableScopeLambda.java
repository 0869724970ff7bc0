/*
 * A three-argument composable callback that wraps one content lambda. On invoke it hands that
 * lambda, with the incoming scope, Composer and int, to one of twelve library functions picked by
 * switching_field. The expected type of the scope argument depends on the branch:
 * AnimatedVisibilityScope, BoxScope, ColumnScope or TextFieldLabelScope.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.TextFieldLabelScope;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableScopeLambda implements Function3 {
    public final int switching_field;
    public final Function2 content;

    /**
     * i picks the branch. Values 0 through 10 map to the listed cases, and any other value falls
     * to TextFieldDefaults.g.
     */
    public ComposableScopeLambda(int i, Function2 function2) {
        this.switching_field = i;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The content lambda is read once, before the switch, because every branch passes it on.
        Function2 function2 = this.content;
        switch (this.switching_field) {
            case 0:
                // obj must match the scope type cast in the chosen branch, obj2 must be a Composer
                // and obj3 an Integer. Otherwise the cast throws.
                return FloatingActionButtonKt.d(function2, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return MenuKt.q(function2, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return MenuKt.f(function2, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return MenuKt.G(function2, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return MenuKt.J(function2, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return MenuKt.x(function2, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return NavigationSuiteScaffoldKt.m(function2, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                // Case 7 is the only branch that passes the scope before the content lambda. It
                // expects a ColumnScope instead of a BoxScope.
                return NavigationSuiteScaffoldKt.i((ColumnScope) obj, function2, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return NavigationSuiteScaffoldKt.n(function2, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return OutlinedTextFieldDefaults.g(function2, (TextFieldLabelScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return SegmentedButtonDefaults.c(function2, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return TextFieldDefaults.g(function2, (TextFieldLabelScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
