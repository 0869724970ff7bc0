/*
 * Member-injection entry point that inject() casts the component to for CopywritingTabFragment.
 */
package com.selretix.chanjing.ext.ui;

public interface CopywritingTabFragment_GeneratedInjector {
  void injectCopywritingTabFragment(CopywritingTabFragment copywritingTabFragment);
}
