/*
 * Wraps one nullable data string that defaults to empty when omitted.
 */
package com.selretix.component.dh.entity

data class SubmitLocalBeautyParams(val data: String? = "")
