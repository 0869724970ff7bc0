/*
 * Plays a media file by decoding its first video track onto a Surface and, if audio is on, an
 * audio track into an AudioTrack, each on its own thread. play() records a shared wall-clock start
 * time and starts the threads. Each thread pushes extractor samples through the static
 * feedInputBuffer helper and holds each decoded frame until its presentation time, counted from
 * that start, has passed. The volatile flags playing, stepDone and stopRequested gate every decode
 * loop. Listeners receive the video size, frame rate, completion and the raw compressed audio
 * samples.
 */
package com.dorratro.labcv.core.imgsrc.video;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.Surface;

import com.dorratro.labcv.core.util.LogUtils;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.nio.ByteBuffer;

public class SimplePlayer {

    /**
     * Output target handed to the video decoder's configure call, so frames released with
     * render=true are drawn here.
     */
    public final Surface surface;
    public final String dataSourcePath;
    public VideoDecodeThread videoDecodeThread;
    public AudioDecodeThread audioDecodeThread;
    /**
     * Static, so it is shared by every SimplePlayer instance; the static feedInputBuffer reads it
     * directly.
     */
    public static IAudioDataListener audioDataListener;
    /**
     * Read only inside play(), so a change takes effect on the next play() call.
     */
    public boolean audioOn = true;
    /**
     * When true, the video thread sets stepDone after each rendered frame, which parks all decode
     * loops until stepDone is cleared again.
     */
    public boolean stepMode = false;
    public volatile boolean playing;
    /**
     * While true, every decode loop idles without touching its codec; play() and autoReplay
     * completion reset it to false.
     */
    public volatile boolean stepDone;
    /**
     * Only the video thread honours this flag; the audio thread ends at its own end of stream.
     */
    public boolean autoReplay = false;
    /**
     * Shared clock origin; frames wait until presentationTimeUs / 1000 is no longer ahead of the
     * time elapsed since this value. The video thread resets it on replay, which also moves the
     * audio thread's pacing.
     */
    public long startTimeMillis;
    /**
     * Checked at the top of each loop pass; once set, the threads leave their loops and release
     * their codecs.
     */
    public volatile boolean stopRequested = false;
    /**
     * Held softly, so the listener can be garbage-collected; the video thread then skips its
     * callbacks.
     */
    public SoftReference playStateListener;

    public interface IPlayStateListener {
        /**
         * Receives display dimensions, already swapped for 90 or 270 degree rotation, plus the
         * rotation in degrees.
         */
        void onVideoSize(int width, int height, int rotate);

        void onFrameRate(int frameRate);

        void onPlayCompleted();
    }

    public interface IAudioDataListener {
        void onAudioFormat(MediaFormat format);

        /**
         * The buffer holds a compressed sample read by the extractor, delivered before it is
         * queued to the decoder.
         */
        void onAudioBuffer(ByteBuffer buffer, MediaCodec.BufferInfo info);

        void onNoAudioTrack();
    }

    public void setAudioOn(boolean audioOn) {
        this.audioOn = audioOn;
    }

    public void setAutoReplay(boolean autoReplay) {
        this.autoReplay = autoReplay;
    }

