/*
 * Captures every argument of a pager composable call so the call can be replayed as a two-argument
 * lambda taking a Composer and an int. The variant picks between two PagerKt entry points that
 * differ in their alignment type: variant 0 casts the stored alignment to Alignment.Horizontal,
 * and any other variant casts it to Alignment.Vertical. Every other captured value is passed
 * through in the same order, followed by the composer and the int from the call.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PagerContent2 implements Function2 {
    public final int variant;
    public final PagerState pagerState;
    public final Modifier modifier;
    public final PaddingValues paddingValues;
    public final PageSize pageSize;
    public final int count;
    public final float spacing;
    /**
     * Stored as Object because its type depends on the variant; an alignment of the wrong kind
     * throws ClassCastException when the lambda is invoked, not at construction.
     */
    public final Object alignment;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 keySelector;
    public final NestedScrollConnection nestedScrollConnection;
    public final SnapPosition snapPosition;
    public final OverscrollEffect overscrollEffect;
    public final Function4 pageContent;
    /**
     * Three int masks from the original call, passed back unchanged just before the composer and
     * the live int.
     */
    public final int flags1;
    public final int flags2;
    public final int flags3;

    /**
     * The variant is the last parameter, after the three masks, so a constructor call reads as the
     * pager call's own arguments followed by the selector.
     */
    public PagerContent2(PagerState pagerState, Modifier modifier, PaddingValues paddingValues, PageSize pageSize, int i, float f, Object obj, TargetedFlingBehavior targetedFlingBehavior, boolean z, boolean z2, Function1 function1, NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition, OverscrollEffect overscrollEffect, Function4 function4, int i2, int i3, int i4, int i5) {
        this.variant = i5;
        this.pagerState = pagerState;
        this.modifier = modifier;
        this.paddingValues = paddingValues;
        this.pageSize = pageSize;
        this.count = i;
        this.spacing = f;
        this.alignment = obj;
        this.flingBehavior = targetedFlingBehavior;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.keySelector = function1;
        this.nestedScrollConnection = nestedScrollConnection;
        this.snapPosition = snapPosition;
        this.overscrollEffect = overscrollEffect;
        this.pageContent = function4;
        this.flags1 = i2;
        this.flags2 = i3;
        this.flags3 = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object obj3 = this.alignment;
        PagerState pagerState = this.pagerState;
        Modifier modifier = this.modifier;
        PaddingValues paddingValues = this.paddingValues;
        PageSize pageSize = this.pageSize;
        int i2 = this.count;
        float f = this.spacing;
        TargetedFlingBehavior targetedFlingBehavior = this.flingBehavior;
        boolean z = this.firstFlag;
        boolean z2 = this.secondFlag;
        Function1 function1 = this.keySelector;
        NestedScrollConnection nestedScrollConnection = this.nestedScrollConnection;
        SnapPosition snapPosition = this.snapPosition;
        OverscrollEffect overscrollEffect = this.overscrollEffect;
        Function4 function4 = this.pageContent;
        int i3 = this.flags1;
        int i4 = this.flags2;
        int i5 = this.flags3;
        Composer composer = (Composer) obj;
        // The second argument must be a boxed Integer, not just any Number, because it is cast to
        // Integer; it is passed on as the final int.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // The argument order must match the target's signature exactly, with this call's
                // composer and int last.
                return PagerKt.i(pagerState, modifier, paddingValues, pageSize, i2, f, (Alignment.Horizontal) obj3, targetedFlingBehavior, z, z2, function1, nestedScrollConnection, snapPosition, overscrollEffect, function4, i3, i4, i5, composer, intValue);
            default:
                return PagerKt.f(pagerState, modifier, paddingValues, pageSize, i2, f, (Alignment.Vertical) obj3, targetedFlingBehavior, z, z2, function1, nestedScrollConnection, snapPosition, overscrollEffect, function4, i3, i4, i5, composer, intValue);
        }
    }
}
