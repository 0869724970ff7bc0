/*
 * Bundles the arguments for one of three Compose content functions into a single three-argument
 * function object, so the captured values stay with it until Compose calls invoke with a receiver
 * scope, a Composer and an int. Each constructor records its target in variant and spreads its ten
 * arguments over shared Object slots. invoke reads those slots back, casts them to the types that
 * constructor stored, and forwards them together with the three call-time arguments. All fields
 * are final, so one instance can be invoked any number of times with the same captured values.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryPromptKt;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePrompt;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationInputState;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaPolicy;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.DynamicExpressionContext;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfig;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableContentFactory implements Function3 {
    /**
     * Selects the target in invoke: 0 for the prompt layout, 1 for the reference-media picker
     * anchor, and 2 for the creation settings dialog. Each constructor sets a fixed value.
     */
    public final int variant;
    /**
     * The slots from primary to text hold different types depending on variant. For example, text
     * is a MutableState under variant 0 but a String under variants 1 and 2, so a slot's type is
     * only known together with variant.
     */
    public final Object primary;
    public final boolean flag;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;
    /**
     * Declared with the general Function type because it holds a Function1 under variants 0 and 1
     * and a Function0 under variant 2.
     */
    public final Function callback;
    public final Object state;
    public final Object extra;
    public final Object text;

    /**
     * Builds the variant 1 instance. The slot each argument lands in must match the casts in the
     * case 1 branch of invoke; moving one without the other causes a ClassCastException when
     * Compose calls the object.
     */
    public ComposableContentFactory(ArrayList arrayList, boolean z, ReferenceMediaPolicy referenceMediaPolicy, CreationInputState creationInputState, Function0 function0, Function0 function02, String str, Function1 function1, Function2 function2, MutableState mutableState) {
        this.variant = 1;
        this.primary = arrayList;
        this.flag = z;
        this.secondary = referenceMediaPolicy;
        this.tertiary = creationInputState;
        this.quaternary = function0;
        this.quinary = function02;
        this.text = str;
        this.callback = function1;
        this.extra = function2;
        this.state = mutableState;
    }

    /**
     * Builds the variant 2 instance. The list goes to quaternary and the map to secondary, the
     * reverse of their parameter order, and the default branch of invoke reads them back from
     * those same slots.
     */
    public ComposableContentFactory(Function0 function0, List list, Map map, DynamicExpressionContext dynamicExpressionContext, Function2 function2, Function0 function02, boolean z, TextImageConfig textImageConfig, String str, Function0 function03) {
        this.variant = 2;
        this.primary = function0;
        this.quaternary = list;
        this.secondary = map;
        this.tertiary = dynamicExpressionContext;
        this.quinary = function2;
        this.callback = function02;
        this.flag = z;
        this.state = textImageConfig;
        this.text = str;
        this.extra = function03;
    }

    /**
     * Builds the variant 0 instance. The explicit cast of the Function1 only widens it to the
     * callback field's declared type.
     */
    public ComposableContentFactory(Density density, TextStyle textStyle, CreativePrompt creativePrompt, List list, TextMeasurer textMeasurer, boolean z, Function1 function1, MutableState mutableState, MutableIntState mutableIntState, MutableState mutableState2) {
        this.variant = 0;
        this.primary = density;
        this.secondary = textStyle;
        this.tertiary = creativePrompt;
        this.quaternary = list;
        this.quinary = textMeasurer;
        this.flag = z;
        this.callback = (Function) function1;
        this.state = mutableState;
        this.extra = mutableIntState;
        this.text = mutableState2;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        // Copying every slot into a local first lets each branch cast from the same set of locals.
        int i = this.variant;
        Object extra = this.extra;
        Object text = this.text;
        Object state = this.state;
        Function callback = this.callback;
        Object quinary = this.quinary;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object quaternary = this.quaternary;
        Object primary = this.primary;
        switch (i) {
            // Variant 0 expects a BoxWithConstraintsScope receiver, while variants 1 and 2 expect
            // a ColumnScope.
            case 0:
                Density density = (Density) primary;
                TextStyle textStyle = (TextStyle) secondary;
                CreativePrompt creativePrompt = (CreativePrompt) tertiary;
                List<CreativePrompt> list = (List) quaternary;
                TextMeasurer textMeasurer = (TextMeasurer) quinary;
                boolean z = this.flag;
                Function1 function1 = (Function1) callback;
                MutableState mutableState = (MutableState) state;
                MutableIntState mutableIntState = (MutableIntState) extra;
                MutableState mutableState2 = (MutableState) text;
                return CreativeHistoryPromptKt.promptLayout(density, textStyle, creativePrompt, list, textMeasurer, z, function1, mutableState, mutableIntState, mutableState2, (BoxWithConstraintsScope) arg0, (Composer) arg1, ((Integer) arg2).intValue());
            case 1:
                ArrayList arrayList = (ArrayList) primary;
                boolean z2 = this.flag;
                ReferenceMediaPolicy referenceMediaPolicy = (ReferenceMediaPolicy) secondary;
                CreationInputState creationInputState = (CreationInputState) tertiary;
                Function0 function0 = (Function0) quaternary;
                Function0 function02 = (Function0) quinary;
                String str = (String) text;
                Function1 function12 = (Function1) callback;
                Function2 function2 = (Function2) extra;
                MutableState mutableState3 = (MutableState) state;
                return GenerateDialog4Kt.referenceMediaPickerAnchor(arrayList, z2, referenceMediaPolicy, creationInputState, function0, function02, str, function12, function2, mutableState3, (ColumnScope) arg0, (Composer) arg1, ((Integer) arg2).intValue());
            // Reached for variant 2, the only other value any constructor sets.
            default:
                Function0 function03 = (Function0) primary;
                List list2 = (List) quaternary;
                Map map = (Map) secondary;
                DynamicExpressionContext dynamicExpressionContext = (DynamicExpressionContext) tertiary;
                Function2 function22 = (Function2) quinary;
                Function0 function04 = (Function0) callback;
                boolean z3 = this.flag;
                TextImageConfig textImageConfig = (TextImageConfig) state;
                String str2 = (String) text;
                Function0 function05 = (Function0) extra;
                return TextImageCustomPersonScreenKt.creationSettingsDialog(function03, list2, map, dynamicExpressionContext, function22, function04, z3, textImageConfig, str2, function05, (ColumnScope) arg0, (Composer) arg1, ((Integer) arg2).intValue());
        }
    }
}
