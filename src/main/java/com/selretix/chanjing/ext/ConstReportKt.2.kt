package com.selretix.chanjing.ext

val edit_random = DBAttributes(
    "edit-random",
    "编辑页-随机",
    "APP使用情况",
    "2024-10-25新增",
    "编辑页",
    "点击",
    "随机"
)


val popup_click_close = DBAttributes(
    "popup-click-close",
    "弹窗-点击-关闭",
    "点击",
    "2025-04-17新增",
    "",
    "关闭",
    ""
)


val popup_click_receive = DBAttributes(
    "popup-click-receive",
    "弹窗-点击-领取并创作",
    "",
    "2025-04-17新增",
    "",
    "",
    ""
)


val activitypage_visit = DBAttributes(
    "activitypage_visit",
    "活动页访问",
    "活动页",
    "2025-04-17新增",
    "访问",
    "新手任务",
    ""
)
val activitypage_click = DBAttributes(
    "activitypage_click",
    "活动页访问",
    "点击",
    "2025-04-17新增",
    "新手任务",
    "",
    ""
)

val guide_page_click = DBAttributes(
    "guide_page_click",
    "引导页点击-跳过",
    "引导页",
    "2025-04-17新增",
    "点击",
    "",
    ""
)

val popup_expose_labor_day = DBAttributes(
    "popup-expose",
    "弹窗-曝光",
    "弹窗-曝光",
    "2025-04-18新增",
    "弹窗",
    "曝光",
    "labor day activities"
)

/**
 * Has the same first argument as popup_click_close, so the two differ only in their later
 * arguments; anything keyed on the first argument alone cannot tell them apart.
 */
val popup_click_close_labor_day = DBAttributes(
    "popup-click-close",
    "弹窗-点击-关闭",
    "点击",
    "2025-04-18新增",
    "关闭",
    "labor day activities",
    ""
)

val popup_expose_labor_day_reward = DBAttributes(
    "popup_expose",
    "弹窗-曝光",
    "弹窗-曝光",
    "2025-04-18新增",
    "弹窗",
    "曝光",
    "labor day activities reward"
)

val activity_page_visit_labor_day = DBAttributes(
    "activity_page_visit",
    "活动页访问",
    "活动页",
    "2025-04-18新增",
    "访问",
    "labor day activities",
    ""
)

val mayday_activity_page_click = DBAttributes(
    "mayday_activity_page_click",
    "活动页点击",
    "点击",
    "2025-04-18新增",
    "五一活动",
    "video_creation lottery",
    ""
)

/**
 * The first argument is empty here and in deeplink_open_app; the two differ only in their second
 * and last arguments.
 */
val deeplink_open_web = DBAttributes(
    "",
    "点击deeplink短链打开网页",
    "deeplink",
    "2025/4/30",
    "deeplink",
    "点击",
    "打开网页"
)

val deeplink_open_app = DBAttributes(
    "",
    "点击deeplink短链打开网页后跳转app",
    "deeplink",
    "2025/4/30",
    "deeplink",
    "点击",
    "打开app"
)

/**
 * Passes nine arguments where every other value here passes seven, so DBAttributes must accept
 * both counts, through default values or an overload.
 */
val push曝光事件 = DBAttributes(
    "push曝光事件",
    "push曝光事件",
    "push曝光事件",
    "P0",
    "push",
    "曝光",
    "",
    "",
    ""
)

/**
 * Kotlin accepts Chinese identifiers, so callers must use these exact characters.
 */
val 换造型推荐描述终态 = DBAttributes(
    "换造型推荐描述终态",
    "换造型推荐描述终态",
    "推荐描述终态",
    "2026-09-03新增",
    "公共数字人换造型",
    "上报",
    "推荐描述终态"
)

val 换造型参考图选择 = DBAttributes(
    "换造型参考图选择",
    "换造型参考图选择",
    "参考图选择或替换",
    "2026-09-03新增",
    "公共数字人换造型",
    "点击",
    "参考图选择"
)

val 换造型参考图上传终态 = DBAttributes(
    "换造型参考图上传终态",
    "换造型参考图上传终态",
    "参考图上传终态",
    "2026-09-03新增",
    "公共数字人换造型",
    "上报",
    "参考图上传终态"
)

val 换造型生成按钮点击 = DBAttributes(
    "换造型生成按钮点击",
    "换造型生成按钮点击",
    "生成按钮点击",
    "2026-09-03新增",
    "公共数字人换造型",
    "点击",
    "生成按钮点击"
)

val 换造型任务提交终态 = DBAttributes(
    "换造型任务提交终态",
    "换造型任务提交终态",
    "任务提交终态",
    "2026-09-03新增",
    "公共数字人换造型",
    "上报",
    "任务提交终态"
)
