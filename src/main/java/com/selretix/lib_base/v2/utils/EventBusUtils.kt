/*
 * Declares an empty singleton object with no members.
 */
package com.selretix.lib_base.v2.utils

object EventBusUtils
