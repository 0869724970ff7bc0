/*
 * Maps a Material key to its toString result through a shared companion instance.
 */
package com.selretix.chanjing.nav

public class MaterialToString : Function1<Material, Any> {
  override fun invoke(key: Material): Any = key.toString()

  public companion object {
    public val toStringFunction: MaterialToString = MaterialToString()
  }
}
