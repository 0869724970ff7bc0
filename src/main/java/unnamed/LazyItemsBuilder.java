/*
 * Fills a lazy Compose container with one item per element of the captured list, with the index
 * choosing one of three screens. Index 0 treats its argument as a LazyGridScope, while index 1 and
 * any other value treat it as a LazyListScope. Each branch builds a key function, a content-type
 * function and a composable item body from helper classes bound to the list. It then registers all
 * three with a single items(count, …) call, and the item body also receives the captured block.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt$CreativeMentionCandidates$lambda$1$0$$inlined$items$default$1;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt$CreativeMentionCandidates$lambda$1$0$$inlined$items$default$2;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt$CreativeMentionCandidates$lambda$1$0$$inlined$items$default$3;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt$CreativeMentionCandidates$lambda$1$0$$inlined$items$default$4;
import com.selretix.chanjing.ui.navigation.aicreative.selector.components.CreativeReferenceGridKt$CreativeSelectedReferenceStrip$lambda$1$0$$inlined$items$default$1;
import com.selretix.chanjing.ui.navigation.aicreative.selector.components.CreativeReferenceGridKt$CreativeSelectedReferenceStrip$lambda$1$0$$inlined$items$default$2;
import com.selretix.chanjing.ui.navigation.aicreative.selector.components.CreativeReferenceGridKt$CreativeSelectedReferenceStrip$lambda$1$0$$inlined$items$default$3;
import com.selretix.chanjing.ui.navigation.aicreative.selector.components.CreativeReferenceGridKt$CreativeSelectedReferenceStrip$lambda$1$0$$inlined$items$default$4;
import com.selretix.chanjing.ui.navigation.comfyui.screen.AppListScreenKt$AppListScreenContent$lambda$0$0$3$0$$inlined$items$default$1;
import com.selretix.chanjing.ui.navigation.comfyui.screen.AppListScreenKt$AppListScreenContent$lambda$0$0$3$0$$inlined$items$default$2;
import com.selretix.chanjing.ui.navigation.comfyui.screen.AppListScreenKt$AppListScreenContent$lambda$0$0$3$0$$inlined$items$default$4;
import com.selretix.chanjing.ui.navigation.comfyui.screen.AppListScreenKt$AppListScreenContent$lambda$0$0$3$0$$inlined$items$default$5;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final /* synthetic */ class LazyItemsBuilder implements Function1 {
    public final /* synthetic */ int index;
    public final /* synthetic */ List items;
    public final /* synthetic */ Function1 block;

    /**
     * The constructor takes (index, block, list), which differs from the field order, so callers
     * must pass the block before the list.
     */
    public /* synthetic */ LazyItemsBuilder(int i, Function1 function1, List list) {
        this.index = i;
        this.items = list;
        this.block = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // Index 0 needs a LazyGridScope argument; passing any other scope throws
                // ClassCastException here.
                LazyGridScope LazyVerticalGrid = (LazyGridScope) obj;
                // The key helper gets this ViewSetupFunction together with the list, so item keys
                // are derived through it.
                ViewSetupFunction viewSetupFunction = new ViewSetupFunction(28);
                AppListScreenKt$AppListScreenContent$lambda$0$0$3$0$$inlined$items$default$1 appContentType = AppListScreenKt$AppListScreenContent$lambda$0$0$3$0$$inlined$items$default$1.INSTANCE;
                List list = this.items;
                // LazyGridScope.items takes count, key, span, contentType and itemContent in that
                // order, and a null span gives each item a single cell. The count comes from
                // list.size() when the branch runs: an empty list adds no cells, and a
                // five-element list adds five.
                LazyVerticalGrid.items(list.size(), new AppListScreenKt$AppListScreenContent$lambda$0$0$3$0$$inlined$items$default$2(viewSetupFunction, list), null, new AppListScreenKt$AppListScreenContent$lambda$0$0$3$0$$inlined$items$default$4(appContentType, list), (Function4) ComposableLambdaKt.composableLambdaInstance(-1117249557, true, new AppListScreenKt$AppListScreenContent$lambda$0$0$3$0$$inlined$items$default$5(list, this.block)));
                return Unit.INSTANCE;
            case 1:
                LazyListScope LazyRow = (LazyListScope) obj;
                CreativeSelectorFunction creativeSelectorFunction = new CreativeSelectorFunction(0);
                CreativeReferenceGridKt$CreativeSelectedReferenceStrip$lambda$1$0$$inlined$items$default$1 referenceContentType = CreativeReferenceGridKt$CreativeSelectedReferenceStrip$lambda$1$0$$inlined$items$default$1.INSTANCE;
                List list2 = this.items;
                // LazyListScope.items has no span parameter, so the arguments are count, key,
                // contentType and itemContent. Here the key helper gets
                // CreativeSelectorFunction(0).
                LazyRow.items(list2.size(), new CreativeReferenceGridKt$CreativeSelectedReferenceStrip$lambda$1$0$$inlined$items$default$2(creativeSelectorFunction, list2), new CreativeReferenceGridKt$CreativeSelectedReferenceStrip$lambda$1$0$$inlined$items$default$3(referenceContentType, list2), (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, new CreativeReferenceGridKt$CreativeSelectedReferenceStrip$lambda$1$0$$inlined$items$default$4(list2, this.block)));
                return Unit.INSTANCE;
            default:
                // Every index other than 0 and 1 lands here, so its argument must be a
                // LazyListScope.
                LazyListScope LazyColumn = (LazyListScope) obj;
                Set set = CreativeWorkbenchKt.creativeKeys;
                // Same layout as index 1, except that the key helper is built from
                // CreativeSelectorFunction(5) and the mention-candidate helper classes.
                CreativeSelectorFunction creativeSelectorFunction2 = new CreativeSelectorFunction(5);
                CreativeWorkbenchKt$CreativeMentionCandidates$lambda$1$0$$inlined$items$default$1 mentionContentType = CreativeWorkbenchKt$CreativeMentionCandidates$lambda$1$0$$inlined$items$default$1.INSTANCE;
                List list3 = this.items;
                LazyColumn.items(list3.size(), new CreativeWorkbenchKt$CreativeMentionCandidates$lambda$1$0$$inlined$items$default$2(creativeSelectorFunction2, list3), new CreativeWorkbenchKt$CreativeMentionCandidates$lambda$1$0$$inlined$items$default$3(mentionContentType, list3), (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, new CreativeWorkbenchKt$CreativeMentionCandidates$lambda$1$0$$inlined$items$default$4(list3, this.block)));
                return Unit.INSTANCE;
        }
    }
}
