/*
 * Click callback that turns a UI event into one CustomHumanDetailIntent, sent to the detail view
 * model through handleIntent. It returns Unit so it fits a Kotlin () -> Unit parameter. The view
 * model and selector are final and set at construction, so one instance always sends the same
 * intent.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailIntent;
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailRp;
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CustomHumanDetailClickAction implements Function0 {
    // Selects which intent this click callback sends.
    public final int kind;
    public final CustomHumanDetailRp viewModel;

    public CustomHumanDetailClickAction(CustomHumanDetailRp viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        CustomHumanDetailRp viewModel = this.viewModel;
        // Any kind above 5 or below 0 sends DeclineDisclaimer; the close, retry, share and default
        // paths send no report.
        switch (this.kind) {
            case 0:
                viewModel.handleIntent(CustomHumanDetailIntent.Close.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                viewModel.handleIntent(CustomHumanDetailIntent.RetryDetail.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // Cases 2 to 4 first report a preview click with a fixed label through
                // reportPreviewClick and only then send the intent, so the report is made even if
                // handling the intent throws.
                CustomHumanDetailScreenKt.reportPreviewClick("透明背景开关");
                viewModel.handleIntent(CustomHumanDetailIntent.ToggleMatting.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                CustomHumanDetailScreenKt.reportPreviewClick("移除背景");
                viewModel.handleIntent(CustomHumanDetailIntent.RemoveBackground.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                CustomHumanDetailScreenKt.reportPreviewClick("创建视频");
                viewModel.handleIntent(CustomHumanDetailIntent.CreateVideo.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                viewModel.handleIntent(CustomHumanDetailIntent.Share.INSTANCE);
                return Unit.INSTANCE;
            default:
                viewModel.handleIntent(CustomHumanDetailIntent.DeclineDisclaimer.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
