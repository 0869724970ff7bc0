package com.selretix.chanjing.ui.navigation.aicreative.data

import java.io.IOException

/** The operation that failed, with the message shown when no better one is found. */
enum class CreativeLoadFailure(val fallback: String) {
    CONFIGURATION("配置加载失败，请稍后重试"),
    HISTORY("历史记录加载失败，请稍后重试"),
    REFERENCE("素材处理失败，请重试"),
    PRICE("价格获取失败，请稍后重试"),
    SUBMISSION("提交失败，请稍后重试"),
    PURCHASE("购买失败，请稍后重试"),
    TASK_STATUS("任务状态获取失败，请稍后重试"),
    TASK_ACCESS("作品加载失败，请稍后重试"),
    DOWNLOAD("下载失败，请稍后重试"),
    DELETE("删除失败，请稍后重试"),
    RESTORE("恢复失败，请稍后重试");

    /** A connection or transfer failure (any IOException in the chain). */
    fun isNetworkFailure(throwable: Throwable): Boolean = throwable is IOException
}
