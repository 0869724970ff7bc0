/*
 * Wraps a call as a Function3 and forwards it, together with eight captured values, to either
 * ClickableKt.b or SearchBarDefaults.b. Which one it calls depends on which constructor built the
 * object. The constructor that takes a String first sets kind 1, and the one that takes a boolean
 * first sets kind 0. invoke switches on kind. The shared Object and Function fields hold different
 * types for each kind, so each branch casts them back to the types its constructor stored.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ClickableOrSearchLambda implements Function3 {
    public final int kind;
    /**
     * Holds a Function2 when kind is 1 and a Role when kind is 0. invoke casts it according to
     * kind.
     */
    public final Object onClick;
    public final Function onCancel;
    /**
     * Holds a MutableInteractionSource when kind is 1 and a String label when kind is 0.
     */
    public final Object interactionSource;
    public final Function onLongClick;
    /**
     * Holds a TextFieldColors when kind is 1 and a third Function0 when kind is 0.
     */
    public final Object colors;
    public final String contentDescription;
    public final boolean enabled;
    public final boolean isSelected;

    public ClickableOrSearchLambda(String contentDescription, boolean enabled, MutableInteractionSource interactionSource, Function2 onClick, Function2 onLongClick, Function2 onCancel, TextFieldColors colors, boolean isSelected) {
        this.kind = 1;
        this.contentDescription = contentDescription;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onCancel = onCancel;
        this.colors = colors;
        this.isSelected = isSelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only kind 0 has a case here. Kind 1, and any other value, falls through to the
        // search-bar call after the switch.
        switch (this.kind) {
            case 0: {
                Role role = (Role) this.onClick;
                String label = (String) this.interactionSource;
                Function0 longClickAction = (Function0) this.onLongClick;
                Function0 cancelAction = (Function0) this.onCancel;
                Function0 extraAction = (Function0) this.colors;
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                // The third argument is unboxed from an Integer, so a null there throws instead of
                // passing zero.
                int intValue = (Integer) obj3;
                return ClickableKt.b(this.enabled, this.contentDescription, role, label, longClickAction, cancelAction, this.isSelected, extraAction, modifier, composer, intValue);
            }
        }
        // This is the kind 1 path. The fields are read back as the types the String-first
        // constructor stored, and the first invoke argument is treated as a Function2 rather than
        // a Modifier.
        MutableInteractionSource mutableInteractionSource = (MutableInteractionSource)this.interactionSource;
        Function2 clickContent = (Function2)this.onClick;
        Function2 longClickContent = (Function2)this.onLongClick;
        Function2 cancelContent = (Function2)this.onCancel;
        TextFieldColors textFieldColors = (TextFieldColors)this.colors;
        Function2 inputContent = (Function2)obj;
        Composer composer = (Composer)obj2;
        int intValue = (Integer) obj3;
        return SearchBarDefaults.b(this.contentDescription, this.enabled, mutableInteractionSource, clickContent, longClickContent, cancelContent, textFieldColors, this.isSelected, inputContent, composer, intValue);
    }

    /**
     * This is the kind 0 constructor. The Role goes into onClick, the label into interactionSource
     * and the third Function0 into colors, matching the casts in the case 0 branch.
     */
    public ClickableOrSearchLambda(boolean enabled, String contentDescription, Role role, Function0 onLongClick, Function0 onCancel, Function0 colors, String label, boolean isSelected) {
        this.kind = 0;
        this.enabled = enabled;
        this.contentDescription = contentDescription;
        this.onClick = role;
        this.interactionSource = label;
        this.onLongClick = onLongClick;
        this.onCancel = onCancel;
        this.isSelected = isSelected;
        this.colors = colors;
    }
}
