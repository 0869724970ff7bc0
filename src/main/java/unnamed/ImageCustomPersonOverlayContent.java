/*
 * Captures the title, subtitle, icon resource, selection, badge count and click callback of one
 * ImageCustomPersonEntryOverlayKt.a call. It replays that call with the Composer that invoke
 * receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.home.components.ImageCustomPersonEntryOverlayKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageCustomPersonOverlayContent implements Function2 {
    public final Integer badgeCount;
    public final int changed;
    public final int extraFlags;
    public final int iconRes;
    public final Function0 onClick;
    public final boolean selected;
    public final String subtitle;
    public final String title;

    public ImageCustomPersonOverlayContent(String title, String subtitle, int iconRes, boolean selected, Integer badgeCount, Function0 onClick, int changed, int extraFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.selected = selected;
        this.badgeCount = badgeCount;
        this.onClick = onClick;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Both changed and extraFlags go through unchanged, with no bit forced, and the Composer
        // comes before them. The incoming int is only unboxed, so a null second argument throws.
        // badgeCount is passed on as the boxed Integer, without unboxing.
        return ImageCustomPersonEntryOverlayKt.a(this.title, this.subtitle, this.iconRes, this.selected, this.badgeCount, this.onClick, composer, this.changed, this.extraFlags);
    }
}
