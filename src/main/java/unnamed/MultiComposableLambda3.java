/*
 * Packs the arguments of eight different composable calls into one Function2, so a single class
 * can replay any of them given a Composer and a changed int. Each constructor fixes variant and
 * spreads its parameters over the shared slots first to fifth, source and action, plus modifier,
 * flag, changed and defaults. invoke reads variant, casts the slots back to the types its branch
 * needs and makes the call. Which slot holds a value differs by constructor, so a constructor and
 * its invoke branch must be changed together.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ChipColors;
import androidx.compose.material.ChipKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.NavigationDrawerItemColors;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.TextFieldValue;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativePromptFieldKt;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePrompt;
import com.selretix.chanjing.ui.navigation.aicreative.selector.components.CreativeReferenceGridKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralScriptInputKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiComposableLambda3 implements Function2 {
    /**
     * Set only by the constructors, to 0 through 7. Value 7 reaches the default branch of invoke.
     */
    public final int variant;
    /**
     * first through fifth, source and action are untyped slots whose contents depend on variant.
     * For example, first holds menu text in variant 0, chip content in 1, the TextFieldValue in 2
     * and the RangeSliderState in 7.
     */
    public final Object first;
    /**
     * All eight constructors set modifier and flag directly, so every branch passes them without a
     * cast.
     */
    public final Modifier modifier;
    public final boolean flag;
    public final Object second;
    public final Object source;
    public final Object third;
    public final Object action;
    public final Object fourth;
    public final Object fifth;
    /**
     * Branches 2, 3 and 6 pass changed through RecomposeScopeImplKt.updateChangedFlags with its
     * lowest bit set. The other branches forward it unchanged along with the invoke int.
     */
    public final int changed;
    public final int defaults;

    /**
     * Variant 1: content goes in first, the trailing Function3 in fifth, onClick in action and the
     * shape in second, which the ChipKt.c branch reads back.
     */
    public MultiComposableLambda3(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, Shape shape, BorderStroke border, ChipColors colors, Function2 content, Function3 trailing, int changed, int defaults) {
        this.variant = 1;
        this.action = onClick;
        this.modifier = modifier;
        this.flag = enabled;
        this.source = interactionSource;
        this.second = shape;
        this.third = border;
        this.fourth = colors;
        this.first = content;
        this.fifth = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 2: the String text is stored in action and the third handler in source. Case 2 casts
     * both back before calling CreativePromptField.
     */
    public MultiComposableLambda3(TextFieldValue value, CreativePrompt prompt, List items, String text, Function1 firstHandler, Function1 secondHandler, Modifier modifier, boolean flag, Function1 thirdHandler, int changed, int defaults) {
        this.variant = 2;
        this.first = value;
        this.second = prompt;
        this.third = items;
        this.action = text;
        this.fourth = firstHandler;
        this.fifth = secondHandler;
        this.modifier = modifier;
        this.flag = flag;
        this.source = thirdHandler;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 3: the String goes in fifth and the second Function0 in source, matching the casts
     * in the CreativeReferenceGrid branch.
     */
    public MultiComposableLambda3(List items, List otherItems, Set selection, boolean flag, Function1 handler, Function0 onAction, Modifier modifier, String text, Function0 onSecondAction, int changed, int defaults) {
        this.variant = 3;
        this.first = items;
        this.second = otherItems;
        this.third = selection;
        this.flag = flag;
        this.fourth = handler;
        this.action = onAction;
        this.modifier = modifier;
        this.fifth = text;
        this.source = onSecondAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 4: expanded is kept in flag, the Alignment in third and the content Function3 in
     * source for the FloatingActionButtonMenuKt.h branch.
     */
    public MultiComposableLambda3(boolean expanded, Function1 firstHandler, Function0 onClick, Modifier modifier, Function1 secondHandler, Alignment alignment, Function1 thirdHandler, Function1 fourthHandler, Function3 content, int changed, int defaults) {
        this.variant = 4;
        this.flag = expanded;
        this.first = firstHandler;
        this.action = onClick;
        this.modifier = modifier;
        this.second = secondHandler;
        this.third = alignment;
        this.fourth = thirdHandler;
        this.fifth = fourthHandler;
        this.source = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 5: label goes in first, icon and badge in second and third, shape and colors in
     * fourth and fifth, and the interaction source in source.
     */
    public MultiComposableLambda3(Function2 label, boolean selected, Function0 onClick, Modifier modifier, Function2 icon, Function2 badge, Shape shape, NavigationDrawerItemColors colors, MutableInteractionSource interactionSource, int changed, int defaults) {
        this.variant = 5;
        this.first = label;
        this.flag = selected;
        this.action = onClick;
        this.modifier = modifier;
        this.second = icon;
        this.third = badge;
        this.fourth = shape;
        this.fifth = colors;
        this.source = interactionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 0 although declared sixth, because variant numbers follow invoke's cases and not
     * constructor order. Text sits in first and the leading and trailing icons in second and
     * third.
     */
    public MultiComposableLambda3(Function2 text, Function0 onClick, Modifier modifier, Function2 leadingIcon, Function2 trailingIcon, boolean enabled, MenuItemColors colors, PaddingValues contentPadding, MutableInteractionSource interactionSource, int changed, int defaults) {
        this.variant = 0;
        this.first = text;
        this.action = onClick;
        this.modifier = modifier;
        this.second = leadingIcon;
        this.third = trailingIcon;
        this.flag = enabled;
        this.fourth = colors;
        this.fifth = contentPadding;
        this.source = interactionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 7: the start interaction source goes in source and the end source in third. The
     * three Function3 parts go in action, fourth and fifth, passed on as start thumb, end thumb
     * and track.
     */
    public MultiComposableLambda3(RangeSliderState state, Modifier modifier, boolean enabled, SliderColors colors, MutableInteractionSource startSource, MutableInteractionSource endSource, Function3 startThumb, Function3 endThumb, Function3 track, int changed, int defaults) {
        this.variant = 7;
        this.first = state;
        this.modifier = modifier;
        this.flag = enabled;
        this.second = colors;
        this.source = startSource;
        this.third = endSource;
        this.action = startThumb;
        this.fourth = endThumb;
        this.fifth = track;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 6: the content Function2 is the last parameter but is stored in first, and the three
     * Strings go to second, third and fourth.
     */
    public MultiComposableLambda3(String firstText, String secondText, boolean flag, String thirdText, Function1 firstHandler, Function1 secondHandler, Modifier modifier, Function0 onAction, Function2 content, int changed, int defaults) {
        this.variant = 6;
        this.second = firstText;
        this.third = secondText;
        this.flag = flag;
        this.fourth = thirdText;
        this.fifth = firstHandler;
        this.source = secondHandler;
        this.modifier = modifier;
        this.action = onAction;
        this.first = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Worked case: an object built by the RangeSliderState constructor has variant 7, skips
        // cases 0 to 6 and reaches default. There, first, second, source and third are cast back
        // to state, colors, start source and end source.
        switch (this.variant) {
            case 0:
                // Branches 0, 1, 4, 5 and default hand changed, defaults, the Composer and the
                // unboxed invoke int to the target and return its result. A null changedArg throws
                // at intValue.
                return AndroidMenu_androidKt.c((Function2) this.first, (Function0) this.action, this.modifier, (Function2) this.second, (Function2) this.third, this.flag, (MenuItemColors) this.fourth, (PaddingValues) this.fifth, (MutableInteractionSource) this.source, this.changed, this.defaults, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                return ChipKt.c((Function0) this.action, this.modifier, this.flag, (MutableInteractionSource) this.source, (Shape) this.second, (BorderStroke) this.third, (ChipColors) this.fourth, (Function2) this.first, (Function3) this.fifth, this.changed, this.defaults, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 2:
                TextFieldValue textFieldValue = (TextFieldValue) this.first;
                CreativePrompt creativePrompt = (CreativePrompt) this.second;
                List list = (List) this.third;
                String text = (String) this.action;
                Function1 firstHandler = (Function1) this.fourth;
                Function1 secondHandler = (Function1) this.fifth;
                Function1 thirdHandler = (Function1) this.source;
                int zeroValue = CreativePromptFieldKt.zeroValue;
                // Branches 2, 3 and 6 ignore changedArg and force bit 0 of the stored changed on;
                // for example, changed 4 becomes 5 before updateChangedFlags. They then call the
                // composable and return Unit.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CreativePromptFieldKt.CreativePromptField(textFieldValue, creativePrompt, list, text, firstHandler, secondHandler, this.modifier, this.flag, thirdHandler, (Composer) composerArg, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            case 3:
                // Same pattern as case 2, with the grid's String read from fifth and its second
                // callback from source.
                CreativeReferenceGridKt.CreativeReferenceGrid((List) this.first, (List) this.second, (Set) this.third, this.flag, (Function1) this.fourth, (Function0) this.action, this.modifier, (String) this.fifth, (Function0) this.source, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 4:
                return FloatingActionButtonMenuKt.h(this.flag, (Function1) this.first, (Function0) this.action, this.modifier, (Function1) this.second, (Alignment) this.third, (Function1) this.fourth, (Function1) this.fifth, (Function3) this.source, this.changed, this.defaults, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 5:
                return NavigationDrawerKt.E((Function2) this.first, this.flag, (Function0) this.action, this.modifier, (Function2) this.second, (Function2) this.third, (Shape) this.fourth, (NavigationDrawerItemColors) this.fifth, (MutableInteractionSource) this.source, this.changed, this.defaults, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 6:
                // The content stored in first is passed last, mirroring the position in which the
                // constructor took it.
                OralScriptInputKt.OralScriptInput((String) this.second, (String) this.third, this.flag, (String) this.fourth, (Function1) this.fifth, (Function1) this.source, this.modifier, (Function0) this.action, (Function2) this.first, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                return SliderKt.u((RangeSliderState) this.first, this.modifier, this.flag, (SliderColors) this.second, (MutableInteractionSource) this.source, (MutableInteractionSource) this.third, (Function3) this.action, (Function3) this.fourth, (Function3) this.fifth, this.changed, this.defaults, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
