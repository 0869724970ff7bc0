/*
 * Static wrappers that each forward to one Android framework call, with any fixed arguments
 * already filled in. RenderEffect and RenderNode.setRenderEffect exist only from API 31, and the
 * Context-taking MediaRecorder constructor exists only from API 31, so those calls need a device
 * at that level.
 */
package unnamed;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.media.MediaRecorder;
import android.view.textclassifier.TextSelection;

public abstract class ApiCompatHelper {
    public static RenderEffect blendDstAtop(RenderEffect renderEffect, RenderEffect renderEffect2) {
        // The first argument is the blend destination and the second the source; DST_ATOP keeps
        // the result within the source's coverage.
        return RenderEffect.createBlendModeEffect(renderEffect, renderEffect2, BlendMode.DST_ATOP);
    }

    public static RenderEffect blendSrcIn(RenderEffect renderEffect, RenderEffect renderEffect2) {
        // SRC_IN keeps the second (source) effect only where the first (destination) has coverage.
        return RenderEffect.createBlendModeEffect(renderEffect, renderEffect2, BlendMode.SRC_IN);
    }

    public static void enableSeamlessResize(PictureInPictureParams.Builder builder) {
        builder.setSeamlessResizeEnabled(true);
    }

    public static void enableTextClassification(TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }

    public static MediaRecorder createMediaRecorder(Context context) {
        return new MediaRecorder(context);
    }

    public static void setNodeRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static RenderEffect zeroOffsetEffect() {
        // An offset of 0 on both axes leaves the content where it is.
        return RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }
}
