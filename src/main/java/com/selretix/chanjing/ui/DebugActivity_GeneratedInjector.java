/*
 * Empty interface to which Hilt_DebugActivity$1 casts the activity's component during injection.
 */
package com.selretix.chanjing.ui;

public interface DebugActivity_GeneratedInjector {
}
