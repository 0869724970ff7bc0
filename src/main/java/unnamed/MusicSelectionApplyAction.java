/*
 * Opens the music check screen from Compose state. When invoked, it first sets the visible flag
 * and copies the current version, latest selected music, index and repository selection into their
 * pending or draft holders. It then derives a music id from the background-music mode and
 * navigates to a MusicCheck route with that id, the latest music's URL and the current index.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.db.pojo.music.MusicPojo;
import com.selretix.chanjing.nav.MusicCheck;
import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogSelectionResult;
import com.selretix.chanjing.ui.navigation.dialog.music.MusicRp;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.BgmMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicSelectionApplyAction implements Function0 {
    public final MusicRp $musicRp;
    public final Navigator $navigator;
    public final MutableState<Boolean> $visible$delegate;
    public final State<MusicDialogSelectionResult> $initialSelection$delegate;
    public final MutableState<Integer> $initialVersion$delegate;
    public final State<MusicPojo> $latestSelectedMusic$delegate;
    public final MutableState<MusicPojo> $pendingMusic;
    public final State<Number> $currentIndex$delegate;
    public final MutableState<Integer> $draftIndex;
    public final MutableState<MusicPojo> $pendingMusicSelection;
    public final State<BgmMode> $bgmMode$delegate;

    public MusicSelectionApplyAction(MusicRp musicRp, Navigator navigator, MutableState mutableState, State state, MutableState mutableIntState, State state2, MutableState mutableState2, State state3, MutableState mutableState3, MutableState mutableState4, State state4) {
        this.$musicRp = musicRp;
        this.$navigator = navigator;
        this.$visible$delegate = mutableState;
        this.$initialSelection$delegate = state;
        this.$initialVersion$delegate = mutableIntState;
        this.$latestSelectedMusic$delegate = state2;
        this.$pendingMusic = mutableState2;
        this.$currentIndex$delegate = state3;
        this.$draftIndex = mutableState3;
        this.$pendingMusicSelection = mutableState4;
        this.$bgmMode$delegate = state4;
    }

    @Override
    public final Object invoke() {
        String musicId;
        this.$visible$delegate.setValue(Boolean.TRUE);
        // These copies are written once, before navigation, so the pending and draft holders keep
        // the values from the moment of opening even if the source states change later.
        this.$initialVersion$delegate.setValue(this.$initialSelection$delegate.getValue().getVersion());
        this.$pendingMusic.setValue(this.$latestSelectedMusic$delegate.getValue());
        this.$draftIndex.setValue(this.$currentIndex$delegate.getValue().intValue());
        this.$pendingMusicSelection.setValue(this.$musicRp.getSelectedPojo().getValue());
        // With mode User and no music selected, musicId is null, the same as with mode None, so
        // the id alone cannot tell these two cases apart.
        switch (this.$bgmMode$delegate.getValue()) {
            case User:
                MusicPojo selectedMusic = this.$latestSelectedMusic$delegate.getValue();
                musicId = selectedMusic != null ? selectedMusic.getId() : null;
                break;
            case Ai:
                musicId = "SMART_MATCH_ID";
                break;
            case None:
                musicId = null;
                break;
            default:
                // Catches any BgmMode constant not listed above; a null mode value would already
                // throw NullPointerException at the switch.
                throw new kotlin.NoWhenBranchMatchedException();
        }
        MusicPojo latestMusic = this.$latestSelectedMusic$delegate.getValue();
        // The URL comes from the latest selected music in every mode, so Ai or None can still pass
        // a non-null URL next to a marker or null id.
        String url = latestMusic != null ? latestMusic.getUrl() : null;
        this.$navigator.navigateTo(new MusicCheck("\u97f3\u4e50", musicId, url, this.$currentIndex$delegate.getValue().intValue(), true, false));
        return Unit.INSTANCE;
    }
}