    /**
     * Returns the index of the first track whose MIME type starts with "video/", or -1 when there
     * is none or when reading any track format throws.
     */
    public static int findVideoTrack(MediaExtractor mediaExtractor) {
        try {
            int numTracks = mediaExtractor.getTrackCount();
            for (int i = 0; i < numTracks; i++) {
                MediaFormat format = mediaExtractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return -1;
    }

    /**
     * Opens nothing; the data source is read only by the threads that play() starts.
     */
    public SimplePlayer(Surface surface, String dataSourcePath) {
        this.surface = surface;
        this.dataSourcePath = dataSourcePath;
        playing = false;
        stepDone = false;
    }

    public void setPlayStateListener(IPlayStateListener listener) {
        playStateListener = new SoftReference<IPlayStateListener>(listener);
    }

    public void setStepMode(boolean step) {
        stepMode = step;
    }

    /**
     * Starts decoding from the beginning: the video thread always, the audio thread when audioOn.
     * Both pace themselves against startTimeMillis, taken here.
     */
    public void play() {
        // Clearing these flags lets a player that was stopped or stepped to completion be played
        // again.
        stopRequested = false;
        stepDone = false;
        // Taken before either thread starts, so both measure presentation times from the same
        // origin.
        startTimeMillis = System.currentTimeMillis();
        playing = true;
        // Each call creates fresh thread objects; a thread object can only be started once.
        videoDecodeThread = new VideoDecodeThread();
        videoDecodeThread.start();
        if (audioOn) {
            audioDecodeThread = new AudioDecodeThread();
            audioDecodeThread.start();
        }
    }


    /**
     * Opens its own extractor and metadata retriever, reports size and frame rate, then decodes
     * the video track and renders each frame to the surface once its timestamp is due.
     */
    public class VideoDecodeThread extends Thread {
        private VideoDecodeThread() {}

        @Override
        public final void run() {

            MediaCodec decoder = null;

            MediaExtractor videoMediaExtractor = new MediaExtractor();
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            try {
            // With a null path no decoding happens, but the finally block still releases the
            // retriever and extractor.
            if (dataSourcePath != null) {
                try {
                    retr.setDataSource(dataSourcePath);
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                    return;
                } catch (IllegalStateException e1) {
                    e1.printStackTrace();
                    return;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    videoMediaExtractor.setDataSource(dataSourcePath);
                    retr.setDataSource(dataSourcePath);

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return;
                }
                int index = findVideoTrack(videoMediaExtractor);
                // Default used when no track carries KEY_FRAME_RATE.
                int frameRate = 30;
                if (index >= 0) {
                    MediaFormat format = videoMediaExtractor.getTrackFormat(index);
                    int width = format.getInteger(MediaFormat.KEY_WIDTH);
                    int height = format.getInteger(MediaFormat.KEY_HEIGHT);
                    format.getLong(MediaFormat.KEY_DURATION);
                    int trackCount = videoMediaExtractor.getTrackCount();
                    // Scans every track, including audio ones; the last track that has a frame
                    // rate wins.
                    for (int i = 0; i < trackCount; ++i) {
                        MediaFormat temp = videoMediaExtractor.getTrackFormat(i);
                        if (temp.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                            frameRate = temp.getInteger(MediaFormat.KEY_FRAME_RATE);
                        }
                    }
                    LogUtils.d("framerate" + frameRate);
                    int rotate = 0;
                    // Rotation in degrees as text; when the metadata is absent, rotate stays 0.
                    String r = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    if (r != null) {
                        rotate = Integer.valueOf(r);
                    }

                    // Example: a 1920x1080 track with rotation 90 is reported as 1080x1920, while
                    // rotation 180 keeps 1920x1080.
                    if (playStateListener != null && playStateListener.get() != null) {
                        ((IPlayStateListener) playStateListener.get()).onVideoSize(rotate % 180 == 0 ? width : height, rotate % 180 == 0 ? height : width, rotate);
                        ((IPlayStateListener) playStateListener.get()).onFrameRate(frameRate);
                    }

                    // Only selected tracks are returned by readSampleData, so without this the
                    // decoder would get no input.
                    videoMediaExtractor.selectTrack(index);
                    try {
                        String mime = format.getString(MediaFormat.KEY_MIME);
                        decoder = MediaCodec.createDecoderByType(mime);
                        // Passing the surface makes released output buffers render directly onto
                        // it.
                        decoder.configure(format, surface, null, 0);
                    } catch (IOException | MediaCodec.CodecException e) {
                        e.printStackTrace();
                        // The codec may already exist when configure fails, so it is released
                        // before the thread returns.
                        if (decoder != null) {
                            decoder.release();
                        }
                        return;
                    }
                }

                // Null here means no video track was found, since a failed create or configure
                // already returned.
                if (decoder == null) {
                    Log.d("Player", "video decoder is unexpectedly null");
                    return;
                }
                decoder.start();

                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

                // Fetched once; feedInputBuffer indexes this array with the index from
                // dequeueInputBuffer.
                ByteBuffer[] inputBuffers = decoder.getInputBuffers();
                boolean isEOS = false;
                try {
                    // The loop ends on interrupt, on stopRequested, or on the end-of-stream output
                    // flag when autoReplay is off.
                    while (!Thread.currentThread().isInterrupted()) {
                        if (stopRequested) {
                            break;
                        }
                        if (!playing || stepDone) {
                            continue;
                        }
                        // After the end-of-stream marker is queued, no more input is fed and the
                        // loop only drains output.
                        if (!isEOS) {
                            isEOS = feedInputBuffer(videoMediaExtractor, decoder, inputBuffers, 0);
                            if (isEOS) {
                                // Replay seeks to the start, resets the clock so pacing begins
                                // again at zero, and flushes the codec to drop pending frames and
                                // the queued end marker before feeding the first sample again.
                                if (autoReplay) {
                                    videoMediaExtractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                                    startTimeMillis = System.currentTimeMillis();
                                    decoder.flush();
                                    isEOS = feedInputBuffer(videoMediaExtractor, decoder, inputBuffers, 0);
                                }
                            }
                        }

                        // Waits up to 10000 microseconds, which is 10 ms, for a decoded frame.
                        int outIndex = decoder.dequeueOutputBuffer(info, 10000L);
                        switch (outIndex) {
                            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                                Log.d("Player", "INFO_OUTPUT_BUFFERS_CHANGED");
                                break;
                            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                                Log.d("Player", "INFO_OUTPUT_FORMAT_CHANGED");
                                break;
                            case MediaCodec.INFO_TRY_AGAIN_LATER:
                                Log.d("Player", "INFO_TRY_AGAIN_LATER");
                                break;
                            default:
                                // Step mode renders without waiting for the timestamp and parks
                                // the loop until stepDone is cleared.
                                if (stepMode) {
                                    stepDone = true;
                                } else {
                                    // Example: a frame at presentationTimeUs 2,500,000 is due at
                                    // 2500 ms; with 2400 ms elapsed, the thread sleeps in 10 ms
                                    // steps about ten times before rendering.
                                    while (info.presentationTimeUs / 1000 > System.currentTimeMillis() - startTimeMillis) {
                                        try {
                                            Thread.sleep(10);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                            // Restoring the interrupt flag lets the outer while
                                            // condition end the loop after this frame.
                                            Thread.currentThread().interrupt();
                                            break;
                                        }
                                    }
                                }
                                decoder.releaseOutputBuffer(outIndex, true);
                                break;
                        }

                        // All decoded frames have been rendered, we can stop playing now
                        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            Log.v("Player", "buffer stream end");
                            if (playStateListener != null && playStateListener.get() != null) {
                                ((IPlayStateListener) playStateListener.get()).onPlayCompleted();
                            }
                            if (autoReplay) {
                                // With autoReplay, the loop keeps running instead of breaking, and
                                // a stepped playback is released from its pause.
                                stepDone = false;
                            } else {
                                break;
                            }
                        }
                    }
                    // The codec is stopped before release; the extractor is released here and
                    // again in the finally block.
                    decoder.stop();
                    decoder.release();
                    videoMediaExtractor.release();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                }
            }
            } finally {
                // A release error is only logged so that the extractor below is still released.
                try {
                    retr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                videoMediaExtractor.release();
            }
        }
    }

    /**
     * Runs the same setup as VideoDecodeThread but configures the decoder without a surface and
     * takes each output as an Image instead of rendering it. It has no frame-rate report, pacing
     * or replay, and stops at the first end-of-stream output.
     */
    public class VideoBufferDecodeThread extends Thread {
        private VideoBufferDecodeThread() {}

        @Override
        public final void run() {

            MediaCodec decoder = null;

            MediaExtractor videoMediaExtractor = new MediaExtractor();
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            if (dataSourcePath != null) {
                try {
                    retr.setDataSource(dataSourcePath);
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                    return;
                } catch (IllegalStateException e1) {
                    e1.printStackTrace();
                    return;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    videoMediaExtractor.setDataSource(dataSourcePath);
                    retr.setDataSource(dataSourcePath);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return;
                }
                int index = findVideoTrack(videoMediaExtractor);
                if (index >= 0) {
                    MediaFormat format = videoMediaExtractor.getTrackFormat(index);
                    int width = format.getInteger(MediaFormat.KEY_WIDTH);
                    int height = format.getInteger(MediaFormat.KEY_HEIGHT);
                    format.getLong(MediaFormat.KEY_DURATION);
                    int rotate = 0;
                    String r = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    if (r != null) {
                        rotate = Integer.valueOf(r);
                    }
                    if (playStateListener.get() != null) {
                        ((IPlayStateListener) playStateListener.get()).onVideoSize(rotate % 180 == 0 ? width : height, rotate % 180 == 0 ? height : width, rotate);
                    }

                    videoMediaExtractor.selectTrack(index);
                    try {
                        String mime = format.getString(MediaFormat.KEY_MIME);
                        decoder = MediaCodec.createDecoderByType(mime);
                        // A null surface makes the codec hand decoded frames back through its
                        // output buffers and images.
                        decoder.configure(format, null, null, 0);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (decoder == null) {
                    Log.d("Player", "video decoder is unexpectedly null");
                    return;
                }
                decoder.start();

                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

                ByteBuffer[] inputBuffers = decoder.getInputBuffers();
                boolean isEOS = false;
                try {
                    // Thread.interrupted() also clears the interrupt flag when it returns true.
                    while (!Thread.interrupted()) {
                        if (stopRequested) {
                            break;
                        }
                        if (!playing || stepDone) {
                            continue;
                        }
                        if (!isEOS) {
                            isEOS = feedInputBuffer(videoMediaExtractor, decoder, inputBuffers, 0);
                        }

                        int outIndex = decoder.dequeueOutputBuffer(info, 10000L);
                        switch (outIndex) {
                            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                                Log.d("Player", "INFO_OUTPUT_BUFFERS_CHANGED");
                                break;
                            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                                Log.d("Player", "INFO_OUTPUT_FORMAT_CHANGED");
                                break;
                            case MediaCodec.INFO_TRY_AGAIN_LATER:
                                Log.d("Player", "INFO_TRY_AGAIN_LATER");
                                break;
                            default:
                                decoder.getOutputImage(outIndex);
                                // render=false because there is no surface to draw on.
                                decoder.releaseOutputBuffer(outIndex, false);
                                break;
                        }

                        // All decoded frames have been output, we can stop now
                        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            Log.v("Player", "buffer stream end");
                            if (playStateListener.get() != null) {
                                ((IPlayStateListener) playStateListener.get()).onPlayCompleted();
                            }
                            break;
                        }
                    }
                    decoder.stop();
                    decoder.release();
                    videoMediaExtractor.release();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * Feeds one sample into the decoder; track is 0 for video and 1 for audio.
     *
     * @return true if EOS is encountered
     */
    public static boolean feedInputBuffer(MediaExtractor mediaExtractor,
                                          MediaCodec decoder, ByteBuffer[] inputBuffers, int track) {
        // Waits up to 10 ms for a free input slot; with none free, it feeds nothing and returns
        // false, so callers retry on their next loop pass.
        int inIndex = decoder.dequeueInputBuffer(10000L);
        if (inIndex >= 0) {
            ByteBuffer buffer = inputBuffers[inIndex];
            // Returns a negative size once the selected track has no more samples.
            int sampleSize = mediaExtractor.readSampleData(buffer, 0);

            // callback to process audio buffer
            if (track == 1 && audioDataListener != null) {
                // The listener gets the compressed sample and a BufferInfo built here; every real
                // sample is flagged as a key frame, and an empty end-of-stream entry follows the
                // last one.
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                if (sampleSize < 0) {
                    info.size = 0;
                    info.flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                } else {
                    info.size = sampleSize;
                    info.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
                    info.presentationTimeUs = mediaExtractor.getSampleTime();
                    info.offset = 0;
                }
                audioDataListener.onAudioBuffer(buffer, info);
            }

            if (sampleSize < 0) {
                Log.d("AVSync", "VIDEO pts=0 size=0");
                // An empty buffer with the end-of-stream flag makes the codec emit its remaining
                // frames and then mark its last output with the same flag.
                decoder.queueInputBuffer(inIndex, 0, 0, 0L,
                        MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                Log.d("Player", "end of stream");
                return true;
            } else {
                Log.d("AVSync", "VIDEO pts=" + mediaExtractor.getSampleTime() + " size=" + sampleSize);
                // The sample time is read before advance(), so each queued buffer carries its own
                // timestamp.
                decoder.queueInputBuffer(inIndex, 0, sampleSize,
                        mediaExtractor.getSampleTime(), 0);
                mediaExtractor.advance();
                return false;
            }
        }
        return false;
    }

    public void setAudioDataListener(IAudioDataListener listener) {
        // Writes the static field, so the listener applies to every SimplePlayer instance.
        SimplePlayer.audioDataListener = listener;
    }

    /**
     * Finds an audio track, opens a 16-bit PCM AudioTrack for it, then decodes samples and writes
     * them out, paced against the shared start time.
     */
    public class AudioDecodeThread extends Thread {
        /**
         * Stays 0 only when no track has an audio MIME type, which is the case that triggers
         * onNoAudioTrack.
         */
        public int audioTrackCount = 0;
        public AudioTrack audioTrack;
        /**
         * Size in bytes of the AudioTrack buffer, derived from the track format below.
         */
        public int outputBufferSize;

        private AudioDecodeThread() {}

        @Override
        public final void run() {
            MediaExtractor audioMediaExtractor = new MediaExtractor();
            try {
                // A failure here is only logged; with no tracks the loop below finds nothing and
                // the thread reports no audio.
                audioMediaExtractor.setDataSource(dataSourcePath);
            } catch (IOException e) {
                e.printStackTrace();
            }

            MediaCodec decoder = null;
            for (int i = 0; i < audioMediaExtractor.getTrackCount(); i++) {
                try {
                    MediaFormat format = audioMediaExtractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    if (mime.startsWith("audio/")) {
                        ++audioTrackCount;

                        audioMediaExtractor.selectTrack(i); // will not pull audio data if you don't select it

                        if (audioDataListener != null) {
                            // The listener sees the format before the decoder is created.
                            audioDataListener.onAudioFormat(format);
                        }

                        int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);

                        // create AudioTrack
                        int minBufferSize = AudioTrack.getMinBufferSize(sampleRate,
                                (channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO),
                                AudioFormat.ENCODING_PCM_16BIT);
                        // Max input size is kept only when getMinBufferSize returns a non-positive
                        // error code; otherwise four times the minimum overrides it. Example: a
                        // minimum of 3528 gives 14112.
                        if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                            outputBufferSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                        }
                        if (minBufferSize > 0) {
                            outputBufferSize = minBufferSize * 4;
                        }
                        // Align the buffer size to whole frames of 16-bit samples.
                        int frameSizeInBytes = channelCount * 2;
                        outputBufferSize = (outputBufferSize / frameSizeInBytes) * frameSizeInBytes;

                        // Streaming mode lets decoded PCM be written in chunks as it arrives.
                        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                                sampleRate,
                                (channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO),
                                AudioFormat.ENCODING_PCM_16BIT,
                                outputBufferSize,
                                AudioTrack.MODE_STREAM);
                        audioTrack.play();

                        // create decoder
                        try {
                            decoder = MediaCodec.createDecoderByType(mime);
                            decoder.configure(format, null, null, 0);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Stops after the first audio track, so at most one track is played.
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (decoder == null) {
                Log.d("Player", "audio decoder is unexpectedly null");
                // onNoAudioTrack fires only when the file has no audio track, not when codec
                // creation failed.
                if (audioTrackCount == 0 && audioDataListener != null) {
                    audioDataListener.onNoAudioTrack();
                }
                audioMediaExtractor.release();
                if (audioTrack != null) {
                    audioTrack.stop();
                    audioTrack.release();
                }
                return;
            }
            decoder.start();

            // Get the max output buffer size as a reference in case MediaFormat does not have a predefined one
            ByteBuffer[] outputBuffers = decoder.getOutputBuffers();
            // The first output buffer's capacity sizes the copy array; outputBufferSize is used
            // when that capacity is zero.
            int maxOutputBufferSize = outputBuffers[0].capacity();
            if (maxOutputBufferSize <= 0) {
                maxOutputBufferSize = outputBufferSize;
            }
            // Reused for every frame and grown in the loop when a decoded frame is larger.
            byte[] outDirectAddr = new byte[maxOutputBufferSize];

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            ByteBuffer[] inputBuffers = decoder.getInputBuffers();
            // Fetched again after start so the array matches the running codec.
            outputBuffers = decoder.getOutputBuffers();
            boolean isEOS = false;
            while (!Thread.interrupted()) {
                if (stopRequested) {
                    break;
                }

                if (!playing || stepDone) {
                    continue;
                }
                if (!isEOS) {
                    isEOS = feedInputBuffer(audioMediaExtractor, decoder, inputBuffers, 1);
                }

                int decoderStatus = decoder.dequeueOutputBuffer(info, /*timeout=*/10000L);
                switch (decoderStatus) {
                    case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                        // Refreshing the array keeps decoderStatus indexing the codec's current
                        // buffers.
                        outputBuffers = decoder.getOutputBuffers();
                        Log.d("Player", "INFO_OUTPUT_BUFFERS_CHANGED");
                        break;
                    case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                        Log.d("Player", "INFO_OUTPUT_FORMAT_CHANGED");
                        break;
                    case MediaCodec.INFO_TRY_AGAIN_LATER:
                        Log.d("Player", "INFO_TRY_AGAIN_LATER");
                        break;
                    default:
                        ByteBuffer outBuf = outputBuffers[decoderStatus];
                        // Same pacing as the video thread, against the same startTimeMillis, which
                        // keeps the two streams roughly aligned.
                        while (info.presentationTimeUs / 1000 > System.currentTimeMillis() - startTimeMillis) {
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                Thread.currentThread().interrupt();
                                break;
                            }
                        }
                        if (info.size > 0) {
                            // Grows the array only when a frame exceeds its current length, so
                            // earlier frames never force a shrink.
                            if (outDirectAddr.length < info.size) {
                                outDirectAddr = new byte[info.size];
                            }
                            // Reads from the buffer's start into the byte array, then clears the
                            // buffer before handing it back to the codec.
                            outBuf.position(0);
                            outBuf.get(outDirectAddr, 0, info.size);
                            outBuf.clear();
                            if (audioTrack != null) {
                                // In streaming mode this write blocks until the AudioTrack has
                                // taken the data.
                                audioTrack.write(outDirectAddr, 0, info.size);
                            }
                        }
                        // render=false, since audio output has no surface.
                        decoder.releaseOutputBuffer(decoderStatus, /*render=*/false);
                        break;
                }

                // All decoded frames have been played, we can stop playing now
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    Log.d("Player", "BUFFER_FLAG_END_OF_STREAM");
                    break;
                }
            }

            // Codec and extractor are released before the AudioTrack is stopped and released.
            decoder.stop();
            decoder.release();
            audioMediaExtractor.release();

            audioTrack.stop();
            audioTrack.release();
        }
    }
}
