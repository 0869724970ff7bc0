// Stands in for the effect SDK core's file helper (vendor effect SDK core, not served): new file paths
// under the app cache ("record", "offscreen", "download"), directory checks and recursive delete.
package com.dorratro.labcv.core.util;

import android.content.Context;

import java.io.File;

public final class EffectFileUtils {
    private EffectFileUtils() {
    }

    private static String newPath(Context context, String dir, String suffix) {
        File folder = new File(context.getCacheDir(), dir);
        m(folder.getAbsolutePath());
        return new File(folder, b(suffix)).getAbsolutePath();
    }

    /** A unique file name ending in suffix. */
    public static String b(String suffix) {
        return System.currentTimeMillis() + "_" + (int) (Math.random() * 100000) + suffix;
    }

    /** Path for recorded or extracted audio (AAC). */
    public static String c(Context context) {
        return newPath(context, "record", ".aac");
    }

    /** Path for a merged (video + audio) output. */
    public static String d(Context context) {
        return newPath(context, "record", ".mp4");
    }

    /** Path for a cut video. */
    public static String f(Context context) {
        return newPath(context, "record", ".mp4");
    }

    /** Path for a preview image of an offscreen render. */
    public static String h(Context context) {
        return newPath(context, "offscreen", ".jpg");
    }

    /** Path for an offscreen-rendered video. */
    public static String i(Context context) {
        return newPath(context, "offscreen", ".mp4");
    }

    /** Path for a downloaded video. */
    public static String k(Context context) {
        return newPath(context, "download", ".mp4");
    }

    /** Whether the directory exists. */
    public static boolean l(String dir) {
        return new File(dir).isDirectory();
    }

    /** Creates the directory and its parents. */
    public static boolean m(String dir) {
        File file = new File(dir);
        return file.isDirectory() || file.mkdirs();
    }

    /** Deletes the file or the directory with everything in it. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
