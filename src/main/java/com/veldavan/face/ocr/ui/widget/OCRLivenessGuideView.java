/*
 * Shows a static liveness step guide: a localized tip, a localized message and a guide image, all
 * set once in the constructor with configured colors.
 */
package com.veldavan.face.ocr.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldavan.face.ToygerConfig;
import com.veldavan.face.ocr.OCRCustomConfigUtil;
import com.veldavan.face.ocr.R;
import com.veldavan.face.utils.MultiLangUtils;

import ocrverify.OCRBaseView;

public class OCRLivenessGuideView extends OCRBaseView {
    public OCRLivenessGuideView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Strings and colors are resolved with the ToygerConfig context, not the context passed
        // in, and each view is skipped if the layout lacks it.
        final TextView livenessTips = findViewById(R.id.tv_liveness_tips);
        if (livenessTips != null) {
            // Reuses the string resource of the stage strip's liveness tip but passes a different
            // key name.
            livenessTips.setText(MultiLangUtils.getString(R.string.dtf_ocr_stage_liveness_tips, "livenessTips", ToygerConfig.getInstance().getContext()));

            int tipsColor = OCRCustomConfigUtil.getDocConfig().getLivenessTipsColor(ToygerConfig.getInstance().getContext(), R.color.black);
            livenessTips.setTextColor(tipsColor);
        }

        final TextView livenessMsg = findViewById(R.id.tv_liveness_msg);
        if (livenessMsg != null) {
            livenessMsg.setText(MultiLangUtils.getString(R.string.dtf_ocr_liveness_msg, "livenessMsg", ToygerConfig.getInstance().getContext()));

            // The message's fallback color comes from the UI module's R class, not this OCR
            // module's.
            int msgColor = OCRCustomConfigUtil.getDocConfig().getLivenessMsgColor(ToygerConfig.getInstance().getContext(), com.veldavan.face.ui.R.color.colorPrimary);
            livenessMsg.setTextColor(msgColor);
        }

        final ImageView livenessGuideImageView = findViewById(R.id.iv_liveness_guide_img);
        if (livenessGuideImageView != null) {
            Bitmap livenessIconBitmap = OCRCustomConfigUtil.getLivenessGuideImg();
            // Without a configured bitmap, the image from the layout stays in place.
            if (livenessIconBitmap != null) {
                livenessGuideImageView.setImageBitmap(livenessIconBitmap);
            }
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.ocr_liveness_guide_view;
    }
}
