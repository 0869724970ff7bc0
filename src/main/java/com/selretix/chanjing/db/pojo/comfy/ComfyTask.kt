/*
 * Immutable model of one task: ids, creator, status, output type, buttons, inputs and output
 * items, with every list defaulting to empty. The nested Input and ComfyBtn records get
 * Moshi-generated adapters, so they can be read from and written to JSON.
 */
package com.selretix.chanjing.db.pojo.comfy

import com.squareup.moshi.JsonClass

data class ComfyTask(
    val id: String,              //TaskID

    val appId: Long,
    val exAppId: Long,
    val workflowExpired: Boolean,

    val userId: Long,            //哪个用户创建的
    val userAvatar: String,
    val status: Int = 0,
    val createdAt: Long = 0,
    val outType: String,
    val btnClt: List<ComfyBtn> = emptyList(),
    val previewBtnClt: List<ComfyBtn> = emptyList(),
    val inputs: List<Input> = emptyList(),
    val outItems: List<OutItem> = emptyList(),
) {

    /**
     * Empty, yet it gives ComfyTask.Companion as a receiver for extension functions.
     */
    companion object

    @JsonClass(generateAdapter = true)
    data class Input(
        val nodeId: String,
        val nodeType: String,
        val value: String,
        val isCount: Boolean = false,
        val unitOfCount: Int = 0
    )

    /**
     * With the generated adapter, name, type and theme must be present in JSON; the other fields
     * fall back to their defaults.
     */
    @JsonClass(generateAdapter = true)
    data class ComfyBtn(
        val name: String,
        val icon: String? = null,
        val taskId: String? = null,
        val exAppId: Long? = null,
        val type: String,
        val theme: String,
        val price: Int? = null,
        val main: Boolean = false,
        val isNeedAuth: Boolean = false
    )
}
