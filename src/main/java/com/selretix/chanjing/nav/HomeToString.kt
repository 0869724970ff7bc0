/*
 * Turns a Home key into its toString result for content keying.
 */
package com.selretix.chanjing.nav

public class HomeToString : Function1<Home, Any> {
  override fun invoke(key: Home): Any = key.toString()

  public companion object {
    public val toStringFunction: HomeToString = HomeToString()
  }
}
