/*
 * Maps a TextImageCustomPerson key to its toString() text, which serves as its content key.
 */
package com.selretix.chanjing.nav

public object NavigationDefault12ToString : Function1<TextImageCustomPerson, Any> {
  public override fun invoke(e: TextImageCustomPerson): Any = e.toString()
}
