/*
 * Passes a view click to one of two static handlers on SpeechSynthesisActivity: index 0 goes to
 * onPrimaryClick and any other index to onSecondaryClick. Each handler gets the activity, the
 * ViewModelLazy holder and the clicked View, and invoke returns whatever the handler returns.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.selretix.chanjing.ext.ui.SpeechSynthesisActivity;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class SpeechSynthesisClickListener implements Function1 {
    public final /* synthetic */ int index;
    public final /* synthetic */ SpeechSynthesisActivity activity;
    public final /* synthetic */ ViewModelLazy viewModel;

    public /* synthetic */ SpeechSynthesisClickListener(SpeechSynthesisActivity speechSynthesisActivity, ViewModelLazy viewModelLazy, int i) {
        this.index = i;
        this.activity = speechSynthesisActivity;
        this.viewModel = viewModelLazy;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return SpeechSynthesisActivity.onPrimaryClick(this.activity, this.viewModel, (View) obj);
            default:
                return SpeechSynthesisActivity.onSecondaryClick(this.activity, this.viewModel, (View) obj);
        }
    }
}
