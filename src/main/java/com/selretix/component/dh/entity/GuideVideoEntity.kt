/*
 * Holds itemGuide lists for attentions and case_list, plus a compare_video string.
 */
package com.selretix.component.dh.entity

/**
 * The two lists default to null, while compare_video defaults to an empty string.
 */
data class GuideVideoEntity(


    val attentions: List<itemGuide>? = null,
    val case_list: List<itemGuide>? = null,
    val compare_video: String? = ""
)
