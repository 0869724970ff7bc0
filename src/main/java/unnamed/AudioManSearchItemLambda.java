/*
 * Renders one row of an audio search result list by choosing between two screen item functions by
 * classId. The constructor captures a selected index, a view model and two State holders. invoke
 * receives the lazy item scope, the item index, the Composer and a change mask, unboxes and casts
 * them, and forwards everything in a fixed order. classId 0 goes to the personal search screen and
 * every other value to the public one, so the stored view model must be the matching subtype or
 * the cast throws.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.selretix.chanjing.common.vm.CommonVM;
import com.selretix.chanjing.ui.navigation.material.audioman.PubAudioManSearchScreenKt;
import com.selretix.chanjing.ui.navigation.mine.MyAudioManSearchScreenKt;
import com.selretix.chanjing.ui.navigation.vm.MyAudioManViewModel;
import com.selretix.chanjing.ui.navigation.vm.PubAudioManViewModel;

import kotlin.jvm.functions.Function4;

public final class AudioManSearchItemLambda implements Function4 {
    // Selects which search screen item body this instance runs.
    public final int classId;
    public final State searchState;
    public final State resultState;
    public final int selectedIndex;
    public final CommonVM viewModel;

    /**
     * The first int becomes selectedIndex and the last becomes classId, so swapping them at a call
     * site changes both the branch taken and the index passed on.
     */
    public AudioManSearchItemLambda(int i, CommonVM commonVM, State state, State state2, int i2) {
        this.classId = i2;
        this.selectedIndex = i;
        this.viewModel = commonVM;
        this.searchState = state;
        this.resultState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.classId) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int intValue = (Integer) obj2;
                Composer composer = (Composer) obj3;
                int intValue2 = (Integer) obj4;
                return MyAudioManSearchScreenKt.searchResultItem(this.selectedIndex, (MyAudioManViewModel) this.viewModel, this.searchState, this.resultState, lazyItemScope, intValue, composer, intValue2);
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                int intValue3 = (Integer) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue4 = (Integer) obj4;
                return PubAudioManSearchScreenKt.searchResultItem(this.selectedIndex, (PubAudioManViewModel) this.viewModel, this.searchState, this.resultState, lazyItemScope2, intValue3, composer2, intValue4);
        }
    }
}
