package com.selretix.chanjing.ext

/**
 * description, data, optValue and ext may be omitted and default to empty; reporting reads id,
 * category, action, optLabel, optValue and ext.
 */
data class DBAttributes(
    val id: String,
    val name: String,
    val description: String = "",
    val data: String = "",
    val category: String = "",
    val action: String,
    val optLabel: String = "",

    val optValue: String = "",
    val ext: String = "",
    val aiResult: String = "",
    val eventPageName: String = "",
    val extra: String = "",
    val actionDescription: String = "",
    val templateId: String = "",
)
