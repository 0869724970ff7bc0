// Stand-in for omrecorder (not served): a recorder that writes a WAV file (PCM after a 44-byte RIFF
// header, which is filled in when the recording stops).
package omrecorder;

import android.media.AudioFormat;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

final class Wav extends AbstractRecorder {
    private static final int HEADER_SIZE = 44;

    Wav(PullTransport pullTransport, File file) {
        super(pullTransport, file);
    }

    @Override
    protected void onOpened(OutputStream outputStream) throws IOException {
        outputStream.write(new byte[HEADER_SIZE]);
    }

    @Override
    public void stopRecording() throws IOException {
        super.stopRecording();
        AudioRecordConfig config = pullTransport.pullableSource().config();
        int channels = channels(config);
        int bits = bitsPerSample(config);
        int rate = config.frequency();
        try (RandomAccessFile wav = new RandomAccessFile(file, "rw")) {
            long dataSize = Math.max(0, wav.length() - HEADER_SIZE);
            ByteBuffer header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
            header.put("RIFF".getBytes(StandardCharsets.US_ASCII));
            header.putInt((int) (dataSize + 36));
            header.put("WAVE".getBytes(StandardCharsets.US_ASCII));
            header.put("fmt ".getBytes(StandardCharsets.US_ASCII));
            header.putInt(16);
            header.putShort((short) (bits == 32 ? 3 : 1));
            header.putShort((short) channels);
            header.putInt(rate);
            header.putInt(rate * channels * bits / 8);
            header.putShort((short) (channels * bits / 8));
            header.putShort((short) bits);
            header.put("data".getBytes(StandardCharsets.US_ASCII));
            header.putInt((int) dataSize);
            wav.seek(0);
            wav.write(header.array());
        }
    }

    private static int channels(AudioRecordConfig config) {
        return config.channelPositionMask() == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }

    private static int bitsPerSample(AudioRecordConfig config) {
        switch (config.audioEncoding()) {
            case AudioFormat.ENCODING_PCM_8BIT:
                return 8;
            case AudioFormat.ENCODING_PCM_FLOAT:
                return 32;
            default:
                return 16;
        }
    }
}
