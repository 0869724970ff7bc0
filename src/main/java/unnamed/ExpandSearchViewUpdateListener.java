/*
 * Animator listener that slides a dialog's search view sideways, setting its translation on each
 * frame to the animated value times the view's current width. Kind picks between two branches that
 * run the same steps.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.selretix.component.dh.databinding.DhDialogChooseDigitalHumanVoiceBinding;
import com.selretix.component.dh.v.dialog.ChooseDigitalHuManVoiceDialog;
import com.selretix.lib_base.BaseDialogFragment;

import kotlin.reflect.KProperty;

public final class ExpandSearchViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ChooseDigitalHuManVoiceDialog dialog;

    public ExpandSearchViewUpdateListener(ChooseDigitalHuManVoiceDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        BaseDialogFragment baseDialogFragment = this.dialog;
        // Both kinds move the search view by the animated fraction of its width.
        switch (kind) {
            case 0:
                ChooseDigitalHuManVoiceDialog voiceDialog = (ChooseDigitalHuManVoiceDialog) baseDialogFragment;
                KProperty[] kPropertyArr = ChooseDigitalHuManVoiceDialog.viewModelProperties;
                // The animator must produce Float values, e.g. one made with
                // ValueAnimator.ofFloat; any other value type fails the cast, and a null value
                // fails the unboxing.
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                DhDialogChooseDigitalHumanVoiceBinding dhDialogChooseDigitalHumanVoiceBinding = (DhDialogChooseDigitalHumanVoiceBinding) voiceDialog.getBinding();
                // The width is read on every frame, so a value of 0.5 on a 400-pixel view moves it
                // 200 pixels, and a view not yet laid out (width 0) stays at 0.
                dhDialogChooseDigitalHumanVoiceBinding.searchView.setTranslationX(floatValue * ((DhDialogChooseDigitalHumanVoiceBinding) voiceDialog.getBinding()).searchView.getWidth());
                return;
            default:
                ChooseDigitalHuManVoiceDialog voiceDialog2 = (ChooseDigitalHuManVoiceDialog) baseDialogFragment;
                KProperty[] kPropertyArr2 = ChooseDigitalHuManVoiceDialog.viewModelProperties;
                float floatValue2 = (Float) valueAnimator.getAnimatedValue();
                DhDialogChooseDigitalHumanVoiceBinding dhDialogChooseDigitalHumanVoiceBinding2 = (DhDialogChooseDigitalHumanVoiceBinding) voiceDialog2.getBinding();
                // Same computation as kind 0 on the same dialog; the branches differ only in which
                // kind reached them.
                dhDialogChooseDigitalHumanVoiceBinding2.searchView.setTranslationX(floatValue2 * ((DhDialogChooseDigitalHumanVoiceBinding) voiceDialog2.getBinding()).searchView.getWidth());
                return;
        }
    }
}
