package com.selretix.chanjing.ext

// DBAttributes constants for report events (exposures, clicks and uploads).

val 新功能引导弹框点击 = DBAttributes(
    eventName = "新功能引导弹框点击",
    eventCode = "新功能引导弹框点击",
    eventId = "新功能引导弹框点击",
    createTime = "2025/12/1",
    elementName = "新功能引导弹框",
    elementType = "点击",
    attribute1 = "",
    attribute2 = "",
    attribute3 = ""

)

/**
 * Braced attribute2 text is stored literally, and nothing in these declarations replaces it with a
 * real name or id. Empty strings mark unused attribute slots throughout.
 */
val 跟创列表页面曝光 = DBAttributes(
    eventName = "跟创列表页面曝光",
    eventCode = "跟创列表页面曝光",
    eventId = "跟创列表页面曝光",
    createTime = "2025/12/1",
    elementName = "跟创列表页面",
    elementType = "曝光",
    attribute1 = "功能类型",
    attribute2 = "{功能名称}",
    attribute3 = ""
)

/**
 * Each numbered variant of one click carries a single attribute pair, 功能类型, 方式 or 具体模版, so one
 * action yields a separate record per dimension.
 */
val 跟创列表页面按钮点击0 = DBAttributes(
    eventName = "跟创列表页面按钮点击0",
    eventCode = "跟创列表页面按钮点击0",
    eventId = "跟创列表页面按钮点击0",
    createTime = "2025/12/1",
    elementName = "跟创列表页面按钮",
    elementType = "点击",
    attribute1 = "功能类型",
    attribute2 = "{百变造型、换衣服、换背景}",
    attribute3 = ""
)
val 跟创列表页面按钮点击1 = DBAttributes(
    eventName = "跟创列表页面按钮点击1",
    eventCode = "跟创列表页面按钮点击1",
    eventId = "跟创列表页面按钮点击1",
    createTime = "2025/12/1",
    elementName = "跟创列表页面按钮",
    elementType = "点击",
    attribute1 = "方式",
    attribute2 = "{diy、做同款}",
    attribute3 = ""
)

val 跟创列表页面按钮点击2 = DBAttributes(
    eventName = "新功能引导弹框曝光",
    eventCode = "新功能引导弹框曝光",
    eventId = "新功能引导弹框曝光",
    createTime = "2025/12/1",
    elementName = "跟创列表页面按钮",
    elementType = "点击",
    attribute1 = "具体模版",
    attribute2 = "{模版id}",
    attribute3 = ""
)

val 跟创列表历史记录点击 = DBAttributes(
    eventName = "跟创列表历史记录点击",
    eventCode = "跟创列表历史记录点击",
    eventId = "跟创列表历史记录点击",
    createTime = "2025/12/1",
    elementName = "跟创列表历史记录",
    elementType = "点击",
    attribute1 = "",
    attribute2 = "",
    attribute3 = ""
)


val 同款跟创详情页曝光 = DBAttributes(
    eventName = "同款跟创详情页曝光",
    eventCode = "同款跟创详情页曝光",
    eventId = "同款跟创详情页曝光",
    createTime = "2025/12/1",
    elementName = "同款跟创详情页",
    elementType = "曝光",
    attribute1 = "具体模版",
    attribute2 = "{模版id}",
    attribute3 = ""

)
val 同款跟创详情页点击分享 = DBAttributes(
    eventName = "同款跟创详情页点击分享",
    eventCode = "同款跟创详情页点击分享",
    eventId = "同款跟创详情页点击分享",
    createTime = "2025/12/1",
    elementName = "同款跟创详情页",
    elementType = "点击分享",
    attribute1 = "具体模版",
    attribute2 = "{模版id}",
    attribute3 = ""

)
val 同款跟创详情页点击做同款 = DBAttributes(
    eventName = "同款跟创详情页点击做同款",
    eventCode = "同款跟创详情页点击做同款",
    eventId = "同款跟创详情页点击做同款",
    createTime = "2025/12/1",
    elementName = "同款跟创详情页",
    elementType = "点击做同款",
    attribute1 = "具体模版",
    attribute2 = "{模版id}",
    attribute3 = ""

)

val diy弹框曝光 = DBAttributes(
    eventName = "diy弹框曝光",
    eventCode = "diy弹框曝光",
    eventId = "diy弹框曝光",
    createTime = "2025/12/1",
    elementName = "diy弹框弹框",
    elementType = "曝光",
    attribute1 = "功能类型",
    attribute2 = "{百变造型、换衣服、换背景}",
    attribute3 = ""
)
val diy弹框点击 = DBAttributes(
    eventName = "diy弹框点击",
    eventCode = "diy弹框点击",
    eventId = "diy弹框点击",
    createTime = "2025/12/1",
    elementName = "diy弹框弹框",
    elementType = "点击立即生成",
    attribute1 = "功能类型",
    attribute2 = "{百变造型、换衣服、换背景}",
    attribute3 = ""

)

