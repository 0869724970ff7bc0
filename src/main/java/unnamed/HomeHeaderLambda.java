/*
 * Captures the arguments of one HomeAvatarThumbnail call so that the same thumbnail can be emitted
 * again later with a fresh Composer. invoke discards the Integer it receives. It instead passes
 * the stored flags with bit 0 ORed in and run through updateChangedFlags, so stored flags of 4 are
 * sent on as updateChangedFlags(5).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatar;
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeV2HeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeHeaderLambda implements Function2 {
    public final HomeAvatar avatar;
    public final long bottomRadius;
    public final boolean compact;
    public final boolean expanded;
    public final Modifier modifier;
    public final int style;
    public final int flags;

    /**
     * The constructor's parameter order differs from the target's, since style comes before
     * expanded and compact. invoke replays them as avatar, bottomRadius, style, expanded, compact,
     * modifier.
     */
    public HomeHeaderLambda(HomeAvatar avatar, long bottomRadius, int style, boolean expanded, boolean compact, Modifier modifier, int flags) {
        this.avatar = avatar;
        this.bottomRadius = bottomRadius;
        this.style = style;
        this.expanded = expanded;
        this.compact = compact;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        HomeV2HeaderKt.HomeAvatarThumbnail(this.avatar, this.bottomRadius, this.style, this.expanded, this.compact, this.modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
