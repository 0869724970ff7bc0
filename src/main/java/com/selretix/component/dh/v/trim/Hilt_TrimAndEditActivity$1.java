/*
 * Runs once when the trim-and-edit activity receives its context. It marks the activity injected,
 * then casts its component to the trim injector interface and the activity to its concrete type.
 * The injector declares no members, so nothing is assigned.
 */
package com.selretix.component.dh.v.trim;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TrimAndEditActivity$1 implements OnContextAvailableListener {
  public Hilt_TrimAndEditActivity$1(Hilt_TrimAndEditActivity activity) {
    this.activity = activity;
  }

  public final Hilt_TrimAndEditActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_TrimAndEditActivity activity = this.activity;
    // Resolve the component once; the entry point declares no injections.
    if (!activity.injected) {
      // Setting the flag first makes any later callback skip the lookup.
      activity.injected = true;
      // Either cast throws ClassCastException if the component or activity is not of the named
      // type.
      TrimAndEditActivity_GeneratedInjector injector =
          (TrimAndEditActivity_GeneratedInjector) activity.generatedComponent();
      TrimAndEditActivity target = (TrimAndEditActivity) activity;
    }
  }
}
