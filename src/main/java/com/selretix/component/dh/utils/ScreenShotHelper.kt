/*
 * Declares ScreenShotHelper as a singleton object with no members.
 */
package com.selretix.component.dh.utils

object ScreenShotHelper
