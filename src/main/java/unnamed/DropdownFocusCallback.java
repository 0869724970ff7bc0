/*
 * Packs an enabled flag and a FocusRequester into a no-argument function that calls one of two
 * exposed-dropdown helpers. caseId 0 uses the material3 ExposedDropdownMenuKt and every other
 * value uses the material ExposedDropdownMenu_androidKt. Both receive the same two captured
 * values, and their result is returned as is.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;

public final class DropdownFocusCallback implements Function0 {
    public final int caseId;
    public final boolean enabled;
    public final FocusRequester requester;

    public DropdownFocusCallback(boolean z4, FocusRequester focusRequester, int i10) {
        this.caseId = i10;
        this.enabled = z4;
        this.requester = focusRequester;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                boolean z4 = this.enabled;
                return ExposedDropdownMenuKt.d(z4, this.requester);
            default:
                return ExposedDropdownMenu_androidKt.a(this.enabled, this.requester);
        }
    }
}
