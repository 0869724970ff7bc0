/*
 * Shows the name and ID number as editable fields with titles, a notice banner and one clear
 * button per field. The constructor localizes the titles and hints, applies configured colors and
 * icons, and wires both clear buttons to one listener that empties the matching field. setInfoItem
 * fills the fields and getInfo reads them back, so getInfo returns whatever the user edited in
 * between.
 */
package com.veldavan.face.ocr.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavan.face.ToygerConfig;
import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.face.ocr.OCRCustomConfigUtil;
import com.veldavan.face.ocr.R;
import com.veldavan.face.ocr.api.IDTOCRContentFragment;
import com.veldavan.face.ocr.ui.OCRUIUtil;
import com.veldavan.face.utils.MultiLangUtils;
import com.veldavan.face.utils.ResourceUtil;

import ocrverify.OCRBaseView;

public class OCRInfoView extends OCRBaseView implements IDTOCRContentFragment.IInfoView {

    public OCRInfoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // One listener serves both clear buttons and maps the clicked view's id to the field it
        // empties.
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                int targetId;
                if (v.getId() == R.id.btn_name_shut) {
                    targetId = R.id.tv_info_name;
                } else if (v.getId() == R.id.iv_no_shut) {
                    targetId = R.id.tv_info_no;
                } else {
                    // -1 equals View.NO_ID, for which findViewById returns null, so a click from
                    // any other view clears nothing.
                    targetId = -1;
                }
                // Example: tapping btn_name_shut maps to tv_info_name and empties the name field,
                // which getInfo then returns as an empty string.
                final EditText infoView = findViewById(targetId);
                if (infoView != null) {
                    infoView.setText("");
                }
            }
        };

        // Each block below is skipped when its view is absent from the layout, so a reduced layout
        // still constructs.
        final TextView certNameTitle = findViewById(R.id.tv_cert_name_title);
        if (certNameTitle != null) {
            certNameTitle.setText(MultiLangUtils.getString(R.string.dtf_ocr_cert_name, "certNameTitle", context));

            int certNameTitleColor = OCRCustomConfigUtil.getDocConfig().getInfoCertNameColor(ToygerConfig.getInstance().getContext(), R.color.black);
            certNameTitle.setTextColor(certNameTitleColor);
        }
        final TextView certNoTitle = findViewById(R.id.tv_cert_no_title);
        if (certNoTitle != null) {
            certNoTitle.setText(MultiLangUtils.getString(R.string.dtf_ocr_cert_no, "certNoTitle", context));

            int certNoTitleColor = OCRCustomConfigUtil.getDocConfig().getInfoCertNoColor(ToygerConfig.getInstance().getContext(), R.color.black);
            certNoTitle.setTextColor(certNoTitleColor);
        }

        final TextView noticeCheckTxtView = findViewById(R.id.tv_notice_check_txt);
        if (noticeCheckTxtView != null) {
            noticeCheckTxtView.setText(MultiLangUtils.getString(R.string.dtf_ocr_notice_result_check_txt, "resultCheckTips", context));
            int noticeTxtColor = OCRCustomConfigUtil.getDocConfig().getInfoNoticeTxtColor(ToygerConfig.getInstance().getContext(), ResourceUtil.getResId("dtf_ocr_theme"));
            noticeCheckTxtView.setTextColor(noticeTxtColor);
        }

        // Fetched once and shared by both clear buttons.
        final Drawable closeDrawable = OCRCustomConfigUtil.getOCRInfoCleanIcon();


        final View nameShutButton = findViewById(R.id.btn_name_shut);
        if (nameShutButton != null) {
            nameShutButton.setOnClickListener(clickListener);
            // The name button keeps its layout icon when no clean icon is configured.
            if (closeDrawable != null) {
                OCRUIUtil.setDrawable(nameShutButton, closeDrawable);
            }
        }

        final ImageView noShutButton = findViewById(R.id.iv_no_shut);
        if (noShutButton != null) {
            noShutButton.setOnClickListener(clickListener);
            OCRUIUtil.setDrawable(noShutButton, closeDrawable);
        }

        final LinearLayout noticeLayout = findViewById(R.id.ll_notice);
        if (noticeLayout != null) {
            // Unlike the other color calls, this fallback is passed as a resource name string
            // rather than an id.
            int noticeLayoutBgColor = OCRCustomConfigUtil.getDocConfig().getInfoNoticeBgColor(ToygerConfig.getInstance().getContext(), "dtf_ocr_notice_bg");
            noticeLayout.setBackgroundColor(noticeLayoutBgColor);
        }

        final View noticeIcon = findViewById(R.id.iv_notice_icon);
        if (noticeIcon != null) {
            // A configured notice icon is applied through OCRUIUtil; the named fallback resource
            // is set as the background instead.
            Drawable noticeDrawable = OCRCustomConfigUtil.getOCRInfoNoticeIcon();
            if (noticeDrawable != null) {
                OCRUIUtil.setDrawable(noticeIcon, noticeDrawable);
            } else {
                // 默认取资源
                int resId = ResourceUtil.getResId("dtf_ocr_icon_notice");
                noticeIcon.setBackgroundResource(resId);
            }
        }

        // The fields are EditTexts, so the user can change what setInfoItem put there before
        // getInfo reads it.
        final EditText nameView = findViewById(R.id.tv_info_name);
        if (nameView != null) {
            // 姓名
            nameView.setTextColor(OCRCustomConfigUtil.getDocConfig().getResultCertNameColor(ToygerConfig.getInstance().getContext(), R.color.black));
            // Both fields share one hint color, but their text colors come from the result
            // settings rather than the info title settings.
            nameView.setHintTextColor(OCRCustomConfigUtil.getDocConfig().getInfoHintColor(ToygerConfig.getInstance().getContext(), R.color.colorHint));
            nameView.setHint(MultiLangUtils.getString(R.string.dtf_ocr_cert_name_hint, "certNameHint", context));
        }

        final EditText idView = findViewById(R.id.tv_info_no);
        if (idView != null) {
            // 证件号
            idView.setTextColor(OCRCustomConfigUtil.getDocConfig().getResultCertNoColor(ToygerConfig.getInstance().getContext(), R.color.black));
            idView.setHintTextColor(OCRCustomConfigUtil.getDocConfig().getInfoHintColor(ToygerConfig.getInstance().getContext(), R.color.colorHint));
            idView.setHint(MultiLangUtils.getString(R.string.dtf_ocr_cert_no_hint, "certNoHint", context));
        }


    }

    @Override
    public int getLayoutID() {
        return R.layout.ocr_info_view;
    }

    @Override
    public final void setInfoItem(final String certName, final String certNo) {
        // The fields are found as TextView, which EditText extends; a missing field just skips its
        // value.
        final TextView nameView = findViewById(R.id.tv_info_name);
        if (nameView != null) {
            nameView.setText(certName);
        }

        final TextView idView = findViewById(R.id.tv_info_no);
        if (idView != null) {
            idView.setText(certNo);
        }
    }

    @Override
    public OCRInfo getInfo() {
        // Reads the current text, including any user edits or clears, rather than the values last
        // given to setInfoItem; a missing view leaves that OCRInfo field as new OCRInfo() set it.
        final OCRInfo info = new OCRInfo();
        final TextView nameView = findViewById(R.id.tv_info_name);
        if (nameView != null) {
            info.certName = nameView.getText().toString();
        }

        final TextView idView = findViewById(R.id.tv_info_no);
        if (idView != null) {
            info.certNo = idView.getText().toString();
        }
        return info;
    }
}
