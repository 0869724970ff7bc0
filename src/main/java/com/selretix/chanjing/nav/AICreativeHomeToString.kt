/*
 * Maps an AICreativeHome key to its toString result; the companion holds one shared instance.
 */
package com.selretix.chanjing.nav

public class AICreativeHomeToString : Function1<AICreativeHome, Any> {
  override fun invoke(key: AICreativeHome): Any = key.toString()

  public companion object {
    public val toStringFunction: AICreativeHomeToString = AICreativeHomeToString()
  }
}
