/*
 * Adapts several list, grid and pager item bodies to the four-argument lambda shape that Compose
 * lazy layouts and pagers call. Three captured values are stored untyped and cast per kind to what
 * the chosen helper expects. On invoke, the scope, item index or page, Composer and changed flags
 * arrive as the four arguments and are forwarded after the captured values. Kinds 0 to 3 receive a
 * LazyItemScope, kind 4 a LazyGridItemScope, and kind 5 and all higher kinds a PagerScope. Each
 * helper's result is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.ScrollFieldKt;
import androidx.compose.material3.ScrollFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.paging.compose.LazyPagingItems;

import com.selretix.chanjing.ui.navigation.home.HomeVideoShowcaseSectionKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowScriptPageKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowScriptPageKt$HotFollowScriptPage$itf$1$1;
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowRankItf;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankFilterState;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;
import com.selretix.chanjing.ui.navigation.material.audioman.PubAudioManFilterPagerUIKt;
import com.selretix.chanjing.ui.navigation.material.human.PubHumanListPagerKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralMusicPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.vm.PubAudioManViewModel;
import com.selretix.chanjing.ui.navigation.vm.PubHumanViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class LazyItemContent implements Function4 {
    /**
     * First captured value: an ArrayList, RankFilterState, FocusManager, LazyPagingItems, List or
     * ScrollFieldState, depending on kind. A value of the wrong type fails with ClassCastException
     * when invoked, not when built.
     */
    public final Object data;
    public final int kind;
    /**
     * Second captured value, cast per kind to a Function1, an itf, a view model, an OralCreationRp
     * or a CoroutineScope.
     */
    public final Object owner;
    /**
     * Third captured value, cast per kind to a Function1, MutableState, State, PagerState or
     * Function4.
     */
    public final Object callback;

    /**
     * Parameter order differs from field order: kind comes second, between data and owner.
     */
    public LazyItemContent(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.data = obj;
        this.owner = obj2;
        this.callback = obj3;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each branch casts the four arguments the same way; only the scope type and the helper
        // differ.
        switch (this.kind) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Integer num = (Integer) obj2;
                Composer composer = (Composer) obj3;
                Integer num2 = (Integer) obj4;
                ArrayList arrayList = (ArrayList) this.data;
                // Kind 0 builds a home showcase section item from an ArrayList and two Function1
                // callbacks.
                return HomeVideoShowcaseSectionKt.buildSectionItem(arrayList, (Function1) this.owner, (Function1) this.callback, lazyItemScope, num, composer, num2);
            case 1:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                Integer num3 = (Integer) obj2;
                Composer composer2 = (Composer) obj3;
                Integer num4 = (Integer) obj4;
                RankFilterState rankFilterState = (RankFilterState) this.data;
                // Kind 1 builds a rank list section from a filter state, a rank itf and a
                // MutableState.
                return HotFollowRankScreenKt.invokeRankListSection(rankFilterState, (HotFollowRankItf) this.owner, (MutableState) this.callback, lazyItemScope2, num3, composer2, num4);
            case 2:
                LazyItemScope lazyItemScope3 = (LazyItemScope) obj;
                Integer num5 = (Integer) obj2;
                Composer composer3 = (Composer) obj3;
                Integer num6 = (Integer) obj4;
                FocusManager focusManager = (FocusManager) this.data;
                // Kind 2 builds a script scene item from a FocusManager, the page's itf object and
                // a State.
                return HotFollowScriptPageKt.sceneListItem(focusManager, (HotFollowScriptPageKt$HotFollowScriptPage$itf$1$1) this.owner, (State) this.callback, lazyItemScope3, num5, composer3, num6);
            case 3:
                LazyItemScope lazyItemScope4 = (LazyItemScope) obj;
                Integer num7 = (Integer) obj2;
                Composer composer4 = (Composer) obj3;
                Integer num8 = (Integer) obj4;
                LazyPagingItems lazyPagingItems = (LazyPagingItems) this.data;
                // Kind 3 builds a paged music list item; data must be LazyPagingItems.
                return OralMusicPanelKt.musicListItem(lazyPagingItems, (OralCreationRp) this.owner, (State) this.callback, lazyItemScope4, num7, composer4, num8);
            case 4:
                LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) obj;
                Integer num9 = (Integer) obj2;
                Composer composer5 = (Composer) obj3;
                Integer num10 = (Integer) obj4;
                List list = (List) this.data;
                // Kind 4 is the only grid case and takes a LazyGridItemScope, so it must be given
                // to a lazy grid, not a list.
                return PubAudioManFilterPagerUIKt.gridItemContent(list, (PubAudioManViewModel) this.owner, (State) this.callback, lazyGridItemScope, num9, composer5, num10);
            case 5:
                PagerScope pagerScope = (PagerScope) obj;
                Integer num11 = (Integer) obj2;
                Composer composer6 = (Composer) obj3;
                Integer num12 = (Integer) obj4;
                List list2 = (List) this.data;
                // Kind 5 builds a page of the public human list, with the PagerState as the third
                // value.
                return PubHumanListPagerKt.pagerPageContent(list2, (PubHumanViewModel) this.owner, (PagerState) this.callback, pagerScope, num11, composer6, num12);
            default:
                // Every kind above 5 goes to ScrollFieldKt.d with a ScrollFieldState, a
                // CoroutineScope and a nested Function4.
                return ScrollFieldKt.d((ScrollFieldState) this.data, (CoroutineScope) this.owner, (Function4) this.callback, (PagerScope) obj, (Integer) obj2, (Composer) obj3, (Integer) obj4);
        }
    }
}
