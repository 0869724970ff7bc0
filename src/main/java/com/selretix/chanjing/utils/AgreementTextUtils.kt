/*
 * Declares an empty utility object, with no members.
 */
package com.selretix.chanjing.utils

object AgreementTextUtils
