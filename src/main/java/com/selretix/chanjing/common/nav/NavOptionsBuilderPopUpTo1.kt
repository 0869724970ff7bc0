/*
 * A no-op default block for popUpTo, which leaves inclusive false.
 */
package com.selretix.chanjing.common.nav

internal object NavOptionsBuilderPopUpTo1 : (PopUpToBuilder) -> kotlin.Unit {
  override fun invoke(builder: PopUpToBuilder) {}
}
