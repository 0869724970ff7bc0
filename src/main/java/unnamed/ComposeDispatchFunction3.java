/*
 * Packs a selector and two captured values into one Function3 whose invoke runs one of many
 * unrelated branches chosen by the selector. Most branches pass the two captures to a UI function,
 * followed by p1 (a scope, padding, modifier or callback), p2 as the Composer and p3 unboxed to
 * int, and return its result. Branch 4 instead updates a map of highlight areas held in a
 * MutableState, and branch 17 navigates with three strings. Branches 10 and 22 hand the captures
 * to coroutine-library code. Because the fields are final, one instance always runs the same
 * branch.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.LoadState;
import androidx.paging.compose.LazyPagingItems;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.db.pojo.aigc.AigcApp;
import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.nav.HotFollowLinkParseCheck;
import com.selretix.chanjing.nav.ImageCustomPersonConfig;
import com.selretix.chanjing.nav.ImageCustomPersonFlow;
import com.selretix.chanjing.nav.RecordInfo;
import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson;
import com.selretix.chanjing.ui.components.EndReleaseState;
import com.selretix.chanjing.ui.components.LoadMoreLazyRowExtKt;
import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeAssetsScreenKt;
import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeHomeScreenKt;
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog3Kt;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.aigc.components.HighlightArea;
import com.selretix.chanjing.ui.navigation.aigc.components.PromptMentionTextFieldKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcHistoryScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcListScreenKt;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice;
import com.selretix.chanjing.ui.navigation.dialog.music.MusicRp;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowLinkParseDialogKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonStylePageKt;
import com.selretix.chanjing.ui.navigation.material.audioman.PubAudioManSearchScreenKt;
import com.selretix.chanjing.ui.navigation.mine.AboutUsScreenKt;
import com.selretix.chanjing.ui.navigation.mine.BindWxScreenKt;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetItf;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralMusicPanelKt;

import dev.chrisbanes.haze.HazeState;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.sync.MutexImpl;

public final class ComposeDispatchFunction3 implements Function3 {
    /**
     * Branch key for invoke; values without a case of their own end up in the default branch.
     */
    public final int selector;
    /**
     * Typed Object because each branch casts it to a different type; a wrong non-null type shows
     * only as a ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;

    public ComposeDispatchFunction3(Object first, Object second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        int i = this.selector;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                // The common shape: captures first, then p1, the Composer from p2 and the int from
                // p3, with the callee's result returned as is.
                return AICreativeAssetsScreenKt.loadErrorItem((LazyPagingItems) first, (LoadState.Error) second, (LazyGridItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return AICreativeHomeScreenKt.homeTopBarActions((AICreativeRp) first, (Navigator) second, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2:
                // p1 is PaddingValues in this branch, the next one and branch 9.
                return AboutUsScreenKt.recordInfoContent((RecordInfo) first, (Context) second, (PaddingValues) p1, (Composer) p2, ((Integer) p3).intValue());
            case 3:
                return AboutUsScreenKt.aboutUsContent((FragmentActivity) first, (Navigator) second, (PaddingValues) p1, (Composer) p2, ((Integer) p3).intValue());
            case 4:
                MutableState mutableState = (MutableState) first;
                AigcTask aigcTask = (AigcTask) second;
                // Here p1 is the area's int key, and p2 and p3 are geometry unboxed to the packed
                // long that Offset and Size each wrap.
                int key = ((Integer) p1).intValue();
                long offsetPacked = ((Offset) p2).unbox_impl();
                long sizePacked = ((Size) p3).unbox_impl();
                Map map = (Map) mutableState.getValue();
                // Copying into a new LinkedHashMap, rather than changing the held map in place,
                // makes the value written back by setValue a different object from the current
                // one, while existing keys keep their insertion order.
                LinkedHashMap linkedHashMap = new LinkedHashMap(map);
                // put replaces any area already stored under the key, so reporting key 2 twice
                // keeps only the latest offset and size.
                linkedHashMap.put(Integer.valueOf(key), new HighlightArea(offsetPacked, sizePacked, key, null));
                // keySet returns a view backed by the copy, so any change CollectionsKt.e0 makes
                // through it with the TaskKeyFilter built from the task shows up in the map stored
                // next.
                Set keys = linkedHashMap.keySet();
                TaskKeyFilter callback = new TaskKeyFilter(0, aigcTask);
                CollectionsKt.e0(keys, callback);
                // The state is written once, after both steps, so readers see the new area and the
                // key-set step as one change.
                mutableState.setValue(linkedHashMap);
                return Unit.INSTANCE;
            case 5:
                return AigcHistoryScreenKt.historyTopBarActions((MutableState) first, (State) second, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 6:
                return AigcListScreenKt.appTopBarActions((HazeState) first, (AigcApp) second, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 9:
                return BindWxScreenKt.bindWxContent((ScrollState) first, (MutableState) second, (PaddingValues) p1, (Composer) p2, ((Integer) p3).intValue());
            case 10:
                // One of two branches without a Composer: p1 is read as a Throwable and p3 as a
                // CoroutineContext. The captured callback, the captured second value and the
                // context go to OnUndeliveredElementKt.a.
                Function1 onUndelivered = (Function1) first;
                Throwable cause = (Throwable) p1;
                CoroutineContext coroutineContext = (CoroutineContext) p3;
                AtomicLongFieldUpdater updater = BufferedChannel.Y;
                OnUndeliveredElementKt.a(onUndelivered, second, coroutineContext);
                return Unit.INSTANCE;
            case 11:
                Function1 menuContent = (Function1) first;
                ContextMenuColors contextMenuColors = (ContextMenuColors) second;
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Integer) p3).intValue();
                return ContextMenuUiKt.e(menuContent, contextMenuColors, columnScope, composer, changed);
            case 14:
                // first is a captured box scope, while p1 supplies the AnimatedVisibilityScope.
                return GenerateDialog3Kt.dialogOverlayContent((BoxScopeInstance) first, (HazeState) second, (AnimatedVisibilityScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 15:
                return GenerateDialog4Kt.dialogListContent((List) first, (MutableState) second, (AnimatedVisibilityScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 16:
                // p1 is a Function2 here, passed through to the callee unchanged.
                return HotFollowLinkParseDialogKt.linkParseDialogContent((HotFollowLinkParseCheck) first, (MutableState) second, (Function2) p1, (Composer) p2, ((Integer) p3).intValue());
            case 17:
                Navigator navigator = (Navigator) first;
                ImageCustomPersonFlow flow = (ImageCustomPersonFlow) second;
                String firstText = (String) p1;
                String secondText = (String) p2;
                String thirdText = (String) p3;
                // The three strings become the config's first three arguments and the next five
                // are null. The captured flow contributes getReturnToOral(), and the last two
                // arguments are fixed.
                Navigator.navigateTo(navigator,
                        new ImageCustomPersonConfig(firstText, secondText, thirdText, null, null, null, null, null, flow.getReturnToOral(),
                        240, null));
                return Unit.INSTANCE;
            case 18:
                return ImageCustomPersonStylePageKt.priceRowContent((ToolsWorkPrice) first, (String) second, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 20:
                // p1 is a Modifier here rather than a scope.
                return LoadMoreLazyRowExtKt.loadMoreModifier((EndReleaseState) first, (Function0) second, (Modifier) p1, (Composer) p2, ((Integer) p3).intValue());
            case 21:
                return MineAigcAssetScreenKt.taskAssetContent((AigcTask) first, (MineAigcAssetItf) second, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 22:
                // The other branch without a Composer: the captured mutex's h method receives the
                // captured second value.
                MutexImpl mutexImpl = (MutexImpl) first;
                Throwable unlockCause = (Throwable) p1;
                CoroutineContext unlockContext = (CoroutineContext) p3;
                AtomicReferenceFieldUpdater fieldUpdater = MutexImpl.e0;
                mutexImpl.h(second);
                return Unit.INSTANCE;
            case 24:
                return OralMusicPanelKt.musicListItem((MusicRp) first, (State) second, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 26:
                return PromptMentionTextFieldKt.digitalPersonItem((AigcCreationDigitalPerson) first, (Function0) second, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 27:
            // 27 shares this branch with every selector that lacks a case, such as 7, 8, 12, 13,
            // 19, 23, 25 or anything out of range, so those must also carry a String and a
            // MutableState.
            default:
                return PubAudioManSearchScreenKt.searchBarContent((String) first, (MutableState) second, (Function2) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
