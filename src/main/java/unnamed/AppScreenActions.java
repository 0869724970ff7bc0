/*
 * Adapts an AppScreenItf callback to a no-argument function so a screen can pass a single click
 * handler; kind picks which interface method runs, and the result is always Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.comfyui.itf.AppScreenItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppScreenActions implements Function0 {
    public final int kind;
    public final AppScreenItf screenItf;

    public AppScreenActions(AppScreenItf appScreenItf, int i) {
        this.kind = i;
        this.screenItf = appScreenItf;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        AppScreenItf appScreenItf = this.screenItf;
        switch (i) {
            case 0:
                appScreenItf.onHelpClick();
                return Unit.INSTANCE;
            // Kinds 1 and 2 both trigger the back action.
            case 1:
                appScreenItf.onBackClick();
                return Unit.INSTANCE;
            case 2:
                appScreenItf.onBackClick();
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2, including negatives, falls here and triggers the menu
            // action.
            default:
                appScreenItf.onMenuClick();
                return Unit.INSTANCE;
        }
    }
}
