/*
 * Adapts a two-argument function into a one-argument one, with kind choosing how the single
 * argument is mapped. Kinds 0, 1 and 3 pass the function and the cast argument to Compose library
 * helpers. Kind 2 unpacks an IndexedValue into its index and value. Kind 4 and any higher kind
 * call the function with a coachmark constant and a Long id.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.lazy.LazyListCacheWindowScope;
import androidx.compose.foundation.lazy.LazyListPrefetchResultScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.platform.RenderNodeLayer;

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCoachmark;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaDispatcher5 implements Function1 {
    public final int kind;
    public final Function2 function;

    public ComposeLambdaDispatcher5(int i, Function2 function) {
        this.kind = i;
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return LazyListCacheWindowScope.a(function, (LazyListPrefetchResultScope) obj);
            case 1:
                return RenderNodeLayer.b(function, (Canvas) obj);
            case 2: {
                IndexedValue value = (IndexedValue) obj;
                // The function's result is cast to Boolean, so a function that returns anything
                // else makes this throw ClassCastException.
                Boolean result = (Boolean) function.invoke(value.getIndex(), value.getValue());
                return result;
            }
            case 3:
                return SuspendAnimationKt.h(function, (AnimationScope) obj);
            case 4: {
                Long id = (Long) obj;
                RoundedCornerShape cornerShape = TextImageCustomPersonScreenKt.cornerShape;
                // Kind 4 and the default differ only in the coachmark passed: HISTORY here and
                // REFERENCE below. Both return Unit whatever the function returns.
                function.invoke(TextImageCoachmark.HISTORY, id);
                return Unit.INSTANCE;
            }
            default: {
                Long id = (Long) obj;
                RoundedCornerShape cornerShape = TextImageCustomPersonScreenKt.cornerShape;
                function.invoke(TextImageCoachmark.REFERENCE, id);
                return Unit.INSTANCE;
            }
        }
    }
}
