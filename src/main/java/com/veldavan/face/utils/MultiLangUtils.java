package com.veldavan.face.utils;

import android.content.Context;

/**
 * Localized UI text: the string resource resId (-1 for none: empty text). key names the text in the
 * SDK's own language packs, which this build does not ship.
 */
public class MultiLangUtils {
    public static String getString(int resId, String key, Context context) {
        if (resId == -1 || context == null) {
            return "";
        }
        return context.getString(resId);
    }

    public static String g(int resId, String key, Context context) {
        return getString(resId, key, context);
    }

    public static String getLangString(int resId, String key, Context context) {
        return getString(resId, key, context);
    }
}
