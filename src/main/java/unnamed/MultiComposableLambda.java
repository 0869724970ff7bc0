/*
 * Stores the arguments of one of six composable or layout calls in nine shared slots and replays
 * the call chosen by caseId when invoked as a two-argument function. Each constructor fills the
 * slots in the order its target expects and fixes caseId, except the icon-button constructor,
 * which takes caseId as a parameter. Case 0 forwards to DigitalHumanList with an adjusted change
 * mask and returns Unit. Every other case returns whatever its callee returns. Case 3 is invoked
 * with a SubcomposeMeasureScope and Constraints rather than a Composer and an Integer.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material.MutableWindowInsets;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.ScaffoldState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconButtonShapes;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel;
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory;
import com.selretix.chanjing.ui.navigation.mine.digitalhuman.DigitalHumanPageScreenKt;
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf;
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiComposableLambda implements Function2 {
    // Selects which of the merged lambda bodies runs
    public final int caseId;
    /**
     * Untyped slots whose types depend on caseId. They must be filled through the constructor that
     * matches the case, or invoke's casts throw ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Forwarded as-is in every case, but at a different argument position per callee: sixth for
     * DigitalHumanList, third for the icon buttons and the slider, fifth for ScaffoldKt.i and
     * first for ScaffoldKt.l.
     */
    public final boolean flag;
    /**
     * Typed as kotlin.Function because its arity varies: it is a Function0 in cases 0 to 2, a
     * Function2 in case 3, and a Function3 in case 4 and the default.
     */
    public final Function callback;
    public final Object sixth;
    /**
     * Integer handed to each callee. In cases 3 and 4 it sits among the leading arguments: fourth
     * for ScaffoldKt.i and second for ScaffoldKt.l.
     */
    public final int changed;

    /**
     * Fixes caseId to 0. The arguments map one-to-one onto the slots in the order DigitalHumanList
     * takes them, with the Function0 kept in callback.
     */
    public MultiComposableLambda(LazyGridState lazyGridState, ResourceCategory resourceCategory, ResourceStatus resourceStatus,
            List list, MineCenterViewModel mineCenterViewModel, boolean z, Function0 function0, MineScreenItf mineScreenItf, int i) {
        this.caseId = 0;
        this.first = lazyGridState;
        this.second = resourceCategory;
        this.third = resourceStatus;
        this.fourth = list;
        this.fifth = mineCenterViewModel;
        this.flag = z;
        this.callback = function0;
        this.sixth = mineScreenItf;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.changed;
        Object obj8 = this.sixth;
        Function function = this.callback;
        Object obj7 = this.fifth;
        Object obj6 = this.fourth;
        Object obj5 = this.third;
        Object obj4 = this.second;
        Object obj3 = this.first;
        switch (this.caseId) {
            // The Integer's value is ignored here; the cast and getClass only require a non-null
            // Integer. The stored changed gets bit 0 set before updateChangedFlags, so a stored 0
            // becomes 1.
            case 0:
                LazyGridState lazyGridState = (LazyGridState) obj3;
                ResourceCategory resourceCategory = (ResourceCategory) obj4;
                ResourceStatus resourceStatus = (ResourceStatus) obj5;
                List list = (List) obj6;
                MineCenterViewModel mineCenterViewModel = (MineCenterViewModel) obj7;
                Function0 function0 = (Function0) function;
                MineScreenItf mineScreenItf = (MineScreenItf) obj8;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                DigitalHumanPageScreenKt.DigitalHumanList(lazyGridState, resourceCategory, resourceStatus, list, mineCenterViewModel, this.flag, function0, mineScreenItf, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            // Cases 1 and 2 differ only in slot second, which is cast to IconButtonShapes for t
            // and to Shape for B. Both unbox the Integer and pass it last, after the Composer.
            case 1:
                Function0 function02 = (Function0) function;
                Modifier modifier = (Modifier) obj3;
                IconButtonShapes iconButtonShapes = (IconButtonShapes) obj4;
                IconButtonColors iconButtonColors = (IconButtonColors) obj5;
                BorderStroke borderStroke = (BorderStroke) obj6;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) obj7;
                Function2 function2 = (Function2) obj8;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return IconButtonKt.t(function02, modifier, this.flag, iconButtonShapes, iconButtonColors, borderStroke, mutableInteractionSource, function2, i, composer2, intValue);
            case 2:
                Function0 function03 = (Function0) function;
                Modifier modifier2 = (Modifier) obj3;
                Shape shape = (Shape) obj4;
                IconButtonColors iconButtonColors2 = (IconButtonColors) obj5;
                BorderStroke borderStroke2 = (BorderStroke) obj6;
                MutableInteractionSource mutableInteractionSource2 = (MutableInteractionSource) obj7;
                Function2 function22 = (Function2) obj8;
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return IconButtonKt.B(function03, modifier2, this.flag, shape, iconButtonColors2, borderStroke2, mutableInteractionSource2, function22, i, composer3, intValue2);
            // Here obj and obj2 are a SubcomposeMeasureScope and a Constraints, so this instance
            // must be invoked with those. A Composer would fail the cast.
            case 3:
                Function2 function23 = (Function2) obj3;
                Function2 function24 = (Function2) obj4;
                Function2 function25 = (Function2) obj5;
                WindowInsets windowInsets = (WindowInsets) obj6;
                _ScaffoldLayout$contentPadding$1$1 contentPadding = (_ScaffoldLayout$contentPadding$1$1) obj7;
                Function2 function26 = (Function2) function;
                Function3 function3 = (Function3) obj8;
                SubcomposeMeasureScope subcomposeMeasureScope = (SubcomposeMeasureScope) obj;
                Constraints constraints = (Constraints) obj2;
                return ScaffoldKt.i(function23, function24, function25, i, this.flag, windowInsets, contentPadding, function26, function3, subcomposeMeasureScope, constraints);
            // The flag and the int come first in the call, mirroring the constructor that takes
            // them first.
            case 4:
                Function2 function27 = (Function2) obj3;
                Function3 function32 = (Function3) obj4;
                Function2 function28 = (Function2) obj5;
                MutableWindowInsets mutableWindowInsets = (MutableWindowInsets) obj6;
                Function2 function29 = (Function2) obj7;
                Function3 function33 = (Function3) function;
                ScaffoldState scaffoldState = (ScaffoldState) obj8;
                Composer composer4 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return ScaffoldKt.l(this.flag, i, function27, function32, function28, mutableWindowInsets, function29, function33, scaffoldState, composer4, intValue3);
            // Reached for caseId 5 from the slider constructor and for any other value outside 0
            // to 4. Slots third and fourth keep startSource before endSource, as that constructor
            // stored them.
            default:
                Modifier modifier3 = (Modifier) obj3;
                RangeSliderState rangeSliderState = (RangeSliderState) obj4;
                MutableInteractionSource mutableInteractionSource3 = (MutableInteractionSource) obj5;
                MutableInteractionSource mutableInteractionSource4 = (MutableInteractionSource) obj6;
                Function3 function34 = (Function3) obj7;
                Function3 function35 = (Function3) function;
                Function3 function36 = (Function3) obj8;
                Composer composer5 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return SliderKt.m(modifier3, rangeSliderState, this.flag, mutableInteractionSource3, mutableInteractionSource4, function34, function35, function36, i, composer5, intValue4);
        }
    }

    /**
     * Fixes caseId to 5, which has no label and so runs the default branch. The three Function3
     * arguments go to fifth, callback and sixth in that order.
     */
    public MultiComposableLambda(Modifier modifier, RangeSliderState rangeSliderState, boolean z, MutableInteractionSource startSource,
            MutableInteractionSource endSource, Function3 function3, Function3 function32, Function3 function33, int i) {
        this.caseId = 5;
        this.first = modifier;
        this.second = rangeSliderState;
        this.flag = z;
        this.third = startSource;
        this.fourth = endSource;
        this.fifth = function3;
        this.callback = function32;
        this.sixth = function33;
        this.changed = i;
    }

    /**
     * Takes caseId so that one constructor serves both cases 1 and 2. shape is typed Object
     * because case 1 reads it as IconButtonShapes and case 2 as Shape. Passing the other kind for
     * the chosen case throws ClassCastException.
     */
    public MultiComposableLambda(Function0 function0, Modifier modifier, boolean z, Object shape, IconButtonColors iconButtonColors,
            BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2) {
        this.caseId = i2;
        this.callback = function0;
        this.first = modifier;
        this.flag = z;
        this.second = shape;
        this.third = iconButtonColors;
        this.fourth = borderStroke;
        this.fifth = mutableInteractionSource;
        this.sixth = function2;
        this.changed = i;
    }

    /**
     * Fixes caseId to 3. The int goes to changed next to the flag, and function24 is kept in
     * callback as the Function2 that branch reads from there.
     */
    public MultiComposableLambda(Function2 function2, Function2 function22, Function2 function23, int i, boolean z, WindowInsets windowInsets,
            _ScaffoldLayout$contentPadding$1$1 contentPadding, Function2 function24, Function3 function3) {
        this.caseId = 3;
        this.first = function2;
        this.second = function22;
        this.third = function23;
        this.changed = i;
        this.flag = z;
        this.fourth = windowInsets;
        this.fifth = contentPadding;
        this.callback = function24;
        this.sixth = function3;
    }

    /**
     * Fixes caseId to 4. The second Function3 is kept in callback and scaffoldState in sixth,
     * which case 4 casts back in that order.
     */
    public MultiComposableLambda(boolean z, int i, Function2 function2, Function3 function3, Function2 function22,
            MutableWindowInsets mutableWindowInsets, Function2 function23, Function3 function32, ScaffoldState scaffoldState) {
        this.caseId = 4;
        this.flag = z;
        this.changed = i;
        this.first = function2;
        this.second = function3;
        this.third = function22;
        this.fourth = mutableWindowInsets;
        this.fifth = function23;
        this.callback = function32;
        this.sixth = scaffoldState;
    }
}
