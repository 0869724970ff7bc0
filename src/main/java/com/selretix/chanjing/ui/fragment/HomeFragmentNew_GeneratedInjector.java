/*
 * The type that Hilt_HomeFragmentNew casts its component to when attaching.
 */
package com.selretix.chanjing.ui.fragment;

public interface HomeFragmentNew_GeneratedInjector {
}
