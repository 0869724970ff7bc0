/*
 * Wraps the empty-list content call as a three-argument function over an AnimatedVisibilityScope,
 * a Composer and an int. The captured variant, texts and action are forwarded on every invoke, so
 * the instance holds no logic of its own.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class EmptyListWithTitleContent implements Function3 {
    /**
     * Not switched on here but passed as-is as the first argument, so its meaning lies in the
     * called function.
     */
    public final int variant;
    public final Function0 action;
    public final String firstText;
    public final String secondText;

    /**
     * The constructor order (text, action, variant, text) differs from the call order (variant,
     * text, text, action), so check positions when editing either.
     */
    public EmptyListWithTitleContent(String str, Function0 function0, int i, String str2) {
        this.variant = i;
        this.action = function0;
        this.firstText = str;
        this.secondText = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        Function0 function0 = this.action;
        String str = this.firstText;
        String str2 = this.secondText;
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        return EmptyListWithTitleUIKt.emptyListContent(i, str, str2, function0, animatedVisibilityScope, composer, intValue);
    }
}
