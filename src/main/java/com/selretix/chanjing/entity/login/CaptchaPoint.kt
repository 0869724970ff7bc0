/*
 * Plain value holder with three floats and no JSON annotations.
 */
package com.selretix.chanjing.entity.login

data class CaptchaPoint(val t: Float, val x: Float, val y: Float)
