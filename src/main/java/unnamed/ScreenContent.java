/*
 * Replays one of ten calls, chosen by kind, each fed the captured changed int and text along with
 * the Composer. Both constructors fill the same three fields and differ only in parameter order,
 * so (5, "a", 2) and ("a", 5, 2) store the same values.
 */
package unnamed;

import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryTaskKt;
import com.selretix.chanjing.ui.navigation.home.components.ImageCustomPersonEntryOverlayKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowScriptPageKt;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;
import com.selretix.chanjing.ui.navigation.mine.BindWxScreenKt;
import com.selretix.chanjing.ui.navigation.mine.script.ScriptScreenKt;
import com.selretix.chanjing.ui.navigation.mine.video.download.MineVideoDownloadAskDialogKt;
import com.selretix.chanjing.ui.script.oral.components.OralAiResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int kind;
    public final int changed;
    public final String text;

    public ScreenContent(int changed, String text, int kind) {
        this.kind = kind;
        this.changed = changed;
        this.text = text;
    }

    public ScreenContent(String text, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        String str = this.text;
        int flags = this.changed;
        Composer composer = (Composer) p1;
        Integer num = (Integer) p2;
        // Kinds 0 to 6 unbox the incoming Integer and discard it, so a null one throws. They then
        // pass composer, flags and str, in that order, to the chosen function. Kind 7 and the
        // default hand over the Integer itself, still boxed, after flags and text.
        switch (i) {
            case 0:
                num.intValue();
                return BindWxScreenKt.c(composer, flags, str);
            case 1:
                num.intValue();
                return CreativeHistoryTaskKt.l(composer, flags, str);
            case 2:
                num.intValue();
                return HotFollowRankScreenKt.m(composer, flags, str);
            case 3:
                num.intValue();
                return HotFollowScriptPageKt.i(composer, flags, str);
            case 4:
                num.intValue();
                return ImageCustomPersonEntryOverlayKt.b(composer, flags, str);
            case 5:
                num.intValue();
                return MineVideoDownloadAskDialogKt.e(composer, flags, str);
            case 6:
                num.intValue();
                return MineVideoDownloadAskDialogKt.f(composer, flags, str);
            case 7:
                return OralAiResultKt.c(flags, str, composer, num);
            case 8:
                num.intValue();
                // Only kind 8 forces bit 0 and runs the value through updateChangedFlags before
                // the call. It also returns Unit itself rather than the callee's result.
                ScriptScreenKt.TagItem(str, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                return TimePickerDialogDefaults.c(flags, str, composer, num);
        }
    }
}
