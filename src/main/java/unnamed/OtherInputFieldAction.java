/*
 * Holds a label, the current text, a change handler and a flag word for a text input composable
 * that runs later with a Composer. Variant 0 returns the result of OralSubtitlePanelKt.g with the
 * raw flags. Any other variant calls UserInfoCollectFragmentKt.OtherInputField and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.collect.UserInfoCollectFragmentKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralSubtitlePanelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OtherInputFieldAction implements Function2 {
    public final int flags;
    public final Function1 onTextChange;
    public final int variant;
    public final String text;
    public final String label;

    public OtherInputFieldAction(String label, String text, Function1 function1, int flags, int variant) {
        this.variant = variant;
        this.label = label;
        this.text = text;
        this.onTextChange = function1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return OralSubtitlePanelKt.g(this.label, this.text, this.onTextChange, (Composer) obj, this.flags);
            default:
                // The lowest bit is set before updateChangedFlags, so flags 6 becomes 7 here; in
                // both branches the second invoke argument is ignored.
                UserInfoCollectFragmentKt.OtherInputField(this.label, this.text, this.onTextChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
