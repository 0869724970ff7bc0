/*
 * Captures six values for one of seven three-argument callbacks and forwards them, together with
 * the three runtime arguments, when invoked. Most branches are composable content that receives a
 * scope, a Composer and an Integer. Branch 4 instead receives a MeasureScope, a Measurable and
 * Constraints, and branch 3 passes its first argument as an untyped Object. Typed constructors
 * exist for classId 0, 1 and 3, and the general constructor serves the rest. The callee's result
 * is returned as is.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.BoundsTransform;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.LookaheadScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigation3.runtime.DecoratedNavEntriesKt;
import androidx.navigation3.runtime.NavEntry;
import androidx.paging.LoadState;
import androidx.paging.compose.LazyPagingItems;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.db.pojo.comfy.AudioPojo;
import com.selretix.chanjing.ui.common.components.ConfirmDialogKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcListScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcListScreenKt$AigcListScreen$aigcListItf$1;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioUploadCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf;
import com.selretix.chanjing.ui.navigation.comfyui.screen.MediaPreviewScreenKt;
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp;
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamEditorTemplateScreenKt;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class MultiScreenLambda2 implements Function3 {
    // Selects which captured call invoke() makes.
    public final int classId;
    /**
     * Holds the lead argument: a LazyListState, ComfyuiRp, String, Set, MutableState,
     * MutableLongState or LazyPagingItems for branches 0 to 5 and the default, in that order.
     */
    public final Object first;
    /**
     * Holds a State in branches 0, 1 and 3, a String in 2, a CoroutineScope in 4, a MutableState
     * in 5, and a LoadState.Error in the default branch.
     */
    public final Object second;
    /**
     * Holds a State in 0 and 1, a Function0 in 2, an uncast value in 3, a FiniteAnimationSpec in
     * 4, a MutableLongState in 5, and a LoadState in the default branch.
     */
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * The arguments are spread over the slots out of order, with the second State landing in
     * third. invoke reads first, second, fourth, fifth, sixth, third, so the callee receives them
     * in this constructor's parameter order.
     */
    public MultiScreenLambda2(LazyListState lazyListState, State state, PagerState pagerState, BoundsTransform boundsTransform, AigcListScreenKt$AigcListScreen$aigcListItf$1 aigcListItf, State state2) {
        this.classId = 0;
        this.first = lazyListState;
        this.second = state;
        this.fourth = pagerState;
        this.fifth = boundsTransform;
        this.sixth = aigcListItf;
        this.third = state2;
    }

    /**
     * Stored as first, fourth, fifth, sixth, second, third. Branch 1 reads them back in that same
     * sequence, so the callee receives the constructor's parameter order.
     */
    public MultiScreenLambda2(ComfyuiRp comfyuiRp, AudioInputViewModel audioInputViewModel, AudioPojo audioPojo, GenerateDialogItf generateDialogItf, State state, State state2) {
        this.classId = 1;
        this.first = comfyuiRp;
        this.fourth = audioInputViewModel;
        this.fifth = audioPojo;
        this.sixth = generateDialogItf;
        this.second = state;
        this.third = state2;
    }

    /**
     * value is kept as a plain Object and reaches the callee uncast, right after the first Set.
     */
    public MultiScreenLambda2(Set set, Object value, Set set2, State state, List list, NavEntry navEntry) {
        this.classId = 3;
        this.first = set;
        this.third = value;
        this.fourth = set2;
        this.second = state;
        this.fifth = list;
        this.sixth = navEntry;
    }

    /**
     * Stores all six values in order. It is meant for branches 2, 4, 5 and the default branch.
     * Using it with classId 0, 1 or 3 requires following those branches' slot layout, not the
     * typed constructors' parameter order.
     */
    public MultiScreenLambda2(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        int i = this.classId;
        Object captured = this.first;
        switch (i) {
            case 0:
                // The Integer is only cast, not unboxed, so a null third argument is passed on
                // here. Branch 3 calls intValue and would throw NullPointerException instead.
                return AigcListScreenKt.aigcListSharedContent((LazyListState) captured, (State) this.second, (PagerState) this.fourth, (BoundsTransform) this.fifth, (AigcListScreenKt$AigcListScreen$aigcListItf$1) this.sixth, (State) this.third, (LookaheadScope) p1, (Composer) p2, (Integer) p3);
            case 1:
                return AudioUploadCardKt.audioUploadCardItem((ComfyuiRp) captured, (AudioInputViewModel) this.fourth, (AudioPojo) this.fifth, (GenerateDialogItf) this.sixth, (State) this.second, (State) this.third, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 2:
                return ConfirmDialogKt.confirmDialogContent((String) captured, (String) this.second, (Function0) this.third, (Function0) this.fourth, (String) this.fifth, (String) this.sixth, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 3:
                // p1 goes through uncast because the callee takes an Object at that position.
                return DecoratedNavEntriesKt.a((Set) captured, this.third, (Set) this.fourth, (State) this.second, (List) this.fifth, (NavEntry) this.sixth, p1, (Composer) p2, ((Integer) p3).intValue());
            case 4:
                // This branch is a measure callback: its runtime arguments are a MeasureScope,
                // Measurable and Constraints rather than a scope, Composer and Integer.
                return FloatingActionButtonMenuKt.b((MutableState) captured, (CoroutineScope) this.second, (FiniteAnimationSpec) this.third, (MutableState) this.fourth, (FiniteAnimationSpec) this.fifth, (MutableState) this.sixth, (MeasureScope) p1, (Measurable) p2, (Constraints) p3);
            case 5:
                return MediaPreviewScreenKt.mediaPreviewControls((MutableLongState) captured, (MutableState) this.second, (MutableLongState) this.third, (ExoPlayer) this.fourth, (MutableState) this.fifth, (MutableState) this.sixth, (AnimatedVisibilityScope) p1, (Composer) p2, (Integer) p3);
            // Reached for classId 6 and any other unmatched value, including negative ones.
            default:
                // The slots alternate: second and fifth must be LoadState.Error, while third and
                // sixth may be any LoadState.
                return TeamEditorTemplateScreenKt.bulidTeamEditorTemplateContent((LazyPagingItems) captured, (LoadState.Error) this.second, (LoadState) this.third, (Navigator) this.fourth, (LoadState.Error) this.fifth, (LoadState) this.sixth, (BoxScope) p1, (Composer) p2, (Integer) p3);
        }
    }
}
