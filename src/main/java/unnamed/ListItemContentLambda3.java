/*
 * Supplies item content for a staggered grid, a pager, a lazy list, a video box and a lazy grid
 * through one four-argument function. The constructor stores five captured values in generic slots
 * whose meaning depends on caseIndex. invoke casts each slot to the type its case expects and
 * forwards the slots to one screen composable, followed by the scope, the second argument, the
 * Composer and the int flags. Slot types are not checked when the object is built, so a mismatch
 * shows up only as a ClassCastException on the first invoke.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.paging.compose.LazyPagingItems;

import com.selretix.chanjing.db.pojo.aigc.AigcApp;
import com.selretix.chanjing.nav.AigcMedia;
import com.selretix.chanjing.ui.common.components.video.LazyVideoDecorationsState;
import com.selretix.chanjing.ui.navigation.aigc.components.output.VideoItemCardKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcListScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcListScreenKt$AigcListScreen$aigcListItf$1;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcMediaScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcMediaScreenKt$AigcMediaScreen$itf$1$1;
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp;
import com.selretix.chanjing.ui.navigation.material.audioman.MaterialAudioSectionKt;
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory;
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf;
import com.selretix.chanjing.ui.navigation.mine.video.VideoPageScreenKt;
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function4;

public final class ListItemContentLambda3 implements Function4 {
    public final int caseIndex;
    /**
     * Slot names do not describe their contents. This slot holds paged items in cases 0 and 2, a
     * media item in case 1, a video source string in case 3 and a resource category otherwise.
     */
    public final Object $categoryInfo;
    public final Object $dataList$inlined;
    public final Object $itf$inlined;
    public final Object $viewModel$inlined;
    public final Object $state$inlined;

    /**
     * Arguments are stored into the five slots in parameter order, so the caller must order them
     * to match the case it selects.
     */
    public ListItemContentLambda3(Object categoryInfo, Object dataList, Object itf, Object viewModel, Object state,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.$categoryInfo = categoryInfo;
        this.$dataList$inlined = dataList;
        this.$itf$inlined = itf;
        this.$viewModel$inlined = viewModel;
        this.$state$inlined = state;
    }

    /**
     * The first argument is the item scope and the second is usually the item index, followed by
     * the Composer and the changed flags. All four are passed on without change, so the flags keep
     * whatever bits the caller set.
     */
    @Override
    public final Object invoke(Object listItem, Object index, Object composer, Object mods) {
        // Cases 0 to 3 match exactly, and 4 or any other value, including negatives, takes the
        // default grid branch.
        switch (caseIndex) {
            case 0:
                LazyPagingItems aigcList = (LazyPagingItems) this.$categoryInfo;
                SharedTransitionScope sharedTransition = (SharedTransitionScope) this.$dataList$inlined;
                AigcListScreenKt$AigcListScreen$aigcListItf$1 aigcListItf = (AigcListScreenKt$AigcListScreen$aigcListItf$1) this.$itf$inlined;
                AigcApp aigc = (AigcApp) this.$viewModel$inlined;
                AnimatedContentScope animatedContent = (AnimatedContentScope) this.$state$inlined;
                // Case 0 expects a staggered grid item scope, and the other cases cast the same
                // argument to a pager, list, box or grid scope.
                LazyStaggeredGridItemScope item =
                        ((LazyStaggeredGridItemScope) listItem);
                Integer idx = (Integer) index;
                Composer composer2 = (Composer) composer;
                Integer flags2 = (Integer) mods;


                return AigcListScreenKt.TemplateGridItem(aigcList, sharedTransition, aigcListItf, aigc,
                        animatedContent, item,
                        idx, composer2, flags2);
            case 1:
                AigcMedia mediaItem = (AigcMedia) this.$categoryInfo;
                AigcMediaScreenKt$AigcMediaScreen$itf$1$1 itf = (AigcMediaScreenKt$AigcMediaScreen$itf$1$1) this.$dataList$inlined;
                State videoState = (State) this.$itf$inlined;
                MutableState expandedEdit = (MutableState) this.$viewModel$inlined;
                MutableState deleteTarget = (MutableState) this.$state$inlined;
                PagerScope pagerScope = (PagerScope) listItem;
                return AigcMediaScreenKt.showPagerPage(mediaItem, itf, videoState, expandedEdit, deleteTarget, pagerScope,
                        (Integer) index, (Composer) composer, (Integer) mods);
            case 2:
                LazyPagingItems audios = (LazyPagingItems) this.$categoryInfo;
                VideoPositionRp position = (VideoPositionRp) this.$dataList$inlined;
                FragmentActivity fragActivity = (FragmentActivity) this.$itf$inlined;
                AudioRp audioRp = (AudioRp) this.$viewModel$inlined;
                // The last slot holds a State here and in the default branch, a MutableState in
                // case 1, a MutableFloatState in case 3 and an AnimatedContentScope in case 0.
                State batchMode = (State) this.$state$inlined;
                LazyItemScope itemScope = (LazyItemScope) listItem;
                // The index is cast and passed to renderPagedAudioItem just as in the other list
                // cases.
                Integer ignored = (Integer) index;
                Composer composer3 = (Composer) composer;
                Integer flags3 = (Integer) mods;

                return MaterialAudioSectionKt.renderPagedAudioItem(audios, position, fragActivity, audioRp, batchMode,
                        itemScope, ignored, composer3, flags3);
            case 3:
                String videoSource = (String) this.$categoryInfo;
                ExoPlayer exoPlayer = (ExoPlayer) this.$dataList$inlined;
                MutableLongState surfaceWidth = (MutableLongState) this.$itf$inlined;
                MutableLongState surfaceHeight = (MutableLongState) this.$viewModel$inlined;
                MutableFloatState zoomRatio = (MutableFloatState) this.$state$inlined;
                BoxScope boxItem = (BoxScope) listItem;
                // Only this case reads the second argument as a LazyVideoDecorationsState instead
                // of an Integer index, so a caller passing an index here fails at this cast.
                LazyVideoDecorationsState decorations = ((LazyVideoDecorationsState) index);
                Composer composer4 = (Composer) composer;
                Integer flags4 = (Integer) mods;
                return VideoItemCardKt.renderVideoOverlay(videoSource, exoPlayer, surfaceWidth, surfaceHeight, zoomRatio,
                        boxItem, decorations,
                        composer4, flags4);
            // Handles index 4 and every other value. It builds a lazy grid item from a resource
            // category, its tab source list, the screen callbacks, the video and draft view model
            // and a batch-selection state.
            default:
                ResourceCategory category = (ResourceCategory) this.$categoryInfo;
                // The cast is to the concrete ArrayList, so any other List implementation in this
                // slot throws ClassCastException.
                ArrayList tabSources = (ArrayList) this.$dataList$inlined;
                MineScreenItf itf2 = (MineScreenItf) this.$itf$inlined;
                VideoAndDraftViewModel videoDraftVm = (VideoAndDraftViewModel) this.$viewModel$inlined;
                State batchSelecting = (State) this.$state$inlined;
                LazyGridItemScope gridItem = (LazyGridItemScope) listItem;
                Integer idx5 = (Integer) index;
                Composer composer5 = (Composer) composer;
                Integer flags5 = (Integer) mods;
                return VideoPageScreenKt.gridWorkItem(category, tabSources, itf2, videoDraftVm, batchSelecting,
                        gridItem, idx5,
                        composer5, flags5);
        }
    }
}
