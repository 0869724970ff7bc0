/*
 * Adapts a single-argument callback to one of five static helpers. Each helper gets the captured
 * AndroidComposeView and the argument cast to the type it takes. caseIndex, fixed at construction,
 * decides which helper runs and so which argument type the caller must supply.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.ComposeViewContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeViewLambda implements Function1 {
    public final int caseIndex;
    public final AndroidComposeView view;

    public ComposeViewLambda(AndroidComposeView view, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = view;
    }

    @Override
    public final Object invoke(Object p0) {
        // Indexes 0 to 2 go to AndroidComposeView helpers, while 3, 4 and any other value go to
        // ComposeViewContext helpers. An argument of the wrong type for the index throws
        // ClassCastException at the cast.
        switch (caseIndex) {
            case 0:
                CoroutineScope scope = (CoroutineScope) p0;

               return AndroidComposeView.m(view, scope);
            case 1:
                Function0 runnable = (Function0) p0;

               return AndroidComposeView.w(view, runnable);
            case 2:
                FocusDirection focusDirection = (FocusDirection) p0;

               return AndroidComposeView.h(view, focusDirection);
            case 3:
                CompositionLocalAccessorScope scope3 = (CompositionLocalAccessorScope) p0;
                return ComposeViewContext.f(view, scope3);
            default:
                CompositionLocalAccessorScope c = (CompositionLocalAccessorScope) p0;

                return ComposeViewContext.c(view, c);
        }
    }
}
