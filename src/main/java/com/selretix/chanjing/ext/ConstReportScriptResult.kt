/*
 * Defines report event attributes as top-level constants, each pairing an event id with Chinese
 * labels for its page, action and element.
 */
package com.selretix.chanjing.ext

val aiscript_result_generate = DBAttributes(
    id = "aiscript_result_generate",
    name = "智能脚本生成结果页点击重新生成",
    description = "智能脚本生成结果页点击重新生成",
    category = "智能脚本生成结果页",
    action = "点击",
    optLabel = "重新生成"
)
val aiscript_result_limit_show = DBAttributes(
    id = "aiscript_result_limit_show",
    name = "智能脚本生成结果页生成上限提醒曝光",
    description = "智能脚本生成结果页生成上限提醒曝光",
    category = "智能脚本生成结果页",
    action = "曝光",
    optLabel = "生成上限提醒"
)
/**
 * This event is filed under the home page category, not the script result page.
 */
val homepage_exceed_limit_show = DBAttributes(
    id = "homepage_exceed_limit_show",
    name = "超出上限提醒弹窗曝光",
    description = "超出上限提醒弹窗曝光",
    category = "首页",
    action = "曝光",
    optLabel = "超出上限提醒"
)
