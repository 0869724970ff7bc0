/*
 * A two-argument pointer callback that casts its first argument to PointerInputChange and unboxes
 * its second as a Float, then returns Unit without changing any state. A second argument that is
 * not a Float throws ClassCastException, and a null one throws NullPointerException.
 */
package com.selretix.chanjing.ui.navigation.material;

import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpPointerDragListener implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        PointerInputChange change = (PointerInputChange) obj;
        ((Float) obj2).floatValue();
        MaterialTagFilterOverlayKt$MaterialTagFilterOverlay$3$1 materialTagFilterOverlayKt$MaterialTagFilterOverlay$3$1 = MaterialTagFilterOverlayKt$MaterialTagFilterOverlay$3$1.INSTANCE;
        return Unit.INSTANCE;
    }
}
