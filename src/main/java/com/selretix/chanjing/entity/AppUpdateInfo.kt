/*
 * Describes an update prompt: action, title, body text, and buttons that each have a name and
 * type.
 */
package com.selretix.chanjing.entity

data class AppUpdateInfo(
    val action: String,
    val title: String,
    val body: String,
    val btn:List<AppUpdateButtonInfo>
) {

    data class AppUpdateButtonInfo(
        val name:String,
        val type:String
    )

}
