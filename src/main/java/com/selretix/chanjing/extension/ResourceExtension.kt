/*
 * Declares an empty singleton object with no members or state.
 */
package com.selretix.chanjing.extension

object ResourceExtension
