/*
 * Stores nine captured values and, when invoked with four arguments, passes them to one of four
 * screen composables chosen by the constructor used. The targets are a video controls overlay, an
 * audio tag grid, a hot follow rank page and a material audio page. Every constructor reuses the
 * same untyped slots, so a field holds different types from mode to mode, and invoke casts each
 * slot back before the call. Modes 1 to 3 expect a PagerScope and a page index first; mode 0
 * expects a BoxScope and a LazyVideoDecorationsState. In every mode the last two arguments are a
 * Composer and an int.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.exoplayer.ExoPlayer;

import com.selretix.chanjing.db.pojo.comfy.InNode;
import com.selretix.chanjing.nav.HotFollowRank;
import com.selretix.chanjing.ui.common.components.video.LazyVideoDecorationsState;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcTplVideoScreenKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioInputDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf;
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp;
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt$HotFollowRankScreen$itf$1;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowRankRp;
import com.selretix.chanjing.ui.navigation.material.audioman.MaterialAudioSectionKt;

import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentBuilder implements Function4 {
    /**
     * What each slot holds depends on the mode. The constructor for that mode is the only record
     * of its content.
     */
    public final Object slotA;
    public final Object slotB;
    public final Object slotC;
    public final Object slotD;
    public final Object slotE;
    /**
     * variantA1 and variantB1 are the only typed fields and hold State values in every mode. Each
     * branch places them at fixed positions in its target call.
     */
    public final State variantA1;
    public final State variantB1;
    public final int mode;
    public final Object variant;
    public final Object variant2;

    /**
     * Mode 0: the function, first MutableLongState, player and MutableState go into variant,
     * variant2, slotC and slotD. The other two MutableLongStates go into slotA and slotB, and the
     * date formatter into slotE.
     */
    public ScreenContentBuilder(Function0 function0, MutableLongState mutableLongState, ExoPlayer exoPlayer, MutableState mutableState, MutableLongState mutableLongState2, MutableLongState mutableLongState3, State state, SimpleDateFormat simpleDateFormat, State state2) {
        this.mode = 0;
        this.variant = function0;
        this.variant2 = mutableLongState;
        this.slotC = exoPlayer;
        this.slotD = mutableState;
        this.slotA = mutableLongState2;
        this.slotB = mutableLongState3;
        this.variantA1 = state;
        this.slotE = simpleDateFormat;
        this.variantB1 = state2;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int i = this.mode;
        // Slots are read into locals before the switch so that each branch only casts. These casts
        // are the only check that the constructor matched the mode.
        Object slotD = this.slotD;
        Object slotE = this.slotE;
        Object slotC = this.slotC;
        Object slotB = this.slotB;
        Object slotA = this.slotA;
        Object variant2 = this.variant2;
        switch (i) {
            case 0:
                Function0 function0 = (Function0) this.variant;
                MutableLongState mutableLongState = (MutableLongState) variant2;
                ExoPlayer exoPlayer = (ExoPlayer) slotC;
                MutableState mutableState = (MutableState) slotD;
                MutableLongState mutableLongState2 = (MutableLongState) slotA;
                MutableLongState mutableLongState3 = (MutableLongState) slotB;
                SimpleDateFormat simpleDateFormat = (SimpleDateFormat) slotE;
                // The target's order differs from slot order: variantA1 sits between slotB and the
                // formatter, and variantB1 comes after the formatter.
                return AigcTplVideoScreenKt.videoControlsOverlay(function0, mutableLongState, exoPlayer, mutableState, mutableLongState2, mutableLongState3, this.variantA1, simpleDateFormat, this.variantB1, (BoxScope) p1, (LazyVideoDecorationsState) p2, (Composer) p3, ((Number) p4).intValue());
            case 1:
                InNode inNode = (InNode) variant2;
                State state = (State) slotA;
                ComfyuiRp comfyuiRp = (ComfyuiRp) slotB;
                AudioInputViewModel audioInputViewModel = (AudioInputViewModel) slotC;
                GenerateDialogItf generateDialogItf = (GenerateDialogItf) slotD;
                Function0 function02 = (Function0) this.variant;
                State state2 = (State) slotE;
                // p2 is unboxed from Number as the page index and passed after the PagerScope,
                // followed by the Composer and flags.
                return AudioInputDialogKt.tagAudioGrid(inNode, this.variantA1, this.variantB1, state, comfyuiRp, audioInputViewModel, generateDialogItf, function02, state2, (PagerScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
            case 2:
                List list = (List) this.variant;
                HotFollowRankRp hotFollowRankRp = (HotFollowRankRp) variant2;
                FragmentActivity fragmentActivity = (FragmentActivity) slotA;
                HotFollowRank hotFollowRank = (HotFollowRank) slotB;
                // slotD and slotE are both cast to State here. Swapping them at construction would
                // compile and pass the wrong states without error.
                return HotFollowRankScreenKt.rankPageContent(list, hotFollowRankRp, this.variantA1, fragmentActivity, this.variantB1, hotFollowRank, (HotFollowRankScreenKt$HotFollowRankScreen$itf$1) slotC, (State) slotD, (State) slotE, (PagerScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
            default:
                List list2 = (List) this.variant;
                PagerState pagerState = (PagerState) variant2;
                CoroutineScope coroutineScope = (CoroutineScope) slotA;
                AudioRp audioRp = (AudioRp) slotB;
                VideoPositionRp videoPositionRp = (VideoPositionRp) slotC;
                MutableState mutableState2 = (MutableState) slotD;
                FragmentActivity fragmentActivity2 = (FragmentActivity) slotE;
                // slotE holds the activity and slotD holds the MutableState, the reverse of their
                // constructor order. The target receives the activity before variantB1 and the
                // MutableState after it.
                return MaterialAudioSectionKt.audioPageContent(list2, pagerState, coroutineScope, audioRp, videoPositionRp, this.variantA1, fragmentActivity2, this.variantB1, mutableState2, (PagerScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        }
    }

    /**
     * Mode 1: the InNode goes into variant2 and the Function0 into variant. Four arguments share
     * the State type, so their order decides which slot each fills.
     */
    public ScreenContentBuilder(InNode inNode, State state, State state2, State state3, ComfyuiRp comfyuiRp, AudioInputViewModel audioInputViewModel, GenerateDialogItf generateDialogItf, Function0 function0, State state4) {
        this.mode = 1;
        this.variant2 = inNode;
        this.variantA1 = state;
        this.variantB1 = state2;
        this.slotA = state3;
        this.slotB = comfyuiRp;
        this.slotC = audioInputViewModel;
        this.slotD = generateDialogItf;
        this.variant = function0;
        this.slotE = state4;
    }

    /**
     * Mode 2: variant holds the list and slotA the activity. The two State arguments after the
     * listener interface go into slotD and slotE.
     */
    public ScreenContentBuilder(List list, HotFollowRankRp hotFollowRankRp, State state, FragmentActivity fragmentActivity, State state2, HotFollowRank hotFollowRank, HotFollowRankScreenKt$HotFollowRankScreen$itf$1 hotFollowRankScreenKt$HotFollowRankScreen$itf$1, State state3, State state4) {
        this.mode = 2;
        this.variant = list;
        this.variant2 = hotFollowRankRp;
        this.variantA1 = state;
        this.slotA = fragmentActivity;
        this.variantB1 = state2;
        this.slotB = hotFollowRank;
        this.slotC = hotFollowRankScreenKt$HotFollowRankScreen$itf$1;
        this.slotD = state3;
        this.slotE = state4;
    }

    /**
     * Mode 3: the coroutine scope, audio holder and video position holder fill slotA to slotC, and
     * the two State arguments go to variantA1 and variantB1.
     */
    public ScreenContentBuilder(List list, PagerState pagerState, CoroutineScope coroutineScope, AudioRp audioRp, VideoPositionRp videoPositionRp, State state, FragmentActivity fragmentActivity, State state2, MutableState mutableState) {
        this.mode = 3;
        this.variant = list;
        this.variant2 = pagerState;
        this.slotA = coroutineScope;
        this.slotB = audioRp;
        this.slotC = videoPositionRp;
        this.variantA1 = state;
        this.slotE = fragmentActivity;
        this.variantB1 = state2;
        this.slotD = mutableState;
    }
}
