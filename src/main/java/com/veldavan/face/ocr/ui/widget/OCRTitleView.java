/*
 * Builds the title bar with a close button whose clicks go to a listener set later. The
 * constructor places the close button on the left or right and picks its image from the UI
 * listener held by DTFOcrFacade. A configured exit bitmap can then override that image. Any
 * exception during this customization is recorded through RecordService and stops the remaining
 * steps without failing construction.
 */
package com.veldavan.face.ocr.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.OCRCustomConfigUtil;
import com.veldavan.face.ocr.R;
import com.veldavan.face.ocr.api.IDTOCRContentFragment;
import com.veldavan.face.ocr.verify.DTFOcrFacade;

import ocrverify.OCRBaseView;

public class OCRTitleView extends OCRBaseView implements IDTOCRContentFragment.ITitleView {

    public OnClickListener clickListener;

    public OCRTitleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The click target is the container around the image, so the whole area responds, and the
        // listener receives null as its view.
        final View closeButton = findViewById(R.id.fl_close_container);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (clickListener != null) {
                    clickListener.onClick(null);
                }
            }
        });

        try {
            final View closeImageView = findViewById(R.id.iv_close_img);
            // Without a facade listener or UI listener, the position and resource image steps are
            // skipped, but the exit bitmap below still applies.
            final IDTUIListener uiCustomListener = DTFOcrFacade.ocrListener != null ? DTFOcrFacade.ocrListener.getUiCustomListener() : null;
            if (uiCustomListener != null) {

                if (!uiCustomListener.onIsPageScanCloseImageLeft()) {
                    // use right
                    FrameLayout.LayoutParams closeParentLayoutParams = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
                    closeParentLayoutParams.gravity = Gravity.RIGHT;
                    closeButton.setLayoutParams(closeParentLayoutParams);
                }

                int closeImage = uiCustomListener.onPageScanCloseImage();
                // Only positive resource ids are applied, so 0 keeps the layout image.
                if (closeImageView != null && closeImage > 0) {
                    if (closeImageView instanceof ImageView) {
                        ((ImageView) closeImageView).setImageResource(closeImage);
                    } else {
                        closeImageView.setBackgroundResource(closeImage);
                    }
                }
            }
            // Runs after the resource image step, so a configured exit bitmap wins when both are
            // set; the bitmap is not applied when the view is not an ImageView.
            if (closeImageView != null) {
                Bitmap closeBitmap = OCRCustomConfigUtil.getOCRInfoExitIcon();
                if (closeBitmap != null) {
                    if (closeImageView instanceof ImageView) {
                        ((ImageView) closeImageView).setImageBitmap(closeBitmap);
                    }
                }
            }
        } catch (Exception e) {
            RecordService.getInstance().recordEvent(4, "ocrTitleInitEx", new String[]{"errMsg", Log.getStackTraceString(e)});
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.ocr_title_view;
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        this.clickListener = listener;
    }
}
