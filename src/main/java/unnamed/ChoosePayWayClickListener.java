package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.activity.vip.way.ChoosePayWayFragment;

import kotlin.jvm.functions.Function0;

public final class ChoosePayWayClickListener implements View.OnClickListener {
    public final int kind;
    public final ChoosePayWayFragment fragment;

    public ChoosePayWayClickListener(ChoosePayWayFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ChoosePayWayFragment fragment = this.fragment;
        switch (kind) {
            // The confirm path runs onConfirm only when it is set, and always before fragment.dismiss().
            case 0:
                Function0 function = fragment.onConfirm;
                if (function != null) {
                    function.invoke();
                }
                fragment.dismiss();
                return;
            // Any other kind skips the callback and only calls fragment.dismiss().
            default:
                fragment.dismiss();
                return;
        }
    }
}
