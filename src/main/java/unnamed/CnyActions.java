/*
 * No-argument action for the holiday event screen that reads the navigator and activity from the
 * screen's interface object at call time. Kinds 0 and 1 both pop the back stack. Any other kind
 * navigates to the rule route for the current activity id.
 */
package unnamed;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.nav.ComfyuiCnyRule;
import com.selretix.chanjing.ui.navigation.comfyui.screen.ChineseNewYearScreenKt$ChineseNewYearScreen$cnyItf$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Actions of the Chinese New Year screen: go back, or open the activity rule page. */
public final class CnyActions implements Function0 {
    public final int kind;
    public final ChineseNewYearScreenKt$ChineseNewYearScreen$cnyItf$1$1 itf;

    public CnyActions(final ChineseNewYearScreenKt$ChineseNewYearScreen$cnyItf$1$1 itf, final int kind) {
        this.kind = kind;
        this.itf = itf;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final ChineseNewYearScreenKt$ChineseNewYearScreen$cnyItf$1$1 itf = this.itf;
        switch (kind) {
            case 0: {
                itf.val$navigator.popBackStack();
                return Unit.INSTANCE;
            }
            case 1: {
                itf.val$navigator.popBackStack();
                return Unit.INSTANCE;
            }
            default: {
                // The id is read from the interface object on each call, so the activity current
                // at click time is used. When the id is null no navigation happens and the call
                // just returns.
                final String activityId = itf.val$activity.getActivityId();
                if (activityId != null) {
                    Navigator.navigate(itf.val$navigator, new ComfyuiCnyRule(activityId, null, 2, null));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
