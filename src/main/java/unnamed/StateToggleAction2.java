/*
 * Packs many small Compose actions on one MutableState into a no-argument function selected by
 * kind. Most kinds set the state to true or false, some flip it, one clears it to null, and one
 * passes it to ComposeJavaBridge.resetOffset. Two kinds read the state and return a Boolean
 * instead of Unit, and kind 23 replaces a list of prompt presets with new suggestions. The
 * expected value type varies by kind, so each instance must be paired with a state of the matching
 * type.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.ext.ConstReportKt;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ext.report.SimpleReport;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImagePromptPreset;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.GenerationTaskSlotKt;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction2 implements Function0 {
    public final int kind;
    /**
     * Holds a Boolean for the set, flip and read kinds, a Number for kind 17, and a List of
     * TextImagePromptPreset for kind 23.
     */
    public final MutableState state;

    public StateToggleAction2(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        // Kinds 12 and 24 have no case and, like any value above 25 or below 0, fall to the
        // default, which sets true.
        switch (this.kind) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                // The flip reads, then writes; a null value throws NullPointerException on
                // unboxing.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 3:
                // After this, any flip kind on the same state would fail on unboxing until a
                // Boolean is set again.
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 4:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                ComposeJavaBridge.resetOffset(mutableState);
                return Unit.INSTANCE;
            case 7:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                // The report is sent before the flip, so it fires on every call whichever way the
                // state moves.
                ExtensionKt.reportEvent(SimpleReport.INSTANCE.getMinePageFilterClick());
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 16:
                // Returns the stored Boolean itself, possibly null, rather than Unit.
                return (Boolean) mutableState.getValue();
            case 17:
                // True once the count reaches 4: 3 gives false, while 4 or 5 gives true.
                return Boolean.valueOf(((Number) mutableState.getValue()).intValue() >= 4);
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 23:
                // The report is sent before the presets are replaced.
                ExtensionKt.reportEvent(ConstReportKt.get文图定制数字人页点击换一换());
                // Gathers the labels of the current presets in list order, with duplicates
                // dropped. The state is then replaced by whatever suggestedPromptPresets
                // returns for that set. An empty list passes an empty set.
                LinkedHashSet labels = new LinkedHashSet();
                for (TextImagePromptPreset preset : (List<TextImagePromptPreset>) mutableState.getValue()) {
                    labels.add(preset.getLabel());
                }
                mutableState.setValue(GenerationTaskSlotKt.suggestedPromptPresets(labels));
                return Unit.INSTANCE;
            case 25:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
