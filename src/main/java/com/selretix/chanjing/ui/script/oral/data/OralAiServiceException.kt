/*
 * Carries a service error code, and replaces messages that contain one configuration phrase with a
 * generic retry message for users.
 */
package com.selretix.chanjing.ui.script.oral.data

class OralAiServiceException(val code: Int, message: String?) :
    IllegalStateException(message) {
    val userMessage: String
        get() = if (message.orEmpty().contains("口播模板")) {
            "生成服务配置异常，请稍后重试"
        } else {
            message.orEmpty()
        }
}
