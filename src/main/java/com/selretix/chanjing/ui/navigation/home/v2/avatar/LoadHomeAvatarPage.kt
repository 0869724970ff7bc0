/*
 * Wraps one list call with identity checks and turns a nonzero code or missing data into
 * IllegalStateException.
 */
package com.selretix.chanjing.ui.navigation.home.v2.avatar

/** 读取首页分身分页响应，负责统一校验身份与接口错误。 */
internal suspend fun loadHomeAvatarPage(
    repository: HomeAvatarRepository,
    validate: () -> Unit,
    headers: Map<String, String>,
    type: String,
    page: Int
): HomeAvatarPage {
    // 请求发出前后都校验一次。
    validate()
    val response = repository.api.list(
        HomeAvatarRequest(type = type, page = page),
        headers
    )
    // Checking again after the suspending call drops responses that arrive after an account switch
    // or a newer refresh.
    validate()
    // A blank msg falls back to the default failure text.
    check(response.code == 0) { response.msg.ifBlank { "分身列表加载失败" } }
    return checkNotNull(response.data) { "分身列表响应缺少数据" }
}
