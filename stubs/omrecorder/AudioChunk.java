// Stand-in for omrecorder (not served): one block of recorded PCM bytes and its loudest sample.
package omrecorder;

public interface AudioChunk {
    /** The largest absolute sample value of the chunk (16-bit little-endian PCM). */
    double maxAmplitude();

    byte[] toBytes();

    final class Bytes implements AudioChunk {
        private final byte[] bytes;

        public Bytes(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public double maxAmplitude() {
            int max = 0;
            for (int i = 0; i + 1 < bytes.length; i += 2) {
                int sample = (short) ((bytes[i] & 0xff) | (bytes[i + 1] << 8));
                max = Math.max(max, Math.abs(sample));
            }
            return max;
        }

        @Override
        public byte[] toBytes() {
            return bytes;
        }
    }
}
