/*
 * Declares a singleton object with no members; referencing it yields its single instance.
 */
package com.selretix.component.dh.utils

object AppScreenCaptureHelper
