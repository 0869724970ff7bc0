/*
 * Memberless type that the dialog's generated component is cast to on attach.
 */
package com.selretix.chanjing.ui.dialog;

public interface UserGuideDialog_GeneratedInjector {
}