val 跟创列表历史记录曝光 = DBAttributes(
    eventName = "跟创列表历史记录曝光",
    eventCode = "跟创列表历史记录曝光",
    eventId = "跟创列表历史记录曝光",
    createTime = "2025/12/1",
    elementName = "跟创列表历史记录",
    elementType = "曝光",
    attribute1 = "",
    attribute2 = "",
    attribute3 = ""
)

val 跟创列表历史记录点击再生 = DBAttributes(
    eventName = "跟创列表历史记录点击再生",
    eventCode = "跟创列表历史记录点击再生",
    eventId = "跟创列表历史记录点击再生",
    createTime = "2025/12/1",
    elementName = "跟创列表历史记录",
    elementType = "点击再生",
    attribute1 = "",
    attribute2 = "",
    attribute3 = ""
)

/**
 * Both variants use the same elementType and elementName; only the suffix and the attribute pair
 * differ.
 */
val 跟创列表历史记录点击数字人0 = DBAttributes(
    eventName = "跟创列表历史记录点击数字人0",
    eventCode = "跟创列表历史记录点击数字人0",
    eventId = "跟创列表历史记录点击数字人0",
    createTime = "2025/12/1",
    elementName = "跟创列表历史记录",
    elementType = "点击生数字人",
    attribute1 = "功能类型",
    attribute2 = "{百变造型、换衣服、换背景}",
    attribute3 = ""
)
val 跟创列表历史记录点击数字人1 = DBAttributes(
    eventName = "跟创列表历史记录点击数字人1",
    eventCode = "跟创列表历史记录点击数字人1",
    eventId = "跟创列表历史记录点击数字人1",
    createTime = "2025/12/1",
    elementName = "跟创列表历史记录",
    elementType = "点击生数字人",
    attribute1 = "具体模版",
    attribute2 = "{模版id}",
    attribute3 = ""
)

/**
 * The three 去生成弹框曝光 records share one eventName, eventCode and eventId. Only attribute1 and
 * attribute2 tell them apart, so those two fields are the only thing separating them.
 */
val 去生成弹框曝光0 = DBAttributes(
    eventName = "去生成弹框曝光",
    eventCode = "去生成弹框曝光",
    eventId = "去生成弹框曝光",
    createTime = "2025/12/1",
    elementName = "去生成弹框",
    elementType = "曝光",
    attribute1 = "功能类型",
    attribute2 = "{百变造型、换衣服、换背景}",
    attribute3 = ""
)
val 去生成弹框曝光1 = DBAttributes(
    eventName = "去生成弹框曝光",
    eventCode = "去生成弹框曝光",
    eventId = "去生成弹框曝光",
    createTime = "2025/12/1",
    elementName = "去生成弹框",
    elementType = "曝光",
    attribute1 = "具体模版",
    attribute2 = "{模版id}",
    attribute3 = ""
)
val 去生成弹框曝光2 = DBAttributes(
    eventName = "去生成弹框曝光",
    eventCode = "去生成弹框曝光",
    eventId = "去生成弹框曝光",
    createTime = "2025/12/1",
    elementName = "去生成弹框",
    elementType = "曝光",
    attribute1 = "来源",
    attribute2 = "{列表页、详情页、历史记录页}",
    attribute3 = ""
)

/**
 * Unlike the exposures above, these clicks carry the numeric suffix in eventName, eventCode and
 * eventId, so each variant has its own identity.
 */
val 去生成弹框点击0 = DBAttributes(
    eventName = "去生成弹框点击0",
    eventCode = "去生成弹框点击0",
    eventId = "去生成弹框点击0",
    createTime = "2025/12/1",
    elementName = "去生成弹框",
    elementType = "点击",
    attribute1 = "功能类型",
    attribute2 = "{百变造型、换衣服、换背景}",
    attribute3 = ""
)
val 去生成弹框点击1 = DBAttributes(
    eventName = "去生成弹框点击1",
    eventCode = "去生成弹框点击1",
    eventId = "去生成弹框点击1",
    createTime = "2025/12/1",
    elementName = "去生成弹框",
    elementType = "点击",
    attribute1 = "具体模版",
    attribute2 = "{模版id}",
    attribute3 = ""
)
val 去生成弹框点击2 = DBAttributes(
    eventName = "去生成弹框点击2",
    eventCode = "去生成弹框点击2",
    eventId = "去生成弹框点击2",
    createTime = "2025/12/1",
    elementName = "去生成弹框",
    elementType = "点击",
    attribute1 = "来源",
    attribute2 = "{列表页、详情页、历史记录页}",
    attribute3 = ""
)

