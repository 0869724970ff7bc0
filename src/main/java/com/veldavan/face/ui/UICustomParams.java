package com.veldavan.face.ui;

/**
 * UI parameters the host app sets for the face SDK's screens: the primary colour ("#RRGGBB", empty for the default).
 */
public class UICustomParams {
    public static String COLOR_PRIMARY = "";
}
