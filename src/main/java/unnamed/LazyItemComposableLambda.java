/*
 * A Function3 that binds an index and a source object and forwards each call to one of three
 * static helpers picked by kind. Kind 0 goes to LazyGridIntervalContent.f with a grid item scope,
 * kind 1 to LazyListIntervalContent.d with a list item scope, and any other kind to
 * PropertyValues.a with a transition segment.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.graphics.vector.PropertyValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class LazyItemComposableLambda implements Function3 {
    public final int kind;
    public final int index;
    /**
     * A Function4 item content for kinds 0 and 1 and a PropertyValues for any other kind; invoke
     * casts it without checking.
     */
    public final Object source;

    /**
     * The parameter order is source, index, kind, and the index is stored as given.
     */
    public LazyItemComposableLambda(Object obj, int i, int i2) {
        this.kind = i2;
        this.source = obj;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                Function4 function4 = (Function4) this.source;
                // The three invoke arguments arrive as scope, Composer and Integer and are cast in
                // that order.
                return LazyGridIntervalContent.f(function4, this.index, (LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                Function4 function42 = (Function4) this.source;
                return LazyListIntervalContent.d(function42, this.index, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                // Here the first argument is a Transition.Segment, not an item scope.
                Transition.Segment segment = (Transition.Segment) obj;
                Composer composer = (Composer) obj2;
                return PropertyValues.a((PropertyValues) this.source, this.index, segment, composer, (Integer) obj3);
        }
    }
}
