/*
 * Turns an AudioCheck key into its toString result through one shared companion instance.
 */
package com.selretix.chanjing.nav

public class AudioCheckToString : Function1<AudioCheck, Any> {
  override fun invoke(key: AudioCheck): Any = key.toString()

  public companion object {
    public val toStringFunction: AudioCheckToString = AudioCheckToString()
  }
}
