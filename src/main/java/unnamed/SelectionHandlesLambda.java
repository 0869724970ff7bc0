/*
 * Holds a Function0 and a boolean for one of two composable calls:
 * AndroidSelectionHandles_androidKt.f with a Modifier, or MusicDialogKt.f with a LazyItemScope.
 * The constructor overload sets which one runs, and the two overloads differ only in parameter
 * order.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SelectionHandlesLambda implements Function3 {
    public final boolean $accounts;
    public final Function0 $handleReferencePoint;
    public final int switching_field;

    /**
     * Putting the Function0 first sets switching_field to 0, so invoke treats obj as a Modifier.
     */
    public SelectionHandlesLambda(Function0 function0, boolean z) {
        this.switching_field = 0;
        this.$handleReferencePoint = function0;
        this.$accounts = z;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.switching_field) {
            case 0:
                return AndroidSelectionHandles_androidKt.f(this.$handleReferencePoint, this.$accounts, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return MusicDialogKt.f(this.$accounts, this.$handleReferencePoint, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * Putting the boolean first sets switching_field to 1, so invoke treats obj as a LazyItemScope
     * and passes the boolean ahead of the Function0.
     */
    public SelectionHandlesLambda(boolean z, Function0 function0) {
        this.switching_field = 1;
        this.$accounts = z;
        this.$handleReferencePoint = function0;
    }
}
