/*
 * Handles two kinds of click for a BeautyFragment, chosen by the kind passed at construction. Kind
 * 0 forwards straight to the fragment's handleClick. Any other kind builds a confirmation dialog
 * from DialogResetConfirmBinding on the fragment's activity, wires its cancel and confirm views,
 * and shows it.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.base.extension.UIExtension;
import com.selretix.component.dh.databinding.DialogResetConfirmBinding;
import com.selretix.component.dh.v.beauty.BeautyFragment;

import kotlin.Unit;

public final class BeautyResetClickListener implements View.OnClickListener {
    public final int kind;
    public final BeautyFragment fragment;

    public BeautyResetClickListener(BeautyFragment beautyFragment, int i) {
        this.kind = i;
        this.fragment = beautyFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        BeautyFragment beautyFragment = this.fragment;
        switch (i) {
            case 0:
                BeautyFragment.Companion companion = BeautyFragment.Companion;
                beautyFragment.handleClick();
                return;
            default:
                BeautyFragment.Companion companion2 = BeautyFragment.Companion;
                UIExtension uIExtension = UIExtension.INSTANCE;
                FragmentActivity requireActivity = beautyFragment.requireActivity();
                DialogResetConfirmBinding inflate = DialogResetConfirmBinding.inflate(LayoutInflater.from(beautyFragment.requireContext()));
                uIExtension.getClass();
                // The dialog is themed with a fixed style resource id, and the inflated binding's
                // root becomes its content.
                AppCompatDialog appCompatDialog = new AppCompatDialog(requireActivity, 2132017167);
                appCompatDialog.setContentView(inflate.getRoot());
                Window window = appCompatDialog.getWindow();
                // getWindow can return null, so the background is applied only when a window
                // exists. The colour 0 is fully transparent, so only the layout's own drawing
                // shows.
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                // Listeners are attached before show so the show listener is registered when the
                // dialog first appears. The confirm handler is given both the fragment and the
                // dialog.
                appCompatDialog.setOnShowListener(new DialogShowListener2(appCompatDialog, 2));
                inflate.tvCancel.setOnClickListener(new DialogDismissClickListener(appCompatDialog, 0));
                inflate.tvConfirm.setOnClickListener(new ClickDispatcher(beautyFragment, appCompatDialog, 10));
                Unit unit = Unit.INSTANCE;
                appCompatDialog.show();
                return;
        }
    }
}
