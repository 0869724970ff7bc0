/*
 * Text for a notice dialog with one button, whose label has a default.
 */
package com.selretix.chanjing.ext

data class DataNotifyDialog(
    val title: String,
    val txt: String,
    val txtBtn: String = "我知道了",
)
