package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.dialog.DigitalPersonBackgroundTipDialog;

import kotlin.jvm.functions.Function1;

// Click listener for the buttons of DigitalPersonBackgroundTipDialog
public final class BackgroundTipClickListener implements View.OnClickListener {
    /**
     * Mode 0 reports FALSE and any other mode reports TRUE; both then dismiss the dialog.
     */
    public final int mode;
    public final DigitalPersonBackgroundTipDialog dialog;

    public BackgroundTipClickListener(DigitalPersonBackgroundTipDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                // reports false to resultBlock, then dismisses
                Function1 resultBlock = dialog.getResultBlock();
                // resultBlock is read at click time, so a block assigned after construction is
                // honored; when null, it is only dismissed.
                if (resultBlock != null) {
                    resultBlock.invoke(Boolean.FALSE);
                }
                // Runs after the result callback, so the callback sees the dialog before it is
                // dismissed.
                dialog.dismiss();
                break;

            default:
                // reports true to resultBlock, then dismisses
                Function1 resultBlock1 = dialog.getResultBlock();
                if (resultBlock1 != null) {
                    resultBlock1.invoke(Boolean.TRUE);
                }
                dialog.dismiss();
                break;
        }
    }
}
