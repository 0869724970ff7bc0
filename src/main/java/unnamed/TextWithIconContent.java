/*
 * Replays a text-with-icon composable call with its captured text, icon resource, position,
 * spacing and click handler whenever the runtime invokes it with a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.mine.widget.IconPosition;
import com.selretix.chanjing.ui.navigation.mine.widget.TextWithIconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextWithIconContent implements Function2 {
    public final String text;
    public final int iconRes;
    public final IconPosition iconPosition;
    public final float spacing;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags argument is ignored; the stored changed value is OR-ed with 1 and run through
        // updateChangedFlags, while defaults passes through untouched. Unit is returned because
        // the call itself produces nothing.
        TextWithIconKt.TextWithIcon(this.text, this.iconRes, this.iconPosition, this.spacing, this.onClick, ((Composer) composer), RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }

    public TextWithIconContent(String text, int iconRes, IconPosition iconPosition, float spacing, Function0 onClick, int changed, int defaults) {
        this.text = text;
        this.iconRes = iconRes;
        this.iconPosition = iconPosition;
        this.spacing = spacing;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }
}
