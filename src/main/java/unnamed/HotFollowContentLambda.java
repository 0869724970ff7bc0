/*
 * Three-argument lambda that captures eighteen values for a quick-row composable. When it is
 * invoked with a BoxWithConstraintsScope, a Composer and a flag number, it passes all of them to
 * digitalHumanQuickRowBox. The captured fields are final, so only the three invoke arguments
 * change from one call to the next. The call lists the captured values first, in constructor
 * order, followed by the scope, the composer and the unboxed flags.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel;
import com.selretix.chanjing.ui.components.EndReleaseState;
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import kotlinx.coroutines.CoroutineScope;

public final class HotFollowContentLambda implements Function3 {
    public final CoroutineScope scope;
    public final LazyListState listState;
    /**
     * The caller's list is held by reference, so changes made to it after construction are seen by
     * later calls.
     */
    public final ArrayList items;
    public final DigitalHumanResolvedModel model;
    public final int selectedIndex;
    public final int tabIndex;
    public final PublicSelection selection;
    /**
     * Passed eighth, after selection; keep it separate from model, which is passed fourth.
     */
    public final DigitalHumanResolvedModel selectedModel;
    public final EndReleaseState releaseState;
    public final Function0 onRetry;
    public final boolean loading;
    public final Function0 onLoad;
    public final boolean hasMore;
    public final Function0 onRefresh;
    public final boolean refreshing;
    public final String title;
    public final Function1 onItemClick;
    /**
     * The constructor accepts a ComposableLambda and stores it under its Function5 type.
     */
    public final Function5 content;

    public HotFollowContentLambda(CoroutineScope scope, LazyListState listState, ArrayList items, DigitalHumanResolvedModel model, int selectedIndex, int tabIndex, PublicSelection selection, DigitalHumanResolvedModel selectedModel, EndReleaseState releaseState, Function0 onRetry, boolean loading, Function0 onLoad, boolean hasMore, Function0 onRefresh, boolean refreshing, String title, Function1 onItemClick, ComposableLambda content) {
        this.scope = scope;
        this.listState = listState;
        this.items = items;
        this.model = model;
        this.selectedIndex = selectedIndex;
        this.tabIndex = tabIndex;
        this.selection = selection;
        this.selectedModel = selectedModel;
        this.releaseState = releaseState;
        this.onRetry = onRetry;
        this.loading = loading;
        this.onLoad = onLoad;
        this.hasMore = hasMore;
        this.onRefresh = onRefresh;
        this.refreshing = refreshing;
        this.title = title;
        this.onItemClick = onItemClick;
        this.content = content;
    }

    public final Object invoke(Object first, Object second, Object third) {
        BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope)first;
        Composer composer = (Composer)second;
        // The flags arrive boxed, so they are unboxed through Number before the call.
        int changed = ((Number)third).intValue();
        return HotFollowConfigPageKt.digitalHumanQuickRowBox(this.scope, this.listState, this.items, this.model, this.selectedIndex, this.tabIndex, this.selection, this.selectedModel, this.releaseState, this.onRetry, this.loading, this.onLoad, this.hasMore, this.onRefresh, this.refreshing, this.title, this.onItemClick, this.content, boxScope, composer, changed);
    }
}
