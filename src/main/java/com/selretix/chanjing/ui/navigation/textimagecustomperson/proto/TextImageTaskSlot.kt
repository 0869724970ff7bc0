/*
 * Pairs a task id with an optional AigcTask and an optional AigcModel.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.AigcTask

data class TextImageTaskSlot(
    val taskId: String,
    val task: AigcTask?,
    val model: AigcModel? = null,
)
