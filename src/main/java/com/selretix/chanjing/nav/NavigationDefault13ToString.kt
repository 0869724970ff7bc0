/*
 * Maps an OralTextImageCustomPerson key to its toString() text, which serves as its content key.
 */
package com.selretix.chanjing.nav

public object NavigationDefault13ToString : Function1<OralTextImageCustomPerson, Any> {
  public override fun invoke(e: OralTextImageCustomPerson): Any = e.toString()
}
