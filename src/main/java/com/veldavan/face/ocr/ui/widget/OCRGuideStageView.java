/*
 * Shows a three-step progress strip for front capture, back capture and liveness. The constructor
 * sets localized tip texts and caches the icon and text views, the configured stage drawables and
 * the colors. setStage then picks an icon background, a text color and a connector line color for
 * each step from the stage passed in. Steps before the current one get the done look, the current
 * one gets the selected look, and later ones get the default look.
 */
package com.veldavan.face.ocr.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.veldavan.face.ToygerConfig;
import com.veldavan.face.ocr.OCRConst;
import com.veldavan.face.ocr.OCRCustomConfigUtil;
import com.veldavan.face.ocr.R;
import com.veldavan.face.ocr.api.IDTOCRContentFragment;
import com.veldavan.face.utils.MultiLangUtils;
import com.veldavan.face.utils.ResourceUtil;

import ocrverify.OCRBaseView;

public class OCRGuideStageView extends OCRBaseView implements IDTOCRContentFragment.IGuideStageView {

    public final Drawable selectedStageDrawable;

    public final Drawable defaultStageDrawable;

    public final Drawable doneStageDrawable;

    public final int selectedTextColor;

    public final int defaultTextColor;

    public final int selectedLineColor;

    public final int defaultLineColor;

    public final TextView frontStageIcon;
    public final TextView backStageIcon;
    public final TextView livenessStageIcon;
    public final TextView frontStageText;
    public final TextView backStageText;
    public final TextView livenessStageText;

