/*
 * Packs six captured values into one Function4 that renders an item or page of a lazy list, grid
 * or pager. The kind picks one of six composable functions: AIGC history items, AIGC template
 * media pages, audio dialog items, audio input grid items, a home screen sticky backdrop item, or
 * music dialog items. invoke forwards the captured values, then the scope, item index, Composer
 * and changed flags it receives. Four constructors fill the six slots in different orders. Each
 * kind's casts in invoke expect the slot layout of the constructor meant for that kind.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.paging.compose.LazyPagingItems;

import com.selretix.chanjing.nav.AudioCheck;
import com.selretix.chanjing.nav.MusicCheck;
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcHistoryScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcTplMediaScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcTplMediaScreenKt$AigcTplMediaScreen$itf$1$1;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioInputDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf;
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogItf;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioItemAppearance;
import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogItf;
import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogKt;
import com.selretix.chanjing.ui.navigation.home.screen.HomeScreenKt;
import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp;

import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentLambda3 implements Function4 {
    // Selects which captured lambda body this instance runs.
    public final int kind;
    /**
     * What this slot holds depends on kind: paging items or list state in most kinds, and a String
     * in kind 1.
     */
    public final Object first;
    public final Object second;
    /**
     * Holds the history interface for kind 0 and a State for every other kind, as the constructors
     * store it.
     */
    public final Object fifth;
    public final Object third;
    public final Object fourth;
    /**
     * The only slot with a declared type. Every constructor fills it, and every kind passes it
     * through without a cast.
     */
    public final State state;

    /**
     * Fixes kind 0. The history itf goes to fifth and the three MutableStates go to second, third
     * and fourth, matching the casts in case 0.
     */
    public ScreenContentLambda3(LazyPagingItems items, MutableState state, AigcHistoryItf itf, MutableState state2, MutableState state3, State state4) {
        this.kind = 0;
        this.first = items;
        this.second = state;
        this.fifth = itf;
        this.third = state2;
        this.fourth = state3;
        this.state = state4;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                // obj2 is the item index and obj4 the changed flags. Both are unboxed, so a null
                // in either throws NullPointerException.
                return AigcHistoryScreenKt.historyListItem((LazyPagingItems) this.first, (MutableState) this.second, (AigcHistoryItf) this.fifth, (MutableState) this.third, (MutableState) this.fourth, this.state, (LazyItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                // Reads fourth as the itf and fifth as a State, the layout set by the String-first
                // constructor.
                return AigcTplMediaScreenKt.mediaPage((String) this.first, (AigcTplMediaScreenKt$AigcTplMediaScreen$itf$1$1) this.fourth, this.state, (State) this.fifth, (MutableState) this.second, (MutableState) this.third, (PagerScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            case 2:
                // Cases 2 to 4 read first to fourth, then state and fifth, in the order the
                // generic constructor stores them.
                return AudioDialogKt.audioListItem((LazyPagingItems) this.first, (AudioItemAppearance) this.second, (AudioCheck) this.third, (AudioDialogItf) this.fourth, this.state, (State) this.fifth, (LazyGridItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            case 3:
                return AudioInputDialogKt.audioGridItem((LazyPagingItems) this.first, (ComfyuiRp) this.second, (AudioInputViewModel) this.third, (GenerateDialogItf) this.fourth, this.state, (State) this.fifth, (LazyGridItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            case 4:
                // fifth is cast to MutableIntState, so the State given to the generic constructor
                // for kind 4 must be one.
                return HomeScreenKt.renderStickyBackdropItem((LazyListState) this.first, (HomeTemplateFeedRp) this.second, (CoroutineScope) this.third, (CoroutineExceptionHandler) this.fourth, this.state, (MutableIntState) this.fifth, (LazyItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            default:
                // state is passed before fourth and fifth, matching the music constructor, which
                // stores its first State in state.
                return MusicDialogKt.musicListItem((LazyPagingItems) this.first, (MusicCheck) this.second, (MusicDialogItf) this.third, this.state, (State) this.fourth, (State) this.fifth, (LazyItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
        }
    }

    /**
     * Fixes kind 5 and puts the itf in third, while kind 0 keeps its itf in fifth.
     */
    public ScreenContentLambda3(LazyPagingItems items, MusicCheck check, MusicDialogItf itf, State state, State state2, State state3) {
        this.kind = 5;
        this.first = items;
        this.second = check;
        this.third = itf;
        this.state = state;
        this.fourth = state2;
        this.fifth = state3;
    }

    /**
     * Takes kind as an argument. The caller must pass a kind whose casts fit this slot order
     * (first to fourth, then state and fifth), which holds for kinds 2, 3 and 4.
     */
    public ScreenContentLambda3(Object obj, Object obj2, Object obj3, Object obj4, State state, State state2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.state = state;
        this.fifth = state2;
    }

    /**
     * Fixes kind 1, with the String in first and the itf in fourth.
     */
    public ScreenContentLambda3(String s, AigcTplMediaScreenKt$AigcTplMediaScreen$itf$1$1 itf, State state, State state2, MutableState state3, MutableState state4) {
        this.kind = 1;
        this.first = s;
        this.fourth = itf;
        this.state = state;
        this.fifth = state2;
        this.second = state3;
        this.third = state4;
    }
}
