/*
 * Stores the eighteen values of one HotFollowComponentsKt.HotFollowRankImageItem call and replays
 * them as a Function2 of Composer and Integer, in the shape of a Compose restart lambda. Invoke
 * copies each field into a local, rebuilds the first two changed masks and calls the item with the
 * values in constructor order, followed by the Composer and the three masks. The Integer is only
 * null-checked, and the result is always Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.net.dto.InspirationListItem;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowComponentsKt;
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowRankItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HotFollowRankImageLambda implements Function2 {
    public final long $accentColor;
    public final String $badge;
    /**
     * Only $changed gets bit 0 in invoke; $changed1 goes through updateChangedFlags without it,
     * and $changed2 is passed on untouched.
     */
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final long $textColor;
    public final String $imageUrl;
    public final InspirationListItem $item;
    public final String $label;
    public final long $maskColor;
    public final Modifier $modifier;
    public final String $name;
    public final HotFollowRankItf $rankItf;
    public final String $rankText;
    public final long $shadowColor;
    public final String $subtitle;
    public final String $tagText;
    public final long $tagTextColor;

    /**
     * Colors are kept as raw longs, and the constructor order is the order in which invoke passes
     * the values on, so any new parameter must go in the same position in both places.
     */
    public HotFollowRankImageLambda(InspirationListItem inspirationListItem, String name, String imageUrl, String subtitle, String badge, String label, long textColor, long maskColor, long tagTextColor, long accentColor, long shadowColor, String rankText, String tagText, HotFollowRankItf hotFollowRankItf, Modifier modifier, int changed, int changed1, int changed2) {
        this.$item = inspirationListItem;
        this.$name = name;
        this.$imageUrl = imageUrl;
        this.$subtitle = subtitle;
        this.$badge = badge;
        this.$label = label;
        this.$textColor = textColor;
        this.$maskColor = maskColor;
        this.$tagTextColor = tagTextColor;
        this.$accentColor = accentColor;
        this.$shadowColor = shadowColor;
        this.$rankText = rankText;
        this.$tagText = tagText;
        this.$rankItf = hotFollowRankItf;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is added only to the first mask, so a stored $changed of 0 becomes 1 before
        // updateChangedFlags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // The second mask is normalized without the extra bit.
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        InspirationListItem inspirationListItem = this.$item;
        String str = this.$name;
        String str2 = this.$imageUrl;
        String str3 = this.$subtitle;
        String str4 = this.$badge;
        String str5 = this.$label;
        long j = this.$textColor;
        long j2 = this.$maskColor;
        long j3 = this.$tagTextColor;
        long j4 = this.$accentColor;
        long j5 = this.$shadowColor;
        String str6 = this.$rankText;
        String str7 = this.$tagText;
        HotFollowRankItf hotFollowRankItf = this.$rankItf;
        // $changed2 is passed raw, after the two normalized masks.
        HotFollowComponentsKt.HotFollowRankImageItem(inspirationListItem, str, str2, str3, str4, str5, j, j2, j3, j4, j5, str6, str7, hotFollowRankItf, this.$modifier, composer, iUpdateChangedFlags, iUpdateChangedFlags2, this.$changed2);
        return Unit.INSTANCE;
    }
}
