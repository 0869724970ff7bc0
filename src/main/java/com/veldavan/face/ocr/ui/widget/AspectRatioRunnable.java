/*
 * Sets a view's height from its width once run; it is posted so that the width is measured first.
 */
package com.veldavan.face.ocr.ui.widget;

import android.view.View;
import android.view.ViewGroup;

public class AspectRatioRunnable implements Runnable {

    public final View view;

    public AspectRatioRunnable(OCRPhotoView photoView, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        final int width = view.getWidth();
        // Height is a fixed fraction of the width
        int height = (int) (width * 0.60655737f);
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }
}
