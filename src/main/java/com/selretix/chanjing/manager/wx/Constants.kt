/*
 * Declares an empty singleton object with no members to use.
 */
package com.selretix.chanjing.manager.wx

object Constants {
}
