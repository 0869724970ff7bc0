/*
 * Zero-argument callback that asks MyAudioManViewModel to load the next page of one of two audio
 * lists, returning Unit so Kotlin can call it as a () -> Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.vm.MyAudioManViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AudioManViewModelAction implements Function0 {
    public final int classId;
    public final MyAudioManViewModel viewModel;

    public AudioManViewModelAction(MyAudioManViewModel myAudioManViewModel, int classId) {
        this.classId = classId;
        this.viewModel = myAudioManViewModel;
    }

    @Override
    public final Object invoke() {
        // Only classId 0 runs loadMoreTeamAudio; every other value falls through to
        // loadMoreMyAudios.
        switch (this.classId) {
            case 0:
                this.viewModel.loadMoreTeamAudio();
                return Unit.INSTANCE;
            default:
                this.viewModel.loadMoreMyAudios();
                return Unit.INSTANCE;
        }
    }
}
