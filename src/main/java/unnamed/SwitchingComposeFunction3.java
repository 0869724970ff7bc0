/*
 * Packs up to seven captured values into one three-argument function that several unrelated call
 * sites can share. invoke casts the captured values and the three incoming arguments to the types
 * the chosen target needs, then forwards them. Variant 0 is a click handler that returns Unit. The
 * other variants forward a receiver scope, a composer and boxed flags to a composable and return
 * its result. Two typed constructors fix variants 4 and 5 and store their arguments out of field
 * order, and invoke's casts rely on that layout.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.compose.LazyPagingItems;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.db.pojo.comfy.ComfyTask;
import com.selretix.chanjing.entity.teamasset.TeamSpaceTextItem;
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaRole;
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp;
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskPreviewItf;
import com.selretix.chanjing.ui.navigation.comfyui.screen.MediaPreviewScreenKt;
import com.selretix.chanjing.ui.navigation.dialog.music.MusicRp;
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationActionsRp;
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationComponentsKt;
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationState;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt$HotFollowConfigPage$itf$1;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp;
import com.selretix.chanjing.ui.navigation.mine.script.TeamScriptScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralMusicPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackagingEntryLoading;
import com.selretix.chanjing.ui.navigation.oralcreation.screen.OralCreationScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelKind;
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SwitchingComposeFunction3 implements Function3 {
    // Selects which target the captured values are forwarded to.
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * This field is assigned only by name, so its position in the declarations has no effect.
     * Seven of the eight branches pass it as the last captured argument; variant 4 passes it
     * fourth.
     */
    public final Object seventh;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Takes the values in first-to-seventh order. A value whose type does not match the variant's
     * target fails only when invoke runs, as a ClassCastException.
     */
    public SwitchingComposeFunction3(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        int variant = this.variant;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                // Variant 0 casts the three incoming arguments to a ReferenceMediaKind, a
                // ReferenceMediaRole and a String and passes them after the seven captured values.
                // This branch returns Unit itself.
                GenerateDialog4Kt.handleReferenceMediaClick((AigcVideoGenerateRp) first, (Function0) second, (Function0) third, (Function0) fourth, (Function0) fifth, (Navigator) sixth, (String) seventh, (ReferenceMediaKind) firstArg, (ReferenceMediaRole) secondArg, (String) thirdArg);
                return Unit.INSTANCE;
            case 1:
                // From here on, firstArg is the receiver scope, secondArg is the Composer and
                // thirdArg is the boxed flags.
                return HomeGenerationComponentsKt.HomeGenerationSheetContent((LazyListState) first, (HomeGenerationState) second, (HomeViewModel) third, (FragmentActivity) fourth, (LoadingEditVideoRp) fifth, (HomeGenerationActionsRp) sixth, (MutableState) seventh, (BoxScope) firstArg, (Composer) secondArg, (Integer) thirdArg);
            case 2:
                return HotFollowConfigPageKt.configPageSection0((HotFollowConfigPageKt$HotFollowConfigPage$itf$1) first, (State) second, (State) third, (State) fourth, (State) fifth, (State) sixth, (State) seventh, (ColumnScope) firstArg, (Composer) secondArg, (Integer) thirdArg);
            case 3:
                return HotFollowConfigPageKt.configPageSection2((HotFollowConfigPageKt$HotFollowConfigPage$itf$1) first, (HotFollowConfigRp) second, (State) third, (State) fourth, (State) fifth, (State) sixth, (State) seventh, (ColumnScope) firstArg, (Composer) secondArg, (Integer) thirdArg);
            case 4:
                // Variant 4 passes seventh ahead of fourth. Its typed constructor stores the first
                // String in seventh and the second in fourth, so both strings reach the target in
                // constructor order.
                return MediaPreviewScreenKt.moreActionButton((ComfyTask.ComfyBtn) first, (MutableState) second, (TaskPreviewItf) third, (String) seventh, (String) fourth, (ComfyTask) fifth, (MutableState) sixth, (RowScope) firstArg, (Composer) secondArg, (Integer) thirdArg);
            case 5:
                // Variant 5 passes second after fifth. The Function0, which is the typed
                // constructor's fifth argument, therefore also arrives fifth, after the view
                // state, panel kind and loading values, and the two Function1 handlers follow in
                // order.
                return OralCreationScreenKt.oralCreationContentBox((OralCreationRp) first, (OralCreationViewState) third, (OralPanelKind) fourth, (OralPackagingEntryLoading) fifth, (Function0) second, (Function1) sixth, (Function1) seventh, (BoxWithConstraintsScope) firstArg, (Composer) secondArg, (Integer) thirdArg);
            case 6:
                return OralMusicPanelKt.bottomSheetContent((OralCreationRp) first, (State) second, (MusicRp) third, (State) fourth, (LazyPagingItems) fifth, (LazyListState) sixth, (State) seventh, (ColumnScope) firstArg, (Composer) secondArg, (Integer) thirdArg);
            default:
                // Every variant outside 0 to 6 reaches this branch. A generic construction with
                // any other value therefore calls renderCardContent and throws on the first cast
                // that does not fit.
                return TeamScriptScreenKt.renderCardContent((TeamSpaceTextItem) first, (MutableState) second, (MutableState) third, (MutableState) fourth, (State) fifth, (MutableState) sixth, (FragmentActivity) seventh, (ColumnScope) firstArg, (Composer) secondArg, (Integer) thirdArg);
        }
    }

    /**
     * Fixes variant 4. The first text goes into seventh and the second into fourth, which is the
     * layout that the variant 4 branch of invoke reads back.
     */
    public SwitchingComposeFunction3(ComfyTask.ComfyBtn comfyBtn, MutableState mutableState, TaskPreviewItf taskPreviewItf, String firstText, String secondText, ComfyTask comfyTask, MutableState otherState) {
        this.variant = 4;
        this.first = comfyBtn;
        this.second = mutableState;
        this.third = taskPreviewItf;
        this.seventh = firstText;
        this.fourth = secondText;
        this.fifth = comfyTask;
        this.sixth = otherState;
    }

    /**
     * Fixes variant 5. The Function0 is stored in second, and the view state, panel kind and
     * loading values go into third, fourth and fifth, matching the variant 5 branch of invoke.
     */
    public SwitchingComposeFunction3(OralCreationRp oralCreationRp, OralCreationViewState oralCreationViewState, OralPanelKind oralPanelKind, OralPackagingEntryLoading oralPackagingEntryLoading, Function0 action, Function1 firstHandler, Function1 secondHandler) {
        this.variant = 5;
        this.first = oralCreationRp;
        this.third = oralCreationViewState;
        this.fourth = oralPanelKind;
        this.fifth = oralPackagingEntryLoading;
        this.second = action;
        this.sixth = firstHandler;
        this.seventh = secondHandler;
    }
}
