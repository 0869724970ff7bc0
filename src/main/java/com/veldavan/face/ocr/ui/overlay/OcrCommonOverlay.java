/*
 * Inflates the message-box layout into this frame and wires the confirm and cancel views to the
 * listener. The listener is read at tap time, so it may be set after construction or replaced
 * later. setClickable(true) makes the box consume touches, so taps do not reach the views beneath
 * it. The getters look each view up by id on every call rather than caching it.
 */
package com.veldavan.face.ocr.ui.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veldavan.face.ocr.R;

import ocrverify.CommAlertOverlayListener;

/**
 * The OCR pages' message box: title, message and a confirm button, with a cancel button when the
 * box has two; the listener gets the button tapped.
 */
public class OcrCommonOverlay extends FrameLayout {
    private CommAlertOverlayListener listener;

    public OcrCommonOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        LayoutInflater.from(context).inflate(R.layout.dtf_ocr_common_overlay, this);
        getConfirmView().setOnClickListener(v -> {
            // A tap before any listener is set does nothing.
            if (listener != null) {
                listener.onConfirm();
            }
        });
        getCancelView().setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public TextView getTitleView() {
        return findViewById(R.id.ocr_dialog_title);
    }

    public TextView getMessageView() {
        return findViewById(R.id.ocr_dialog_message);
    }

    public TextView getConfirmView() {
        return findViewById(R.id.ocr_dialog_confirm);
    }

    public TextView getCancelView() {
        return findViewById(R.id.ocr_dialog_cancel);
    }

    /** True: confirm and cancel; false: confirm only. */
    public void setButtonType(boolean twoButtons) {
        // GONE rather than INVISIBLE, so the hidden cancel button takes no space in the layout.
        getCancelView().setVisibility(twoButtons ? View.VISIBLE : View.GONE);
    }

    public void setCommAlertOverlayListener(CommAlertOverlayListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String text, boolean custom) {
        getTitleView().setText(text);
    }

    public void setMessageText(String text, boolean custom) {
        getMessageView().setText(text);
        // A null or empty message hides the message view, so the box can show a title alone.
        getMessageView().setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setCancelText(String text, boolean custom) {
        getCancelView().setText(text);
    }

    public void setConfirmText(String text, boolean custom) {
        getConfirmView().setText(text);
    }
}
