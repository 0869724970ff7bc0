/*
 * Captures a LazyListState, a MyAudioManViewModel and a State, so a voice list can be composed
 * with the Composer and Integer changed value given at invoke time. Variant 0 composes the person
 * voice list content and any other value composes the team voice list content. Both receive the
 * same three captured values.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.selretix.chanjing.ui.navigation.mine.voice.VoicePageScreenKt;
import com.selretix.chanjing.ui.navigation.vm.MyAudioManViewModel;

import kotlin.jvm.functions.Function2;

public final class VoicePageLambda implements Function2 {
    public final int variant;
    public final LazyListState listState;

    public final MyAudioManViewModel viewModel;

    public final State state;

    public VoicePageLambda(LazyListState listState, MyAudioManViewModel myAudioManViewModel, State state, int i) {
        this.variant = i;
        this.listState = listState;
        this.viewModel = myAudioManViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return VoicePageScreenKt.personVoiceListContent(this.listState, this.viewModel, this.state, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return VoicePageScreenKt.teamVoiceListContent(this.listState, this.viewModel, this.state, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
