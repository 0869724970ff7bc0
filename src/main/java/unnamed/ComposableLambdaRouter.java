/*
 * Maps an integer fixed at construction to one of thirty parameterless composable content
 * functions, and calls that function when Compose invokes the object with a receiver scope, a
 * Composer and an Integer. An instance stores only that integer, so instances share a target
 * simply by passing the same value. The switch in invoke is the one place that ties numbers to
 * functions. Cases 0 to 16 call into a single screen's singleton holder, and the remaining cases
 * call into several other holders.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.aigc.components.ComposableSingletons$GenerateDialog1Kt;
import com.selretix.chanjing.ui.navigation.aigc.components.ComposableSingletons$GenerateDialog3Kt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ComposableSingletons$FileUploadCardKt;
import com.selretix.chanjing.ui.navigation.faceauthorization.screen.ComposableSingletons$FaceAuthorizationScreenKt;
import com.selretix.chanjing.ui.navigation.home.ComposableSingletons$HomeHotTopicsSectionKt;
import com.selretix.chanjing.ui.navigation.home.ComposableSingletons$HomeMyDigitalHumansSectionKt;
import com.selretix.chanjing.ui.navigation.home.generation.ComposableSingletons$HomeGenerationComponentsKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.ComposableSingletons$HotFollowDialogsKt;

import kotlin.jvm.functions.Function3;

public final class ComposableLambdaRouter implements Function3 {
    /**
     * Index of the target function. Values 0 to 28 select explicit cases, and every other value
     * falls to the default case.
     */
    public final int variant;

    /**
     * No range check is made here, so a value above 28 or below 0 selects the default target
     * instead of failing.
     */
    public ComposableLambdaRouter(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Most targets take a RowScope. Cases 13, 24, 26, 27 and 28 take a LazyItemScope and case
        // 17 takes a ColumnScope, so calling a number with the wrong kind of receiver raises
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return ComposableSingletons$FaceAuthorizationScreenKt.doneAndReturnLambda((RowScope) p1, (Composer) p2, (Integer) p3);
            case 1:
                return ComposableSingletons$FaceAuthorizationScreenKt.loadMoreLambda((RowScope) p1, (Composer) p2, (Integer) p3);
            case 2:
                return ComposableSingletons$FaceAuthorizationScreenKt.continueQueryOriginalLambda((RowScope) p1, (Composer) p2, (Integer) p3);
            case 3:
                return ComposableSingletons$FaceAuthorizationScreenKt.revokeConfirmLambda((RowScope) p1, (Composer) p2, (Integer) p3);
            case 4:
                return ComposableSingletons$FaceAuthorizationScreenKt.retakeLambda((RowScope) p1, (Composer) p2, (Integer) p3);
            case 5:
                return ComposableSingletons$FaceAuthorizationScreenKt.reenterExplanationLambda((RowScope) p1, (Composer) p2, (Integer) p3);
            case 6:
                return ComposableSingletons$FaceAuthorizationScreenKt.spacerLambda((RowScope) p1, (Composer) p2, (Integer) p3);
            case 7:
                return ComposableSingletons$FaceAuthorizationScreenKt.cancelLambda((RowScope) p1, (Composer) p2, (Integer) p3);
            case 8:
                return ComposableSingletons$FaceAuthorizationScreenKt.backLambda((RowScope) p1, (Composer) p2, (Integer) p3);
            case 9:
                return ComposableSingletons$FaceAuthorizationScreenKt.onlineCaptureLambda((RowScope) p1, (Composer) p2, (Integer) p3);
            case 10:
                return ComposableSingletons$FaceAuthorizationScreenKt.reenterSecondaryLambda((RowScope) p1, (Composer) p2, (Integer) p3);
            case 11:
                return ComposableSingletons$FaceAuthorizationScreenKt.reenterLambda((RowScope) p1, (Composer) p2, (Integer) p3);
            case 12:
                return ComposableSingletons$FaceAuthorizationScreenKt.reenterConfirmLambda((RowScope) p1, (Composer) p2, (Integer) p3);
            // The only case among 0 to 16 whose target needs a LazyItemScope rather than a
            // RowScope.
            case 13:
                return ComposableSingletons$FaceAuthorizationScreenKt.refreshRecordsLambda((androidx.compose.foundation.lazy.LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 14:
                return ComposableSingletons$FaceAuthorizationScreenKt.loadingPlaceholderLambda((RowScope) p1, (Composer) p2, (Integer) p3);
            case 15:
                return ComposableSingletons$FaceAuthorizationScreenKt.revokeAuthLambda((RowScope) p1, (Composer) p2, (Integer) p3);
            case 16:
                return ComposableSingletons$FaceAuthorizationScreenKt.refetchLambda((RowScope) p1, (Composer) p2, (Integer) p3);
            // The only target in this switch that takes a ColumnScope receiver.
            case 17:
                return ComposableSingletons$FileUploadCardKt.addFileCardContent((androidx.compose.foundation.layout.ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 18:
                return ComposableSingletons$GenerateDialog1Kt.reselectPhotoContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 19:
                return ComposableSingletons$GenerateDialog3Kt.tryAgainContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 20:
                return ComposableSingletons$GenerateDialog3Kt.iconContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 21:
                return ComposableSingletons$HomeGenerationComponentsKt.canvasIconContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 22:
                return ComposableSingletons$HomeGenerationComponentsKt.closeIconContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 23:
                return ComposableSingletons$HomeGenerationComponentsKt.refreshErrorTextContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 24:
                return ComposableSingletons$HomeGenerationComponentsKt.refreshButtonContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 25:
                return ComposableSingletons$HomeGenerationComponentsKt.footerTextContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 26:
                return ComposableSingletons$HomeHotTopicsSectionKt.listLoadingItemContent((androidx.compose.foundation.lazy.LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 27:
                return ComposableSingletons$HomeHotTopicsSectionKt.topicSpacerContent((androidx.compose.foundation.lazy.LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 28:
                return ComposableSingletons$HomeMyDigitalHumansSectionKt.digitalHumansListItemContent((androidx.compose.foundation.lazy.LazyItemScope) p1, (Composer) p2, (Integer) p3);
            // Also catches any unmatched variant, so a new target needs its own explicit case
            // before this default while 29 keeps selecting the confirm text.
            default:
                return ComposableSingletons$HotFollowDialogsKt.confirmTextContent((RowScope) p1, (Composer) p2, (Integer) p3);
        }
    }
}
