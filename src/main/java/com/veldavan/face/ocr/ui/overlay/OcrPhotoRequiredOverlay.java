/*
 * Full-screen, clickable overlay that explains photo requirements in one of two modes: a plain
 * requirement title, or an identification-failure message with a sample image, a requirement title
 * and text, and a confirm button. showMessage loads localized strings through MultiLangUtils,
 * picking retry or re-upload wording from the upload source, and passes them to bindContent.
 * bindContent fills whichever views the inflated layout contains and applies images and colors
 * from OCRCustomConfigUtil. The message-box callback must be stored with setOnClickListener before
 * showMessage, which reads it when called; both the close icon and the confirm button hide the
 * overlay.
 */
package com.veldavan.face.ocr.ui.overlay;

import com.veldavan.face.ocr.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldavan.face.ToygerConfig;
import com.veldavan.face.api.IDTUICallBack;
import com.veldavan.face.ocr.OCRCustomConfigUtil;
import com.veldavan.face.ocr.ui.custom.DocConfig;
import com.veldavan.face.utils.MobileUtil;
import com.veldavan.face.utils.MultiLangUtils;
import com.veldavan.face.utils.ResourceUtil;

import java.util.Locale;

public class OcrPhotoRequiredOverlay extends FrameLayout {

    private final ImageView closeView;
    /**
     * Set by setOnClickListener; showMessage passes it to bindContent, whose confirm button calls
     * its onOK.
     */
    private IDTUICallBack.MessageBoxCallBack messageBoxCallBack;


