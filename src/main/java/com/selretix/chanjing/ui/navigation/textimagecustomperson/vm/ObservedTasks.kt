/*
 * Holds an optional user id alongside a list of ids and a list of tasks.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.db.pojo.aigc.AigcTask

internal data class ObservedTasks(val userId: Long?, val ids: List<String>, val tasks: List<AigcTask>)
