package com.veldavan.face.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.veldavan.face.ToygerConfig;

/**
 * Resource ids looked up by name in the host app (-1 when there is none), and configured colour strings resolved against a
 * default colour.
 */
public class ResourceUtil {
    private static int find(String name, String... types) {
        Context context = ToygerConfig.getInstance().getContext();
        if (context == null || TextUtils.isEmpty(name)) {
            return -1;
        }
        for (String type : types) {
            int id = context.getResources().getIdentifier(name, type, context.getPackageName());
            if (id != 0) {
                return id;
            }
        }
        return -1;
    }

    /** The id (-1: none) of a colour or drawable of this name. */
    public static int getResId(String name) {
        return find(name, "color", "drawable", "mipmap");
    }

    public static int e(String name) {
        return getResId(name);
    }

    public static int getDrawableId(String name) {
        return find(name, "drawable", "mipmap");
    }

    public static int getColorResId(String name) {
        return find(name, "color");
    }

    /** The configured colour when it parses, else the colour resource defaultRes. */
    public static int resolveColor(int defaultRes, String color, Context context) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return context.getResources().getColor(defaultRes, context.getTheme());
    }

    /** The configured colour when it parses, else defaultColor itself. */
    public static int getColorOrDefault(int defaultColor, String color, Context context) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return defaultColor;
    }
}
