/*
 * Sets accessibility semantics for a sound sample control from two captured flags. Variant 0
 * writes the content and state descriptions, and any other variant only marks selection.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybackSemantics implements Function1 {
    public final int variant;
    public final boolean active;
    public final boolean stateFlag;

    public PlaybackSemantics(boolean active, boolean stateFlag, int variant) {
        this.variant = variant;
        this.active = active;
        this.stateFlag = stateFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean stateFlag = this.stateFlag;
        boolean active = this.active;
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        switch (this.variant) {
            case 0:
                // The content description is one of two fixed strings, chosen by active alone.
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, active ? "\u505c\u6b62\u58f0\u97f3\u6837\u7247" : "\u8bd5\u542c\u58f0\u97f3\u6837\u7247");
                // stateFlag takes precedence over active: with stateFlag true the first state
                // string is used whatever active is, otherwise active picks between the other two.
                SemanticsPropertiesKt.setStateDescription(semanticsPropertyReceiver, stateFlag ? "\u52a0\u8f7d\u4e2d" : active ? "\u64ad\u653e\u4e2d" : "\u672a\u64ad\u653e");
                return Unit.INSTANCE;
            default:
                // When active is false nothing is set, so the selected property stays absent
                // rather than false.
                if (active) {
                    SemanticsPropertiesKt.setSelected(semanticsPropertyReceiver, stateFlag);
                }
                return Unit.INSTANCE;
        }
    }
}
