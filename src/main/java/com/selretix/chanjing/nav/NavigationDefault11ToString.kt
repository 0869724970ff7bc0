/*
 * Maps a PersonStyleExtension key to its toString() text, which serves as its content key.
 */
package com.selretix.chanjing.nav

public object NavigationDefault11ToString : Function1<PersonStyleExtension, Any> {
  public override fun invoke(e: PersonStyleExtension): Any = e.toString()
}
