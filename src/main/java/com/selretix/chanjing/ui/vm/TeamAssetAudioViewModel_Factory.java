package com.selretix.chanjing.ui.vm;

/**
 * Has no fields or providers. Its nested holder creates an instance when that holder is first
 * loaded.
 */
public final class TeamAssetAudioViewModel_Factory {
  public static final class InstanceHolder {
    // Creates the shared instance when the holder is first loaded.
    static {
      new TeamAssetAudioViewModel_Factory();
    }

    private InstanceHolder() {
    }
  }
}
