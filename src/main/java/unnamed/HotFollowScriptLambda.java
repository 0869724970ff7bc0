/*
 * Captures every argument of HotFollowScriptPageKt.darkTextField so the call can be made later
 * with a supplied Composer. The constructor stores fourteen values in the order darkTextField
 * receives them. invoke only inserts the Composer before the three flag ints and returns
 * darkTextField's result.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowScriptPageKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HotFollowScriptLambda implements Function2 {
    public final boolean enabled;
    public final int minWidth;
    public final int maxWidth;
    public final long color;
    public final String label;
    public final String placeholder;
    public final Modifier modifier;
    public final Function1 onSelect;
    public final Function1 onItemClick;
    public final PaddingValues contentPadding;
    public final TextStyle textStyle;
    public final int updateFlags;
    public final int updateFlags2;
    public final int updateFlags3;

    public HotFollowScriptLambda(String label, Function1 onSelect, String placeholder, Modifier modifier, boolean enabled,
                                 int minWidth, int maxWidth, Function1 onItemClick,
                                 long color, PaddingValues contentPadding, TextStyle textStyle, int updateFlags, int updateFlags2, int updateFlags3) {
        this.label = label;
        this.onSelect = onSelect;
        this.placeholder = placeholder;
        this.modifier = modifier;
        this.enabled = enabled;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.onItemClick = onItemClick;
        this.color = color;
        this.contentPadding = contentPadding;
        this.textStyle = textStyle;
        this.updateFlags = updateFlags;
        this.updateFlags2 = updateFlags2;
        this.updateFlags3 = updateFlags3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The second argument is cast to Number and unboxed but never used, so a null or
        // non-number still throws. All three stored flag ints reach darkTextField exactly as
        // given, with no bit set.
        return HotFollowScriptPageKt.darkTextField(this.label, this.onSelect, this.placeholder, this.modifier, this.enabled, this.minWidth, this.maxWidth, this.onItemClick, this.color, this.contentPadding, this.textStyle, composer, this.updateFlags, this.updateFlags2, this.updateFlags3);
    }
}
