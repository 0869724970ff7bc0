/*
 * Member-injection entry point that inject() casts the component to for
 * DigitalHumanDetailActivity.
 */
package com.selretix.chanjing.ext.ui;

public interface DigitalHumanDetailActivity_GeneratedInjector {
  void injectDigitalHumanDetailActivity(DigitalHumanDetailActivity digitalHumanDetailActivity);
}
