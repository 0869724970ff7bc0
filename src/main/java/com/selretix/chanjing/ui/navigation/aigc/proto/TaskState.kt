/*
 * Pairs a nullable AigcTask with a nullable OutItem as one immutable value.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.comfy.OutItem

data class TaskState(
    val focusTask: AigcTask?,
    val outItemInTask: OutItem?,
)
