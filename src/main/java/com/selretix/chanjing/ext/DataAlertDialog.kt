/*
 * Text for an alert dialog; both button labels fall back to defaults.
 */
package com.selretix.chanjing.ext

data class DataAlertDialog(
    val title: String,
    val txt: String,
    val txtConfirm: String = "确定",
    val txtCancel: String = "取消",
)
