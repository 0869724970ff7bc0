/*
 * BoundsTransform whose every kind returns the same spring spec, built by AnimationSpecKt.spring
 * from 1, 400 and Rect's visibility threshold, ignoring the initial and target bounds. Kinds other
 * than 0 and 2 first read the card shape from TextImageCustomPersonScreenKt and discard it.
 */
package unnamed;

import androidx.compose.animation.BoundsTransform;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.VisibilityThresholdsKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.geometry.Rect;

import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

public final class SharedBoundsTransform implements BoundsTransform {
    public final int kind;

    public SharedBoundsTransform(int index) {
        this.kind = index;
    }

    @Override
    public final FiniteAnimationSpec createAnimationSpec(Rect initialBounds, Rect targetBounds) {
        // Kinds 0 and 2 are identical; any other value, including 1, takes the default branch.
        switch (this.kind) {
            case 0:
                return AnimationSpecKt.spring(1, 400,
                        VisibilityThresholdsKt.getVisibilityThreshold(Rect.Companion));
            case 2:
                return AnimationSpecKt.spring(1, 400,
                        VisibilityThresholdsKt.getVisibilityThreshold(Rect.Companion));
            default: {
                // Reading the field forces the screen file's static initialization.
                RoundedCornerShape shape = TextImageCustomPersonScreenKt.getCardShape();
                // The same spec is built anew on every call rather than shared.
                return AnimationSpecKt.spring(1, 400,
                        VisibilityThresholdsKt.getVisibilityThreshold(Rect.Companion));
            }
        }
    }
}
