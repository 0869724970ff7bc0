package com.selretix.chanjing.ext

// 确认形象授权页
const val PRE_DIGITAL_PAGE = "确认形象授权页"

/**
 * Top-level vals in this file are created together the first time any of them is read. The eventID
 * string always equals the property name, so rename both together. Every eventID here is distinct;
 * a duplicate would make two events share one ID.
 */
val avatar_create_shoot_click_start = DBAttributes(
    eventID = "avatar_create_shoot_click_start",
    eventName = "开始录制页面点击开始录制",
    description = "开始录制页面点击开始录制",
    addedVersion = "P0",
    objPage = PRE_DIGITAL_PAGE,
    behaviorName = "曝光",
    behaviorLabel = ""
)

/**
 * eventName and description hold the same text in every entry, so an edit to one should be made to
 * the other.
 */
val avatar_create_shoot_click_exit =  DBAttributes(
    eventID = "avatar_create_shoot_click_exit",
    eventName = "开始录制页面点击关闭",
    description = "开始录制页面点击关闭",
    addedVersion = "P0",
    objPage = PRE_DIGITAL_PAGE,
    behaviorName = "点击",
    behaviorLabel = "美颜",
)
/**
 * addedVersion is free text: a P0/P1 tag here and a dated note in later entries. Do not parse or
 * order it as a version number.
 */
val avatar_create_shoot_click_end =  DBAttributes(
    eventID = "avatar_create_shoot_click_end",
    eventName = "开始录制页面点击结束录制按钮",
    description = "开始录制页面点击结束录制按钮",
    addedVersion = "P1",
    objPage = PRE_DIGITAL_PAGE,
    behaviorName = "点击",
    behaviorLabel = "裁剪",
)

/**
 * Every entry from here to the c1 group reuses PRE_DIGITAL_PAGE, so changing that constant renames
 * the page for all of them at once.
 */
val avatar_create_b_click_show =  DBAttributes(
    eventID = "avatar_create_b_click_show",
    eventName = "上传驱动素材页面曝光",
    description = "上传驱动素材页面曝光",
    addedVersion = "P1",
    objPage = PRE_DIGITAL_PAGE,
    behaviorName = "曝光",
    behaviorLabel = "",
)

val avatar_create_b_click_upload =  DBAttributes(
    eventID = "avatar_create_b_click_upload",
    eventName = "上传驱动素材页面点击重新上传",
    description = "上传驱动素材页面点击重新上传",
    addedVersion = "P1",
    objPage = PRE_DIGITAL_PAGE,
    behaviorName = "点击",
    behaviorLabel = "更多声音",
)

val avatar_create_b_click_shoot =  DBAttributes(
    eventID = "avatar_create_b_click_shoot",
    eventName = "上传驱动素材页面点击重新录制",
    description = "上传驱动素材页面点击重新录制",
    addedVersion = "P1",
    objPage = PRE_DIGITAL_PAGE,
    behaviorName = "点击",
    behaviorLabel = "去噪",
)

val avatar_create_b_click_next =  DBAttributes(
    eventID = "avatar_create_b_click_next",
    eventName = "上传驱动素材页面点击下一步",
    description = "上传驱动素材页面点击下一步",
    addedVersion = "P1",
    objPage = PRE_DIGITAL_PAGE,
    behaviorName = "点击",
    behaviorLabel = "重新拍摄",
)

val avatar_create_c1_show =  DBAttributes(
    eventID = "avatar_create_c1_show",
    eventName = "形象授权认证页面无授权视频曝光",
    description = "形象授权认证页面无授权视频曝光",
    addedVersion = "P0",
    objPage = PRE_DIGITAL_PAGE,
    behaviorName = "曝光",
    behaviorLabel = "",
)
/**
 * From here on, objPage is a string literal rather than PRE_DIGITAL_PAGE. Changing the constant
 * does not reach these entries, and a spelling change here would split one page into two names.
 */
