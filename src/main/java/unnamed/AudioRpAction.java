/*
 * Defers a media DAO query on AudioRp until invoked, passes the captured string as the query
 * argument and returns the DAO's result unchanged.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp;

import kotlin.jvm.functions.Function0;

// lambda: rp.getMediaDao().getSortedAudio(text) / rp.mediaDao.getAudioByIds(text)
public final class AudioRpAction implements kotlin.jvm.functions.Function0 {

    public final int index;
    public final AudioRp rp;
    public final String text;

    @Override
    public Object invoke() {
        // Index 0 runs getSortedAudio and every other index runs getAudioByIds. The DAO is fetched
        // from rp afresh on each call.
        switch (index) {
            case 0: {

                return rp.getMediaDao().getSortedAudio(text);
            }
            default: {

                return rp.getMediaDao().getAudioByIds(text);
            }
        }
    }

    public AudioRpAction(final AudioRp rp, final String text, final int index) {
        this.index = index;
        this.rp = rp;
        this.text = text;


    }
}
