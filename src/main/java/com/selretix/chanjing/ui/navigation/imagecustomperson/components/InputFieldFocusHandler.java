/*
 * A focus-change callback that two input fields share and that writes to one MutableState holding
 * the focused ConfigInputField or null. A value of 0 makes the instance track PROMPT, and any
 * other value makes it track NAME.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InputFieldFocusHandler implements Function1 {
    public final MutableState state;
    public final int value;

    public InputFieldFocusHandler(MutableState mutableState, int i) {
        this.value = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableState mutableState = this.state;
        // Gaining focus always claims the state, but losing focus clears it only if this field
        // still owns it, so a late blur cannot wipe another field's focus; for example, if NAME is
        // focused and then PROMPT blurs, the state stays NAME.
        switch (this.value) {
            case 0:
                float f = ImageCustomPersonConfigPageKt.TopBarHeight;
                if (booleanValue) {
                    mutableState.setValue(ConfigInputField.PROMPT);
                } else if (mutableState.getValue() == ConfigInputField.PROMPT) {
                    mutableState.setValue(null);
                }
                return Unit.INSTANCE;
            default:
                float f2 = ImageCustomPersonConfigPageKt.TopBarHeight;
                if (booleanValue) {
                    mutableState.setValue(ConfigInputField.NAME);
                } else if (mutableState.getValue() == ConfigInputField.NAME) {
                    mutableState.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
