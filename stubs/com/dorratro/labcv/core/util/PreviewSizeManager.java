// Stands in for the effect SDK core's preview size holder (vendor effect SDK core, not served):
// a = the frame is fitted inside the view, b/c = view-to-frame scale in x and y.
package com.dorratro.labcv.core.util;

public final class PreviewSizeManager {
    private static final PreviewSizeManager INSTANCE = new PreviewSizeManager();
    public boolean a;
    public float b = 1f;
    public float c = 1f;

    private PreviewSizeManager() {
    }

    public static PreviewSizeManager getInstance() {
        return INSTANCE;
    }
}
