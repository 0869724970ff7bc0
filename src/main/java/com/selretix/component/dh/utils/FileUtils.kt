/*
 * An empty singleton object that declares no members.
 */
package com.selretix.component.dh.utils

object FileUtils {
}
