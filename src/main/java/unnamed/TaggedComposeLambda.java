/*
 * One Function2 class stands in for three calls, chosen by constructor. Kind 0 calls ListItemKt.e,
 * kind 1 calls TimePickerKt.C, and kind 2 calls HotFollowDialogsKt.HotFollowSubtitleStylePreview.
 * The first two constructors differ only in whether elevation or modifier comes first, and both
 * store a Function2 in content. The third stores a HotFollowSubtitleConfig there instead, and
 * invoke casts content back to the type its kind stored.
 */
package unnamed;

import androidx.compose.material.ListItemKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDialogsKt;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaggedComposeLambda implements Function2 {
    public final int kind;
    public final float elevation;
    /**
     * Holds a Function2 for kinds 0 and 1 and a HotFollowSubtitleConfig for kind 2.
     */
    public final Object content;
    public final int updateFlags;
    public final int updateFlags2;
    public final Modifier modifier;

    /**
     * This is the kind 0 constructor. Java selects it when the float comes before the Modifier.
     */
    public TaggedComposeLambda(float elevation, Modifier modifier, Function2 content, int updateFlags, int updateFlags2) {
        kind = 0;
        this.elevation = elevation;
        this.modifier = modifier;
        this.content = content;
        this.updateFlags = updateFlags;
        this.updateFlags2 = updateFlags2;
    }

    /**
     * This is the kind 1 constructor. Java selects it when the Modifier comes before the float.
     */
    public TaggedComposeLambda(Modifier modifier, float elevation, Function2 content, int updateFlags, int updateFlags2) {
        kind = 1;
        this.modifier = modifier;
        this.elevation = elevation;
        this.content = content;
        this.updateFlags = updateFlags;
        this.updateFlags2 = updateFlags2;
    }

    public TaggedComposeLambda(HotFollowSubtitleConfig config, Modifier modifier, float elevation, int updateFlags, int updateFlags2) {
        kind = 2;
        this.content = config;
        this.modifier = modifier;
        this.elevation = elevation;
        this.updateFlags = updateFlags;
        this.updateFlags2 = updateFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int k = kind;
        Object contentInstance = content;
        // Kinds 0 and 1 pass the caller's int straight through. Any other kind falls through to
        // the kind 2 path below, which drops that int.
        switch (k) {
            case 0: {
                Function2 fn2 = (Function2) contentInstance;
                Composer paramComposer = (Composer) obj;
                int n = (Integer) obj2;
                return ListItemKt.e(this.elevation, this.modifier, fn2, this.updateFlags, this.updateFlags2, paramComposer, n);
            }
            case 1: {
                Function2 edit = (Function2) contentInstance;
                Composer paramComposer = (Composer) obj;
                int n = (Integer) obj2;
                return TimePickerKt.C(this.elevation, this.modifier, edit, this.updateFlags, this.updateFlags2, paramComposer, n);
            }
        }
        HotFollowSubtitleConfig config = (HotFollowSubtitleConfig) contentInstance;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Set defaultSheetValues = HotFollowDialogsKt.defaultSheetValues;
        // Only the kind 2 path sets bit 0 and applies updateChangedFlags, so updateFlags 2 becomes
        // updateChangedFlags(3). updateFlags2 is forwarded unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.updateFlags | 1);
        HotFollowDialogsKt.HotFollowSubtitleStylePreview(config, this.modifier, this.elevation, composer, changedFlags, this.updateFlags2);
        return Unit.INSTANCE;
    }
}
