/*
 * Binds a flag, a content lambda and a changed mask into a Function2 of Composer and Integer, with
 * kind taken from the last constructor argument. Kind 0 calls HomeScreenKt.renderStickyBackdrop
 * and drops the Integer after a null check. Kind 1 forwards all values, the Integer included, to
 * SoundEffectOnInteraction_androidKt.b, and any other kind forwards them to its a method.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.SoundEffectOnInteraction_androidKt;

import com.selretix.chanjing.ui.navigation.home.screen.HomeScreenKt;

import kotlin.jvm.functions.Function2;

public final class HomeScreenComposableLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Function2 content;
    public final int changedFlags;

    /**
     * The changed mask comes third and kind fourth; both are ints, so swapping them still compiles
     * but selects a different call.
     */
    public HomeScreenComposableLambda(boolean z, Function2 function2, int i, int i2) {
        this.kind = i2;
        this.enabled = z;
        this.content = function2;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                boolean z = this.enabled;
                Function2 content = this.content;
                int i = this.changedFlags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored mask is passed as is, with no bit added.
                return HomeScreenKt.renderStickyBackdrop(z, content, composer, i);
            case 1:
                return SoundEffectOnInteraction_androidKt.b(this.enabled, this.content, this.changedFlags, (Composer) obj, (Integer) obj2);
            default:
                return SoundEffectOnInteraction_androidKt.a(this.enabled, this.content, this.changedFlags, (Composer) obj, (Integer) obj2);
        }
    }
}
