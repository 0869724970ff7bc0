/*
 * Supplies item content for several mine-section screens as a three-argument composable lambda,
 * passing the captured activity along with the item scope, the Composer and the unboxed Integer.
 * taskId selects the screen and item: 0 the digital human login prompt, 1 and 2 the script login
 * and empty items, 3 the team script login prompt, 4 and 5 video grid states, and other values the
 * voice screen prompt.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.ui.navigation.mine.digitalhuman.DigitalHumanPageScreenKt;
import com.selretix.chanjing.ui.navigation.mine.script.ScriptScreenKt;
import com.selretix.chanjing.ui.navigation.mine.script.TeamScriptScreenKt;
import com.selretix.chanjing.ui.navigation.mine.video.VideoPageScreenKt;
import com.selretix.chanjing.ui.navigation.mine.voice.VoicePageScreenKt;

import kotlin.jvm.functions.Function3;

public final class ScreenItemContent2 implements Function3 {
    public final int taskId;
    public final FragmentActivity activity;

    public ScreenItemContent2(FragmentActivity fragmentActivity, int i) {
        this.taskId = i;
        this.activity = fragmentActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.taskId) {
            case 0:
                return DigitalHumanPageScreenKt.loginPromptEmptyItem(this.activity, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ScriptScreenKt.loginPromptListItem(this.activity, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ScriptScreenKt.emptyScriptListItem(this.activity, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return TeamScriptScreenKt.renderLoginPrompt(this.activity, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                // Cases 4 and 5 cast the first argument to LazyGridItemScope, so they belong in
                // grid item builders; every other case expects a LazyItemScope from a list.
                return VideoPageScreenKt.loginEmptyState(this.activity, (LazyGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return VideoPageScreenKt.loginPromptState(this.activity, (LazyGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return VoicePageScreenKt.loginPromptContent(this.activity, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
