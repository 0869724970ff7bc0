/*
 * Binds a Navigator to four different two-argument callbacks selected by index. Two of them render
 * top bars from a Composer and flags. One opens an OralCreation destination from two avatar id
 * strings. One opens an AigcMedia destination for one output of an AigcTask whose status is 2, and
 * otherwise shows a toast.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.db.pojo.comfy.OutItem;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.nav.AigcMedia;
import com.selretix.chanjing.nav.OralCreation;
import com.selretix.chanjing.ui.navigation.mine.BindWxScreenKt;
import com.selretix.chanjing.ui.navigation.mine.SettingsScreenKt;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetScreenKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class NavigatorLambda implements Function2 {
    /**
     * 1 and 2 read the arguments as data, not as a Composer; any value other than 0, 1 and 2
     * renders the settings top bar.
     */
    public final int index;
    public final Navigator navigator;

    public NavigatorLambda(int index, Navigator navigator) {
        this.index = index;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.index;
        Navigator navigator = this.navigator;
        switch (kind) {
            case 0:
                return BindWxScreenKt.TopBar(navigator, (Composer) first, ((Integer) second).intValue());
            case 1:
                String selectedAvatarId = (String) first;
                String selectedAvatarNodeId = (String) second;
                // Passes the two ids and null for the other two arguments.
                Navigator.g(navigator, new OralCreation(selectedAvatarId, selectedAvatarNodeId, null, null, 12, null));
                return Unit.INSTANCE;
            case 2:
                int index = ((Integer) first).intValue();
                AigcTask aigcTask = (AigcTask) second;
                // Navigation happens only when status is 2 and the output at index exists and has
                // an HTTP media URL; index 3 on a task with two outputs gets null from getOrNull
                // and falls through to the toast.
                if (aigcTask.getStatus() == 2) {
                    OutItem outItem = (OutItem) CollectionsKt.getOrNull(aigcTask.getOutItems(), index);
                    if ((outItem != null ? MineAigcAssetScreenKt.getHttpMediaUrl(outItem) : null) != null) {
                        Navigator.g(navigator, new AigcMedia(index, aigcTask.getId(), null, 4, null));
                        return Unit.INSTANCE;
                    }
                }
                // Every case that fails the checks above ends here and returns Unit without
                // navigating.
                ExtensionKt.toast("Aigc任务异常");
                return Unit.INSTANCE;
            default:
                return SettingsScreenKt.settingsTopBar(navigator, (Composer) first, ((Integer) second).intValue());
        }
    }
}
