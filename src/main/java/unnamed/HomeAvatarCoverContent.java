/*
 * Replays a HomeAvatarCover call for the Compose runtime. The constructor captures the avatar, its
 * id, selection state, modifier and two flag ints, and invoke passes them back with the Composer
 * supplied at call time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatar;
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeAvatarMediaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeAvatarCoverContent implements Function2 {
    public final int changed;
    public final HomeAvatar avatar;
    public final long avatarId;
    public final int extraFlags;
    public final Modifier modifier;
    public final boolean selected;

    public HomeAvatarCoverContent(HomeAvatar avatar, long avatarId, boolean selected, Modifier modifier, int changed, int extraFlags) {
        this.avatar = avatar;
        this.avatarId = avatarId;
        this.selected = selected;
        this.modifier = modifier;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The incoming int is ignored. Bit 0 is forced on the captured changed value before
        // updateChangedFlags, so changed 6 becomes 7 and 7 stays 7. extraFlags is passed through
        // untouched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeAvatarMediaKt.HomeAvatarCover(this.avatar, this.avatarId, this.selected, this.modifier, composer, updateChangedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
