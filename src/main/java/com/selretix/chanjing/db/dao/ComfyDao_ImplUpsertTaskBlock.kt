/*
 * Room suspend block that upserts the captured ComfyTask array through the DAO implementation's
 * upsert adapter, on whichever connection it is invoked with.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.comfy.ComfyTask

internal class ComfyDao_ImplUpsertTaskBlock(
    private val impl: ComfyDao_Impl,
    private val tasks: Array<out ComfyTask>
) : suspend (SQLiteConnection) -> Unit {
    override suspend operator fun invoke(_connection: SQLiteConnection): Unit {
        impl.__upsertAdapterOfComfyTask.upsert(_connection, tasks)
    }
}
