/*
 * Stores the arguments for one of two composables and emits it when invoked with a Composer and an
 * Integer: kind 0 forwards them to the progress indicator helper E with a Modifier, kind 1 to
 * updateSettingItem with a String title. The two constructors fix kind, and subject holds
 * whichever object that kind needs, so the cast in each branch matches.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.mine.SettingsScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressOrSettingsComposable implements Function2 {
    // 0 renders the progress indicator, anything else the settings item
    public final int kind;
    /**
     * Passed in the fifth position to E and as the first argument to updateSettingItem.
     */
    public final int number;
    // A Modifier for the progress indicator, a String for the settings item
    public final Object subject;
    public final long color;
    public final long trackColor;
    public final Function0 action;
    public final int changed;
    public final int defaults;

    public ProgressOrSettingsComposable(Function0 action, Modifier modifier, long color, long trackColor, int number, int changed, int defaults) {
        this.kind = 0;
        this.action = action;
        this.subject = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.number = number;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Settings variant; subject becomes the title string.
     */
    public ProgressOrSettingsComposable(int number, String title, long color, long trackColor, Function0 action, int changed, int defaults) {
        this.kind = 1;
        this.number = number;
        this.subject = title;
        this.color = color;
        this.trackColor = trackColor;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier content = (Modifier) this.subject;
                Composer composer = (Composer) obj;
                // Only the progress branch forwards the incoming Integer; the settings branch
                // drops it.
                int flags = ((Integer) obj2).intValue();
                return ProgressIndicatorKt.E(this.action, content, this.color, this.trackColor, this.number, this.changed, this.defaults, composer, flags);
            default:
                String content2 = (String) this.subject;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // changed and defaults come from construction here and are placed after the
                // composer, while E receives them before it.
                return SettingsScreenKt.updateSettingItem(this.number, content2, this.color, this.trackColor, this.action, composer2, this.changed, this.defaults);
        }
    }
}
