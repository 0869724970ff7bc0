/*
 * Adapts one of three AudioDialogKt icon composables to a Kotlin (Composer, Int) function, so one
 * class can fill all three icon slots. The kind field picks which composable is called, and the
 * captured appearance is passed through unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogAppearance;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogKt;

import kotlin.jvm.functions.Function2;

public final class AudioDialogLambda implements Function2 {
    public final int kind;

    public final AudioDialogAppearance appearance;

    public AudioDialogLambda(AudioDialogAppearance audioDialogAppearance, int i) {
        this.kind = i;
        this.appearance = audioDialogAppearance;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 and 1 are matched, so any other kind value, not just 2, falls through to
        // searchPlaceholderIcon.
        switch (this.kind) {
            case 0:
                return AudioDialogKt.searchIcon(this.appearance, (Composer) obj, ((Number) obj2).intValue());
            case 1:
                return AudioDialogKt.filterIcon(this.appearance, (Composer) obj, ((Number) obj2).intValue());
            default:
                return AudioDialogKt.searchPlaceholderIcon(this.appearance, (Composer) obj, ((Number) obj2).intValue());
        }
    }
}