/**
 * From here on eventId names a group rather than repeating eventName. Both 定制方式选择情况 records share
 * it, and attribute1 carries the choice, which is empty for the exposure.
 */
val 定制数字人方式选择弹窗曝光 = DBAttributes(
    eventName = "定制数字人方式选择弹窗曝光",
    eventCode = "定制数字人方式选择弹窗曝光",
    eventId = "定制方式选择情况",
    createTime = "2026-07-27新增",
    elementName = "定制数字人方式选择弹窗",
    elementType = "曝光",
    attribute1 = "",
    attribute2 = "",
    attribute3 = ""
)

val 定制数字人方式选择弹窗点击图片定制 = DBAttributes(
    eventName = "定制数字人方式选择弹窗点击图片定制",
    eventCode = "定制数字人方式选择弹窗点击图片定制",
    eventId = "定制方式选择情况",
    createTime = "2026-07-27新增",
    elementName = "定制数字人方式选择弹窗",
    elementType = "点击",
    attribute1 = "图片定制",
    attribute2 = "",
    attribute3 = ""
)
/**
 * Upload success and failure share the eventId 图片定制数字人转化情况 with the two style-page clicks below.
 * attribute1 holds the outcome or the step taken.
 */
val 图片上传上报上传成功 = DBAttributes(
    eventName = "图片上传上报上传成功",
    eventCode = "图片上传上报上传成功",
    eventId = "图片定制数字人转化情况",
    createTime = "2026-07-27新增",
    elementName = "图片上传",
    elementType = "上报",
    attribute1 = "上传成功",
    attribute2 = "",
    attribute3 = ""
)
val 图片上传上报上传失败 = DBAttributes(
    eventName = "图片上传上报上传失败",
    eventCode = "图片上传上报上传失败",
    eventId = "图片定制数字人转化情况",
    createTime = "2026-07-27新增",
    elementName = "图片上传",
    elementType = "上报",
    attribute1 = "上传失败",
    attribute2 = "",
    attribute3 = ""
)
/**
 * attribute2 holds a description of what to send rather than a value, and it is stored verbatim.
 */
val 形象风格选择页点击下一步 = DBAttributes(
    eventName = "形象风格选择页点击下一步",
    eventCode = "形象风格选择页点击下一步",
    eventId = "图片定制数字人转化情况",
    createTime = "2026-07-27新增",
    elementName = "形象风格选择页",
    elementType = "点击",
    attribute1 = "下一步",
    attribute2 = "若使用的不是原图，上报风格ID",
    attribute3 = ""
)
val 形象风格选择页点击开始生成 = DBAttributes(
    eventName = "形象风格选择页点击开始生成",
    eventCode = "形象风格选择页点击开始生成",
    eventId = "图片定制数字人转化情况",
    createTime = "2026-07-27新增",
    elementName = "形象风格选择页",
    elementType = "点击",
    attribute1 = "开始生成",
    attribute2 = "风格ID",
    attribute3 = "",
)
/**
 * The three generation results share the eventId 形象图片生成情况. attribute1 names the result, and only
 * the interception case fills attribute2, with its reason text.
 */
val 形象风格选择页上报生成成功 = DBAttributes(
    eventName = "形象风格选择页上报生成成功",
    eventCode = "形象风格选择页上报生成成功",
    eventId = "形象图片生成情况",
    createTime = "2026-07-27新增",
    elementName = "形象风格选择页",
    elementType = "上报",
    attribute1 = "生成成功",
    attribute2 = "",
    attribute3 = ""
)
val 形象风格选择页上报生成拦截 = DBAttributes(
    eventName = "形象风格选择页上报生成拦截",
    eventCode = "形象风格选择页上报生成拦截",
    eventId = "形象图片生成情况",
    createTime = "2026-07-27新增",
    elementName = "形象风格选择页",
    elementType = "上报",
    attribute1 = "生成拦截",
    attribute2 = "蝉豆不足",
    attribute3 = ""
)
val 形象风格选择页上报生成失败 = DBAttributes(
    eventName = "形象风格选择页上报生成失败",
    eventCode = "形象风格选择页上报生成失败",
    eventId = "形象图片生成情况",
    createTime = "2026-07-27新增",
    elementName = "形象风格选择页",
    elementType = "上报",
    attribute1 = "生成失败",
    attribute2 = "",
    attribute3 = ""
)