    public OcrPhotoRequiredOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A clickable view consumes taps, so touches on the overlay do not reach the views beneath
        // it.
        this.setClickable(true);
        // getLayoutId is called from the constructor, so an override runs before a subclass's own
        // fields are initialized; each lookup that follows is null-checked because the layout may
        // leave a view out.
        LayoutInflater.from(context).inflate(this.getLayoutId(), this);
        closeView = (ImageView) findViewById(R.id.close_view);
        if (closeView != null) {
            closeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * In plain mode the requirement and confirm strings stay empty, and bindContent returns before
     * it would use them; only the exact source "camera" gets retry wording, and any other value,
     * including null, gets re-upload.
     */
    public void showMessage(boolean identifyFailed, String uploadSource) {
        String title = "";
        String requireTitle = "";
        String requireMsg = "";
        String msgConfirm = "";
        IDTUICallBack.MessageBoxCallBack callBack = null;
        if (identifyFailed) {
            title = MultiLangUtils.getString(R.string.dtf_ocr_dialog_identity_fail_title, "dialogIdentityFailTitle", getContext());
            requireTitle = MultiLangUtils.getString(R.string.dtf_ocr_dialog_identity_fail_require_title, "dialogIdentityFailRequireTitle", getContext());
            requireMsg = MultiLangUtils.getString(R.string.dtf_ocr_dialog_identity_fail_require_msg, "dialogIdentityFailRequireMsg", getContext());
            if ("camera".equals(uploadSource)) {
                msgConfirm = MultiLangUtils.getString(R.string.dtf_ocr_dialog_identity_fail_retry, "dialogIdentityFailRetry", getContext());
            } else {
                msgConfirm = MultiLangUtils.getString(R.string.dtf_ocr_dialog_identity_fail_reupload, "dialogIdentityFailReUpload", getContext());
            }
            callBack = messageBoxCallBack;
        } else {
            title = MultiLangUtils.getString(R.string.dtf_ocr_take_require_title, "takeRequireTitle", getContext());
            callBack = messageBoxCallBack;
        }
        bindContent(identifyFailed, title, requireTitle, requireMsg, msgConfirm, callBack);
    }

    public void bindContent(boolean identifyFailed, String title, String requireTitle, String requireMsg, String msgConfirm, final IDTUICallBack.MessageBoxCallBack messageBoxCallBack) {
        ImageView pucImageView = (ImageView) findViewById(R.id.puc);
        if (pucImageView != null) {
            // A custom bitmap from OCRCustomConfigUtil takes priority; the bundled sample is
            // chosen by language only when that bitmap is null.
            Bitmap identifyFailedBitmap = (identifyFailed) ? OCRCustomConfigUtil.getOCRIdentifyFailImgBitmap() : OCRCustomConfigUtil.getOCRRequireImgBitmap();
            if (identifyFailedBitmap != null) {
                pucImageView.setImageBitmap(identifyFailedBitmap);
            } else {
                String systemLang = MobileUtil.getSystemLanguage().toLowerCase(Locale.ENGLISH);
                String customLang = ToygerConfig.getInstance().getCustomerLan();
                // Example: customer language zh-CN with system language en still matches the
                // second clause and shows the English sample; empty customer language with system
                // zh keeps this Chinese default.
                int resId = R.drawable.puc_sample;
                // the English sample is used unless the customer or system language is Chinese
                if ((!TextUtils.isEmpty(customLang) && !"zh-CN".equals(customLang) && !"zh-HK".equals(customLang) && !"zh-TW".equals(customLang)) || (!TextUtils.isEmpty(systemLang) && !systemLang.startsWith("zh"))) {
                    resId = R.drawable.puc_sample_en;
                }
                pucImageView.setImageResource(resId);
            }
        }

        if (closeView != null) {
            Bitmap identifyFailCloseIcon = (identifyFailed) ? OCRCustomConfigUtil.getOCRIdentifyFailCloseIcon() : OCRCustomConfigUtil.getOCRRequireCloseIcon();
            // Without a custom close icon, the image from the layout is kept.
            if (identifyFailCloseIcon != null) {
                closeView.setImageBitmap(identifyFailCloseIcon);
            }
        }

        TextView titleView = (TextView) findViewById(R.id.title);
        if (titleView != null) {
            titleView.setText(title);
            DocConfig docConfig = OCRCustomConfigUtil.getDocConfig();
            Context context = ToygerConfig.getInstance().getContext();
            // Each color comes from DocConfig, with a color resource as the default; the failure
            // mode and the plain mode read different title colors.
            titleView.setTextColor(identifyFailed ? docConfig.getDialogIdentifyFailTitleColor(context, R.color.ocr_requeire_dialog_default_color) : docConfig.getTakeRequestTitleColor(context, R.color.ocr_requeire_dialog_default_color));
        }

        View requireDivider = findViewById(R.id.require_divider);
        if (requireDivider != null) {
            requireDivider.setVisibility(identifyFailed ? View.VISIBLE : View.GONE);
        }

        // Plain mode stops here, so the requirement title, message and confirm views keep whatever
        // an earlier failure-mode call put in them.
        if (!identifyFailed) {
            return;
        }

        TextView requireTitleView = (TextView) findViewById(R.id.require_title);
        if (requireTitleView != null) {
            requireTitleView.setText(requireTitle);
            DocConfig docConfig = OCRCustomConfigUtil.getDocConfig();
            Context context = ToygerConfig.getInstance().getContext();
            requireTitleView.setTextColor(docConfig.getDialogIdentifyFailTxtColor(context, R.color.ocr_requeire_dialog_default_color));

        }

        TextView requireMsgView = (TextView) findViewById(R.id.require_msg);
        if (requireMsgView != null) {
            requireMsgView.setText(requireMsg);
            DocConfig docConfig = OCRCustomConfigUtil.getDocConfig();
            Context context = ToygerConfig.getInstance().getContext();
            requireMsgView.setTextColor(docConfig.getDialogIdentifyFailHintColor(context, R.color.ocr_msg_dialog_hint_color));
        }

        TextView confirmView = (TextView) findViewById(R.id.reload);
        if (confirmView != null) {
            confirmView.setText(msgConfirm);
            confirmView.setTextColor(ResourceUtil.getResId("dtf_ocr_theme"));
            DocConfig docConfig = OCRCustomConfigUtil.getDocConfig();
            Context context = ToygerConfig.getInstance().getContext();
            // The text color that remains is DocConfig's confirm color, which falls back to the
            // dtf_ocr_theme resource id.
            confirmView.setTextColor(docConfig.getDialogIdentifyFailConfirmColor(context, ResourceUtil.getResId("dtf_ocr_theme")));
            confirmView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no callback a tap does nothing and the overlay stays visible; with one,
                    // the overlay is hidden before onOK runs.
                    if (messageBoxCallBack != null) {
                        setVisibility(View.INVISIBLE);
                        messageBoxCallBack.onOK();
                    }
                }
            });
        }
    }

    /**
     * Layout inflated by the constructor; a subclass can override it to supply another layout that
     * uses the same view ids.
     */
    public int getLayoutId() {
        return R.layout.dtf_ocr_photo_required_overlay;
    }

    /**
     * Stores the message-box callback for the next showMessage call; this overloads
     * View.setOnClickListener by parameter type, so both remain callable.
     */
    public void setOnClickListener(IDTUICallBack.MessageBoxCallBack messageBoxCallBack) {
        this.messageBoxCallBack = messageBoxCallBack;
    }
}
