package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Every other key returns false and gets normal dialog handling. The action is not checked, so
 * both down and up events of the back key are consumed.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {

    // Consumes the back key (keycode 4) so the dialog cannot be dismissed with it
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
