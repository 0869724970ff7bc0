/*
 * Function2 that re-invokes VipPromoBadge with the modifier, text list, color, sizes and style
 * captured when it was built, using the Composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.components.VipPromoBadgeKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VipPromoBadgeLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $badgeHeight;
    public final int $badgeWidth;
    public final long $contentColor;
    public final Modifier $modifier;
    public final int $style;
    public final List $text;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument that follows is unboxed and not used; a null there would throw.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.$modifier;
        List list = this.$text;
        long contentColor = this.$contentColor;
        int badgeWidth = this.$badgeWidth;
        int badgeHeight = this.$badgeHeight;
        int style = this.$style;
        // The first changed value has 1 ORed into it and then goes through updateChangedFlags,
        // while $$changed1 is passed on as captured.
        VipPromoBadgeKt.VipPromoBadge(modifier, list, contentColor, badgeWidth, badgeHeight, style, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }

    /**
     * Arguments arrive in the order VipPromoBadge takes them, followed by the two changed-flag
     * values.
     */
    public VipPromoBadgeLambda(Modifier modifier, List text, long contentColor, int badgeWidth, int badgeHeight, int style, int changed, int changed1) {
        this.$modifier = modifier;
        this.$text = text;
        this.$contentColor = contentColor;
        this.$badgeWidth = badgeWidth;
        this.$badgeHeight = badgeHeight;
        this.$style = style;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }
}
