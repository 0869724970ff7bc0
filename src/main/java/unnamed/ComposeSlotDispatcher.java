/*
 * Bundles four captured values with an integer selector, so that one Function3 class can stand in
 * for fifteen different composable lambdas. The constructor fixes the selector and the captured
 * values once. Each later invoke call receives a scope, modifier, padding, holder or slot as its
 * first argument, the Composer as its second and the boxed change flags as its third. It casts
 * them and forwards them, with the captured values, to exactly one top-level function, and returns
 * that function's result unchanged.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldCursorKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScope;
import androidx.compose.material3.adaptive.navigation3.ThreePaneScaffoldScene;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.tooling.PreviewActivity;
import androidx.navigation3.runtime.NavEntry;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.db.pojo.comfy.InNode;
import com.selretix.chanjing.ext.net.HotSpotListDto;
import com.selretix.chanjing.net.dto.AigcModelsList;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState;
import com.selretix.chanjing.ui.navigation.aigc.components.PromptMentionTextFieldKt;
import com.selretix.chanjing.ui.navigation.aigc.components.output.ContentTaskAreaKt;
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.FileUploadCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.vm.FileUploadViewModel;
import com.selretix.chanjing.ui.navigation.home.HomeHotTopicsSectionKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt$HotFollowConfigPage$itf$1;
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory;
import com.selretix.chanjing.ui.navigation.mine.ResourceScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPickersKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralSubtitlePanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.screen.OralCreationScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelKind;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleController;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/* Shared three-argument composable slot; classId selects which composable body is invoked with the four captured values. */
public final class ComposeSlotDispatcher implements Function3 {
    /**
     * Values 0 to 13 pick a named case; every other value, including negatives, reaches the
     * ThreePaneScaffoldScene.n call in the default branch.
     */
    public final int classId;
    /**
     * Captured values are typed only as Object, and their real types depend on classId. For
     * example, first is an AigcTask for 0 but a List for 1, 2 and 12. A wrong pairing of classId
     * and arguments therefore shows up as a ClassCastException inside invoke, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the values as given, with no checks; classId comes last in the parameter list, after
     * the four captured values.
     */
    public ComposeSlotDispatcher(Object first, Object second, Object third, Object fourth, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument must be a boxed Integer holding the change flags. A null or
        // non-Integer argument fails here before any branch runs, and the unboxed value is passed
        // to every target as its last int parameter.
        int intValue = ((Integer) obj3).intValue();
        switch (this.classId) {
            case 0:
                // Arguments follow the target's parameter order: the four captured values first,
                // then the scope from obj, the Composer from obj2 and the flags.
                return ContentTaskAreaKt.animatedTaskContent((AigcTask) this.first, (UiState) this.second, (AigcHistoryItf) this.third, (Function3) this.fourth, (AnimatedVisibilityScope) obj, (Composer) obj2, intValue);
            case 1:
                return CreativeWorkbenchKt.renderParameterOptions((List) this.first, (AigcModelsList.Model.Field) this.second, (CreativeState) this.third, (Function1) this.fourth, (BoxWithConstraintsScope) obj, (Composer) obj2, intValue);
            case 2:
                return CreativeWorkbenchKt.renderRatioOptions((List) this.first, (AigcModelsList.Model.Field) this.second, (Map) this.third, (Function1) this.fourth, (BoxWithConstraintsScope) obj, (Composer) obj2, intValue);
            case 3:
                return FileUploadCardKt.showFileUploadCardContent((InNode) this.first, (Function0) this.second, (FileUploadViewModel) this.third, (State) this.fourth, (ColumnScope) obj, (Composer) obj2, intValue);
            case 4:
                return HomeHotTopicsSectionKt.hotTopicCardContent((Function1) this.first, (HotSpotListDto.HotSpot) this.second, (Function2) this.third, (Function1) this.fourth, (ColumnScope) obj, (Composer) obj2, intValue);
            case 5:
                return HotFollowConfigPageKt.configPageSection1((HotFollowConfigPageKt$HotFollowConfigPage$itf$1) this.first, (State) this.second, (State) this.third, (State) this.fourth, (ColumnScope) obj, (Composer) obj2, intValue);
            case 6:
                // In this case the SaveableStateHolder arrives as obj, so the caller passes a
                // holder rather than a layout scope.
                return LazyLayoutKt.a((LazyLayoutPrefetchState) this.first, (Modifier) this.second, (LazyLayoutMeasurePolicy) this.third, (State) this.fourth, (SaveableStateHolder) obj, (Composer) obj2, intValue);
            case 7:
                return OralCreationScreenKt.oralPackagingPreviewRow((String) this.first, (OralCreationViewState) this.second, (MutableState) this.third, (MutableState) this.fourth, (RowScope) obj, (Composer) obj2, intValue);
            case 8:
                return OralPickersKt.oralPanelHostContent((OralPanelKind) this.first, (OralCreationRp) this.second, (Function0) this.third, (OralCreationViewState) this.fourth, (ColumnScope) obj, (Composer) obj2, intValue);
            case 9:
                return OralSubtitlePanelKt.panelContent((OralSubtitleController) this.first, (String) this.second, (Function0) this.third, (State) this.fourth, (ColumnScope) obj, (Composer) obj2, intValue);
            case 10:
                // Here obj is PaddingValues rather than a layout scope, and the third captured
                // value must be an Object array.
                return PreviewActivity.N((String) this.first, (String) this.second, (Object[]) this.third, (MutableIntState) this.fourth, (PaddingValues) obj, (Composer) obj2, intValue);
            case 11:
                // Unlike the other cases, obj is a Function2 slot here, and the fourth captured
                // value is a String.
                return PromptMentionTextFieldKt.placeholderContent((TextFieldValue) this.first, (List) this.second, (MutableState) this.third, (String) this.fourth, (Function2) obj, (Composer) obj2, intValue);
            case 12:
                // Cases 12 and 13 both take a Modifier as obj instead of a layout scope.
                return ResourceScreenKt.tabRowContent((List) this.first, (PagerState) this.second, (CoroutineScope) this.third, (ResourceCategory) this.fourth, (Modifier) obj, (Composer) obj2, intValue);
            case 13:
                return TextFieldCursorKt.b((Brush) this.first, (LegacyTextFieldState) this.second, (TextFieldValue) this.third, (OffsetMapping) this.fourth, (Modifier) obj, (Composer) obj2, intValue);
            default:
                // This branch reorders the arguments: obj, cast to ThreePaneScaffoldPaneScope,
                // comes first, and the four captured values follow, with first cast to
                // ThreePaneScaffoldScene.
                return ThreePaneScaffoldScene.n((ThreePaneScaffoldPaneScope) obj, (ThreePaneScaffoldScene) this.first, (NavEntry) this.second, (NavEntry) this.third, (Function3) this.fourth, (Composer) obj2, intValue);
        }
    }
}
