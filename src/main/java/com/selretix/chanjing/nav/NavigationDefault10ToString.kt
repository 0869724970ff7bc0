/*
 * Maps an OralCreation key to its toString() text, which serves as its content key.
 */
package com.selretix.chanjing.nav

public object NavigationDefault10ToString : Function1<OralCreation, Any> {
  public override fun invoke(e: OralCreation): Any = e.toString()
}
