package unnamed;

import com.selretix.chanjing.db.pojo.music.MusicPojo;
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp;
import com.selretix.chanjing.ui.navigation.dialog.music.MusicRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MusicSmartMatchAction implements Function0 {
    public final MusicRp musicRp;
    public final VideoPositionRp positionRp;
    public final int mode;

    public MusicSmartMatchAction(final VideoPositionRp positionRp, final MusicRp musicRp, final int n) {
        this.mode = n;
        this.positionRp = positionRp;
        this.musicRp = musicRp;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                this.positionRp.setAudioUrl(null);
                // Atomically replace the selected music with the smart-match entry
                final MutableStateFlow music = this.musicRp.music;
                Object currentMusic;
                do {
                    currentMusic = music.getValue();
                } while (!music.compareAndSet(currentMusic,
                        new MusicPojo("SMART_MATCH_ID", "\u667a\u80fd\u5339\u914d", null, null, 0, null, 60, null)));
                final MutableStateFlow volume = this.musicRp.volume;
                Object currentVolume;
                do {
                    // Same retry pattern for the volume, with 70 boxed as an Integer. Any value a
                    // concurrent writer stored there is replaced.
                    currentVolume = volume.getValue();
                } while (!volume.compareAndSet(currentVolume, 70));
                return Unit.INSTANCE;
            }
            default: {
                this.positionRp.setAudioUrl(null);
                this.musicRp.reset();
                return Unit.INSTANCE;
            }
        }
    }
}
