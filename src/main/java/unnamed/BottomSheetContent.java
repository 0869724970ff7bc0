/*
 * Bundles the arguments of a drawer or bottom-sheet composable call and replays them when invoked
 * with a Composer and an int. Modes 0 and 1 send them to two DrawerKt entry points, casting the
 * stored sheet state to BottomDrawerState or DrawerState. Any other mode sends them to
 * ModalBottomSheetKt with a ModalBottomSheetState. The mode and the state object given to the
 * constructor must agree, because the only check is the cast made at invoke time.
 */
package unnamed;

import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomSheetContent implements Function2 {
    public final Function3 content;
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    public final boolean gesturesEnabled;
    public final int mode;
    public final Modifier modifier;
    public final Function2 sheetContent;
    public final Shape shape;
    public final long scrimColor;
    /**
     * Held as Object so one class can carry three different state types. A mismatched state shows
     * up only as a ClassCastException when invoke runs.
     */
    public final Object sheetState;
    /**
     * changedBits and defaultBits are passed on unchanged to every target, separately from the int
     * that invoke receives.
     */
    public final int changedBits;
    public final int defaultBits;

    /**
     * Every parameter is stored as given, including nulls, with no checks. The mode comes last.
     */
    public BottomSheetContent(Function3 content, Modifier modifier, Object sheetState, boolean gesturesEnabled, Shape shape, float elevation, long backgroundColor, long contentColor, long scrimColor, Function2 sheetContent, int changedBits, int defaultBits, int i) {
        this.mode = i;
        this.content = content;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.gesturesEnabled = gesturesEnabled;
        this.shape = shape;
        this.elevation = elevation;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.scrimColor = scrimColor;
        this.sheetContent = sheetContent;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.mode;
        // The Composer and int are unpacked before the switch because all three branches pass them
        // the same way.
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        switch (i) {
            case 0:
                return DrawerKt.B(this.content, this.modifier, (BottomDrawerState) this.sheetState, this.gesturesEnabled, this.shape, this.elevation, this.backgroundColor, this.contentColor, this.scrimColor, this.sheetContent, this.changedBits, this.defaultBits, composer, intValue);
            case 1:
                return DrawerKt.r(this.content, this.modifier, (DrawerState) this.sheetState, this.gesturesEnabled, this.shape, this.elevation, this.backgroundColor, this.contentColor, this.scrimColor, this.sheetContent, this.changedBits, this.defaultBits, composer, intValue);
            default:
                return ModalBottomSheetKt.k(this.content, this.modifier, (ModalBottomSheetState) this.sheetState, this.gesturesEnabled, this.shape, this.elevation, this.backgroundColor, this.contentColor, this.scrimColor, this.sheetContent, this.changedBits, this.defaultBits, composer, intValue);
        }
    }
}
