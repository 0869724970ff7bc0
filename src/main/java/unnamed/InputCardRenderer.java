/*
 * Renders one input card for a Compose content slot that passes a scope, a Composer and an int.
 * kind picks the target: 0 goes to AudioUploadCardKt.a with an AudioPojo, 1 to ChoiceInputCardKt.b
 * with an InNode.ChoiceOption, and anything else to OralStickerPanelKt.a with a List. item and
 * extra are untyped and are cast in invoke to whatever that branch needs, so the constructor used
 * must match the kind.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.db.pojo.comfy.AudioPojo;
import com.selretix.chanjing.db.pojo.comfy.InNode;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioUploadCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ChoiceInputCardKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralStickerPanelKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class InputCardRenderer implements Function3 {
    public final int kind;
    public final Object item;
    public final boolean enabled;
    public final boolean selected;
    public final Object extra;
    public final boolean highlighted;

    /**
     * Builds kinds 0 and 1, with text kept as extra. item must be an AudioPojo for kind 0 or a
     * ChoiceOption for kind 1. Any other kind passed here sends the call to the default branch,
     * which casts the String to Function0 and throws ClassCastException.
     */
    public InputCardRenderer(boolean enabled, Object item, boolean selected, boolean highlighted, String text, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.item = item;
        this.selected = selected;
        this.highlighted = highlighted;
        this.extra = text;
    }

    /**
     * Always builds kind 2, which falls to the default branch. There item is the list and extra
     * the Function0 click callback.
     */
    public InputCardRenderer(List items, boolean enabled, boolean selected, boolean highlighted, Function0 onClick) {
        this.kind = 2;
        this.item = items;
        this.enabled = enabled;
        this.selected = selected;
        this.highlighted = highlighted;
        this.extra = onClick;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        int i = this.kind;
        boolean isSelected = this.selected;
        boolean isHighlighted = this.highlighted;
        Object extraValue = this.extra;
        switch (i) {
            case 0: {
                AudioPojo audioPojo = (AudioPojo) this.item;
                String str = (String) extraValue;
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                return AudioUploadCardKt.a(this.enabled, audioPojo, isSelected, isHighlighted, str, columnScope, composer, intValue);
            }
            case 1: {
                InNode.ChoiceOption choiceOption = (InNode.ChoiceOption) this.item;
                String str = (String) extraValue;
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                return ChoiceInputCardKt.b(this.enabled, choiceOption, isSelected, isHighlighted, str, columnScope, composer, intValue);
            }
            default: {
                List list = (List) this.item;
                Function0 function0 = (Function0) extraValue;
                // p1 is cast to ColumnScope in the first two branches but to LazyGridItemScope
                // here, so the slot that supplies the scope decides which kind may be used.
                LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                return OralStickerPanelKt.a(list, this.enabled, isSelected, isHighlighted, function0, lazyGridItemScope, composer, intValue);
            }
        }
    }
}
