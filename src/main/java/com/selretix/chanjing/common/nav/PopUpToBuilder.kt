package com.selretix.chanjing.common.nav

/**
 * DSL receiver for popUpTo blocks. Unless set, inclusive is false.
 */
@NavOptionsDsl
public class PopUpToBuilder {
  /** Whether the popUp destination should be popped from the back stack */
  public var inclusive: Boolean = false
}
