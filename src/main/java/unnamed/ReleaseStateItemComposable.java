/*
 * Adapts a five-argument lazy-item callback to a composable call: it unboxes the progress Float,
 * the Boolean and the int flags, and passes them with the stored EndReleaseState and the item
 * scope to one of two composable functions, picked by variant 0 or any other value.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.components.EndReleaseState;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ImageUploadCardKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;

import kotlin.jvm.functions.Function5;

// Shared lazy-item composable for release progress; the body is selected by variant.
public final class ReleaseStateItemComposable implements Function5 {
    public final EndReleaseState endReleaseState;
    public final int variant;

    public ReleaseStateItemComposable(EndReleaseState endReleaseState, int i) {
        this.variant = i;
        this.endReleaseState = endReleaseState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4) {
        LazyItemScope releaseProgressContent = (LazyItemScope) p0;
        // Unboxing needs non-null Float and Boolean arguments; a null p1 or p2 throws
        // NullPointerException.
        float progress = ((Float) p1).floatValue();
        boolean booleanValue = ((Boolean) p2).booleanValue();
        Composer composer = (Composer) p3;
        int flags = ((Integer) p4).intValue();
        EndReleaseState endReleaseState = this.endReleaseState;
        switch (this.variant) {
            case 0:
                // Both targets take the state first and the scope second, ahead of the unboxed
                // values.
                return HotFollowConfigPageKt.digitalHumanQuickRowHeader(endReleaseState, releaseProgressContent, progress, booleanValue, composer, flags);
            default:
                return ImageUploadCardKt.releaseProgressContent$lambda$16$lambda$15(endReleaseState, releaseProgressContent, progress, booleanValue, composer, flags);
        }
    }
}
