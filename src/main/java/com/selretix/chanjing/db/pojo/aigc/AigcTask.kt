/*
 * Holds one generation task's template, model settings, inputs, outputs and action buttons, and
 * derives two flags from those fields. One flag is fixed when the object is built; the other is
 * read fresh each time.
 */
package com.selretix.chanjing.db.pojo.aigc

import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.net.dto.AICreativeTaskMetadata
import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson
import com.selretix.chanjing.net.dto.AigcRefResource
import com.selretix.chanjing.net.dto.AigcRichPromptBlock
import com.squareup.moshi.JsonClass

/**
 * Fields without defaults must be supplied by callers; the lists default to empty.
 */
data class AigcTask(
	val id: String,
	val userId: Long,
	//模板 id
	val tplId: String?,
	//模板编号
	val tagCode: String,
	val clientId: String = "",
	val tplAvatar: String?, val status: Int = 0, val createdAt: Long = 0, val type: Int = 0, val outType: String, val btnClt: List<AigcBtn> = emptyList(), val outItems: List<OutItem> = emptyList(), val numItem: Int = 1, val promptInput: String = "", val imgUrlsInput: List<String> = emptyList(), val refResources: List<AigcRefResource> = emptyList(), val richPrompt: List<AigcRichPromptBlock> = emptyList(), val digitalPerson: AigcCreationDigitalPerson? = null, val errorMsg: String = "",
	//模型通用 id
	val modelId: String,
	//模型代号
	val modelCode: String,
	//模型类型
	val modelType: String,
	//生成图尺寸
	val aspectRatio: String,
	//清晰度
	val clarity: Int = 0, val videoDuration: Int = 0,
	//原始任务信息
	val creationMetadata: AICreativeTaskMetadata? = null,
) {
	/**
	 * Computed once at construction and stored: true only for type 2 or 4, so type 3 gives false.
	 * As a body property, it stays out of equals and copy.
	 */
	val supportedType = type in setOf(2, 4)

	//当前 App 是否有权限编辑此任务集
	val canReEdit: Boolean
		get() = clientId != "pc"

	/**
	 * Moshi generates this adapter. name, type and theme must be present in the JSON; other fields
	 * fall back to their defaults.
	 */
	@JsonClass(generateAdapter = true)
	data class AigcBtn(
		val name: String,//按钮名称
		val icon: String? = null,
		val taskId: String? = null,//本地协程任务 id
		val exAppId: Long? = null,
		//点击事件
		val type: String,
		//按钮主题
		val theme: String, val price: Int? = null, val main: Boolean = false,
	)

	/**
	 * An empty companion lets other code declare extension functions on AigcTask.Companion.
	 */
	companion object
}
