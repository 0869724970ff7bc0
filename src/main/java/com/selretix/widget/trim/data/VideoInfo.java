/*
 * Carries the metadata of one video source: file paths, duration, size, frame rate, rotation,
 * audio format details, hardware-decode flags, key-frame time lists and per-frame audio gains.
 * Instances cross Android components as a Parcelable: writeToParcel and the Parcel constructor
 * handle the same fields in one fixed order, and both must change together. The two frame time
 * lists are not parceled, so a copy rebuilt from a Parcel has them null. Equality and hashing use
 * only the video path.
 */
package com.selretix.widget.trim.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 视频的一些基本信息封装
 */
public class VideoInfo implements Parcelable {


    /**
     * Values for the source field, which defaults to SOURCE_TYPE_SD_CARD and is parceled as a
     * single byte.
     */
    public static final byte SOURCE_TYPE_SD_CARD = 0X00;
    public static final byte SOURCE_TYPE_NETWORK = 0x01;
    public static final byte SOURCE_TYPE_ASSETS = 0x02;
    public static final byte SOURCE_TYPE_FAKE = 0X03;
    private String videoPath;
    private boolean hasAACAudio = false;
    private boolean isAACAudio = false;
    private int sampleRate = 0;
    private long durationMs;
    private long audioDurationMs;
    private long audioSourceStartTimeMs;
    private float frameRate;
    private int width;
    private int height;
    /**
     * Boxed, so it can be set to null, but writeToParcel unboxes it and then throws a
     * NullPointerException.
     */
    private Float videoRotation = 0.0f;
    private int channelCount = 2;
    private short rotation = 0;     //视频的旋转角度
    private boolean hasBFrame = false;
    private boolean isSupportHW = true;
    private boolean isAudioSupportHW = true;
    /**
     * Both frame time lists start null and are left out of the Parcel, so they must be set again
     * after unparceling; their getters return the stored list itself.
     */
    private ArrayList<Long> keyFrameTimeUsList = null;
    private ArrayList<Long> rFrameTimeUsList = null;
    private String reverseVideoPath;
    private String previewVideoPath;
    private byte source = 0x00;
    /**
     * audioNumFrames and audioFrameGains have separate setters but are parceled as a pair;
     * setupWithoutFrameInfo clears both and puts samples per frame back to 1024.
     */
    private int audioNumFrames;
    private byte[] audioFrameGains;
    private int audioSamplesPerFrame = 1024;


    /**
     * Stored as a short but parceled as an int and narrowed back, so it survives a round trip
     * unchanged.
     */
    @Deprecated
    public short videoId;

    /**
     * Sets only path, duration and size; every other field keeps its declared default, such as two
     * channels and hardware support on.
     */
    public VideoInfo(String videoPath, long durationMs, int width, int height) {
        this.videoPath = videoPath;
        this.durationMs = durationMs;
        this.width = width;
        this.height = height;
    }

