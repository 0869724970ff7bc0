/*
 * Shows the card image area for one side of a document, with tip texts and a take-photo button.
 * Taps on the image go to the listener's onSecondaryClick, and taps on the take button go to
 * onPrimaryClick, using whichever IClickListener was last set. setCardPhoto shows a taken bitmap
 * or a sample for the front or back side. It then posts AspectRatioRunnable so that the image
 * area's height follows its laid-out width.
 */
package com.veldavan.face.ocr.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldavan.face.ToygerConfig;
import com.veldavan.face.ocr.OCRCustomConfigUtil;
import com.veldavan.face.ocr.R;
import com.veldavan.face.ocr.api.IDTOCRContentFragment;
import com.veldavan.face.ocr.ui.OCRUIUtil;
import com.veldavan.face.utils.MultiLangUtils;
import com.veldavan.face.utils.ResourceUtil;

import ocrverify.OCRBaseView;

public class OCRPhotoView extends OCRBaseView implements IDTOCRContentFragment.ICardPhotoView {

    public final Drawable frontDefaultDrawable;

    public final Drawable backDefaultDrawable;

    public final TextView takeTextView;

    public final TextView infoTipsView;

    public final TextView bottomTipsView;

    /**
     * Read at click time; while null, taps are ignored.
     */
    public IClickListener clickListener;

    public OCRPhotoView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // The image area itself is clickable, and setCardPhoto later puts the card photo into this
        // same view.
        final View frontLayout = findViewById(R.id.iv_front_taken);
        if (frontLayout != null) {
            frontLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (clickListener != null) {
                        clickListener.onSecondaryClick();
                    }
                }
            });
        }

        this.takeTextView = findViewById(R.id.tv_take_button);
        if (takeTextView != null) {
            takeTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (clickListener != null) {
                        clickListener.onPrimaryClick();
                    }
                }
            });
            // The take button's text color is set here, but its text is set only in setCardPhoto
            // when no bitmap is given.
            takeTextView.setTextColor(OCRCustomConfigUtil.getDocConfig().getTakeRequestColor(ToygerConfig.getInstance().getContext(), ResourceUtil.getResId("dtf_ocr_theme")));
        }

        this.infoTipsView = findViewById(R.id.tv_info_tips);
        if (infoTipsView != null) {
            infoTipsView.setTextColor(OCRCustomConfigUtil.getDocConfig().getInfoTipsColor(ToygerConfig.getInstance().getContext(), R.color.black));
        }

        this.bottomTipsView = findViewById(R.id.tv_bottom_tips);
        if (bottomTipsView != null) {
            bottomTipsView.setTextColor(OCRCustomConfigUtil.getDocConfig().getBottomTipsColor(ToygerConfig.getInstance().getContext(), R.color.colorPlaceHolder));
        }

        final View enterTips = findViewById(R.id.iv_enter_album);
        if (enterTips != null) {
            OCRUIUtil.setDrawable(enterTips, OCRCustomConfigUtil.getChooseEnterIconBitmap());
        }

        // Default images are fetched once here; setCardPhoto falls back to them, or to bundled
        // samples, when no bitmap is given.
        frontDefaultDrawable = OCRCustomConfigUtil.getOCRFrontDefaultBitmap();
        backDefaultDrawable = OCRCustomConfigUtil.getOCRBackDefaultBitmap();

    }

    @Override
    public int getLayoutID() {
        return R.layout.ocr_photo_view;
    }

    /**
     * This overload takes the module's IClickListener and stores it; it does not replace the
     * View's own click listener.
     */
    @Override
    public void setOnClickListener(final IClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void setCardPhoto(final Bitmap bitmap, final boolean isFront) {
        final View frontView = findViewById(R.id.iv_front_taken);
        if (frontView != null) {
            // A taken photo is set as the image bitmap for an ImageView, or as a BitmapDrawable
            // background for any other view type.
            if (bitmap != null) {
                if (frontView instanceof ImageView) {
                    ((ImageView) frontView).setImageBitmap(bitmap);
                } else {
                    frontView.setBackground(new BitmapDrawable(ToygerConfig.getInstance().getContext().getResources(), bitmap));
                }
            } else {
                int resid;
                Drawable tmpDrawable;

                // isFront only picks which sample or default is shown and which tip texts are
                // used; it has no effect when a bitmap is given.
                if (isFront) {
                    resid = R.drawable.ocr_sample_front;
                    tmpDrawable = frontDefaultDrawable;
                } else {
                    resid = R.drawable.ocr_sample_back;
                    tmpDrawable = backDefaultDrawable;
                }
                // Both the configured drawable and the bundled sample id are handed over, and
                // OCRUIUtil decides which one is used.
                OCRUIUtil.setDrawableOrResource(frontView, tmpDrawable, resid);
            }

            // Adjust the height to the measured width once laid out
            frontView.post(new AspectRatioRunnable(this, frontView));
        }
        // Tip texts change only when no photo is given, so once a photo is shown, the previous
        // tips stay until the next call with a null bitmap.
        if (bitmap == null) {
            int tipStringRes, bottomTipsStringRes;
            String tipsStringDefault, bottomTipsStringDefault;
            // Example: setCardPhoto(null, false) shows the back sample, the back info and bottom
            // tips, and the take-request button text.
            if (isFront) {
                tipStringRes = R.string.dtf_ocr_front_info_tips;
                bottomTipsStringRes = R.string.dtf_ocr_front_info_bottom_tips;
                tipsStringDefault = "frontInfoTips";
                bottomTipsStringDefault = "frontInfoBottomTips";
            } else {
                tipStringRes = R.string.dtf_ocr_back_info_tips;
                bottomTipsStringRes = R.string.dtf_ocr_back_info_bottom_tips;
                tipsStringDefault = "backInfoTips";
                bottomTipsStringDefault = "backInfoBottomTips";
            }

            String tips = MultiLangUtils.getString(tipStringRes, tipsStringDefault, ToygerConfig.getInstance().getContext());
            String bottomTips = MultiLangUtils.getString(bottomTipsStringRes, bottomTipsStringDefault, ToygerConfig.getInstance().getContext());

            if (infoTipsView != null) {
                infoTipsView.setText(tips);
            }
            if (bottomTipsView != null) {
                bottomTipsView.setText(bottomTips);
            }
            // The take button text is the same for both sides.
            if (takeTextView != null) {
                takeTextView.setText(MultiLangUtils.getString(R.string.dtf_ocr_take_require_txt, "takeRequireTxt", ToygerConfig.getInstance().getContext()));
            }
        }

    }


}
