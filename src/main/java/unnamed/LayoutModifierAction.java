/*
 * Single-argument lambda that carries two floats into a Compose drawer, offset, padding or button
 * helper chosen by kind. Each helper receives them as (scale, alpha) followed by the cast
 * argument. Only kind 1 acts directly, setting a graphics layer's scale on both axes and its
 * alpha.
 */
package unnamed;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.DraggableAnchorsConfig;
import androidx.compose.material.DrawerKt;
import androidx.compose.material3.ToggleFloatingActionButtonDefaults;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.platform.InspectorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutModifierAction implements Function1 {
    public final int kind;
    public final float alpha;
    public final float scale;

    /**
     * The first float is stored as scale and the second as alpha, so every branch receives them in
     * constructor order even though the fields are declared in the opposite order.
     */
    public LayoutModifierAction(float startPos, float endPos, int startingOffset) {
        this.kind = startingOffset;
        this.scale = startPos;
        this.alpha = endPos;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        float f = this.alpha;
        float f2 = this.scale;
        switch (i) {
            case 0:
                return DrawerKt.d(f2, f, (DraggableAnchorsConfig) obj);
            case 1:
                // For example, new LayoutModifierAction(0.9f, 0.5f, 1) sets scaleX and scaleY to
                // 0.9 and alpha to 0.5.
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                scope.setScaleX(f2);
                scope.setScaleY(f2);
                scope.setAlpha(f);
                return Unit.INSTANCE;
            case 2:
                return OffsetKt.c(f2, f, (InspectorInfo) obj);
            case 3:
                return OffsetKt.a(f2, f, (InspectorInfo) obj);
            case 4:
                return PaddingKt.a(f2, f, (InspectorInfo) obj);
            case 5:
                // Kinds 5 to 7 expect a Float argument, and kind 7 also covers any value not
                // listed.
                return ToggleFloatingActionButtonDefaults.c(f2, f, (Float) obj);
            case 6:
                return ToggleFloatingActionButtonDefaults.b(f2, f, (Float) obj);
            default:
                return ToggleFloatingActionButtonDefaults.h(f2, f, (Float) obj);
        }
    }
}
