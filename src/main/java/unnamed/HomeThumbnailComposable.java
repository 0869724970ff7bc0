/*
 * Replays a HomeGenerationThumbnail call as a two-argument Compose function. It holds the task,
 * selection flag, modifier, two colour longs and both flag words from the original call. invoke
 * takes the Composer and an Integer whose value is only checked by a cast. It forwards everything
 * in the captured order and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationComponentsKt;
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeThumbnailComposable implements Function2 {
    public final HomeGenerationTask task;
    public final boolean isSelected;
    public final Modifier modifier;
    /**
     * Both colours are kept as raw longs and passed to the thumbnail unchanged.
     */
    public final long primaryColor;
    public final long secondaryColor;
    public final int changedFlags;
    public final int extraFlags;

    public HomeThumbnailComposable(HomeGenerationTask homeGenerationTask, boolean isSelected, Modifier modifier, long primaryColor, long secondaryColor, int changedFlags, int extraFlags) {
        this.task = homeGenerationTask;
        this.isSelected = isSelected;
        this.modifier = modifier;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set before updating; for example, changedFlags 4 becomes 5 before
        // updateChangedFlags, while extraFlags is forwarded untouched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HomeGenerationComponentsKt.HomeGenerationThumbnail(this.task, this.isSelected, this.modifier, this.primaryColor, this.secondaryColor, composer, updateChangedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
