/*
 * Packs three different composable calls into one Function2. Each constructor fixes
 * switching_field at 0, 1 or 2 and fills the shared fields. invoke later passes those fields, plus
 * the incoming Composer and int, to the matching target. $content is typed Object because it holds
 * an OffsetProvider, a Function0 or a List, depending on the constructor, and invoke casts it back
 * to the matching type.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.material3.adaptive.layout.LevitatedPaneScrimKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    /**
     * Holds whatever the chosen constructor supplied. Its runtime type must match the cast in the
     * branch that switching_field selects, or invoke throws ClassCastException.
     */
    public final Object $content;
    public final Modifier $modifier;
    public final long $selectionBackgroundColor;
    public final int switching_field;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                return AndroidCursorHandle_androidKt.e((OffsetProvider) this.$content, this.$modifier, this.$selectionBackgroundColor, this.$changed, this.$changed1, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return LevitatedPaneScrimKt.a(this.$modifier, (Function0) this.$content, this.$selectionBackgroundColor, this.$changed, this.$changed1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The default branch is reached only through the List constructor, which sets
                // switching_field to 2.
                return LoadingIndicatorKt.i(this.$modifier, this.$selectionBackgroundColor, (List) this.$content, this.$changed, this.$changed1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public ComposableContentLambda(OffsetProvider offsetProvider, Modifier modifier, long j, int i, int i2) {
        this.switching_field = 0;
        this.$content = offsetProvider;
        this.$modifier = modifier;
        this.$selectionBackgroundColor = j;
        this.$changed = i;
        this.$changed1 = i2;
    }

    public ComposableContentLambda(Modifier modifier, Function0 function0, long j, int i, int i2) {
        this.switching_field = 1;
        this.$modifier = modifier;
        this.$content = function0;
        this.$selectionBackgroundColor = j;
        this.$changed = i;
        this.$changed1 = i2;
    }

    /**
     * The two ints come first in this constructor's parameter list, but they still land in
     * $changed and $changed1 in the same order as the other constructors.
     */
    public ComposableContentLambda(int i, int i2, long j, Modifier modifier, List list) {
        this.switching_field = 2;
        this.$modifier = modifier;
        this.$selectionBackgroundColor = j;
        this.$content = list;
        this.$changed = i;
        this.$changed1 = i2;
    }
}
