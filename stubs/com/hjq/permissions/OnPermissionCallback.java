// Stand-in for XXPermissions (com.hjq.permissions, not served): the answer to a permission request.
// onGranted gets the granted permissions (allGranted when none was refused), onDenied the refused
// ones (doNotAskAgain when the system will no longer ask for one of them), onResult both lists.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    default void onGranted(List<String> permissions, boolean allGranted) {
    }

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }

    default void onResult(List<String> grantedList, List<String> deniedList) {
    }
}
