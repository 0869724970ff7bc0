/*
 * Zero-argument action tied to a QuickLoginManager, with behaviour picked by index. Index 0
 * reports, as a Boolean, whether the login platform's package from the Platform enum is installed,
 * checked through the manager's current activity. Any other index stops the manager's login
 * collection and returns Unit.
 */
package unnamed;

import com.selretix.chanjing.app.manager.QuickLoginManager;
import com.selretix.chanjing.manager.wx.Platform;
import com.selretix.chanjing.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuickLoginCheckAction implements Function0 {
    public final QuickLoginManager manager;

    /**
     * All three branches store the same manager; the index only selects the action in invoke.
     */
    public QuickLoginCheckAction(QuickLoginManager quickLoginManager, int i) {
        this.index = i;
        switch (i) {
            case 0:
                this.manager = quickLoginManager;
                break;
            case 1:
                this.manager = quickLoginManager;
                break;
            default:
                this.manager = quickLoginManager;
                break;
        }
    }

    public final int index;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The install check is boxed into a Boolean because invoke returns Object.
                return Boolean.valueOf(AppUtils.INSTANCE.isPackageInstalled(this.manager.currentActivity, Platform.WECHAT.getPackageName()));
            default:
                this.manager.stopWxLoginCollect();
                return Unit.INSTANCE;
        }
    }
}
