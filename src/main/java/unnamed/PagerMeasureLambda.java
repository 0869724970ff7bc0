/*
 * Function1 over an Integer index that repeats a pager measure call with fixed inputs. The scope,
 * the two long values, the item provider, the orientation, both alignments, the flag, the count
 * and the map are captured once. Each invoke forwards them with the index to PagerMeasureKt.b when
 * classId is 0, or to PagerMeasureKt.d otherwise, and returns the callee's result.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function1;

public final class PagerMeasureLambda implements Function1 {
    /**
     * Set by the caller; 0 picks PagerMeasureKt.b and every other value picks PagerMeasureKt.d.
     */
    public final int classId;
    public final LazyLayoutMeasureScope scope;
    public final long firstValue;
    public final PagerLazyLayoutItemProvider itemProvider;
    public final long secondValue;
    public final Orientation orientation;
    public final Alignment.Horizontal horizontalAlignment;
    public final Alignment.Vertical verticalAlignment;
    public final boolean flag;
    public final int count;
    /**
     * The same map instance is handed to every call of this lambda, so anything the callee stores
     * in it is seen by later indices.
     */
    public final MutableIntObjectMap itemMap;

    public PagerMeasureLambda(LazyLayoutMeasureScope scope, long firstValue, PagerLazyLayoutItemProvider itemProvider, long secondValue, Orientation orientation, Alignment.Horizontal horizontalAlignment, Alignment.Vertical verticalAlignment, boolean flag, int count, MutableIntObjectMap itemMap, int classId) {
        this.classId = classId;
        this.scope = scope;
        this.firstValue = firstValue;
        this.itemProvider = itemProvider;
        this.secondValue = secondValue;
        this.orientation = orientation;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.flag = flag;
        this.count = count;
        this.itemMap = itemMap;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object indexArg) {
        int id = this.classId;
        // The argument must be a non-null Integer; it is unboxed once and passed as the last
        // parameter of either callee.
        int intValue = ((Integer) indexArg).intValue();
        switch (id) {
            case 0:
                return PagerMeasureKt.b(this.scope, this.firstValue, this.itemProvider, this.secondValue, this.orientation, this.horizontalAlignment, this.verticalAlignment, this.flag, this.count, this.itemMap, intValue);
            default:
                return PagerMeasureKt.d(this.scope, this.firstValue, this.itemProvider, this.secondValue, this.orientation, this.horizontalAlignment, this.verticalAlignment, this.flag, this.count, this.itemMap, intValue);
        }
    }
}
