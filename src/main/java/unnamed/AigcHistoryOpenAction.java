/*
 * Click handler that forwards a history item to AigcHistoryItf.onItemClick with its position and
 * task. It does so only when the captured UiState is a Success whose OutItem carries a URL
 * starting with "http". Any other state, such as loading or error, makes the call a no-op that
 * still returns Unit. Both variant values run the same check.
 */
package unnamed;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.db.pojo.comfy.OutItem;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class AigcHistoryOpenAction implements Function0<Unit> {
    public final int variant;
    public final UiState uiState;
    public final AigcHistoryItf historyItf;
    public final int position;
    public final AigcTask task;

    public AigcHistoryOpenAction(UiState uiState, AigcHistoryItf aigcHistoryItf, int position, AigcTask aigcTask, int variant) {
        this.variant = variant;
        this.uiState = uiState;
        this.historyItf = aigcHistoryItf;
        this.position = position;
        this.task = aigcTask;
    }

    @Override
    public final Unit invoke() {
        AigcTask aigcTask = this.task;
        int index = this.position;
        AigcHistoryItf aigcHistoryItf = this.historyItf;
        UiState uiState = this.uiState;
        // The variant only picks a branch, and 0 and every other value behave identically, so
        // editing one branch without the other makes them diverge.
        switch (this.variant) {
            case 0:
                // Open the item only once it has a usable http(s) video or picture URL.
                if (uiState instanceof UiState.Success) {
                    OutItem outItem = (OutItem) ((UiState.Success) uiState).getData();
                    String urlVideo = outItem.getUrlVideo();
                    if (urlVideo == null) {
                        urlVideo = outItem.getUrlPic();
                    }
                    // The URL must be non-null, non-empty and pass the StringsKt.startsWith check against
                    // "http" before the item opens.
                    if (urlVideo != null && urlVideo.length() > 0 && StringsKt.startsWith(urlVideo, "http", false)) {
                        aigcHistoryItf.onItemClick(index, aigcTask);
                        break;
                    }
                }
                break;
            default:
                if (uiState instanceof UiState.Success) {
                    OutItem outItem2 = (OutItem) ((UiState.Success) uiState).getData();
                    String urlVideo2 = outItem2.getUrlVideo();
                    if (urlVideo2 == null) {
                        urlVideo2 = outItem2.getUrlPic();
                    }
                    if (urlVideo2 != null && urlVideo2.length() > 0 && StringsKt.startsWith(urlVideo2, "http", false)) {
                        aigcHistoryItf.onItemClick(index, aigcTask);
                        break;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