    public VideoInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side alone shifts every later read and corrupts the result.
     */
    public VideoInfo(Parcel in) {
        this.videoPath = in.readString();
        this.durationMs = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.frameRate = in.readFloat();
        this.videoId = (short) in.readInt();
        hasAACAudio = in.readByte() != 0;
        isAACAudio = in.readByte() != 0;
        this.sampleRate = in.readInt();
        this.rotation = ((short) in.readInt());
        this.videoRotation = in.readFloat();
        this.channelCount = in.readInt();
        this.source = in.readByte();
        this.reverseVideoPath = in.readString();
        this.previewVideoPath = in.readString();
        hasBFrame = in.readByte() != 0;
        isSupportHW = in.readByte() != 0;
        this.audioNumFrames = in.readInt();
        // With a count of 0 the gains stay null and no array is consumed from the Parcel.
        if (this.audioNumFrames > 0) {
            this.audioFrameGains = new byte[audioNumFrames];
            in.readByteArray(this.audioFrameGains);
        }
        // Every later read starts at an offset that depends on whether an array was written, so
        // the count check above must match the writer's condition.
        this.audioSamplesPerFrame = in.readInt();
        this.audioDurationMs = in.readLong();
        this.isAudioSupportHW = in.readByte() != 0;
        this.audioSourceStartTimeMs = in.readLong();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel and to create
     * typed arrays.
     */
    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    public String getReverseVideoPath() {
        return reverseVideoPath;
    }

    public void setReverseVideoPath(String reverseVideoPath) {
        this.reverseVideoPath = reverseVideoPath;
    }

    public String getPreviewVideoPath() {
        return previewVideoPath;
    }

    public void setPreviewVideoPath(String previewVideoPath) {
        this.previewVideoPath = previewVideoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(float frameRate) {
        this.frameRate = frameRate;
    }

    public int getVideoId() {
        return videoId;
    }

    public boolean isHasAACAudio() {
        return hasAACAudio;
    }

    public void setHasAACAudio(boolean hasAACAudio) {
        this.hasAACAudio = hasAACAudio;
    }

    public boolean isAACAudio() {
        return isAACAudio;
    }

    public void setAACAudio(boolean AACAudio) {
        isAACAudio = AACAudio;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public short getRotation() {
        return rotation;
    }

    public void setRotation(short rotation) {
        this.rotation = rotation;
    }

    public Float getVideoRotation() {
        return videoRotation;
    }

    public void setVideoRotation(Float videoRotation) {
        this.videoRotation = videoRotation;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public boolean isHasBFrame() {
        return hasBFrame;
    }

    public void setHasBFrame(boolean hasBFrame) {
        this.hasBFrame = hasBFrame;
    }

    public boolean isSupportHW() {
        return isSupportHW;
    }

    public void setSupportHW(boolean supportHW) {
        isSupportHW = supportHW;
    }

    public ArrayList<Long> getKeyFrameTimeUsList() {
        return keyFrameTimeUsList;
    }

    public void setKeyFrameTimeUsList(ArrayList<Long> keyFrameTimeUsList) {
        this.keyFrameTimeUsList = keyFrameTimeUsList;
    }

    public ArrayList<Long> getRFrameTimeUsList() {
        return rFrameTimeUsList;
    }

    public void setRFrameTimeUsList(ArrayList<Long> rFrameTimeUsList) {
        this.rFrameTimeUsList = rFrameTimeUsList;
    }

    public byte getSource() {
        return source;
    }

    public void setSource(byte source) {
        this.source = source;
    }

    /**
     * Two instances with the same path are equal even if every other field differs;
     * TextUtils.equals also treats two null paths as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof VideoInfo) {
            VideoInfo target = (VideoInfo) o;
            return TextUtils.equals(this.videoPath, target.getVideoPath());
        }
        return false;
    }

    /**
     * Hashes the path alone, giving 0 for a null path, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return videoPath == null ? 0 : videoPath.hashCode();
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as one byte each, 1 for true, and are read back as true for any nonzero
     * byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.videoPath);
        dest.writeLong(this.durationMs);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeFloat(this.frameRate);
        dest.writeInt(this.videoId);
        dest.writeByte((byte) (hasAACAudio ? 1 : 0));
        dest.writeByte((byte) (isAACAudio ? 1 : 0));
        dest.writeInt(this.sampleRate);
        // The short rotation is widened to int here and narrowed back when read.
        dest.writeInt(this.rotation);
        dest.writeFloat(this.videoRotation);
        dest.writeInt(this.channelCount);
        dest.writeByte(this.source);
        dest.writeString(this.reverseVideoPath);
        dest.writeString(this.previewVideoPath);
        dest.writeByte((byte) (hasBFrame ? 1 : 0));
        dest.writeByte((byte) (isSupportHW ? 1 : 0));
        // If gains exist but audioNumFrames is 0, the count written is 0 and no array follows, so
        // the unparceled copy has null gains.
        dest.writeInt(audioFrameGains != null ? audioNumFrames : 0);
        // The reader expects an array whenever the written count is positive, so missing gains are
        // written as a count of 0. Present gains must be exactly audioNumFrames long.
        if (audioFrameGains != null && audioNumFrames > 0)
            dest.writeByteArray(audioFrameGains);
        dest.writeInt(this.audioSamplesPerFrame);
        dest.writeLong(this.audioDurationMs);
        dest.writeByte((byte) (isAudioSupportHW ? 1 : 0));
        dest.writeLong(this.audioSourceStartTimeMs);
    }

    public boolean isAudioSupportHW() {
        return isAudioSupportHW;
    }

    public void setAudioSupportHW(boolean audioSupportHW) {
        isAudioSupportHW = audioSupportHW;
    }

    public byte[] getAudioFrameGains() {
        return audioFrameGains;
    }

    public void setAudioFrameGains(byte[] audioFrameGains) {
        this.audioFrameGains = audioFrameGains;
    }

    public int getAudioNumFrames() {
        return audioNumFrames;
    }

    /**
     * Resets the audio frame data so the next writeToParcel writes a count of 0 and no gains
     * array.
     */
    public void setupWithoutFrameInfo() {
        this.audioNumFrames = 0;
        this.audioFrameGains = null;
        this.audioSamplesPerFrame = 1024;
    }

    public void setAudioSamplesPerFrame(int audioSamplesPerFrame) {
        this.audioSamplesPerFrame = audioSamplesPerFrame;
    }

    /**
     * Leaves audioFrameGains as it is, so callers set the array separately.
     */
    public void setAudioNumFrames(int audioNumFrames) {
        this.audioNumFrames = audioNumFrames;
    }

    public int getAudioSamplesPerFrame() {
        return audioSamplesPerFrame;
    }

    public long getAudioSourceStartTimeMs() {
        return audioSourceStartTimeMs;
    }

    public void setAudioSourceStartTimeMs(long audioSourceStartTimeMs) {
        this.audioSourceStartTimeMs = audioSourceStartTimeMs;
    }

    public void setAudioDurationMs(long audioDurationMs) {
        this.audioDurationMs = audioDurationMs;
    }


    /**
     * Formats with the default locale, so the frame rate's decimal separator can vary by device;
     * the reverse path, the B-frame flag, the video id and the gains are among the fields left
     * out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");

        sb.append(String.format(Locale.getDefault(), "isSupportHW:%b,", this.isSupportHW));
        sb.append(String.format(Locale.getDefault(), "isAudioSupportHW:%b,", this.isAudioSupportHW));
        sb.append(String.format(Locale.getDefault(), "path:%s,", this.videoPath));
        sb.append(String.format(Locale.getDefault(), "previewVideoPath:%s,", this.previewVideoPath));
        sb.append(String.format(Locale.getDefault(), "durationMs:%d,", this.durationMs));
        sb.append(String.format(Locale.getDefault(), "audioDurationMs:%d,", this.audioDurationMs));
        sb.append(String.format(Locale.getDefault(), "audioSourceStartTimeMs:%d,", this.audioSourceStartTimeMs));
        sb.append(String.format(Locale.getDefault(), "width:%d,", this.width));
        sb.append(String.format(Locale.getDefault(), "height:%d,", this.height));
        sb.append(String.format(Locale.getDefault(), "frameRate:%.2f,", this.frameRate));
        sb.append(String.format(Locale.getDefault(), "hasAACAudio:%b,", this.hasAACAudio));
        sb.append(String.format(Locale.getDefault(), "isAACAudio:%b,", this.isAACAudio));
        sb.append(String.format(Locale.getDefault(), "sampleRate:%d,", this.sampleRate));
        sb.append(String.format(Locale.getDefault(), "channelCount:%d,", this.channelCount));
        sb.append(String.format(Locale.getDefault(), "rotation:%d,", this.rotation));
        sb.append(String.format(Locale.getDefault(), "source:%d", this.source));
        sb.append("}");
        return sb.toString();
    }
}
