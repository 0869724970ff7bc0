/*
 * Four-argument Compose callback that binds up to six captured values plus one State. On invoke it
 * passes them, with the four call arguments, to one of four composable functions chosen by
 * classId. Ids 0 and 1 build an item of a lazy grid backed by paging items, id 2 builds one pager
 * page of a media preview, and id 3 (or any other id) builds the draft list content. Each
 * constructor fixes the slot layout its branch expects. The casts in invoke must line up with that
 * layout, or a ClassCastException follows.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.compose.LazyPagingItems;

import com.selretix.chanjing.nav.AudioCheck;
import com.selretix.chanjing.nav.ComfyuiMedia;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioInputDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf;
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskPreviewItf;
import com.selretix.chanjing.ui.navigation.comfyui.screen.MediaPreviewScreenKt;
import com.selretix.chanjing.ui.navigation.comfyui.screen.MediaPreviewScreenKt$MediaPreviewScreen$itf$1$1;
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiMediaRp;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogItf;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioItemAppearance;
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory;
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf;
import com.selretix.chanjing.ui.navigation.mine.video.VideoPageScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListState;
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel;
import com.loren.component.view.composesmartrefresh.SmartSwipeRefreshState;

import kotlin.jvm.functions.Function4;

public final class ComfyuiPageAction implements Function4 {
    /**
     * Values 0 and 1 come only from the general constructor. The other two constructors hard-code
     * 2 and 3.
     */
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Shared by every branch, but its argument position differs by target: fifth for ids 0 and 1,
     * fourth for id 2, and third for id 3.
     */
    public final State state;
    public final Object fifth;
    public final Object sixth;

    /**
     * Media preview form, always id 2. The three MutableStates fill fourth, fifth and sixth. itf
     * is later cast to TaskPreviewItf, so it must implement that type.
     */
    public ComfyuiPageAction(ComfyuiMedia media, ComfyuiMediaRp rp, MediaPreviewScreenKt$MediaPreviewScreen$itf$1$1 itf, State state,
            MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.classId = 2;
        this.first = media;
        this.second = rp;
        this.third = itf;
        this.state = state;
        this.fourth = firstState;
        this.fifth = secondState;
        this.sixth = thirdState;
    }

    /**
     * General form used for ids 0 and 1. fifth and sixth must be State objects, because invoke
     * casts them to State.
     */
    public ComfyuiPageAction(LazyPagingItems items, Object second, Object third, Object fourth, State state, State fifth, State sixth, int classId) {
        this.classId = classId;
        this.first = items;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.state = state;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Draft list form, always id 3. The grid state goes into third and the activity into fourth,
     * which is the order draftListContent receives them.
     */
    public ComfyuiPageAction(SmartSwipeRefreshState refreshState, VideoAndDraftViewModel viewModel, State state, LazyGridState gridState,
            FragmentActivity activity, MineScreenItf itf, ResourceCategory category) {
        this.classId = 3;
        this.first = refreshState;
        this.second = viewModel;
        this.state = state;
        this.third = gridState;
        this.fourth = activity;
        this.fifth = itf;
        this.sixth = category;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // For ids 0 to 2 the call arguments are a scope, an int index, the Composer and a trailing
        // int. Id 3 instead receives the draft list state and repository as p1 and p2.
        switch (this.classId) {
            case 0:
                return AudioDialogKt.audioItem((LazyPagingItems) this.first, (AudioItemAppearance) this.second, (AudioCheck) this.third, (AudioDialogItf) this.fourth, this.state, (State) this.fifth, (State) this.sixth, (LazyGridItemScope) p1, ((Integer) p2).intValue(), (Composer) p3, ((Integer) p4).intValue());
            case 1:
                return AudioInputDialogKt.audioInputItem((LazyPagingItems) this.first, (ComfyuiRp) this.second, (AudioInputViewModel) this.third, (GenerateDialogItf) this.fourth, this.state, (State) this.fifth, (State) this.sixth, (LazyGridItemScope) p1, ((Integer) p2).intValue(), (Composer) p3, ((Integer) p4).intValue());
            case 2:
                return MediaPreviewScreenKt.mediaPreviewPage((ComfyuiMedia) this.first, (ComfyuiMediaRp) this.second, (TaskPreviewItf) this.third, this.state, (MutableState) this.fourth, (MutableState) this.fifth, (MutableState) this.sixth, (PagerScope) p1, ((Integer) p2).intValue(), (Composer) p3, ((Integer) p4).intValue());
            default:
                // Here p2 is cast rather than unboxed, so only p4 must be a non-null Integer.
                return VideoPageScreenKt.draftListContent((SmartSwipeRefreshState) this.first, (VideoAndDraftViewModel) this.second, this.state, (LazyGridState) this.third, (FragmentActivity) this.fourth, (MineScreenItf) this.fifth, (ResourceCategory) this.sixth, (OralDraftListState) p1, (OralDraftListRp) p2, (Composer) p3, ((Integer) p4).intValue());
        }
    }
}
