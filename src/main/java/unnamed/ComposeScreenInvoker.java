/*
 * Wraps a call to one of four composables as a two-argument Compose function that takes a Composer
 * and an Integer. It replays the captured enabled flag, modifier, click callback and both flag
 * words. kind picks the target: 0 is HomeAvatarGuide, 1 is SubtitleTransparentColorChip, 2 is
 * DisabledSubtitleStyleCard, and any other value is SubmitCircleButton. Every branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.home.v2.components.HomeAvatarMediaKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.SubtitleTextColorPageKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.CreateReqOptionSectionKt;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowEntryScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenInvoker implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * Always sets kind 0, so instances built through this constructor render HomeAvatarGuide. Its
     * parameters put onClick before modifier, which is the reverse of the other constructor.
     */
    public ComposeScreenInvoker(boolean enabled, Function0 onClick, Modifier modifier, int changedFlags, int extraFlags) {
        this.kind = 0;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is cast to Integer and dereferenced only as a check. Its
                // value is not used, so a null or non-Integer argument throws.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Every case sets bit 0 on the captured flags before updating them, e.g. 0b0110
                // becomes 0b0111, and returns Unit.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // HomeAvatarGuide takes onClick before modifier, while the other three targets
                // take modifier first.
                HomeAvatarMediaKt.HomeAvatarGuide(this.enabled, this.onClick, this.modifier, composer, updateChangedFlags, this.extraFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                SubtitleTextColorPageKt.SubtitleTransparentColorChip(this.enabled, this.modifier, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                CreateReqOptionSectionKt.DisabledSubtitleStyleCard(this.enabled, this.modifier, this.onClick, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 lands here; for example, 3 or 7 both render
            // SubmitCircleButton.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                HotFollowEntryScreenKt.SubmitCircleButton(this.enabled, this.modifier, this.onClick, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Used for kinds 1 and above. Passing 0 here still renders HomeAvatarGuide, because invoke
     * looks only at kind.
     */
    public ComposeScreenInvoker(boolean enabled, Modifier modifier, Function0 onClick, int changedFlags, int extraFlags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }
}
