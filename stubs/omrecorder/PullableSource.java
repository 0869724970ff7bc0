// Stand-in for omrecorder (not served): the AudioRecord the audio is pulled from, and the switch that
// lets the pulling go on (isEnableToBePulled(false) pauses or ends it).
package omrecorder;

import android.annotation.SuppressLint;
import android.media.AudioRecord;

public interface PullableSource {
    AudioRecordConfig config();

    int minimumBufferSize();

    AudioRecord preparedToBePulled();

    AudioRecord audioRecord();

    void isEnableToBePulled(boolean enabledToBePulled);

    boolean isEnableToBePulled();

    class Default implements PullableSource {
        private final AudioRecordConfig config;
        private final int minimumBufferSize;
        private volatile boolean pull;
        private AudioRecord audioRecord;

        public Default(AudioRecordConfig config) {
            this.config = config;
            this.minimumBufferSize = AudioRecord.getMinBufferSize(
                    config.frequency(), config.channelPositionMask(), config.audioEncoding());
        }

        @Override
        public AudioRecordConfig config() {
            return config;
        }

        @Override
        public int minimumBufferSize() {
            return minimumBufferSize;
        }

        @SuppressLint("MissingPermission")
        @Override
        public synchronized AudioRecord preparedToBePulled() {
            if (audioRecord == null) {
                audioRecord = new AudioRecord(config.audioSource(), config.frequency(),
                        config.channelPositionMask(), config.audioEncoding(), minimumBufferSize);
            }
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.startRecording();
            }
            pull = true;
            return audioRecord;
        }

        @Override
        public synchronized AudioRecord audioRecord() {
            return audioRecord;
        }

        @Override
        public void isEnableToBePulled(boolean enabledToBePulled) {
            pull = enabledToBePulled;
        }

        @Override
        public boolean isEnableToBePulled() {
            return pull;
        }
    }
}
