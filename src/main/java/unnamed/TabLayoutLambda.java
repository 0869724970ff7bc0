/*
 * Stores the arguments of one of three composable calls so the call can be made later with a
 * Composer and an int. The fields act as untyped slots. The constructor with an explicit kind
 * serves the tab calls: kind 0 goes to the material3 TabKt.d and kind 1 to the material TabKt.c.
 * The other constructor fixes kind 2, which goes to OralLayoutKt.invokeOralCapsuleContent. invoke
 * casts each slot back to the type the chosen call expects, so the constructor used and the kind
 * must agree.
 */
package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralLayoutKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabLayoutLambda implements Function2 {
    public final /* synthetic */ int kind;
    /**
     * Holds a Modifier for kinds 0 and 1 and a String for kind 2; the other Object fields likewise
     * change type with the kind.
     */
    public final /* synthetic */ Object modifierOrText;
    public final /* synthetic */ boolean selected;
    public final /* synthetic */ Object interactionSource;
    public final /* synthetic */ Object indication;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ Object content;

    /**
     * For kind 2 the slots are reused: the second Function0 goes into interactionSource, the label
     * into indication and the last String into content.
     */
    public TabLayoutLambda(String text, Function0 onTextClick,
            boolean isSelected,
            boolean isEnabled,
            Function0 list, String label, String modifier) {
        this.kind = 2;
        this.modifierOrText = text;
        this.onClick = onTextClick;
        this.selected = isSelected;
        this.enabled = isEnabled;
        this.interactionSource = list;
        this.indication = label;
        this.content = modifier;
    }

    public /* synthetic */ TabLayoutLambda(Modifier modifier, boolean selected,
            MutableInteractionSource interactionSource, IndicationNodeFactory indication,
            boolean enabled, Function0 onClick, Function3 content, int kind) {
        this.kind = kind;
        this.modifierOrText = modifier;
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                return TabKt.d((Modifier) this.modifierOrText, this.selected,
                        (MutableInteractionSource) this.interactionSource, (IndicationNodeFactory) this.indication,
                        this.enabled, this.onClick, (Function3) this.content, (Composer) p0, ((Integer) p1).intValue());
            case 1:
                // This is the fully qualified material TabKt, a different class from the material3
                // TabKt imported above.
                return androidx.compose.material.TabKt.c((Modifier) this.modifierOrText, this.selected,
                        (MutableInteractionSource) this.interactionSource, (IndicationNodeFactory) this.indication,
                        this.enabled, this.onClick, (Function3) this.content, (Composer) p0, ((Integer) p1).intValue());
            default:
                // Reached by kind 2 and by any value other than 0 and 1. These casts succeed only
                // for instances built by the first constructor; a Modifier slot cast to String
                // throws ClassCastException.
                return OralLayoutKt.invokeOralCapsuleContent((String) this.modifierOrText, this.onClick,
                        this.selected, this.enabled, (Function0) this.interactionSource,
                        (String) this.indication, (String) this.content, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
