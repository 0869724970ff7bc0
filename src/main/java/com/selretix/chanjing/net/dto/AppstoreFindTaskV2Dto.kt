package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 应用商店查找任务(v2) 接口 DTO
 */
sealed class AppstoreFindTaskV2Dto {

    /**
     * 请求 DTO
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "app_id") val appId: Long = 0L,
        @Json(name = "platform") val platform: String = "android",
        @Json(name = "page") val page: Int = 0,
        @Json(name = "page_size") val pageSize: Int = 0,
    ) : AppstoreFindTaskV2Dto()

    /**
     * 响应 DTO
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list") val list: List<TaskItem>? = emptyList(),
        @Json(name = "page_info") val pageInfo: PageInfo? = null,
    ) : AppstoreFindTaskV2Dto() {
        /**
         * 任务列表项
         */
        @JsonClass(generateAdapter = true)
        data class TaskItem(
            @Json(name = "id") val id: Long = 0L,
            /** 用户ID */
            @Json(name = "user_id") val userId: Long = 0L,
            /** 应用ID */
            @Json(name = "app_id") val appId: Long = 0L,
            /** 执行应用ID */
            @Json(name = "execute_app_id") val executeAppId: Long = 0L,
            /** 工作流ID */
            @Json(name = "workflow_id") val workflowId: String = "",
            /** 父任务ID */
            @Json(name = "parent_task_id") val parentTaskId: String = "",
            /** 创建时间 */
            @Json(name = "created_at") val createdAt: Long = 0L,
            /** 来源文件 */
            @Json(name = "source_file") val sourceFile: String = "",
            /** 按钮列表 */
            @Json(name = "btn") val btn: List<BtnItem>? = emptyList(),
            /** 预览按钮列表 */
            @Json(name = "preview_btn") val preViewBtn: List<BtnItem>? = emptyList(),
            /** 工作流版本 */
            @Json(name = "workflow_version") val workflowVersion: Boolean = false,
            /** 子任务信息 */
            @Json(name = "task_info") val taskInfo: ChildTask
        ) {
            /**
             * 子任务信息
             */
            @JsonClass(generateAdapter = true)
            data class ChildTask(
                /** 子任务ID */
                @Json(name = "task_id") val taskId: String = "",
                /** 前置子任务ID */
                @Json(name = "pre_task_id") val preTaskId: String = "",
                /** 前置父任务ID */
                @Json(name = "pre_parent_task_id") val preParentTaskId: String = "",
                /** 是否假任务 */
                @Json(name = "is_fake") val isFake: Boolean = false,
                /** 是否重试 */
                @Json(name = "is_retry") val isRetry: Boolean = false,
                /** 错误信息 */
                @Json(name = "err_info") val errInfo: String = "",
                /** 状态 */
                @Json(name = "status") val status: Int = 0,
                /** 创建时间 */
                @Json(name = "created_at") val createdAt: Long = 0L,
                /** 更新时间 */
                @Json(name = "updated_at") val updatedAt: Long = 0L,
                /** 资源列表 */
                @Json(name = "resources") val resources: List<Any> = emptyList(),
                /** 输入列表 */
                @Json(name = "inputs") val inputs: List<AppstoreDetailV2Dto.Response.InputNode> = emptyList(),
                /** 输出结果列表 */
                @Json(name = "results") val results: List<OutputNode>? = emptyList(),
                /** 是否有水印 */
                @Json(name = "has_watermark") val hasWatermark: Boolean = false,
                /** 图片数量 */
                @Json(name = "number_of_images") val numberOfImages: Int = 0
            )

            /**
             * 按钮项
             */
            @JsonClass(generateAdapter = true)
            data class BtnItem(
                /** 名称 */
                @Json(name = "name") val name: String = "",
                /** 图标 */
                @Json(name = "icon") val icon: String = "",
                /** 类型 */
                @Json(name = "type") val type: String = "",
                /** 主题 */
                @Json(name = "theme") val theme: String = "",
                /** 数据 */
                @Json(name = "data") val data: String = "",
                /** 是否主要按钮 */
                @Json(name = "main") val main: Boolean = false,
                /** 价格 */
                @Json(name = "price") val price: Int = 0,
            )


            /**
             * 输出节点
             */
            @JsonClass(generateAdapter = true)
            data class OutputNode(
                @Json(name = "type")
                val type: String = "",

                @Json(name = "node_type")
                val nodeType: String = "",

                @Json(name = "description")
                val description: String = "",

                @Json(name = "node_id")
                val nodeId: String = "",

                @Json(name = "node_key")
                val nodeKey: String = "",

                @Json(name = "slot_name")
                val slotName: String = "",

                @Json(name = "long_text")
                val longText: Boolean = false,

                @Json(name = "default")
                val default: String = "",

                @Json(name = "display")
                val display: Boolean = false,

                @Json(name = "size_limit")
                val sizeLimit: Int = 0,

                @Json(name = "node_title")
                val nodeTitle: String = "",

                @Json(name = "value")
                val value: List<String>? = null,

                @Json(ignore = true)
                val tempValue: String? = null

            )
        }

        /**
         * 分页信息
         */
        @JsonClass(generateAdapter = true)
        data class PageInfo(
            @Json(name = "page") val page: Int = 0,
            @Json(name = "size") val size: Int = 0,
            @Json(name = "total_count") val totalCount: Int = 0,
            @Json(name = "total_page") val totalPage: Int = 0,
        )
    }
}
