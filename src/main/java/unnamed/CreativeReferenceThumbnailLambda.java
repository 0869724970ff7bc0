/*
 * Captures a CreativeReference, a Modifier and Compose flag masks so that one of two thumbnail
 * composables can be re-run by the runtime later.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativePromptFieldKt;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference;
import com.selretix.chanjing.ui.navigation.aicreative.selector.components.CreativeReferenceGridKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for two thumbnail composables. classId 0 calls
 * CreativePromptFieldKt.ReferenceThumbnail, and any other id calls
 * CreativeReferenceGridKtKt.CreativeReferenceThumbnail. Both get the same captured arguments.
 */
public final class CreativeReferenceThumbnailLambda implements Function2 {
    public final int classId;
    public final CreativeReference reference;
    public final Modifier modifier;
    /**
     * Changed-flag mask captured from the original call; it is adjusted on each invoke before
     * being passed on.
     */
    public final int changed;
    /**
     * Default-parameter mask, passed through unchanged so the callee knows which optional
     * arguments were omitted.
     */
    public final int defaults;

    public CreativeReferenceThumbnailLambda(CreativeReference creativeReference, Modifier modifier, int changed, int defaults, int classId) {
        this.classId = classId;
        this.reference = creativeReference;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int defaultFlags = this.defaults;
        int changedFlags = this.changed;
        Modifier modifier = this.modifier;
        CreativeReference creativeReference = this.reference;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (this.classId) {
            case 0:
                // The incoming Integer is only unboxed (a null would throw here); the flags
                // actually passed on come from the captured fields.
                num.intValue();
                // ORing in 1 sets the lowest bit of the captured mask before updateChangedFlags
                // adjusts it; for example, a captured 6 becomes 7. Argument order matches the
                // thumbnail's own parameter list.
                CreativePromptFieldKt.ReferenceThumbnail(creativeReference, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return Unit.INSTANCE;
            default:
                num.intValue();
                CreativeReferenceGridKtKt.CreativeReferenceThumbnail(creativeReference, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
