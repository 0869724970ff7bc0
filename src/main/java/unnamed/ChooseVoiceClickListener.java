/*
 * Handles clicks in the voice-choosing dialog, and which constructor built the listener fixes its
 * behaviour. Kind 0 finds the page fragment the dialog's view pager shows. It passes control to
 * the dialog's item-click callback when that page is a DhDialogChooseVoiceFragment and a callback
 * is set, and then calls A(false, false) on the dialog. Kind 1 acts only while the search button
 * is visible, posting a CameraControlListener built with the dialog and 19 to that button.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.component.dh.databinding.DhDialogChooseDigitalHumanVoiceBinding;
import com.selretix.component.dh.v.dialog.ChooseDigitalHuManVoiceDialog;
import com.selretix.component.dh.v.fragment.DhDialogChooseVoiceFragment;

import kotlin.reflect.KProperty;

public final class ChooseVoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final DhDialogChooseDigitalHumanVoiceBinding binding;
    public final ChooseDigitalHuManVoiceDialog dialog;

    /**
     * Argument order alone picks the kind: binding first gives 1 and dialog first gives 0, so
     * swapping the arguments at a call site changes the behaviour.
     */
    public ChooseVoiceClickListener(DhDialogChooseDigitalHumanVoiceBinding dhDialogChooseDigitalHumanVoiceBinding, ChooseDigitalHuManVoiceDialog chooseDigitalHuManVoiceDialog) {
        this.kind = 1;
        this.binding = dhDialogChooseDigitalHumanVoiceBinding;
        this.dialog = chooseDigitalHuManVoiceDialog;
    }

    public ChooseVoiceClickListener(ChooseDigitalHuManVoiceDialog chooseDigitalHuManVoiceDialog, DhDialogChooseDigitalHumanVoiceBinding dhDialogChooseDigitalHumanVoiceBinding) {
        this.kind = 0;
        this.dialog = chooseDigitalHuManVoiceDialog;
        this.binding = dhDialogChooseDigitalHumanVoiceBinding;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment;
        String tag;
        switch (this.kind) {
            case 0:
                ChooseDigitalHuManVoiceDialog chooseDigitalHuManVoiceDialog = this.dialog;
                DhDialogChooseDigitalHumanVoiceBinding dhDialogChooseDigitalHumanVoiceBinding = this.binding;
                KProperty<Object>[] kPropertyArr = ChooseDigitalHuManVoiceDialog.viewModelProperties;
                // A null adapter makes the item id part "null", giving the tag "fnull".
                RecyclerView.Adapter adapter = ((DhDialogChooseDigitalHumanVoiceBinding) chooseDigitalHuManVoiceDialog.getBinding()).viewpager.getAdapter();
                // The view pager tags its page fragments with "f" followed by the item id
                tag = "f" + String.valueOf(adapter != null ? Long.valueOf(adapter.getItemId(dhDialogChooseDigitalHumanVoiceBinding.viewpager.getCurrentItem())) : null);
                fragment = chooseDigitalHuManVoiceDialog.getChildFragmentManager().findFragmentByTag(tag);
                // A missing fragment, or one of another type, skips the callback but still reaches
                // A(false, false).
                if (fragment != null && (fragment instanceof DhDialogChooseVoiceFragment)) {
                    ChooseDigitalHuManVoiceDialog.OnItemClickCallBack onItemClickCallBack = chooseDigitalHuManVoiceDialog.onItemClickCallBack;
                    if (onItemClickCallBack != null) {
                        ((DhDialogChooseVoiceFragment) fragment).getSelectedItem();
                        onItemClickCallBack.invoke();
                    }
                }
                chooseDigitalHuManVoiceDialog.A(false, false);
                return;
            default:
                ChooseDigitalHuManVoiceDialog chooseDigitalHuManVoiceDialog2 = this.dialog;
                DhDialogChooseDigitalHumanVoiceBinding dhDialogChooseDigitalHumanVoiceBinding2 = this.binding;
                KProperty<Object>[] kPropertyArr2 = ChooseDigitalHuManVoiceDialog.viewModelProperties;
                // 0 is View.VISIBLE; when the button is INVISIBLE or GONE the click does nothing.
                if (dhDialogChooseDigitalHumanVoiceBinding2.btnSearch.getVisibility() == 0) {
                    // post runs the work later from the button's message queue, not inside this
                    // click.
                    dhDialogChooseDigitalHumanVoiceBinding2.btnSearch.post(new CameraControlListener(chooseDigitalHuManVoiceDialog2, 19));
                    return;
                }
                return;
        }
    }
}
