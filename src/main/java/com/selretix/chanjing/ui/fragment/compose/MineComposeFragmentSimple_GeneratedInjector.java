/*
 * The type that Hilt_MineComposeFragmentSimple casts its component to when attaching.
 */
package com.selretix.chanjing.ui.fragment.compose;

public interface MineComposeFragmentSimple_GeneratedInjector {
}
