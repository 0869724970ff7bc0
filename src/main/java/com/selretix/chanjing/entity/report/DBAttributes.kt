/*
 * Serializable report event record; opt_value and ext default to empty strings.
 */
package com.selretix.chanjing.entity.report

import java.io.Serializable

data class DBAttributes(
    var category: String,
    var action: String,
    var opt_label: String,
    var opt_value: String = "",
    var ext: String = ""
) : Serializable
