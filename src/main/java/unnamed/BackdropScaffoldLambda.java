/*
 * Defers a backdrop scaffold composition. The constructor captures eighteen layout, state, color
 * and content values. Later, invoke hands all of them, plus the composer and changed bitmask it
 * receives, to BackdropScaffoldKt.v and returns that call's result. Nothing is computed here; the
 * class only carries arguments from where the lambda is built to where the composable runs.
 */
package unnamed;

import androidx.compose.material.AnchoredDraggableState;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Implements the two-argument Kotlin function shape, so it can be stored and called wherever a
 * Function2 content lambda is expected.
 */
public final class BackdropScaffoldLambda implements Function2 {
    public final Modifier modifier;
    public final Function2 appBar;
    public final Function1 onRevealChange;
    public final float peekHeight;
    public final boolean gesturesEnabled;
    public final boolean persistentAppBar;
    public final BackdropScaffoldState backdropScaffoldState;
    public final AnchoredDraggableState draggableState;
    public final Shape frontLayerShape;
    /**
     * Colors are kept as packed long values, the representation Compose uses for its Color type,
     * and are passed on unchanged.
     */
    public final long frontLayerBackgroundColor;
    public final long frontLayerContentColor;
    public final float frontLayerElevation;
    public final float headerHeight;
    public final float backLayerPadding;
    public final float frontLayerPadding;
    public final Function2 frontLayerContent;
    public final long frontLayerScrimColor;
    public final Function3 backLayerContent;

    /**
     * appBar arrives typed as ComposableLambda but is stored in a Function2 field; every argument
     * is assigned as given, with no null checks.
     */
    public BackdropScaffoldLambda(Modifier modifier, ComposableLambda appBar, Function1 onRevealChange, float peekHeight, boolean gesturesEnabled, boolean persistentAppBar, BackdropScaffoldState backdropScaffoldState, AnchoredDraggableState draggableState, Shape frontLayerShape, long frontLayerBackgroundColor, long frontLayerContentColor, float frontLayerElevation, float headerHeight, float backLayerPadding, float frontLayerPadding, Function2 frontLayerContent, long frontLayerScrimColor, Function3 backLayerContent) {
        this.modifier = modifier;
        this.appBar = appBar;
        this.onRevealChange = onRevealChange;
        this.peekHeight = peekHeight;
        this.gesturesEnabled = gesturesEnabled;
        this.persistentAppBar = persistentAppBar;
        this.backdropScaffoldState = backdropScaffoldState;
        this.draggableState = draggableState;
        this.frontLayerShape = frontLayerShape;
        this.frontLayerBackgroundColor = frontLayerBackgroundColor;
        this.frontLayerContentColor = frontLayerContentColor;
        this.frontLayerElevation = frontLayerElevation;
        this.headerHeight = headerHeight;
        this.backLayerPadding = backLayerPadding;
        this.frontLayerPadding = frontLayerPadding;
        this.frontLayerContent = frontLayerContent;
        this.frontLayerScrimColor = frontLayerScrimColor;
        this.backLayerContent = backLayerContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second argument must be a boxed Integer: null fails on unboxing with
        // NullPointerException, and another type fails with ClassCastException.
        int changed = (Integer) changedArg;
        // Arguments go out in the order they were captured, with composer and changed appended
        // last; several share the float or long type, so reordering them would silently hand
        // values to the wrong parameters.
        return BackdropScaffoldKt.v(this.modifier, this.appBar, this.onRevealChange, this.peekHeight, this.gesturesEnabled, this.persistentAppBar, this.backdropScaffoldState, this.draggableState, this.frontLayerShape, this.frontLayerBackgroundColor, this.frontLayerContentColor, this.frontLayerElevation, this.headerHeight, this.backLayerPadding, this.frontLayerPadding, this.frontLayerContent, this.frontLayerScrimColor, this.backLayerContent, composer, changed);
    }
}
