package com.veldavan.face.ocr.ui.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veldavan.face.ocr.R;

/**
 * The OCR pages' loading overlay: a spinner and a text line; it takes the touches beneath it.
 */
public class OcrLoadingOverlay extends FrameLayout {
    public OcrLoadingOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        LayoutInflater.from(context).inflate(R.layout.dtf_ocr_loading_overlay, this);
    }

    public void setLoadingText(String text) {
        TextView textView = findViewById(R.id.ocr_loading_text);
        if (textView != null) {
            textView.setText(text);
        }
    }
}
