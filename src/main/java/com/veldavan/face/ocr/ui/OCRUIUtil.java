package com.veldavan.face.ocr.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Puts configured images on the OCR pages' views: an ImageView shows it as its image, any other
 * view as its background.
 */
public class OCRUIUtil {
    public static void setIcon(View view, Drawable drawable) {
        if (view == null || drawable == null) {
            return;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    /** The configured image, else the drawable resource defaultRes. */
    public static void setIconOrDefault(View view, Drawable drawable, int defaultRes) {
        if (drawable != null) {
            setIcon(view, drawable);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(defaultRes);
        } else if (view != null) {
            view.setBackgroundResource(defaultRes);
        }
    }

    public static void setDrawable(View view, Drawable drawable) {
        setIcon(view, drawable);
    }

    public static void setDrawableOrResource(View view, Drawable drawable, int defaultRes) {
        setIconOrDefault(view, drawable, defaultRes);
    }
}
