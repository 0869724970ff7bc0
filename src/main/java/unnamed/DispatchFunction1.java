/*
 * Holds many small one-argument callbacks in one class: the id fixed at construction picks the
 * branch that invoke runs, and captured is the one object that branch closes over. Some branches
 * are state reducers that return a changed copy of the BeautyViewState or ComplaintViewState they
 * receive. Others act on captured for their side effect and return Unit. Case 27 returns a Boolean
 * match test, and case 28 and every id not listed build a CreativePlaybookModelSelection. Both
 * captured and the argument are cast without a check, so a branch given the wrong types throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.tooling.data.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.selretix.chanjing.app.manager.UserManager;
import com.selretix.chanjing.entity.teamasset.TeamSpaceTextItem;
import com.selretix.chanjing.ext.lib.LiteAdapter;
import com.selretix.chanjing.ext.net.AudiomanListDto;
import com.selretix.chanjing.net.dto.AICreativeModelGroups;
import com.selretix.chanjing.net.dto.AigcModelsList;
import com.selretix.chanjing.ui.activity.bean.BeanDetailViewModel;
import com.selretix.chanjing.ui.complaint.ComplaintViewState;
import com.selretix.chanjing.ui.compose.dialog.DialogManager;
import com.selretix.chanjing.ui.compose.dialog.GlobalDialogViewModel;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeMention;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePlaybookModelSelection;
import com.selretix.component.dh.databinding.DhDialogChooseDigitalHumanVoiceBinding;
import com.selretix.component.dh.v.beauty.BeautyViewState;
import com.selretix.component.dh.v.beauty.PageType;
import com.selretix.component.dh.v.beauty.UIEffect;
import com.selretix.component.dh.v.dialog.ChooseDigitalHuManVoiceDialog;
import com.selretix.component.dh.v.effect.EffectNode;
import com.selretix.component.dh.v.effect.ComposerNode;
import com.selretix.component.dh.v.fragment.DhDialogChooseVoiceFragment;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.SendChannel;
import timber.log.Timber;

public final class DispatchFunction1 implements Function1 {
    /**
     * Branch selector read on every invoke; any value without its own case falls through to the
     * default branch.
     */
    public final int id;
    /**
     * Its runtime type must be the one the chosen branch casts to, for example a
     * BeanDetailViewModel for id 3 or a PageType for id 5.
     */
    public final Object captured;

    /**
     * The captured object comes first and the id second, which is the reverse of the field order.
     */
    public DispatchFunction1(Object captured, int id) {
        this.id = id;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 function1;
        switch (this.id) {
            case 3:
                // Loads the page after the last one asked for, with the state's type and
                // dimension; the view model keeps the page counter.
                ((BeanDetailViewModel) this.captured).loadMoreBeanDetailList();
                return Unit.INSTANCE;
            // Reducer that makes the captured node the adjusted effect node and that node's
            // current node the adjusted composer node, and always clears disableBeauty; the page
            // type and effect list are kept.
            case 4: {
                EffectNode effectNode = (EffectNode) this.captured;
                BeautyViewState state = (BeautyViewState) obj;
                return copyBeautyState(state, state.getPageType(), effectNode, effectNode.getCurrentNode(), false, state.getUiEffectList());
            }
            // Reducer that only switches the page type to the captured PageType.
            case 5: {
                BeautyViewState state = (BeautyViewState) obj;
                return copyBeautyState(state, (PageType) this.captured, state.getCurrentAdjustEffectNode(), state.getCurrentAdjustComposerNode(), state.getDisableBeauty(), state.getUiEffectList());
            }
            // Reducer that appends the captured UIEffect; plus builds a new list, so [a, b] with c
            // gives [a, b, c] and the old state's list is left as it was, and a repeated effect is
            // appended again.
            case 6: {
                BeautyViewState state = (BeautyViewState) obj;
                return copyBeautyState(state, state.getPageType(), state.getCurrentAdjustEffectNode(), state.getCurrentAdjustComposerNode(), state.getDisableBeauty(), CollectionsKt.plus((Collection) state.getUiEffectList(), (UIEffect) this.captured));
            }
            case 7:
                // No file defines its StateReducer; nothing builds this function with case 7.
                throw new UnsupportedOperationException("case 7: not dispatched by the app");
            case 8: {
                // Resume handler: it puts the captured view model into DialogManager's static
                // field, logs, and asks the server for fresh user info on each resume; the
                // pause/dispose callback does nothing, but onPauseOrDispose must be returned as
                // the effect's result.
                LifecycleResumePauseEffectScope scope = (LifecycleResumePauseEffectScope) obj;
                DialogManager.viewModel = (GlobalDialogViewModel) this.captured;
                Timber.Forest forest = Timber.Forest;
                forest.d("wxBindOrUnbindAction");
                UserManager.INSTANCE.updateUserInfoFromServer();
                return scope.onPauseOrDispose(owner -> Unit.INSTANCE);
            }
            case 11:
                // paging's CachedPageEventFlow internals.
                throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
            case 12: {
                SendChannel channel = (SendChannel) this.captured;
                // A null cause closes the captured channel normally rather than as a failure.
                channel.close(null);
                return Unit.INSTANCE;
            }
            case 14: {
                // Search callback: it turns the pager to its first page and then restarts that
                // page's list with the keyword.
                ChooseDigitalHuManVoiceDialog dialog = (ChooseDigitalHuManVoiceDialog) this.captured;
                String searchKeyword = (String) obj;
                DhDialogChooseDigitalHumanVoiceBinding binding = dialog.getBinding();
                if (binding != null) {
                    ViewPager2 viewpager = binding.viewpager;
                    if (viewpager != null) {
                        viewpager.setCurrentItem(0);
                    }
                }

                // 获取指定位置的 Fragment
                RecyclerView.Adapter adapter = binding != null && binding.viewpager != null ? binding.viewpager.getAdapter() : null;
                // ViewPager2's FragmentStateAdapter tags each fragment it adds as "f" plus its
                // item id, so an item id of 0 gives "f0"; with no adapter the tag becomes "fnull",
                // no fragment matches and no search runs.
                String tag = "f" + String.valueOf(adapter != null ? Long.valueOf(adapter.getItemId(0)) : null);
                Fragment fragment = dialog.getChildFragmentManager().findFragmentByTag(tag);

                // instanceof is false for null, so a first page that isn't created yet is skipped
                // silently.
                if (fragment instanceof DhDialogChooseVoiceFragment) {
                    DhDialogChooseVoiceFragment dhDialogChooseVoiceFragment = (DhDialogChooseVoiceFragment) fragment;
                    dhDialogChooseVoiceFragment.setSearched(true);
                    dhDialogChooseVoiceFragment.setRefreshing(true);
                    dhDialogChooseVoiceFragment.setKeyword(searchKeyword);
                    // The page is reset to 1 before loadData, so results for a new keyword start
                    // from the first page rather than after the last one loaded.
                    dhDialogChooseVoiceFragment.setPage(1);
                    dhDialogChooseVoiceFragment.loadData();
                }

                return Unit.INSTANCE;
            }
            case 15:
            {
                // A null response or list is shown as an empty list.
                AudiomanListDto.Response response = (AudiomanListDto.Response) obj;
                ((LiteAdapter) this.captured).submitList(response != null && response.getList() != null ? response.getList() : java.util.Collections.emptyList());
                return Unit.INSTANCE;
            }
            case 16:
                // Hands the current state to case 17, which derives the filled flag from it inside
                // the reducer.
                // ComplaintViewModel has no public state reducer (d is Mavericks' protected setState
                // under its shrunk name), and its only builder, ComplaintStateAction, stays out.
                throw new UnsupportedOperationException("case 16: not dispatched by the app");
            case 17: {
                // The flag comes from the captured state, not the state being reduced: email "a@b"
                // with empty content gives false, and only both fields non-empty give true. Every
                // other field is copied from the argument.
                ComplaintViewState source = (ComplaintViewState) this.captured;
                boolean filled = source.getEmail().length() > 0 && source.getContent().length() > 0;
                ComplaintViewState complaintViewState = (ComplaintViewState) obj;
                return complaintViewState.copy(complaintViewState.getName(), complaintViewState.getNameError(), complaintViewState.getEmail(), complaintViewState.getEmailError(), complaintViewState.getContent(), complaintViewState.getContentError(), filled, complaintViewState.getUploadRequest());
            }
            case 22:
                // A full-area rectangle in the captured paint; Java cannot call DrawScope's size
                // getter (its name is mangled for the inline Size class), and nothing builds this
                // function with case 22.
                throw new UnsupportedOperationException("case 22: not dispatched by the app");
            case 24:
                throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
            case 25: {
                // A null item ignores the change; the argument is unboxed, so it must be a
                // non-null Boolean.
                TeamSpaceTextItem teamSpaceTextItem = (TeamSpaceTextItem) this.captured;
                if (teamSpaceTextItem != null) {
                    teamSpaceTextItem.setExpanded(((Boolean) obj).booleanValue());
                }
                return Unit.INSTANCE;
            }
            case 26:
                // The label is appended straight after the fixed prefix, so a label "X" gives
                // "预览X".
                SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) obj, "预览" + ((CreativeMention) this.captured).getLabel());
                return Unit.INSTANCE;
            case 27: {
                CreativePlaybookModelSelection creativePlaybookModelSelection = (CreativePlaybookModelSelection) this.captured;
                // Tests whether the argument's model is the same choice as the captured
                // selection's model.
                AigcModelsList.Model model = ((CreativePlaybookModelSelection) obj).getModel();
                // A blank model code on the current selection matches any model code
                boolean sameModelCode = StringsKt.isBlank(creativePlaybookModelSelection.getModel().getModelCode())
                        || Intrinsics.areEqual(model.getModelCode(), creativePlaybookModelSelection.getModel().getModelCode());
                // An unresolved id (0 or less) or a blank mode code is never a match. Resolved ids
                // 5 and 5 with modes "x" and "x" match when the captured model code is blank,
                // whatever the argument's code.
                return Boolean.valueOf(model.getResolvedModelId() > 0L
                        && !StringsKt.isBlank(model.getCreationModeCode())
                        && model.getResolvedModelId() == creativePlaybookModelSelection.getModel().getResolvedModelId()
                        && sameModelCode
                        && Intrinsics.areEqual(model.getCreationModeCode(), creativePlaybookModelSelection.getModel().getCreationModeCode()));
            }
            case 28:
            default:
                // Pairs the captured group with the model passed in.
                return new CreativePlaybookModelSelection((AICreativeModelGroups.Group) this.captured, (AigcModelsList.Model) obj);
        }
    }

    // A copy of state in which only the page type, the adjusted nodes, the beauty switch and the
    // effect list may differ.
    private static BeautyViewState copyBeautyState(BeautyViewState state, PageType pageType, EffectNode adjustEffectNode, ComposerNode adjustComposerNode, boolean disableBeauty, List uiEffectList) {
        // Only the five parameters may differ; every other field is read back from state and
        // passed on unchanged.
        return state.copy(state.isKeepDisableAllFeature(), pageType, state.getBeautyEffectList(), state.getPlayerStatus(), state.getSelectEffectNodeIndex(), state.getSelectBeautyNodeIndex(), adjustEffectNode, adjustComposerNode, state.getSetupRequest(), state.getUpdateBeautyParamsRequest(), state.getResetBeautyParamsRequest(), state.isTouchCompareButton(), disableBeauty, state.getDisableFilter(), state.getFilterEffectList(), state.getCurrentAdjustFilterEffectNode(), state.getCurrentFilterIntensity(), state.isCanResetBeautyEffect(), state.getPendingUIEffect(), uiEffectList);
    }
}
