/*
 * Error carrying a code and text; Throwable's message stays null.
 */
package com.selretix.chanjing.ext.api

data class RetrofitThrowable(val code: Int = 0, val msg: String = "") : Throwable()
