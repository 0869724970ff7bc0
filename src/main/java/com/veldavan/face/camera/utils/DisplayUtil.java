package com.veldavan.face.camera.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowInsets;

import com.veldavan.face.ToygerConfig;

/**
 * Screen sizes, dp conversion, view visibility and system bars for the face SDK's screens.
 */
public class DisplayUtil {
    public static void setViewVisibility(int visibility, View view) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void setViewsVisibility(int visibility, View... views) {
        for (View view : views) {
            setViewVisibility(visibility, view);
        }
    }

    public static void setViewsVisible(boolean visible, View... views) {
        setViewsVisibility(visible ? View.VISIBLE : View.GONE, views);
    }

    /** The screen size in pixels. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /** The screen size in dp of this configuration, or of the current one when null. */
    public static Point getScreenSizeDp(Configuration configuration) {
        if (configuration == null) {
            Context context = ToygerConfig.getInstance().getContext();
            if (context == null) {
                return new Point(0, 0);
            }
            configuration = context.getResources().getConfiguration();
        }
        return new Point(configuration.screenWidthDp, configuration.screenHeightDp);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dpToPx(Context context, int dp) {
        return dpFloatToPx(context, dp);
    }

    public static int dpFloatToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A solid background of this colour with corner radii (top-left, top-right, bottom-right,
     * bottom-left) and a stroke of strokeWidth pixels in strokeColor.
     */
    public static void setRoundedBackground(View view, int color, float[] radii, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(new float[]{radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]});
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }

    /** Hides or shows the status and navigation bars; a shown status bar takes the colour and icon tone. */
    public static void setSystemBars(Window window, int statusBarColor, boolean hideStatusBar, boolean hideNavBar, boolean lightStatusBar) {
        WindowInsetsController controller = window.getDecorView().getWindowInsetsController();
        if (controller == null) {
            return;
        }
        if (hideStatusBar) {
            controller.hide(WindowInsets.Type.statusBars());
        } else {
            controller.show(WindowInsets.Type.statusBars());
            window.setStatusBarColor(statusBarColor);
            controller.setSystemBarsAppearance(lightStatusBar ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
        if (hideNavBar) {
            controller.hide(WindowInsets.Type.navigationBars());
        } else {
            controller.show(WindowInsets.Type.navigationBars());
        }
    }
}
