/*
 * Member-injection entry point that inject() casts the component to for CollectAudioFragment.
 */
package com.selretix.chanjing.ext.ui;

public interface CollectAudioFragment_GeneratedInjector {
  void injectCollectAudioFragment(CollectAudioFragment collectAudioFragment);
}
