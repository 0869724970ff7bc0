/*
 * Fills a lazy list with one item per entry of the creative state: invoke receives a
 * LazyListScope, and the variant picks whether the model groups (variant 0) or the instructions
 * (any other value) are listed. Both branches follow the same recipe. Each reads the list once
 * from the state, builds key and content-type providers from it and registers a composable item
 * body that receives the list, the state and the callback. The callback is never called here; it
 * is only handed on to each item's body.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.selretix.chanjing.net.dto.AICreativeModelGroups;
import com.selretix.chanjing.net.dto.AICreativePlaybookConfig;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt$CreativeConfigurationPanel$lambda$2$0$1$0$0$0$$inlined$items$default$1;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt$CreativeConfigurationPanel$lambda$2$0$1$0$0$0$$inlined$items$default$2;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt$CreativeConfigurationPanel$lambda$2$0$1$0$0$0$$inlined$items$default$3;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt$CreativeConfigurationPanel$lambda$2$0$1$0$0$0$$inlined$items$default$4;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt$CreativeInstructionTabs$lambda$0$0$$inlined$items$default$1;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt$CreativeInstructionTabs$lambda$0$0$$inlined$items$default$2;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt$CreativeInstructionTabs$lambda$0$0$$inlined$items$default$3;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt$CreativeInstructionTabs$lambda$0$0$$inlined$items$default$4;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class CreativeListContent implements Function1 {
    public final int variant;
    public final CreativeState state;
    /**
     * Passed unchanged to the item body of either list, together with the state.
     */
    public final Function1 callback;

    public CreativeListContent(CreativeState creativeState, Function1 function1, int i) {
        this.variant = i;
        this.state = creativeState;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Function1 function1 = this.callback;
        CreativeState creativeState = this.state;
        LazyListScope lazyListScope = (LazyListScope) obj;
        switch (i) {
            case 0: {
                Set workbenchSet = CreativeWorkbenchKt.workbenchSet;
                // Read once per invoke, so the item count and all providers see the same list; an
                // empty list registers zero items.
                List<AICreativeModelGroups.Group> list = creativeState.getGroups();
                // The selector argument differs between the branches, 10 here and 8 for the
                // instructions.
                CreativeSelectorFunction keySelector = new CreativeSelectorFunction(10);
                CreativeWorkbenchKt$CreativeConfigurationPanel$lambda$2$0$1$0$0$0$$inlined$items$default$1 contentType = CreativeWorkbenchKt$CreativeConfigurationPanel$lambda$2$0$1$0$0$0$$inlined$items$default$1.INSTANCE;
                // Calls items(count, key, contentType, itemContent): the key and content-type
                // providers wrap the same list, and the item body is wrapped with
                // composableLambdaInstance so Compose can track it as a composable lambda.
                lazyListScope.items(list.size(), new CreativeWorkbenchKt$CreativeConfigurationPanel$lambda$2$0$1$0$0$0$$inlined$items$default$2(keySelector, list), new CreativeWorkbenchKt$CreativeConfigurationPanel$lambda$2$0$1$0$0$0$$inlined$items$default$3(contentType, list), (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, new CreativeWorkbenchKt$CreativeConfigurationPanel$lambda$2$0$1$0$0$0$$inlined$items$default$4(list, creativeState, function1)));
                return Unit.INSTANCE;
            }
            default: {
                Set workbenchSet = CreativeWorkbenchKt.workbenchSet;
                // Same steps as the groups branch, applied to the instruction list.
                List<AICreativePlaybookConfig.Instruction> list2 = creativeState.getInstructions();
                CreativeSelectorFunction keySelector = new CreativeSelectorFunction(8);
                CreativeWorkbenchKt$CreativeInstructionTabs$lambda$0$0$$inlined$items$default$1 contentType = CreativeWorkbenchKt$CreativeInstructionTabs$lambda$0$0$$inlined$items$default$1.INSTANCE;
                // The item body gets the instruction list rather than the groups, with the same
                // state and callback.
                lazyListScope.items(list2.size(), new CreativeWorkbenchKt$CreativeInstructionTabs$lambda$0$0$$inlined$items$default$2(keySelector, list2), new CreativeWorkbenchKt$CreativeInstructionTabs$lambda$0$0$$inlined$items$default$3(contentType, list2), (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, new CreativeWorkbenchKt$CreativeInstructionTabs$lambda$0$0$$inlined$items$default$4(list2, creativeState, function1)));
                return Unit.INSTANCE;
            }
        }
    }
}
