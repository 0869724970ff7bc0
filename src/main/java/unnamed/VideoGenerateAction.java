/*
 * Turns a video cost request into a no-argument action on AigcVideoGenerateRp, always keyed by the
 * request's id. Kinds 0 and 1 confirm the submission, kind 2 returns whatever isCurrentSubmission
 * yields, and any other kind cancels the submission. The confirm and cancel branches return Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp;
import com.selretix.chanjing.ui.navigation.aigc.vm.VideoCostRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoGenerateAction implements Function0 {
    public final int kind;
    public final VideoCostRequest request;
    public final AigcVideoGenerateRp generateRp;

    public VideoGenerateAction(AigcVideoGenerateRp aigcVideoGenerateRp, VideoCostRequest videoCostRequest, int i) {
        this.kind = i;
        this.generateRp = aigcVideoGenerateRp;
        this.request = videoCostRequest;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        VideoCostRequest videoCostRequest = this.request;
        AigcVideoGenerateRp aigcVideoGenerateRp = this.generateRp;
        // Shared return value for the three side-effect branches. Kind 2 instead returns the
        // helper's result, so callers using kind 2 receive that value rather than Unit.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                aigcVideoGenerateRp.confirmSubmission(videoCostRequest.getId());
                return unit;
            case 1:
                aigcVideoGenerateRp.confirmSubmission(videoCostRequest.getId());
                return unit;
            case 2:
                return aigcVideoGenerateRp.isCurrentSubmission(videoCostRequest.getId());
            default:
                aigcVideoGenerateRp.cancelVideoSubmission(videoCostRequest.getId());
                return unit;
        }
    }
}