val avatar_create_c1_click_history =  DBAttributes(
    eventID = "avatar_create_c1_click_history",
    eventName = "形象授权认证页面点击历史授权",
    description = "形象授权认证页面点击历史授权",
    addedVersion = "P0",
    objPage = "形象授权页面",
    behaviorName = "曝光",
    behaviorLabel = "",
)
val avatar_create_c1_click_share =  DBAttributes(
    eventID = "avatar_create_c1_click_share",
    eventName = "形象授权认证页面点击分享",
    description = "形象授权认证页面点击分享",
    addedVersion = "P1",
    objPage = "形象授权页面",
    behaviorName = "点击",
    behaviorLabel = "分享他人",
)
val avatar_create_c1_click_refresh =  DBAttributes(
    eventID = "avatar_create_c1_click_refresh",
    eventName = "形象授权认证页面点击刷新",
    description = "形象授权认证页面点击刷新",
    addedVersion = "P1",
    objPage = "形象授权页面",
    behaviorName = "点击",
    behaviorLabel = "在线拍摄",
)
val avatar_create_c1_click_shoot =  DBAttributes(
    eventID = "avatar_create_c1_click_shoot",
    eventName = "形象授权认证页面点击开始录制",
    description = "形象授权认证页面点击开始录制",
    addedVersion = "P1",
    objPage = "形象授权页面",
    behaviorName = "点击",
    behaviorLabel = "上传视频",
)
val avatar_create_certi_show =  DBAttributes(
    eventID = "avatar_create_certi_show",
    eventName = "进入授权录制页面",
    description = "进入授权录制页面",
    addedVersion = "P1",
    objPage = "形象授权页面",
    behaviorName = "曝光",
    behaviorLabel = "",
)
val avatar_create_certi_click_shoot =  DBAttributes(
    eventID = "avatar_create_certi_click_shoot",
    eventName = "授权录制页面点击开始录制",
    description = "授权录制页面点击开始录制",
    addedVersion = "P0",
    objPage = "形象授权页面",
    behaviorName = "点击",
    behaviorLabel = "提交定制",
)
val avatar_create_certi_click_end =  DBAttributes(
    eventID = "avatar_create_certi_click_end",
    eventName = "授权录制页面点击结束录制",
    description = "授权录制页面点击结束录制",
    addedVersion = "P0",
    objPage = "上传成功页面",
    behaviorName = "曝光",
    behaviorLabel = "",
)
val avatar_create_certi_click_exit =  DBAttributes(
    eventID = "avatar_create_certi_click_exit",
    eventName = "授权录制页面点击退出",
    description = "授权录制页面点击退出",
    addedVersion = "P0",
    objPage = "首次定制成功弹框",
    behaviorName = "曝光",
    behaviorLabel = "",
)
val avatar_create_c2_show =  DBAttributes(
    eventID = "avatar_create_c2_show",
    eventName = "形象授权认证页面有授权视频曝光",
    description = "形象授权认证页面有授权视频曝光",
    addedVersion = "P0",
    objPage = "首次定制成功弹框",
    behaviorName = "曝光",
    behaviorLabel = "",
)
val avatar_create_c2_click_submit =  DBAttributes(
    eventID = "avatar_create_c2_click_submit",
    eventName = "形象授权认证页面点击提交",
    description = "形象授权认证页面点击提交",
    addedVersion = "P0",
    objPage = "再次制作成功通知",
    behaviorName = "曝光",
    behaviorLabel = "",
)

// 2025-03-29新增 我的数字人页
val my_avatar_page_single_delete = DBAttributes(
    eventID = "my_avatar_page_single_delete",
    eventName = "我的数字人页点击删除",
    description = "我的数字人页点击删除",
    addedVersion = "2025-03-29新增",
    objPage = "我的数字人页",
    behaviorName = "点击",
    behaviorLabel = "删除",
)

// 2025-03-29新增 公共数字人页
val public_avatar_page_show = DBAttributes(
    eventID = "public_avatar_page_show",
    eventName = "公共数字人曝光",
    description = "公共数字人曝光",
    addedVersion = "2025-03-29新增",
    objPage = "公共数字人页",
    behaviorName = "曝光",
    behaviorLabel = "公共数字人曝光",
)

/**
 * This page name is repeated as a literal in each public-avatar entry. Keep the three copies
 * identical so their events group under one page.
 */
val public_avatar_page_avatar_click = DBAttributes(
    eventID = "public_avatar_page_avatar_click",
    eventName = "公共数字人点击数字人形象",
    description = "公共数字人点击数字人形象",
    addedVersion = "2025-03-29新增",
    objPage = "公共数字人页",
    behaviorName = "点击",
    behaviorLabel = "点击数字人形象",
)

val public_avatar_page_option_click = DBAttributes(
    eventID = "public_avatar_page_option_click",
    eventName = "公共数字人点击筛选项",
    description = "公共数字人点击筛选项",
    addedVersion = "2025-03-29新增",
    objPage = "公共数字人页",
    behaviorName = "点击",
    behaviorLabel = "筛选项",
)


//2025年4月15日 -新增
val voice_create_click = DBAttributes(
    eventID = "voice_create_click",
    eventName = "点击「去创作」按钮",
    description = "点击「去创作」按钮",
    addedVersion = "2025-04-15新增",
    objPage = "我的声音/公共声音/收藏声音",
    behaviorName = "点击",
    behaviorLabel = "去创作",
)

