/*
 * Wraps a captured target and a kind as a six-argument Kotlin function, casting the untyped
 * arguments and forwarding them to a static helper chosen by kind. Kinds 0 and 1 treat the target
 * as a MovableContent and pass four content values plus a Composer and an Integer to o or c. Any
 * other kind treats the target as a SelectionManager and the six arguments as a Boolean,
 * coordinates, two offsets, a Boolean and a SelectionAdjustment.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function6;

public final class ComposeDelegate6 implements Function6 {
    public final int kind;
    /**
     * Its class must match kind: invoke casts without checking, so a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public ComposeDelegate6(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return MovableContentKt.o(
                        (MovableContent) target,
                        obj,
                        obj2,
                        obj3,
                        obj4,
                        (Composer) obj5,
                        (Integer) obj6);
            case 1:
                return MovableContentKt.c(
                        (MovableContent) target,
                        obj,
                        obj2,
                        obj3,
                        obj4,
                        (Composer) obj5,
                        (Integer) obj6);
            default:
                return SelectionManager.m(
                        (SelectionManager) target,
                        (Boolean) obj,
                        (LayoutCoordinates) obj2,
                        (Offset) obj3,
                        (Offset) obj4,
                        (Boolean) obj5,
                        (SelectionAdjustment) obj6);
        }
    }
}
