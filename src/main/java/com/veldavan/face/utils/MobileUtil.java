package com.veldavan.face.utils;

import java.util.Locale;

public class MobileUtil {
    /** The device's language code, e.g. "zh" or "en". */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
