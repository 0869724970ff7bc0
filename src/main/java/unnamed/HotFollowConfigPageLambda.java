/*
 * Captures the arguments of one config row so that row can be composed again later. invoke takes a
 * Composer as its first argument and replays HotFollowConfigPageKt.rerunConfigRow with the stored
 * values. The second argument is ignored, and the three int fields are passed back exactly as they
 * were captured.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HotFollowConfigPageLambda implements Function2 {
    public final Color $accentColor;
    public final Function2<? super Composer, ? super Integer, Unit> $accentContent;
    public final float $accentStroke;
    public final boolean $cardEnabled;
    public final Object $data;
    public final String $description;
    public final boolean $enabled;
    public final Function0<Unit> $onClick;
    public final boolean $selected;
    public final String $subtitle;
    public final String $title;
    public final Dp $titleTopMargin;
    public final int $$changed;
    public final int $$default;
    public final int $$dirty1;

    /**
     * Takes the three ints as $changed, $dirty1 and $default; the fields and the call in invoke
     * keep that same order, so swapping any two would pass mismatched values to rerunConfigRow.
     */
    public HotFollowConfigPageLambda(String str, String str2, Function0<Unit> function0, String str3, Object obj, Color color, float f, boolean z, Function2<? super Composer, ? super Integer, Unit> function2, Dp dp, boolean z2, boolean z3, int $changed, int $dirty1, int $default) {
        this.$title = str;
        this.$subtitle = str2;
        this.$onClick = function0;
        this.$description = str3;
        this.$data = obj;
        this.$accentColor = color;
        this.$accentStroke = f;
        this.$enabled = z;
        this.$accentContent = function2;
        this.$titleTopMargin = dp;
        this.$cardEnabled = z2;
        this.$selected = z3;
        this.$$changed = $changed;
        this.$$dirty1 = $dirty1;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the Composer comes from this call; every other value is fixed at construction, so a
        // replay always uses the arguments captured when this object was built, never newer ones.
        return HotFollowConfigPageKt.rerunConfigRow(this.$title, this.$subtitle, this.$onClick, this.$description, this.$data, this.$accentColor, this.$accentStroke, this.$enabled, this.$accentContent, this.$titleTopMargin, this.$cardEnabled, this.$selected, composer, this.$$changed, this.$$dirty1, this.$$default);
    }
}
