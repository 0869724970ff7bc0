/*
 * Holds one tab's id, name, parent name and labels, which default to none.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.net.LabelsAllDto

data class GroupTabs(
    val id: String,
    val name: String,
    val parentName: String,
    val list: List<LabelsAllDto.Label> = emptyList(),
)
