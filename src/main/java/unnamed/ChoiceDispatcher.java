/*
 * Adapts one stored Function1 callback into a single-argument Function1. The incoming value is
 * cast according to kind and passed, together with the callback, to a helper. Kinds 0 to 4
 * delegate to helpers in the slider, snapshot, animation, swipe-to-dismiss and layout-testing code
 * and return their results. Every other kind treats the value as a TextImagePromptPreset, reports
 * a tap event and passes the preset's prompt to the callback.
 */
package unnamed;

import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderRange;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.layout.TestModifierUpdaterKt;
import androidx.compose.ui.node.LayoutNode;

import com.selretix.chanjing.ext.ConstReportKt;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImagePromptPreset;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChoiceDispatcher implements Function1 {
    public final int kind;
    public final Function1 callback;

    public ChoiceDispatcher(Function1 callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int i = this.kind;
        Function1 callback = this.callback;
        switch (i) {
            case 0:
                // The cast fixes the value type for each kind: for example, kind 0 needs a
                // SliderRange and kind 2 a Long. Any other type throws ClassCastException before
                // the helper runs.
                return SliderKt.r(callback, (SliderRange) value);
            case 1:
                return SnapshotKt.b(callback, (SnapshotIdSet) value);
            case 2:
                return SuspendAnimationKt.e(callback, (Long) value);
            case 3:
                return ((SwipeToDismissBoxState.Companion) null).c((SwipeToDismissBoxValue) value, callback);
            case 4:
                return TestModifierUpdaterKt.b((LayoutNode) value, callback);
            default:
                TextImagePromptPreset textImagePromptPreset = (TextImagePromptPreset) value;
                RoundedCornerShape roundedCornerShape = TextImageCustomPersonScreenKt.cardShape;
                // The report is sent before the callback, so the event is recorded even if the
                // callback then throws.
                ExtensionKt.reportEvent(ConstReportKt.get文图定制数字人页点击试一试标签());
                callback.invoke(textImagePromptPreset.getPrompt());
                return Unit.INSTANCE;
        }
    }
}
