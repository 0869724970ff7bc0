/*
 * Replays a MaterialTagFilterOverlay call with a supplied Composer, passing the captured expanded
 * flag, the two tag lists, the tag set and both callbacks. Before the call, the stored updateFlags
 * get bit 0 set and pass through RecomposeScopeImplKt.updateChangedFlags. The caller's int is
 * unboxed and ignored. Both switch branches run the same call, so every kind value renders the
 * overlay and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.material.MaterialTagFilterOverlayKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TagFilterOverlayLambda implements Function2 {
    public final int kind;
    public final int updateFlags;
    public final boolean expanded;
    public final Function0 onClear;
    public final Function1 onTagToggle;
    public final List selectedTags;
    public final List tags;
    public final Set tagSet;

    public TagFilterOverlayLambda(boolean expanded, List tags, List selectedTags, Set tagSet, Function1 onTagToggle, Function0 onClear, int updateFlags, int kind) {
        this.kind = kind;
        this.expanded = expanded;
        this.tags = tags;
        this.selectedTags = selectedTags;
        this.tagSet = tagSet;
        this.onTagToggle = onTagToggle;
        this.onClear = onClear;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int n = this.updateFlags;
        switch (this.kind) {
            case 0: {
                composer = (Composer)obj;
                ((Number) obj2).intValue();
                // OR-ing with 1 sets bit 0, so stored flags of 4 become 5 before
                // updateChangedFlags maps them. The stored field itself stays unchanged for later
                // invocations.
                n = RecomposeScopeImplKt.updateChangedFlags(n | 1);
                MaterialTagFilterOverlayKt.MaterialTagFilterOverlay(this.expanded, this.tags, this.selectedTags, this.tagSet, this.onTagToggle, this.onClear, composer, n);
                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer)obj;
                ((Number) obj2).intValue();
                n = RecomposeScopeImplKt.updateChangedFlags(n | 1);
                MaterialTagFilterOverlayKt.MaterialTagFilterOverlay(this.expanded, this.tags, this.selectedTags, this.tagSet, this.onTagToggle, this.onClear, composer, n);
                return Unit.INSTANCE;
            }
        }
    }
}
