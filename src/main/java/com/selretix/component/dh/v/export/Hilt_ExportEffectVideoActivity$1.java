/*
 * Runs once when the export activity receives its context. It marks the activity injected, casts
 * its component to the export injector interface, and casts the activity to its concrete type. The
 * injector declares no members, so nothing is assigned.
 */
package com.selretix.component.dh.v.export;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ExportEffectVideoActivity$1 implements OnContextAvailableListener {
  public Hilt_ExportEffectVideoActivity$1(Hilt_ExportEffectVideoActivity activity) {
    this.activity = activity;
  }

  public final Hilt_ExportEffectVideoActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_ExportEffectVideoActivity activity = this.activity;
    // Resolve the component once; the entry point declares no injections.
    if (!activity.injected) {
      // The flag is set before the lookup, so later callbacks skip the block.
      activity.injected = true;
      // Either cast throws ClassCastException if the component or activity is not of the named
      // type.
      ExportEffectVideoActivity_GeneratedInjector injector =
          (ExportEffectVideoActivity_GeneratedInjector) activity.generatedComponent();
      ExportEffectVideoActivity target = (ExportEffectVideoActivity) activity;
    }
  }
}
