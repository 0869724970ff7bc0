/*
 * Three-argument composable lambda that renders a tab label inside a ColumnScope for one of three
 * pickers, chosen by mode. Modes 0 and 1 treat the captured tab as a MediaTab, and any other mode
 * treats it as an AudioTag. Each branch casts the scope and Composer, unboxes the caller's Int
 * flags, and forwards the tab, index and pagerState to the matching label function.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.db.pojo.comfy.AudioTag;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioInputDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.MediaTab;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;

import kotlin.jvm.functions.Function3;

public final class MediaTabContent implements Function3 {
    // 0: audio dialog tab, 1: digital human dialog tab, otherwise: audio input tag
    public final int mode;
    /**
     * Held as Object because its type depends on mode. A mismatched pair, such as mode 0 with an
     * AudioTag, fails with ClassCastException when invoked.
     */
    public final Object tab;
    /**
     * Position of this tab among the pager's pages, passed on unchanged along with pagerState.
     */
    public final int index;
    public final PagerState pagerState;

    public MediaTabContent(Object tab, int index, PagerState pagerState, int mode) {
        this.mode = mode;
        this.tab = tab;
        this.index = index;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        int mode = this.mode;
        Object tab = this.tab;
        switch (mode) {
            case 0:
                MediaTab audioTab = (MediaTab) tab;
                ColumnScope audioScope = (ColumnScope) scopeArg;
                Composer audioComposer = (Composer) composerArg;
                // Here the flags come from the caller and are forwarded, not taken from captured
                // values.
                int intValue = ((Number) flagsArg).intValue();
                return AudioDialogKt.tabLabelContent(audioTab, this.index, this.pagerState, audioScope, audioComposer, intValue);
            case 1:
                MediaTab humanTab = (MediaTab) tab;
                ColumnScope humanScope = (ColumnScope) scopeArg;
                Composer humanComposer = (Composer) composerArg;
                int intValue2 = ((Number) flagsArg).intValue();
                return DigitalHumanDialogKt.tabLabelContent(humanTab, this.index, this.pagerState, humanScope, humanComposer, intValue2);
            default:
                AudioTag tag = (AudioTag) tab;
                ColumnScope tagScope = (ColumnScope) scopeArg;
                Composer tagComposer = (Composer) composerArg;
                int intValue3 = ((Number) flagsArg).intValue();
                return AudioInputDialogKt.tabLabel(tag, this.index, this.pagerState, tagScope, tagComposer, intValue3);
        }
    }
}
