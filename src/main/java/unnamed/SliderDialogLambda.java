/*
 * Captures slider settings and three states so that one class can supply the slider content lambda
 * for two dialogs. Type 0 forwards to the hot-follow clip range slider, and any other type
 * forwards to the music dropdown edit box. Both targets take the same captured values in the same
 * order, followed by the SliderState, Composer and int that Compose passes to invoke.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDialogsKt;

import kotlin.jvm.functions.Function3;

public final class SliderDialogLambda implements Function3 {
    public final int type;
    public final long firstValue;
    public final boolean enabled;
    public final long secondValue;
    public final MutableInteractionSource interactionSource;
    public final SliderColors colors;
    public final State firstState;
    public final State secondState;
    public final State thirdState;
    public final String label;

    public SliderDialogLambda(long j, boolean z, long j2, MutableInteractionSource mutableInteractionSource, SliderColors sliderColors, State state, State state2, State state3, String str, int i) {
        this.type = i;
        this.firstValue = j;
        this.enabled = z;
        this.secondValue = j2;
        this.interactionSource = mutableInteractionSource;
        this.colors = sliderColors;
        this.firstState = state;
        this.secondState = state2;
        this.thirdState = state3;
        this.label = str;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only type 0 reaches the hot-follow target; every other value, not just 1, reaches the
        // music target.
        switch (this.type) {
            case 0:
                // The invoke arguments are cast in place, so Compose must pass a SliderState, a
                // Composer and a non-null Integer, in that order.
                return HotFollowDialogsKt.HotFollowClipDialogRangeSliderWithDesc$lambda$6(this.firstValue, this.enabled, this.secondValue, this.interactionSource, this.colors, this.firstState, this.secondState, this.thirdState, this.label, (SliderState) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return MusicDialogKt.MusicDropdownEditBox$lambda$15(this.firstValue, this.enabled, this.secondValue, this.interactionSource, this.colors, this.firstState, this.secondState, this.thirdState, this.label, (SliderState) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
