package com.selretix.chanjing.ext

/**
 * Only optValue and ext may be omitted, and both default to empty.
 */
data class DBAttributes(
    val id: String,
    val name: String,
    val description: String,
    val data: String,
    val category: String,
    val action: String,
    val optLabel: String,

    val optValue: String = "",
    val ext: String = "",
)
