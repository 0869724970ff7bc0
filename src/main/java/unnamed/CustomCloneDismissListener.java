/*
 * Dialog button listener that closes the dialog whichever button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class CustomCloneDismissListener implements DialogInterface.OnClickListener {
    public final int variant;

    public CustomCloneDismissListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Both branches dismiss, so neither the variant nor the which argument changes the
        // outcome.
        switch (this.variant) {
            case 0:
                dialogInterface.dismiss();
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
