// Stand-in for Toaster (com.hjq.toast, not served): the parameters of one toast.
package com.hjq.toast;

import android.widget.Toast;

public class ToastParams {
    /** The text to show. */
    public CharSequence text;
    /** Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public int duration = Toast.LENGTH_SHORT;
}
