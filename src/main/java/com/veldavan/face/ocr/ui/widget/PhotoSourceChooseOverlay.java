/*
 * A bottom-sheet style overlay that offers three choices: take a photo, pick from the album, or
 * cancel. It inflates its layout, then sets localized text and configured colors on each row,
 * skipping any row the layout lacks. The camera and album rows forward the tap to the registered
 * listener and then hide the overlay, while cancel only hides it.
 */
package com.veldavan.face.ocr.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavan.face.R;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.camera.utils.DisplayUtil;
import com.veldavan.face.ocr.OCRCustomConfigUtil;
import com.veldavan.face.ocr.api.IDTOCRContentFragment;
import com.veldavan.face.utils.MultiLangUtils;

public class PhotoSourceChooseOverlay extends FrameLayout implements IDTOCRContentFragment.IPhotoSourceChooseView {

    /**
     * Stays null until the setter runs, and while it is null the camera and album taps do nothing.
     */
    public IDTOCRContentFragment.IPhotoSourceChooseView.PhotoSourceChooseClickListener clickListener = null;

    public PhotoSourceChooseOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Because the overlay is clickable, taps on it outside the rows are consumed rather than
        // reaching the views behind it.
        setClickable(true);
        // The layout is inflated into this view, so it must come before the findViewById lookups
        // below.
        LayoutInflater.from(context).inflate(R.layout.doc_ocr_photo_source_choose_overlay, this);

        LinearLayout rootView = findViewById(R.id.doc_ocr_choose_content_view);
        if (rootView != null) {
            // Rounded top corners only
            int radius = DisplayUtil.dpFloatToPx(ToygerConfig.getInstance().getContext(), 8f);
            DisplayUtil.setRoundedBackground(rootView, OCRCustomConfigUtil.getDocConfig().getOcrActionSheetMaskColor(context, R.color.smile_colorWhite), new float[]{radius, radius, 0, 0}, 0, -1);
        }

        TextView cancelTitle = findViewById(R.id.doc_ocr_choose_title6);
        if (cancelTitle != null) {
            cancelTitle.setText(MultiLangUtils.getString(R.string.chooseCancel, "chooseCancel", ToygerConfig.getInstance().getContext()));
            cancelTitle.setTextColor(OCRCustomConfigUtil.getDocConfig().getChooseCancelColor(context, R.color.doc_ocr_choose_cancel));
            // Cancel never notifies the listener, so the host is not told that the choice was
            // dismissed.
            cancelTitle.setOnClickListener(v -> setVisibility(View.GONE));
        }

        TextView takePhotoTitle = findViewById(R.id.doc_ocr_choose_title3);
        if (takePhotoTitle != null) {
            takePhotoTitle.setText(MultiLangUtils.getString(R.string.chooseTakePhoto, "chooseTakePhoto", ToygerConfig.getInstance().getContext()));
            takePhotoTitle.setTextColor(OCRCustomConfigUtil.getDocConfig().getChooseTakePhotoColor(context, R.color.doc_ocr_choose_sub_title_color));
            takePhotoTitle.setOnClickListener(v -> {
                // With no listener the tap is ignored and the overlay stays visible.
                if (clickListener != null) {
                    clickListener.onCameraClick();
                    // The overlay is hidden only after the callback returns.
                    setVisibility(View.GONE);
                }
            });
        }

        TextView fromAlbumTitle = findViewById(R.id.doc_ocr_choose_title4);
        if (fromAlbumTitle != null) {
            fromAlbumTitle.setText(MultiLangUtils.getString(R.string.chooseFromAlbum, "chooseFromAlbum", ToygerConfig.getInstance().getContext()));
            fromAlbumTitle.setTextColor(OCRCustomConfigUtil.getDocConfig().getChooseFromAlbumColor(context, R.color.doc_ocr_choose_sub_title_color));
            // This mirrors the camera row but calls onAlbumClick instead.
            fromAlbumTitle.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onAlbumClick();
                    setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void setPhotoSourceChooseClickListener(IDTOCRContentFragment.IPhotoSourceChooseView.PhotoSourceChooseClickListener clickListener) {
        // The click lambdas read this field at tap time, so setting or replacing the listener
        // after construction takes effect at once.
        this.clickListener = clickListener;
    }
}
