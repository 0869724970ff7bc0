/*
 * Lazy list content that adds one item per element of the held list. It wires a key provider, a
 * content-type provider and a composable item body, and each of the three is built around that
 * same list.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class TaskConfigListContent implements Function1<LazyListScope, Unit> {
    /**
     * A raw list whose size fixes the item count and which is passed to every item wrapper.
     */
    public final List $items;

    public TaskConfigListContent(List list) {
        $items = list;
    }

    @Override
    public final Unit invoke(final LazyListScope lazyListScope) {
        RoundedCornerShape shape = TextImageCustomPersonScreenKt.getCardShape();
        TextImageCustomPersonScreenKt$TaskGenerationConfigSlot$2$1$1$1 key = TextImageCustomPersonScreenKt$TaskGenerationConfigSlot$2$1$1$1.INSTANCE;
        TextImageCustomPersonScreenKt$TaskGenerationConfigSlot$lambda$2$0$0$$inlined$items$default$1 contentType = TextImageCustomPersonScreenKt$TaskGenerationConfigSlot$lambda$2$0$0$$inlined$items$default$1.INSTANCE;
        final List $items = this.$items;
        // The count is read from the list size each time this block runs. When the key object is
        // null, null is passed as the key, and LazyListScope then keys items by their position.
        lazyListScope.items($items.size(),
                key != null
                ? new TextImageCustomPersonScreenKt$TaskGenerationConfigSlot$lambda$2$0$0$$inlined$items$default$2(key,
                $items) : null,
                new TextImageCustomPersonScreenKt$TaskGenerationConfigSlot$lambda$2$0$0$$inlined$items$default$3(contentType,
                $items),
                (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true,
                new TextImageCustomPersonScreenKt$TaskGenerationConfigSlot$lambda$2$0$0$$inlined$items$default$4($items)));
        return Unit.INSTANCE;
    }
}
