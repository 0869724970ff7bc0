/*
 * Holds a full argument set for one of two library composables and replays it when invoked as a
 * Compose function of (Composer, Integer). The constructor picks the target. The first sets kind 0
 * and feeds AndroidAlertDialog_androidKt.a, and the second sets kind 1 and feeds
 * FloatingActionButtonKt.b. Both constructors store into the same fields, so extraSlot and
 * properties are typed Object and invoke casts them back according to kind.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.AndroidAlertDialog_androidKt;
import androidx.compose.material.FloatingActionButtonElevation;
import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogFabLambda implements Function2 {
    public final long containerColor;
    public final Shape contentShape;
    public final long containerColorP0;
    public final Function2 contentP1;
    public final int changed;
    public final int defaults;
    /**
     * Kind 0 keeps the second content Function2 here and kind 1 keeps a MutableInteractionSource;
     * invoke casts it to the matching type.
     */
    public final Object extraSlot;
    /**
     * DialogProperties for kind 0, FloatingActionButtonElevation for kind 1.
     */
    public final Object properties;
    public final Function0 dismissAction;
    public final Function2 confirmAction;
    public final Modifier modifier;
    /**
     * Fixed by the constructor used; invoke treats 0 as the dialog and any other value as the
     * button.
     */
    public final int kind;

    /**
     * Parameters arrive in the dialog call's order, with dismissAction first; confirmContent lands
     * in contentP1 and dismissContent in extraSlot.
     */
    public DialogFabLambda(Function0 dismissAction, Function2 confirmAction, Modifier modifier, Function2 confirmContent, Function2 dismissContent, Shape contentShape, long containerColor, long containerColorP0, DialogProperties properties, int changed, int defaults) {
        this.kind = 0;
        this.dismissAction = dismissAction;
        this.confirmAction = confirmAction;
        this.modifier = modifier;
        this.contentP1 = confirmContent;
        this.extraSlot = dismissContent;
        this.contentShape = contentShape;
        this.containerColor = containerColor;
        this.containerColorP0 = containerColorP0;
        this.properties = properties;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Parameters arrive in the button call's order, with the Function2 first and the Function0
     * second.
     */
    public DialogFabLambda(Function2 confirmAction, Function0 dismissAction, Modifier modifier, Function2 contentP1, MutableInteractionSource extraSlot, Shape contentShape, long containerColor, long containerColorP0, FloatingActionButtonElevation properties, int changed, int defaults) {
        this.kind = 1;
        this.confirmAction = confirmAction;
        this.dismissAction = dismissAction;
        this.modifier = modifier;
        this.contentP1 = contentP1;
        this.extraSlot = extraSlot;
        this.contentShape = contentShape;
        this.containerColor = containerColor;
        this.containerColorP0 = containerColorP0;
        this.properties = properties;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 a boxed Integer; a null p1 fails on unboxing with
        // NullPointerException.
        switch (this.kind) {
            case 0:
                Function2 function2 = (Function2) this.extraSlot;
                DialogProperties dialogProperties = (DialogProperties) this.properties;
                Composer composer = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                // The stored changed and defaults ints come before the Composer and the int
                // unboxed from p1, which end the argument list.
                return AndroidAlertDialog_androidKt.a(this.dismissAction, this.confirmAction, this.modifier, this.contentP1, function2, this.contentShape, this.containerColor, this.containerColorP0, dialogProperties, this.changed, this.defaults, composer, intValue);
            default:
                MutableInteractionSource mutableInteractionSource2 = (MutableInteractionSource) this.extraSlot;
                FloatingActionButtonElevation floatingActionButtonElevation = (FloatingActionButtonElevation) this.properties;
                Composer composer2 = (Composer) p0;
                int intValue2 = ((Integer) p1).intValue();
                return FloatingActionButtonKt.b(this.confirmAction, this.dismissAction, this.modifier, this.contentP1, mutableInteractionSource2, this.contentShape, this.containerColor, this.containerColorP0, floatingActionButtonElevation, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
