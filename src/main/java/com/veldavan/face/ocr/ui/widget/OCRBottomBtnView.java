/*
 * Wraps a single confirm button whose look follows an enabled flag. The constructor reads four
 * colors from the document config, each with a theme or bundled fallback. setButtonText later
 * applies the enabled or disabled pair, along with the text and the enabled state. Clicks on the
 * button go to whichever listener was last passed to setOnClickListener.
 */
package com.veldavan.face.ocr.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.veldavan.face.ToygerConfig;
import com.veldavan.face.ocr.OCRCustomConfigUtil;
import com.veldavan.face.ocr.R;
import com.veldavan.face.ocr.api.IDTOCRContentFragment;
import com.veldavan.face.utils.ResourceUtil;

import ocrverify.OCRBaseView;

public class OCRBottomBtnView extends OCRBaseView implements IDTOCRContentFragment.IBottomBtnView {

    public final Button button;

    /**
     * Read at click time, so it can be set or replaced after construction; while null, clicks are
     * ignored.
     */
    public View.OnClickListener clickListener;

    public int enabledBgColor = Color.WHITE;
    public int enabledTxtColor = Color.WHITE;

    public int disabledBgColor = Color.WHITE;
    public int disabledTxtColor = Color.WHITE;

    public OCRBottomBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.button = findViewById(R.id.btn_confirm);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The forwarded event carries null rather than the button, so listeners
                        // must not use the view argument.
                        clickListener.onClick(null);
                    }
                }
            });
        }
        // Colors are resolved once here, so setButtonText uses these values unless the public
        // fields are reassigned.
        enabledBgColor = OCRCustomConfigUtil.getDocConfig().getNextBgColor(ToygerConfig.getInstance().getContext(), ResourceUtil.getResId("dtf_ocr_theme"));
        enabledTxtColor = OCRCustomConfigUtil.getDocConfig().getNextTxtColor(ToygerConfig.getInstance().getContext(), R.color.colorWhite);
        disabledBgColor = OCRCustomConfigUtil.getDocConfig().getNextDisableBgColor(ToygerConfig.getInstance().getContext(), R.color.colorEnableBtn);
        disabledTxtColor = OCRCustomConfigUtil.getDocConfig().getNextDisableTxtColor(ToygerConfig.getInstance().getContext(), R.color.colorWhite);
    }

    @Override
    public int getLayoutID() {
        return R.layout.ocr_bottom_btn_view;
    }

    @Override
    public final void setButtonText(String text, boolean enabled) {
        final Button btn = button;
        if (btn == null) {
            return;
        }
        // An empty or null text keeps the current label, so callers can toggle the enabled state
        // alone.
        if (!TextUtils.isEmpty(text)) {
            btn.setText(text);
        }
        Drawable drawable = button.getBackground();
        // Only a ColorDrawable background is recolored; any other background keeps its look, and
        // only the text color changes.
        if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(enabled ? enabledBgColor : disabledBgColor);
        }
        btn.setEnabled(enabled);
        btn.setTextColor(enabled ? enabledTxtColor : disabledTxtColor);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }


}
