/*
 * Empty interface to which Hilt_TeamAssetActivity$1 casts the component when injecting.
 */
package com.selretix.chanjing.ui.activity;

public interface TeamAssetActivity_GeneratedInjector {
}
