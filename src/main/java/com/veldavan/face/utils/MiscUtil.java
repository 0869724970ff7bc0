package com.veldavan.face.utils;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * Bitmap helpers of the face SDK.
 */
public class MiscUtil {
    /**
     * The part of the bitmap that rect gives as fractions (0..1) of its width and height; the
     * bitmap itself when there is no rect or no bitmap.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, RectF rect) {
        if (bitmap == null || rect == null) {
            return bitmap;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int left = clamp(Math.round(rect.left * w), w - 1), top = clamp(Math.round(rect.top * h), h - 1);
        int right = clamp(Math.round(rect.right * w), w), bottom = clamp(Math.round(rect.bottom * h), h);
        if (right <= left || bottom <= top) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    private static int clamp(int v, int max) {
        return Math.max(0, Math.min(max, v));
    }
}
