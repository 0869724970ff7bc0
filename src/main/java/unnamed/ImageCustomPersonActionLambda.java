package unnamed;

import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.imagecustomperson.itf.ImageCustomPersonStyleItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action on the style interface. The two kinds read the flag in opposite senses.
 */
public final class ImageCustomPersonActionLambda implements Function0 {
    public final int kind;
    public final boolean flag;
    public final ImageCustomPersonStyleItf itf;
    public final UiState state;

    public ImageCustomPersonActionLambda(boolean flag, ImageCustomPersonStyleItf imageCustomPersonStyleItf, UiState uiState, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.itf = imageCustomPersonStyleItf;
        this.state = uiState;
    }

    @Override
    public final Object invoke() {
        UiState uiState = this.state;
        ImageCustomPersonStyleItf imageCustomPersonStyleItf = this.itf;
        boolean flag = this.flag;
        switch (this.kind) {
            case 0:
                // Kind 0 (the bottom button): a set flag goes next whatever the state. Otherwise
                // the create-preview confirm opens only in the Success state, and any other state
                // does nothing.
                if (flag) {
                    imageCustomPersonStyleItf.onNextClick();
                } else if (uiState instanceof UiState.Success) {
                    imageCustomPersonStyleItf.onOpenCreatePreviewConfirm();
                }
                return Unit.INSTANCE;
            default:
                // Other kinds (the preview's corner button): a clear flag switches to the origin
                // preview. A set flag regenerates only in the Success state.
                if (!flag) {
                    imageCustomPersonStyleItf.onSwitchOriginPreview();
                } else if (uiState instanceof UiState.Success) {
                    imageCustomPersonStyleItf.onRegenerateClick();
                }
                return Unit.INSTANCE;
        }
    }
}
