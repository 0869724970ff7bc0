/*
 * A single Function3 that stands in for seventeen composable or callback lambdas, each picked by
 * switching_field and bound to one captured value. Most cases forward value plus the three call
 * arguments to a navigation entry decorator, text selection, tab row, app bar or screen composable
 * and return its result. Those arguments are cast to a NavEntry, Modifier or scope, then a
 * Composer, then a changed-flags Integer. Case 4 releases a SemaphoreAndMutexImpl instead, and
 * case 8 takes two Integers and a Boolean. No cast is checked before invoke, so value and the
 * arguments must match the chosen case.
 */
package unnamed;

import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material3.TabPosition;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.material3.ToggleableButtonGroupItem;
import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.navigation3.ViewModelStoreNavEntryDecorator;
import androidx.navigation3.runtime.NavEntry;
import androidx.navigation3.runtime.SaveableStateHolderNavEntryDecorator;
import androidx.navigation3.runtime.result.ResultEventBus;
import androidx.navigation3.runtime.result.ResultEventBusNavEntryDecorator;
import androidx.navigation3.scene.SceneSetupNavEntryDecorator;
import androidx.navigation3.scene.SharedEntryInSceneNavEntryDecorator;

import com.selretix.chanjing.ui.components.VipPromoBadgeKt;
import com.selretix.chanjing.ui.navigation.aigc.components.output.VideoItemCardKt;
import com.selretix.chanjing.ui.navigation.mine.video.VideoPageScreenKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

public final class ComposeLambdaDispatcher implements Function3 {
    /**
     * Any value outside 0 to 15, including a negative one, reaches the default branch and casts
     * value to RoundedCornerShape.
     */
    public final int switching_field;
    /**
     * Its type depends on the case, e.g. ResultEventBus for 0, SaveableStateHolder for 1 and a Map
     * for 2. A wrong type throws ClassCastException only when invoke runs, not at construction.
     */
    public final Object value;

    public ComposeLambdaDispatcher(Object obj, int i) {
        switching_field = i;
        value = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object batchedCall, Object batchedCall2, Object batchedCall3) {
        int switching_field = this.switching_field;
        switch (switching_field) {
            case 0:
                // The navigation entry decorator cases (0, 1, 2, 5 and 15) all take the NavEntry
                // first, then the Composer and the changed-flags Integer.
                return ResultEventBusNavEntryDecorator.b((ResultEventBus) this.value, (NavEntry) batchedCall, (Composer) batchedCall2, (Integer) batchedCall3);
            case 1:
                return SaveableStateHolderNavEntryDecorator.b((SaveableStateHolder) this.value, (NavEntry) batchedCall, (Composer) batchedCall2, (Integer) batchedCall3);
            case 2:
                return SceneSetupNavEntryDecorator.b((Map) this.value, (NavEntry) batchedCall, (Composer) batchedCall2, (Integer) batchedCall3);
            case 3:
                return SelectionManager_androidKt.d((SelectionManager) this.value, (Modifier) batchedCall, (Composer) batchedCall2, (Integer) batchedCall3);
            case 4:
                // Releases the SemaphoreAndMutexImpl held in value and returns Unit. The three
                // arguments must still be a Throwable, a Unit and a CoroutineContext, or null, or
                // the casts throw before the release.
                Throwable th = (Throwable) batchedCall;
                Unit unit = (Unit) batchedCall2;
                CoroutineContext coroutineContext = (CoroutineContext) batchedCall3;
                AtomicLongFieldUpdater atomicLongFieldUpdater = SemaphoreAndMutexImpl.X;
                ((SemaphoreAndMutexImpl) this.value).release();
                return Unit.INSTANCE;
            case 5:
                return SharedEntryInSceneNavEntryDecorator.a((SharedTransitionScope) this.value, (NavEntry) batchedCall, (Composer) batchedCall2, (Integer) batchedCall3);
            case 6:
                // Cases 6 and 7 use the same call shape against the material3 and the material
                // TabRowDefaults. In each, value is cast to that library's own TabPosition.
                return TabRowDefaults.a((TabPosition) this.value, (Modifier) batchedCall, (Composer) batchedCall2, (Integer) batchedCall3);
            case 7:
                return androidx.compose.material.TabRowDefaults.b((androidx.compose.material.TabPosition) this.value, (Modifier) batchedCall, (Composer) batchedCall2, (Integer) batchedCall3);
            case 8:
                // Unlike the other cases, no Composer is passed here; the arguments are two
                // Integers and a Boolean.
                return TextFieldDecoratorModifierNode.j((TextFieldDecoratorModifierNode) this.value, (Integer) batchedCall, (Integer) batchedCall2, (Boolean) batchedCall3);
            case 9:
                return TextFieldSelectionManager_androidKt.c((TextFieldSelectionManager) this.value, (Modifier) batchedCall, (Composer) batchedCall2, (Integer) batchedCall3);
            case 10:
                // Here the first argument is a Function2 content lambda rather than a Modifier,
                // NavEntry or scope.
                return TextImageCustomPersonScreenKt.promptCardContent((TextImageCustomPersonState) this.value, (Function2) batchedCall, (Composer) batchedCall2, (Integer) batchedCall3);
            case 11:
                return ToggleableAppBarItem.c((ToggleableAppBarItem) this.value, (TooltipScope) batchedCall, (Composer) batchedCall2, (Integer) batchedCall3);
            case 12:
                return ToggleableButtonGroupItem.c((ToggleableButtonGroupItem) this.value, (RowScope) batchedCall, (Composer) batchedCall2, (Integer) batchedCall3);
            case 13:
                // value is the MutableFloatState handed to renderVolumeIcon along with a RowScope.
                return VideoItemCardKt.renderVolumeIcon((MutableFloatState) this.value, (RowScope) batchedCall, (Composer) batchedCall2, (Integer) batchedCall3);
            case 14:
                return VideoPageScreenKt.loadFailedState((VideoAndDraftViewModel) this.value, (LazyGridItemScope) batchedCall, (Composer) batchedCall2, (Integer) batchedCall3);
            case 15:
                return ViewModelStoreNavEntryDecorator.b((ViewModelStore) this.value, (NavEntry) batchedCall, (Composer) batchedCall2, (Integer) batchedCall3);
            default:
                // Reached for switching_field 16 and every other unlisted value.
                return VipPromoBadgeKt.shineModifier((RoundedCornerShape) this.value, (Modifier) batchedCall, (Composer) batchedCall2, (Integer) batchedCall3);
        }
    }
}