/**
 * objPage is one string listing three pages joined by slashes. It is stored as a single value and
 * is not split into three pages here.
 */
val voice_edit_change_click = DBAttributes(
    eventID = "voice_edit_change_click",
    eventName = "去创作-点击「配音」",
    description = "去创作-点击「配音」",
    addedVersion = "2025-04-15新增",
    objPage = "我的声音/公共声音/收藏声音",
    behaviorName = "点击",
    behaviorLabel = "配音",
)

val voice_edit_random_click = DBAttributes(
    eventID = "voice_edit_random_click",
    eventName = "去创作-点击「随机」",
    description = "去创作-点击「随机」",
    addedVersion = "2025-04-15新增",
    objPage = "我的声音/公共声音/收藏声音",
    behaviorName = "点击",
    behaviorLabel = "随机",
)

val voice_edit_hottag_click = DBAttributes(
    eventID = "voice_edit_hottag_click",
    eventName = "去创作-点击「热点文案」",
    description = "去创作-点击「热点文案」",
    addedVersion = "2025-04-15新增",
    objPage = "我的声音/公共声音/收藏声音",
    behaviorName = "点击",
    behaviorLabel = "热点文案",
)

val voice_edit_history_click = DBAttributes(
    eventID = "voice_edit_history_click",
    eventName = "去创作-点击「历史记录」",
    description = "去创作-点击「历史记录」",
    addedVersion = "2025-04-15新增",
    objPage = "我的声音/公共声音/收藏声音",
    behaviorName = "点击",
    behaviorLabel = "历史记录",
)

val voice_edit_create_click = DBAttributes(
    eventID = "voice_edit_create_click",
    eventName = "去创作-点击「立即生成」",
    description = "去创作-点击「立即生成」",
    addedVersion = "2025-04-15新增",
    objPage = "我的声音/公共声音/收藏声音",
    behaviorName = "点击",
    behaviorLabel = "立即生成",
)

val voice_edit_download_click = DBAttributes(
    eventID = "voice_edit_download_click",
    eventName = "去创作-点击「下载」",
    description = "去创作-点击「下载」",
    addedVersion = "2025-04-15新增",
    objPage = "我的声音/公共声音/收藏声音",
    behaviorName = "点击",
    behaviorLabel = "下载",
)

/**
 * Unlike the voice_edit entries, objPage names just one page here. The recording entries that
 * follow use a separate page name.
 */
val voice_myvoice_clone_click = DBAttributes(
    eventID = "voice_myvoice_clone_click",
    eventName = "新增克隆声音",
    description = "新增克隆声音",
    addedVersion = "2025-04-15新增",
    objPage = "我的声音",
    behaviorName = "点击",
    behaviorLabel = "新增克隆声音",
)

val voice_record_begin_click = DBAttributes(
    eventID = "voice_record_begin_click",
    eventName = "新增克隆声音-点击开始录音",
    description = "新增克隆声音-点击开始录音",
    addedVersion = "2025-04-15新增",
    objPage = "合成声音",
    behaviorName = "点击",
    behaviorLabel = "开始录音",
)

val voice_record_end_click = DBAttributes(
    eventID = "voice_record_end_click",
    eventName = "新增克隆声音-点击停止录音",
    description = "新增克隆声音-点击停止录音",
    addedVersion = "2025-04-15新增",
    objPage = "合成声音",
    behaviorName = "点击",
    behaviorLabel = "停止录制",
)


val voice_record_delete_confirm_click = DBAttributes(
    eventID = "voice_record_delete_confirm_click",
    eventName = "新增克隆声音-删除录音弹窗点击确定",
    description = "新增克隆声音-删除录音弹窗点击确定",
    addedVersion = "2025-04-15新增",
    objPage = "合成声音",
    behaviorName = "点击",
    behaviorLabel = "删除录音弹窗",
)

val voice_record_upload_click = DBAttributes(
    eventID = "voice_record_upload_click",
    eventName = "新增克隆声音-点击提交录音",
    description = "新增克隆声音-点击提交录音",
    addedVersion = "2025-04-15新增",
    objPage = "合成声音",
    behaviorName = "点击",
    behaviorLabel = "提交录音",
)

val voice_record_error_click = DBAttributes(
    eventID = "voice_record_error_click",
    eventName = "新增克隆声音-重新录制弹窗",
    description = "新增克隆声音-重新录制弹窗",
    addedVersion = "2025-04-15新增",
    objPage = "合成声音",
    behaviorName = "曝光",
    behaviorLabel = "重新录制弹窗",
)
