/*
 * Member-injection entry point that inject() casts the component to for CopywritingFragment.
 */
package com.selretix.chanjing.ext.ui;

public interface CopywritingFragment_GeneratedInjector {
  void injectCopywritingFragment(CopywritingFragment copywritingFragment);
}
