/*
 * Gathers many three-argument callbacks into one Function3 class, chosen by the kind field, with
 * three captured values held in first, second and third. There are twenty-four numbered cases plus
 * a default. Most branches forward the captured values and then the call arguments to a composable
 * content function: arg1 is a layout or item scope, arg2 the Composer and arg3 the boxed change
 * flags. Kinds 5 and 9 take a Path, Size and LayoutDirection, and kind 7 takes measure inputs.
 * Kind 4 ignores its arguments and returns Unit. Each constructor fixes which captured value lands
 * in which field, and invoke relies on that placement.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material.AppBarKt;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.DragHandleSizes;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.material3.adaptive.layout.AnimatedPaneScope;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScope;
import androidx.compose.material3.adaptive.navigation3.ThreePaneScaffoldScene;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldKt;
import androidx.compose.material3.carousel.CarouselItemScopeImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.navigation3.runtime.NavEntry;

import coil3.compose.SubcomposeAsyncImageKt;
import coil3.compose.SubcomposeAsyncImageScope;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceCapability;
import com.selretix.chanjing.ui.navigation.aicreative.selector.screen.AICreativeReferenceSelectorKt;
import com.selretix.chanjing.ui.navigation.aigc.components.PublishDialogKt;
import com.selretix.chanjing.ui.navigation.aigc.components.PublishDialogKt$PublishDialog$2$2$itf$1;
import com.selretix.chanjing.ui.navigation.aigc.components.output.ContentTaskAreaKt;
import com.selretix.chanjing.ui.navigation.aigc.proto.TaskState;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.FileUploadCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.UploadedFile;
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogAppearance;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogItf;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioItemAppearance;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDialogsKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowScriptPageKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowScriptPageKt$HotFollowScriptPage$itf$1$1;
import com.selretix.chanjing.ui.navigation.mine.video.download.MineVideoDownloadAskDialogKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralLayoutKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackingPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPickersKt;
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralPresentation;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCanvas;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState;
import com.selretix.chanjing.ui.script.oral.components.OralAiHistoryKt;
import com.selretix.chanjing.ui.script.oral.proto.OralAiState;
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.BufferedChannelKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.selects.SelectInstance;

public final class ComposeDispatchLambda6 implements Function3 {
    /**
     * Kinds 10 and 15 are set by their own constructors, and every other kind comes through the
     * general constructor. Any value not matched by a numbered case, including negatives, reaches
     * the default branch.
     */
    public final int kind;
    public final Object first;
    /**
     * third is declared before second, but branches read the fields by name, so the declaration
     * order has no effect on behaviour.
     */
    public final Object third;
    public final Object second;

    /**
     * Builds kind 10. It stores the model in first, the name in third and the callback in second,
     * which matches case 10 passing first, third, second to quickRowModelItem.
     */
    public ComposeDispatchLambda6(DigitalHumanResolvedModel digitalHumanResolvedModel, String name, Function1 callback) {
        this.kind = 10;
        this.first = digitalHumanResolvedModel;
        this.third = name;
        this.second = callback;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // The fields are copied to locals once, and the branches read the locals. Case 4 rereads
        // first and second directly, which gives the same values because the fields are final.
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        // In the composable branches arg3 is unboxed with intValue, so a null arg3 throws
        // NullPointerException. A captured value or argument of the wrong type throws
        // ClassCastException at its cast.
        switch (kind) {
            case 0:
                return AICreativeReferenceSelectorKt.localActionsMenuItems((CreativeReferenceCapability) first, (Function1) second, (MutableState) third, (ColumnScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 1:
                return AppBarKt.b((Function2) first, (Function2) second, (Function3) third, (RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 2:
                return AudioDialogKt.searchBarField((AudioDialogAppearance) first, (AudioRp) second, (State) third, (Function2) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 3:
                return AudioDialogKt.cloneAudioChip((AudioItemAppearance) first, (VideoPositionRp) second, (AudioDialogItf) third, (LazyGridItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 4:
                // first is the element, second the channel and third the select instance whose
                // context goes to the handler.
                Object element = this.first;
                BufferedChannel bufferedChannel = (BufferedChannel) this.second;
                // Hand the element to the channel's undelivered-element handler unless the channel is closed
                if (element != BufferedChannelKt.getCHANNEL_CLOSED()) {
                    OnUndeliveredElementKt.a(bufferedChannel.W, element, ((SelectInstance) this.third).getContext());
                }
                return Unit.INSTANCE;
            case 5:
                // Unlike the composable branches, the call arguments here are a Path, a Size and a
                // LayoutDirection. They are passed after the captured carousel scope, shape and
                // density.
                return CarouselItemScopeImpl.a((CarouselItemScopeImpl) first, (Shape) second, (Density) third, (Path) arg1, (Size) arg2, (LayoutDirection) arg3);
            case 6:
                return ContentTaskAreaKt.badgeContent((AigcTask) first, (TaskState) second, (UiState) third, (BoxScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 7:
                // The call arguments here are a MeasureScope, a Measurable and Constraints rather
                // than a scope, Composer and flags.
                return DragHandleKt.f((DragHandleSizes) first, (State) second, (MutableState) third, (MeasureScope) arg1, (Measurable) arg2, (Constraints) arg3);
            case 8:
                return FileUploadCardKt.showUploadedFileItemContent((Function0) first, (UploadedFile) second, (Context) third, (ColumnScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 9:
                // Like kind 5, this branch receives geometry inputs rather than a Composer, with
                // the captured density and two callbacks placed in front of them.
                return FloatingActionButtonMenuKt.k((Density) first, (Function1) second, (Function0) third, (Path) arg1, (Size) arg2, (LayoutDirection) arg3);
            case 10:
                // Reads third before second, so the argument order differs from the field order,
                // as the kind 10 constructor arranges.
                return HotFollowConfigPageKt.quickRowModelItem((DigitalHumanResolvedModel) first, (String) third, (Function1) second, (LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 11:
                return HotFollowDialogsKt.bottomSheetScaffoldContent((String) first, (Function0) second, (Function3) third, (ColumnScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 12:
                return HotFollowDialogsKt.subtitleEditorSheetContent((Function3) first, (Function0) second, (Function0) third, (ColumnScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 13:
                return HotFollowScriptPageKt.titleAndScriptItem((HotFollowScriptPageKt$HotFollowScriptPage$itf$1$1) first, (State) second, (State) third, (LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 14:
                return MineVideoDownloadAskDialogKt.mineVideoDownloadAskDialogContent((Function0) first, (Function0) second, (Function0) third, (BoxScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 15:
                // Passes second, third, first. With the kind 15 constructor that is action,
                // mutableState, callback, the same order in which the constructor receives them.
                return MineVideoDownloadAskDialogKt.mineVideoFixedWatermarkTipsContent((Function1) second, (MutableState) third, (Function1) first, (BoxScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 16:
                return NavigationSuiteScaffoldKt.D((Function2) first, (Arrangement.Vertical) second, (Function2) third, (ColumnScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 17:
                return OralAiHistoryKt.renderHistoryBox((LazyListState) first, (OralAiState) second, (OralAiRp) third, (BoxScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 18:
                return OralLayoutKt.invokeOralPreviewCanvasContent((OralCanvas) first, (String) second, (String) third, (BoxWithConstraintsScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 19:
                return OralPackingPanelKt.gridItemContent((OralPresentation) first, (OralCreationRp) second, (State) third, (LazyGridItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 20:
                return OralPickersKt.oralBackgroundConstraintsContent((OralCreationViewState) first, (OralCreationRp) second, (Function0) third, (BoxWithConstraintsScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 21:
                return OralPickersKt.oralVoiceFilterContent((AudioRp) first, (Function0) second, (OralCreationRp) third, (ColumnScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 22:
                return PublishDialogKt.ResolutionSegments((List) first, (PublishDialogKt$PublishDialog$2$2$itf$1) second, (State) third, (SingleChoiceSegmentedButtonRowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 23:
                return SubcomposeAsyncImageKt.a((Function4) first, (Function4) second, (Function4) third, (SubcomposeAsyncImageScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            default:
                // The default branch handles kind 24 and any other unmatched value. Here third is
                // a pane scope captured at construction, while arg1 is an AnimatedPaneScope
                // supplied at call time.
                return ThreePaneScaffoldScene.r((NavEntry) first, (Function3) second, (ThreePaneScaffoldPaneScope) third, (AnimatedPaneScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
        }
    }

    /**
     * General constructor, with kind as its second parameter. The caller must place values so that
     * the chosen branch's casts succeed. For kind 2, for example, first must be an
     * AudioDialogAppearance, second an AudioRp and third a State.
     */
    public ComposeDispatchLambda6(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Builds kind 15. The parameters arrive as action, state, callback, but callback is stored in
     * first, so case 15 reads second, third, first to restore the original order.
     */
    public ComposeDispatchLambda6(Function1 action, MutableState mutableState, Function1 callback) {
        this.kind = 15;
        this.first = callback;
        this.third = mutableState;
        this.second = action;
    }
}
