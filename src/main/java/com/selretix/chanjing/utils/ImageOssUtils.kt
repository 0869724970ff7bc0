/*
 * Declares an empty singleton object that holds no members or logic.
 */
package com.selretix.chanjing.utils

object ImageOssUtils
