/*
 * Packs the arguments of one of several Compose calls into a single Function2 object so they can
 * be replayed later with a Composer and an int. A type code chosen at construction selects which
 * call invoke forwards to. The same nine object slots and one boolean slot hold different
 * arguments for each type. Each constructor stores its arguments into the slots in the order that
 * its case in invoke reads them back. Cases 2, 3 and the default branch ignore the int passed to
 * invoke and send a reworked changed mask with defaults; every other case hands changed, defaults
 * and the caller's int straight through and returns the callee's result.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

import com.selretix.chanjing.db.pojo.comfy.ComfyTask;
import com.selretix.chanjing.ui.common.components.ConfirmDialogKt;
import com.selretix.chanjing.ui.common.components.video.LazyVideoKt;
import com.selretix.chanjing.ui.common.components.video.LazyVideoModel;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.Cny2026ShareDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiMediaRp;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 10 each have their own case, and any other value,
     * including the 11 set by the LazyVideo constructor, falls to the default branch.
     */
    public final int type;
    /**
     * Holds a Modifier for most types, but a String for types 2 and 3, so its cast in invoke
     * depends on type.
     */
    public final Object modifier;
    /**
     * Usually the first lambda or state object of the call: a Function0 or Function1 callback, a
     * DatePickerState, a LazyListState or a LazyVideoModel.
     */
    public final Object primary;
    public final Object style;
    /**
     * The single boolean argument of every call, for example enabled, showModeToggle,
     * reverseLayout, autoPlay or the dialog's show flag.
     */
    public final boolean flag;
    public final Object colors;
    public final Object decoration;
    public final Object secondary;
    public final Object content;
    /**
     * Bit mask forwarded to the callee; cases 2, 3 and default set its lowest bit before
     * forwarding it.
     */
    public final int changed;
    /**
     * Forwarded to every callee without change.
     */
    public final int defaults;

    /**
     * Fixes type to 11, which has no case of its own, so invoke reaches the default branch and
     * calls LazyVideo; str goes to style and str2 to colors, matching the order that branch reads
     * them.
     */
    public ComposeLambdaWrapper(Modifier modifier, LazyVideoModel lazyVideoModel, String str, String str2, boolean autoPlay,
            Float f, Float f2, Function4 function4, int i, int i2) {
        this.type = 11;
        this.modifier = modifier;
        this.primary = lazyVideoModel;
        this.style = str;
        this.colors = str2;
        this.flag = autoPlay;
        this.decoration = f;
        this.secondary = f2;
        this.content = function4;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * obj must be a Composer and obj2 an Integer, or the casts throw ClassCastException; in cases
     * 2, 3 and default obj2 is never read.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (type) {
            case 0:
                // Slots are read in the order the type-0 call expects; the same slots built with
                // type 8 hold a Shape in style and IconButtonColors in colors, so a wrong type
                // code fails at the cast.
                return CardKt.e((Function0) primary, (Modifier) modifier, flag, (Shape) style, (CardColors) colors,
                        (CardElevation) decoration, (MutableInteractionSource) secondary, (Function3) content, changed,
                        defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                // Here content carries the CheckboxColors and colors and decoration carry the two
                // strokes, as stored by the type-1 constructor.
                return CheckboxKt.e((ToggleableState) style, (Function0) primary, (Stroke) colors, (Stroke) decoration,
                        (Modifier) modifier, flag, (CheckboxColors) content, (MutableInteractionSource) secondary,
                        changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                // Every slot except flag and primary holds a String, task, media or scope here,
                // and the changed mask gets its lowest bit set before updateChangedFlags: for
                // changed = 6 the value passed in is 7, and 7 stays 7.
                Cny2026ShareDialogKt.Cny2026ShareDialog(flag, (Function0) primary, (String) modifier, (String) style,
                        (ComfyTask) colors, (ComfyuiMediaRp) decoration, (String) secondary, (CoroutineScope) content,
                        (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            case 3:
                // The four Strings sit in modifier, style, colors and decoration, and the three
                // callbacks in primary, secondary and content, as stored by the type-3
                // constructor.
                ConfirmDialogKt.ConfirmBlackDialog((String) modifier, (String) style, (String) colors,
                        (String) decoration, flag, (Function0) primary, (Function0) secondary, (Function0) content,
                        (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            case 4:
                // Cases 4 and 5 read the same slot layout; only the state type in primary differs,
                // which the constructor accepts as Object.
                return DatePickerKt.j0((DatePickerState) primary, (Modifier) modifier, (DatePickerFormatter) style,
                        (DatePickerColors) colors, (Function2) decoration, (Function2) secondary, flag,
                        (FocusRequester) content, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return DateRangePickerKt.x((DateRangePickerState) primary, (Modifier) modifier,
                        (DatePickerFormatter) style, (DatePickerColors) colors, (Function2) decoration,
                        (Function2) secondary, flag, (FocusRequester) content, changed, defaults, (Composer) obj,
                        ((Integer) obj2).intValue());
            case 6:
                // Built by the boolean-first constructor, with flag first and primary cast to
                // Function1 here, where case 2 casts it to Function0.
                return FloatingActionButtonMenuKt.c(flag, (Function1) primary, (Modifier) modifier, (Function1) style,
                        (Alignment) colors, (Function1) decoration, (Function1) secondary, (Function3) content, changed,
                        defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                // Cases 7 and 8 call different IconButtonKt members; case 7 holds IconButtonShapes
                // in style and puts modifier third, while case 8 holds a Shape and puts modifier
                // second.
                return IconButtonKt.g((Function0) primary, (IconButtonShapes) style, (Modifier) modifier, flag,
                        (IconButtonColors) colors, (BorderStroke) decoration, (MutableInteractionSource) secondary,
                        (Function2) content, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return IconButtonKt.H((Function0) primary, (Modifier) modifier, flag, (Shape) style,
                        (IconButtonColors) colors, (BorderStroke) decoration, (MutableInteractionSource) secondary,
                        (Function2) content, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                // Cases 9 and 10 share one slot layout; colors and decoration hold vertical
                // arrangement and horizontal alignment here, and the reverse pair in case 10.
                return LazyDslKt.d((Modifier) modifier, (LazyListState) primary, (PaddingValues) style, flag,
                        (Arrangement.Vertical) colors, (Alignment.Horizontal) decoration, (FlingBehavior) secondary,
                        (Function1) content, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return LazyDslKt.a((Modifier) modifier, (LazyListState) primary, (PaddingValues) style, flag,
                        (Arrangement.Horizontal) colors, (Alignment.Vertical) decoration, (FlingBehavior) secondary,
                        (Function1) content, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Reached for type 11 and for any code outside 0 to 10; it returns Unit because
                // LazyVideo's result is not passed back.
                LazyVideoKt.LazyVideo((Modifier) modifier, (LazyVideoModel) primary, (String) style, (String) colors,
                        flag, (Float) decoration, (Float) secondary, (Function4) content, (Composer) obj,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Used for types 9 and 10; arrangement and alignment are typed Object so one constructor can
     * take either the vertical or the horizontal variants.
     */
    public ComposeLambdaWrapper(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues,
            boolean reverseLayout, Object arrangement, Object alignment, FlingBehavior flingBehavior,
            Function1 function1, int i, int i2, int i3) {
        this.type = i3;
        this.modifier = modifier;
        this.primary = lazyListState;
        this.style = paddingValues;
        this.flag = reverseLayout;
        this.colors = arrangement;
        this.decoration = alignment;
        this.secondary = flingBehavior;
        this.content = function1;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes type to 1; unlike most types, content holds CheckboxColors rather than a lambda, and
     * the two strokes go to colors and decoration.
     */
    public ComposeLambdaWrapper(ToggleableState toggleableState, Function0 function, Stroke checkmarkStroke,
            Stroke outlineStroke, Modifier modifier, boolean enabled, CheckboxColors checkboxColors,
            MutableInteractionSource mutableInteractionSource, int i, int i2) {
        this.type = 1;
        this.style = toggleableState;
        this.primary = function;
        this.colors = checkmarkStroke;
        this.decoration = outlineStroke;
        this.modifier = modifier;
        this.flag = enabled;
        this.content = checkboxColors;
        this.secondary = mutableInteractionSource;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Used for types 4 and 5; the state is typed Object so it can be either a DatePickerState or a
     * DateRangePickerState.
     */
    public ComposeLambdaWrapper(Object datePickerState, Modifier modifier, DatePickerFormatter datePickerFormatter,
            DatePickerColors datePickerColors, Function2 function2, Function2 function22, boolean showModeToggle,
            FocusRequester focusRequester, int i, int i2, int i3) {
        this.type = i3;
        this.primary = datePickerState;
        this.modifier = modifier;
        this.style = datePickerFormatter;
        this.colors = datePickerColors;
        this.decoration = function2;
        this.secondary = function22;
        this.flag = showModeToggle;
        this.content = focusRequester;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes type to 3 and spreads the four Strings over modifier, style, colors and decoration,
     * since this call has no Modifier to store.
     */
    public ComposeLambdaWrapper(String str, String str2, String str3, String str4, boolean show, Function0 function0,
            Function0 function02, Function0 function03, int i, int i2) {
        this.type = 3;
        this.modifier = str;
        this.style = str2;
        this.colors = str3;
        this.decoration = str4;
        this.flag = show;
        this.primary = function0;
        this.secondary = function02;
        this.content = function03;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes type to 7; the IconButtonShapes goes into style, the slot that case 8 reads as a
     * Shape.
     */
    public ComposeLambdaWrapper(Function0 function, IconButtonShapes iconButtonShapes, Modifier modifier,
            boolean enabled, IconButtonColors iconButtonColors, BorderStroke borderStroke,
            MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2) {
        this.type = 7;
        this.primary = function;
        this.style = iconButtonShapes;
        this.modifier = modifier;
        this.flag = enabled;
        this.colors = iconButtonColors;
        this.decoration = borderStroke;
        this.secondary = mutableInteractionSource;
        this.content = function2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Shared by types 0 and 8; colors, decoration and content are loosely typed because the two
     * calls take card colors and elevation with a Function3, or button colors and a border with a
     * Function2.
     */
    public ComposeLambdaWrapper(Function0 function, Modifier modifier, boolean enabled, Shape shape, Object colors,
            Object decoration, MutableInteractionSource mutableInteractionSource, Function content, int i, int i2,
            int i3) {
        this.type = i3;
        this.primary = function;
        this.modifier = modifier;
        this.flag = enabled;
        this.style = shape;
        this.colors = colors;
        this.decoration = decoration;
        this.secondary = mutableInteractionSource;
        this.content = content;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Shared by types 2 and 6, both of which take the boolean first; the slots are Object because
     * the two calls put unrelated types in the same positions.
     */
    public ComposeLambdaWrapper(boolean flag, Function function, Object modifier, Object style, Object colors,
            Object decoration, Object secondary, Object content, int i, int i2, int i3) {
        this.type = i3;
        this.flag = flag;
        this.primary = function;
        this.modifier = modifier;
        this.style = style;
        this.colors = colors;
        this.decoration = decoration;
        this.secondary = secondary;
        this.content = content;
        this.changed = i;
        this.defaults = i2;
    }
}
