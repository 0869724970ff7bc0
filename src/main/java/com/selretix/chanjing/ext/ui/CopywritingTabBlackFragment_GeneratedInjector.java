/*
 * Member-injection entry point that inject() casts the component to for
 * CopywritingTabBlackFragment.
 */
package com.selretix.chanjing.ext.ui;

public interface CopywritingTabBlackFragment_GeneratedInjector {
  void injectCopywritingTabBlackFragment(
      CopywritingTabBlackFragment copywritingTabBlackFragment);
}
