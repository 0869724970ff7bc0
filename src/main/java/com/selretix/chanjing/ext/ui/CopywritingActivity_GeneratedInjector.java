/*
 * Member-injection entry point that inject() casts the component to for CopywritingActivity.
 */
package com.selretix.chanjing.ext.ui;

public interface CopywritingActivity_GeneratedInjector {
  void injectCopywritingActivity(CopywritingActivity copywritingActivity);
}
