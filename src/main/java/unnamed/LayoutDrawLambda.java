/*
 * Holds the captured values for one of three one-argument callbacks and forwards them when the
 * callback runs. Mode 0 calls the staggered-grid measure helper with a PlacementScope. Mode 1
 * calls the text-processing context menu helper with a TextContextMenuSession. Mode 2 calls a
 * split button helper with a ContentDrawScope. The five fields are shared by all modes, so what
 * each one holds depends on which constructor filled it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt;
import androidx.compose.foundation.text.contextmenu.ProcessText_androidKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class LayoutDrawLambda implements Function1 {
    public final int mode;
    /**
     * This long is forwarded in every mode as the fifth argument, just before the scope argument.
     * Its meaning depends on the target.
     */
    public final long $cornerSize;
    /**
     * Holds the ArrayList in mode 0, the ResolveInfo in mode 1 and the LayoutDirection in mode 2.
     */
    public final Object $itemProviders;
    /**
     * Holds the LazyLayoutMeasureScope in mode 0, the CharSequence in mode 1 and the Density in
     * mode 2.
     */
    public final Object $measureResult;
    /**
     * Holds the measure context in mode 0, the Context in mode 1 and the Shape in mode 2.
     */
    public final Object $measureScope;
    /**
     * Forwarded in every mode. In mode 2 it becomes the first argument of the call.
     */
    public final boolean $reverseLayout;

    public LayoutDrawLambda(LazyStaggeredGridMeasureContext lazyStaggeredGridMeasureContext, ArrayList arrayList, boolean z, long j, LazyLayoutMeasureScope lazyLayoutMeasureScope) {
        this.mode = 0;
        this.$measureScope = lazyStaggeredGridMeasureContext;
        this.$itemProviders = arrayList;
        this.$reverseLayout = z;
        this.$cornerSize = j;
        this.$measureResult = lazyLayoutMeasureScope;
    }

    public LayoutDrawLambda(boolean z, Shape shape, LayoutDirection layoutDirection, Density density, long j) {
        this.mode = 2;
        this.$reverseLayout = z;
        this.$measureScope = shape;
        this.$itemProviders = layoutDirection;
        this.$measureResult = density;
        this.$cornerSize = j;
    }

    public LayoutDrawLambda(Context context, ResolveInfo resolveInfo, boolean z, CharSequence charSequence, long j) {
        this.mode = 1;
        this.$measureScope = context;
        this.$itemProviders = resolveInfo;
        this.$reverseLayout = z;
        this.$measureResult = charSequence;
        this.$cornerSize = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // obj is cast to the scope type the mode expects. Passing a different type throws
        // ClassCastException before the helper is reached.
        switch (this.mode) {
            case 0:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return LazyStaggeredGridMeasureKt.c((LazyStaggeredGridMeasureContext) this.$measureScope, (ArrayList) this.$itemProviders, this.$reverseLayout, this.$cornerSize, (LazyLayoutMeasureScope) this.$measureResult, placementScope);
            case 1:
                TextContextMenuSession textContextMenuSession = (TextContextMenuSession) obj;
                return ProcessText_androidKt.a((Context) this.$measureScope, (ResolveInfo) this.$itemProviders, this.$reverseLayout, (CharSequence) this.$measureResult, this.$cornerSize, textContextMenuSession);
            default:
                ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                return SplitButtonDefaults.b(this.$reverseLayout, (Shape) this.$measureScope, (LayoutDirection) this.$itemProviders, (Density) this.$measureResult, this.$cornerSize, contentDrawScope);
        }
    }
}
