/*
 * A no-argument action that calls navigateToDownloadProgress with the navigator, the download
 * check and a mutable state, then returns Unit. caseIndex 0 passes true as the last argument, and
 * every other value passes false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.nav.MineVideoDownloadCheck;
import com.selretix.chanjing.ui.navigation.mine.video.download.MineVideoDownloadChoiceScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MineVideoDownloadChoiceAction implements Function0 {
    public final int caseIndex;
    public final MutableState checkState;
    public final Navigator navigator;
    public final MineVideoDownloadCheck check;

    /**
     * The MutableState is stored by reference, not copied, so any write to it is visible to every
     * other holder of the same object.
     */
    public MineVideoDownloadChoiceAction(Navigator navigator, MineVideoDownloadCheck mineVideoDownloadCheck, MutableState checkState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navigator = navigator;
        this.check = mineVideoDownloadCheck;
        this.checkState = checkState;
    }

    @Override
    public final Object invoke() {
        MutableState checkState = this.checkState;
        MineVideoDownloadCheck mineVideoDownloadCheck = this.check;
        Navigator navigator = this.navigator;
        switch (this.caseIndex) {
            case 0:
                MineVideoDownloadChoiceScreenKt.navigateToDownloadProgress(navigator, mineVideoDownloadCheck, checkState, true);
                return Unit.INSTANCE;
            default:
                MineVideoDownloadChoiceScreenKt.navigateToDownloadProgress(navigator, mineVideoDownloadCheck, checkState, false);
                return Unit.INSTANCE;
        }
    }
}
