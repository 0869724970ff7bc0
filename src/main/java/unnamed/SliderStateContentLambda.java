/*
 * Holds two longs and a float for slider content and runs one app composable when invoked with a
 * SliderState, a Composer and an Integer. Kind 0 selects the subtitle thumb, 1 the music slider
 * content and any other value the oral speed track. All three receive the same arguments in the
 * same order.
 */
package unnamed;

import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDialogsKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPickersKt;

import kotlin.jvm.functions.Function3;

public final class SliderStateContentLambda implements Function3 {
    public final int kind;
    public final long valueA;
    public final float sizeF;
    public final long valueB;

    public SliderStateContentLambda(int i, long j, float f, long j2) {
        this.kind = i;
        this.valueA = j;
        this.sizeF = f;
        this.valueB = j2;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        // The locals are read in the reverse of their use: j holds valueB and j2 holds valueA, so
        // each callee gets valueA first, then sizeF, then valueB.
        long j = this.valueB;
        long j2 = this.valueA;
        float f = this.sizeF;
        switch (i) {
            case 0:
                SliderState sliderState = (SliderState) obj;
                Composer composer = (Composer) obj2;
                // The third argument must be an Integer; unboxing a null here throws
                // NullPointerException.
                int intValue = ((Integer) obj3).intValue();
                return HotFollowDialogsKt.subtitleSliderThumbContent(j2, f, j, sliderState, composer, intValue);
            case 1:
                SliderState sliderState2 = (SliderState) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return MusicDialogKt.musicSliderContent(j2, f, j, sliderState2, composer2, intValue2);
            default:
                SliderState sliderState3 = (SliderState) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return OralPickersKt.oralSpeedSliderTrack(j2, f, j, sliderState3, composer3, intValue3);
        }
    }
}
