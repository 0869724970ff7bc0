/*
 * Runs one of three actions chosen by caseIndex. Cases 0 and 1 add one lazy-list item per option
 * of a RenderParamItem, supplying a key function, a content-type function and composable content
 * for each index. Any other value delegates drawing to SurfaceKt.i with a ColorProducer and
 * ColorScheme. The two list cases differ only in the RenderParamKeyAction argument (1 versus 0),
 * in the content classes used, and in the order those classes receive their values.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt$DynamicParamSection$lambda$5$1$0$0$$inlined$itemsIndexed$default$1;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt$DynamicParamSection$lambda$5$1$0$0$$inlined$itemsIndexed$default$2;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt$DynamicParamSection$lambda$5$1$0$0$$inlined$itemsIndexed$default$3;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt$DynamicParamSection$lambda$5$1$1$0$$inlined$itemsIndexed$default$1;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt$DynamicParamSection$lambda$5$1$1$0$$inlined$itemsIndexed$default$2;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt$DynamicParamSection$lambda$5$1$1$0$$inlined$itemsIndexed$default$3;
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamItem;
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.text.Regex;

public final class RenderParamListLambda implements Function1 {
    /**
     * 0 and 1 select the list cases, and any other value selects drawing.
     */
    public final int caseIndex;
    /**
     * A RenderParamItem for the list cases, or a ColorProducer for drawing.
     */
    public final Object item;
    public final boolean enabled;
    public final float elevation;
    /**
     * A Function1 callback for the list cases, or a ColorScheme for drawing.
     */
    public final Object function;

    /**
     * This constructor fixes case 1 and checks types at compile time. The other constructor
     * accepts any Object and index, so a mismatch only shows up as a ClassCastException in invoke.
     */
    public RenderParamListLambda(RenderParamItem renderParamItem, boolean enabled, float elevation, Function1 function1) {
        this.caseIndex = 1;
        this.item = renderParamItem;
        this.enabled = enabled;
        this.elevation = elevation;
        this.function = function1;
    }

    public RenderParamListLambda(Object item, Object function, boolean enabled, float elevation, int caseIndex) {
        this.caseIndex = caseIndex;
        this.item = item;
        this.function = function;
        this.enabled = enabled;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object scope) {
        return switch (this.caseIndex) {
            case 0 -> {
                RenderParamItem item = (RenderParamItem) this.item;
                Function1 function = (Function1) this.function;
                LazyListScope lambdaScope = (LazyListScope) scope;
                // Reading this static field initializes GenerateDialog4Kt before its generated
                // classes are used.
                Regex regex = GenerateDialog4Kt.aspectRatioPattern;
                List<RenderParamOption> options = item.getOptions();
                // This case builds the key action with 1, while case 1 uses 0.
                RenderParamKeyAction key = new RenderParamKeyAction(item, 1);

                // The item count is options.size(), so three options give items at indices 0, 1
                // and 2, and an empty list adds nothing. The key, content-type and content objects
                // all receive the same options reference.
                lambdaScope.items(
                        options.size(),
                        new GenerateDialog4Kt$DynamicParamSection$lambda$5$1$0$0$$inlined$itemsIndexed$default$1(key, options),
                        new GenerateDialog4Kt$DynamicParamSection$lambda$5$1$0$0$$inlined$itemsIndexed$default$2(options),
                        (Function4) ComposableLambdaKt.composableLambdaInstance(
                                2039820996,
                                true,
                                new GenerateDialog4Kt$DynamicParamSection$lambda$5$1$0$0$$inlined$itemsIndexed$default$3(options, item, function, this.enabled, this.elevation)
                        )
                );
                yield Unit.INSTANCE;
            }
            case 1 -> {
                RenderParamItem item = (RenderParamItem) this.item;
                Function1 function = (Function1) this.function;
                LazyListScope lambdaScope = (LazyListScope) scope;
                Regex regex = GenerateDialog4Kt.aspectRatioPattern;
                List<RenderParamOption> options = item.getOptions();
                RenderParamKeyAction key = new RenderParamKeyAction(item, 0);

                lambdaScope.items(
                        options.size(),
                        new GenerateDialog4Kt$DynamicParamSection$lambda$5$1$1$0$$inlined$itemsIndexed$default$1(key, options),
                        new GenerateDialog4Kt$DynamicParamSection$lambda$5$1$1$0$$inlined$itemsIndexed$default$2(options),
                        (Function4) ComposableLambdaKt.composableLambdaInstance(
                                2039820996,
                                true,
                                new GenerateDialog4Kt$DynamicParamSection$lambda$5$1$1$0$$inlined$itemsIndexed$default$3(options, item, this.enabled, this.elevation, function)
                        )
                );
                yield Unit.INSTANCE;
            }
            default -> {
                ColorProducer paint = (ColorProducer) this.item;
                ColorScheme scheme = (ColorScheme) this.function;
                DrawScope drawScope = (DrawScope) scope;
                // enabled and elevation pass straight to SurfaceKt.i along with the DrawScope, and
                // its return value is yielded.
                yield SurfaceKt.i(paint, scheme, this.enabled, this.elevation, drawScope);
            }
        };
    }
}
