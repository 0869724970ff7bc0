// Stand-in for VasDolly's helper (com.tencent.vasdolly.helper, not served): reads the channel that the
// packager wrote into the installed APK, first from the APK Signing Block (ID-value pair 0x881155ff,
// UTF-8 text), else from the end of the ZIP comment (text, 2-byte little-endian length, "ltlovezh").
// Returns null when the package carries no channel.
package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ChannelReaderUtil {
    private static final int CHANNEL_BLOCK_ID = 0x881155ff;
    private static final byte[] V1_MAGIC = "ltlovezh".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] SIG_BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;

    private static String cache;

    private ChannelReaderUtil() {
    }

    public static synchronized String getChannel(Context context) {
        if (cache == null) {
            String path = context.getApplicationInfo().sourceDir;
            if (path == null) {
                return null;
            }
            File apk = new File(path);
            try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
                long eocd = findEocd(file);
                if (eocd < 0) {
                    return null;
                }
                String channel = readFromSigningBlock(file, eocd);
                cache = channel != null ? channel : readFromComment(file, eocd);
            } catch (IOException e) {
                return null;
            }
        }
        return cache;
    }

    /** Offset of the End of Central Directory record, or -1. */
    private static long findEocd(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < EOCD_MIN_SIZE) {
            return -1;
        }
        int maxCommentLength = (int) Math.min(0xffff, length - EOCD_MIN_SIZE);
        for (int comment = 0; comment <= maxCommentLength; comment++) {
            long offset = length - EOCD_MIN_SIZE - comment;
            file.seek(offset);
            if (Integer.reverseBytes(file.readInt()) == EOCD_SIGNATURE) {
                file.seek(offset + 20);
                if (Short.toUnsignedInt(Short.reverseBytes(file.readShort())) == comment) {
                    return offset;
                }
            }
        }
        return -1;
    }

    private static String readFromSigningBlock(RandomAccessFile file, long eocd) throws IOException {
        file.seek(eocd + 16);
        long centralDirectory = Integer.toUnsignedLong(Integer.reverseBytes(file.readInt()));
        if (centralDirectory < 32) {
            return null;
        }
        // the block ends with its size (8 bytes) and the 16-byte magic, right before the central directory
        byte[] footer = new byte[24];
        file.seek(centralDirectory - 24);
        file.readFully(footer);
        if (!Arrays.equals(Arrays.copyOfRange(footer, 8, 24), SIG_BLOCK_MAGIC)) {
            return null;
        }
        long blockSize = ByteBuffer.wrap(footer, 0, 8).order(ByteOrder.LITTLE_ENDIAN).getLong();
        long blockStart = centralDirectory - blockSize - 8;
        if (blockSize < 24 || blockStart < 0 || blockSize > Integer.MAX_VALUE) {
            return null;
        }
        // the pairs sit between the leading size field and the trailing size + magic
        byte[] pairs = new byte[(int) (blockSize - 24)];
        file.seek(blockStart + 8);
        file.readFully(pairs);
        ByteBuffer buffer = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.remaining() >= 12) {
            long pairLength = buffer.getLong();
            if (pairLength < 4 || pairLength > buffer.remaining()) {
                return null;
            }
            int id = buffer.getInt();
            int valueLength = (int) (pairLength - 4);
            if (id == CHANNEL_BLOCK_ID) {
                byte[] value = new byte[valueLength];
                buffer.get(value);
                return new String(value, StandardCharsets.UTF_8);
            }
            buffer.position(buffer.position() + valueLength);
        }
        return null;
    }

    private static String readFromComment(RandomAccessFile file, long eocd) throws IOException {
        long end = file.length();
        long commentStart = eocd + EOCD_MIN_SIZE;
        if (end - commentStart < V1_MAGIC.length + 2) {
            return null;
        }
        byte[] magic = new byte[V1_MAGIC.length];
        file.seek(end - V1_MAGIC.length);
        file.readFully(magic);
        if (!Arrays.equals(magic, V1_MAGIC)) {
            return null;
        }
        file.seek(end - V1_MAGIC.length - 2);
        int length = Short.toUnsignedInt(Short.reverseBytes(file.readShort()));
        long start = end - V1_MAGIC.length - 2 - length;
        if (length == 0 || start < commentStart) {
            return null;
        }
        byte[] channel = new byte[length];
        file.seek(start);
        file.readFully(channel);
        return new String(channel, StandardCharsets.UTF_8);
    }
}
