/*
 * Resets parts of an AudioRp's filter and search state when invoked. The variant given at
 * construction chooses which reset runs, and each path returns Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AudioRpResetAction implements Function0 {
    /**
     * 0 clears the selected filter tags. 1 leaves search mode and clears the key. Any other value
     * only clears the key.
     */
    public final int variant;
    public final AudioRp audioRp;

    public AudioRpResetAction(AudioRp audioRp, int variant) {
        this.variant = variant;
        this.audioRp = audioRp;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableStateFlow<Set<String>> selectedFilterTags = this.audioRp.getSelectedFilterTags();
                Set<String> value;
                // Compare-and-set loop: if another writer replaces the set between the read and
                // the swap, compareAndSet fails and the read is retried. The empty set is
                // therefore stored without a lock.
                do {
                    value = selectedFilterTags.getValue();
                } while (!selectedFilterTags.compareAndSet(value, EmptySet.INSTANCE));
                return Unit.INSTANCE;
            case 1:
                this.audioRp.getInSearch().setValue(false);
                this.audioRp.getAudioSearchKey().setValue("");
                return Unit.INSTANCE;
            default:
                // Only the key is emptied here, and inSearch keeps its current value.
                this.audioRp.getAudioSearchKey().setValue("");
                return Unit.INSTANCE;
        }
    }
}