    public OCRGuideStageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The tip texts are set only here; setStage changes only their colors.
        if (rootView != null) {
            TextView frontTipsView = rootView.findViewById(R.id.tv_stage_front_tips);
            if (frontTipsView != null) {
                frontTipsView.setText(MultiLangUtils.getString(R.string.dtf_ocr_stage_front_tips, "stageFrontTips", getContext()));
            }

            TextView backTipsView = rootView.findViewById(R.id.tv_stage_back_tips);
            if (backTipsView != null) {
                backTipsView.setText(MultiLangUtils.getString(R.string.dtf_ocr_stage_back_tips, "stageBackTips", getContext()));
            }

            TextView livenessTipsView = rootView.findViewById(R.id.tv_stage_liveness_tips);
            if (livenessTipsView != null) {
                livenessTipsView.setText(MultiLangUtils.getString(R.string.dtf_ocr_stage_liveness_tips, "stageLivenessTips", getContext()));
            }
        }
        frontStageIcon = findViewById(R.id.tv_front_icon);
        backStageIcon = findViewById(R.id.tv_back_icon);
        livenessStageIcon = findViewById(R.id.tv_liveness_icon);
        frontStageText = findViewById(R.id.tv_stage_front_tips);
        backStageText = findViewById(R.id.tv_stage_back_tips);
        livenessStageText = findViewById(R.id.tv_stage_liveness_tips);
        // These drawables are fetched once and shared by every setStage call, so one Drawable
        // instance can back more than one icon, for example defaultStageDrawable on both the back
        // and the liveness icons in the front stage.
        selectedStageDrawable = OCRCustomConfigUtil.getOCRStageSelected();
        defaultStageDrawable = OCRCustomConfigUtil.getOCRStageDefault();
        doneStageDrawable = OCRCustomConfigUtil.getOCRStageDone();
        selectedTextColor = OCRCustomConfigUtil.getDocConfig().getStageSelectedTxtColor(ToygerConfig.getInstance().getContext(), R.color.black);
        defaultTextColor = OCRCustomConfigUtil.getDocConfig().getStageDefaultTxtColor(ToygerConfig.getInstance().getContext(), R.color.colorPlaceHolder);
        selectedLineColor = OCRCustomConfigUtil.getDocConfig().getStageLineSelectedColor(ToygerConfig.getInstance().getContext(), ResourceUtil.getResId("dtf_ocr_theme"));
        defaultLineColor = OCRCustomConfigUtil.getDocConfig().getStageLineDefaultColor(ToygerConfig.getInstance().getContext(), R.color.colorEnableBtn);
    }


    @Override
    public int getLayoutID() {
        return R.layout.ocr_guide_stage_view;
    }

    @Override
    public void setStage(final OCRConst.OCRStage stage) {
        // The connector lines are looked up on each call rather than cached, so a missing line
        // view just skips its color.
        final View frontStageLine = findViewById(R.id.view_front_line);
        final View backStageLine = findViewById(R.id.view_back_line);

        // 图标
        int frontResId = 0;
        int backResId = 0;
        int livenessResId = 0;
        // 背景
        Drawable frontBgDrawable = null;
        Drawable backBgDrawable = null;
        Drawable livenessBgDrawable = null;
        // 颜色
        int frontTextColor = 0;
        int backTextColor = 0;
        int livenessTextColor = 0;
        // 分割条颜色
        int frontLineColor = 0;
        int backLineColor = 0;

        // If stage matches none of the three branches, including null, every value stays 0 or
        // null. The icons then get setBackgroundResource(0), which removes their background, and
        // the lines and texts get color 0, which is fully transparent.
        if (OCRConst.OCRStage.DTFOCRVerifyFront == stage) {
            // 正面
            frontResId = ResourceUtil.getResId("comm_stage_icon");
            backResId = R.drawable.comm_stage_no_select_icon;
            livenessResId = R.drawable.comm_stage_no_select_icon;

            frontTextColor = selectedTextColor;
            backTextColor = defaultTextColor;
            livenessTextColor = defaultTextColor;
            // Both connector lines keep the default color because no step is finished yet.
            frontLineColor = defaultLineColor;
            backLineColor = defaultLineColor;

            frontBgDrawable = selectedStageDrawable;
            backBgDrawable = defaultStageDrawable;
            livenessBgDrawable = defaultStageDrawable;
        } else if (OCRConst.OCRStage.DTFOCRVerifyBack == stage) {
            // 反面
            frontStageIcon.setText("");
            // The front icon's text is cleared just before this so the finished look stands alone;
            // the front branch never restores that text if the stage goes back.
            frontResId = ResourceUtil.getResId("comm_stage_finish_icon");
            backResId = ResourceUtil.getResId("comm_stage_icon");
            livenessResId = R.drawable.comm_stage_no_select_icon;

            frontTextColor = selectedTextColor;
            backTextColor = selectedTextColor;
            livenessTextColor = defaultTextColor;
            // Only the line after the finished front step takes the selected color.
            frontLineColor = selectedLineColor;
            backLineColor = defaultLineColor;

            frontBgDrawable = doneStageDrawable;
            backBgDrawable = selectedStageDrawable;
            livenessBgDrawable = defaultStageDrawable;
        } else if (OCRConst.OCRStage.DTFOCRVerifyTransition == stage) {
            // 过度
            frontStageIcon.setText("");
            // Both finished icons lose their text, while the liveness icon keeps whatever text it
            // has.
            backStageIcon.setText("");
            frontResId = ResourceUtil.getResId("comm_stage_finish_icon");
            backResId = ResourceUtil.getResId("comm_stage_finish_icon");
            livenessResId = ResourceUtil.getResId("comm_stage_icon");

            frontTextColor = selectedTextColor;
            backTextColor = selectedTextColor;
            livenessTextColor = selectedTextColor;
            frontLineColor = selectedLineColor;
            backLineColor = selectedLineColor;

            frontBgDrawable = doneStageDrawable;
            backBgDrawable = doneStageDrawable;
            livenessBgDrawable = selectedStageDrawable;
        }


        if (frontStageLine != null) {
            frontStageLine.setBackgroundColor(frontLineColor);
        }

        if (backStageLine != null) {
            backStageLine.setBackgroundColor(backLineColor);
        }

        // A configured drawable wins over the resource id; the id is used only when the drawable
        // chosen for this step is null.
        if (frontStageIcon != null) {
            if (frontBgDrawable != null) {
                frontStageIcon.setBackground(frontBgDrawable);
            } else {
                frontStageIcon.setBackgroundResource(frontResId);
            }


        }

        if (backStageIcon != null) {
            if (backBgDrawable != null) {
                backStageIcon.setBackground(backBgDrawable);
            } else {
                backStageIcon.setBackgroundResource(backResId);
            }
        }

        if (livenessStageIcon != null) {
            if (livenessBgDrawable != null) {
                livenessStageIcon.setBackground(livenessBgDrawable);
            } else {
                livenessStageIcon.setBackgroundResource(livenessResId);
            }
        }

        // Text colors are applied last; in the front stage, for example, the front text gets
        // selectedTextColor and the other two get defaultTextColor.
        if (frontStageText != null) {
            frontStageText.setTextColor(frontTextColor);
        }

        if (backStageText != null) {
            backStageText.setTextColor(backTextColor);
        }

        if (livenessStageText != null) {
            livenessStageText.setTextColor(livenessTextColor);
        }
    }
}
