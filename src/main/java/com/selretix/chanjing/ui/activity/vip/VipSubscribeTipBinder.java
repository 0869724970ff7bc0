package com.selretix.chanjing.ui.activity.vip;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.selretix.chanjing.entity.order.GoodsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class VipSubscribeTipBinder implements Function1 {
    public final VipSubscribeFragment fragment;
    public final GoodsItem goodsItem;
    public final String tipText;

    public VipSubscribeTipBinder(GoodsItem goodsItem, String tipText, VipSubscribeFragment fragment) {
        this.goodsItem = goodsItem;
        this.tipText = tipText;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        VipSubscribeViewState state = (VipSubscribeViewState) obj;
        VipSubscribeFragment.Companion companion = VipSubscribeFragment.Companion;
        boolean showTip = this.goodsItem.isContinuous() && state.getNeedConfirm() && this.tipText.length() > 0;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden checkbox takes no layout space.
        this.fragment.binding.checkBox.setVisibility(showTip ? 0 : 8);
        TextView tvSubscribeTip = this.fragment.binding.tvSubscribeTip;
        String text = this.tipText;
        // Empty tip text clears the view and skips all spans and the movement method.
        if (text.length() == 0) {
            tvSubscribeTip.setText("");
        } else {
            SpannableStringBuilder present = new SpannableStringBuilder(text);
            int leftIndex = StringsKt.x(text, "\u300a", 0, false, 6);
            // rightIndex is -1 when leftIndex is -1, and 0 when the second lookup returns -1; the
            // check below rejects both cases.
            int rightIndex = leftIndex == -1 ? -1 : StringsKt.x(text, "\u300b", leftIndex, false, 4) + 1;
            // The span is set only when both indices are found and the range is non-empty; 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            if (!(leftIndex == -1 || rightIndex == 0 || rightIndex <= leftIndex)) {
                present.setSpan(new VipSubscribeFragment$applyAgreementSpan$1(this.fragment), leftIndex, rightIndex, 33);
            }
            if (showTip) {
                Drawable emptyGreenCheckDrawable = this.fragment.requireContext().getDrawable(2131231895);
                if (emptyGreenCheckDrawable != null) {
                    // mutate keeps the tint from changing other users of the same drawable.
                    Drawable icon = emptyGreenCheckDrawable.mutate();
                    if (icon != null) {
                        icon.setTint(this.fragment.requireContext().getColor(2131100666));
                        // The icon is a square whose side is the text size in pixels.
                        int iconSize = (int) tvSubscribeTip.getTextSize();
                        icon.setBounds(0, 0, iconSize, iconSize);
                        int iconStart = present.length();
                        present.append(" ");
                        int iconEnd = present.length();
                        present.append("\ufffc");
                        int iconPlaceholderStart = present.length();
                        present.append(" ");
                        int iconPlaceholderEnd = present.length();
                        present.setSpan(new VipSubscribeFragment.RenewalTipIconSpan(icon, 0), iconEnd, iconPlaceholderStart, 33);
                        present.setSpan(new VipSubscribeFragment$appendRenewalTipIcon$1(this.fragment), iconStart, iconPlaceholderEnd, 33);
                    }
                }
            }
            tvSubscribeTip.setText(present);
            // Required for taps to reach clickable spans; highlight color 0 is transparent, so a
            // tap leaves no highlight.
            tvSubscribeTip.setMovementMethod(LinkMovementMethod.getInstance());
            tvSubscribeTip.setHighlightColor(0);
        }
        return Unit.INSTANCE;
    }
}
