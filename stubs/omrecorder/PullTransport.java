// Stand-in for omrecorder (not served): pulls audio from a PullableSource into an output stream while
// the source allows it, handing each chunk to an OnAudioChunkPulledListener.
package omrecorder;

import android.media.AudioRecord;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public interface PullTransport {
    void start(OutputStream outputStream) throws IOException;

    void stop();

    PullableSource pullableSource();

    interface OnAudioChunkPulledListener {
        void onAudioChunkPulled(AudioChunk audioChunk);
    }

    class Default implements PullTransport {
        private final PullableSource source;
        private final OnAudioChunkPulledListener listener;

        public Default(PullableSource source, OnAudioChunkPulledListener listener) {
            this.source = source;
            this.listener = listener;
        }

        public Default(PullableSource source) {
            this(source, null);
        }

        @Override
        public void start(OutputStream outputStream) throws IOException {
            AudioRecord audioRecord = source.preparedToBePulled();
            byte[] buffer = new byte[Math.max(source.minimumBufferSize(), 2048)];
            while (source.isEnableToBePulled()) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read < 0) {
                    break;
                }
                if (read > 0) {
                    if (listener != null) {
                        // The listener runs on the recording thread in this stub, unlike
                        // OmRecorder, which posts each pulled chunk to the main thread.
                        listener.onAudioChunkPulled(new AudioChunk.Bytes(Arrays.copyOf(buffer, read)));
                    }
                    outputStream.write(buffer, 0, read);
                }
            }
            // paused or stopped: capture nothing until the source is pulled again
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
        }

        @Override
        public void stop() {
            source.isEnableToBePulled(false);
        }

        @Override
        public PullableSource pullableSource() {
            return source;
        }
    }
}
