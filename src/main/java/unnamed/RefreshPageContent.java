/*
 * Supplies the refresh header composable for one of several list screens, chosen by mode. Each
 * header receives the same SmartSwipeRefreshState plus the Composer and int from invoke. Modes 0
 * and 1 give the digital human and team headers. Modes 2 and 3 give the script and team script
 * headers, and mode 4 the video page header. Mode 5 gives the personal voice header, and every
 * other value gives the team voice header.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.mine.digitalhuman.DigitalHumanPageScreenKt;
import com.selretix.chanjing.ui.navigation.mine.script.ScriptScreenKt;
import com.selretix.chanjing.ui.navigation.mine.script.TeamScriptScreenKt;
import com.selretix.chanjing.ui.navigation.mine.video.VideoPageScreenKt;
import com.selretix.chanjing.ui.navigation.mine.voice.VoicePageScreenKt;
import com.loren.component.view.composesmartrefresh.SmartSwipeRefreshState;

import kotlin.jvm.functions.Function2;

public final class RefreshPageContent implements Function2 {
    public final int mode;
    public final SmartSwipeRefreshState refreshState;

    /**
     * Here the mode comes first, ahead of the refresh state.
     */
    public RefreshPageContent(int i, SmartSwipeRefreshState smartSwipeRefreshState) {
        this.mode = i;
        this.refreshState = smartSwipeRefreshState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.mode;
        Composer composer = (Composer) p1;
        // The Composer and int are unpacked once before the switch because every branch passes
        // them unchanged.
        int intValue = ((Number) p2).intValue();
        SmartSwipeRefreshState smartSwipeRefreshState = this.refreshState;
        switch (i) {
            case 0:
                return DigitalHumanPageScreenKt.digitalHumanRefreshHeader(smartSwipeRefreshState, composer, intValue);
            case 1:
                return DigitalHumanPageScreenKt.teamRefreshHeader(smartSwipeRefreshState, composer, intValue);
            case 2:
                return ScriptScreenKt.refreshHeaderContent(smartSwipeRefreshState, composer, intValue);
            case 3:
                return TeamScriptScreenKt.renderRefreshHeader(smartSwipeRefreshState, composer, intValue);
            case 4:
                return VideoPageScreenKt.refreshHeaderContent(smartSwipeRefreshState, composer, intValue);
            case 5:
                return VoicePageScreenKt.personRefreshHeaderContent(smartSwipeRefreshState, composer, intValue);
            // Any mode not listed, negatives included, falls back to the team voice header, so a
            // wrong mode still shows a header instead of failing.
            default:
                return VoicePageScreenKt.teamRefreshHeaderContent(smartSwipeRefreshState, composer, intValue);
        }
    }
}
