/*
 * Declares an empty singleton object with no members.
 */
package com.selretix.chanjing.app.kit

object IdCardValidator {

}
