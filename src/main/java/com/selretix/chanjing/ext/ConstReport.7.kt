package com.selretix.chanjing.ext

/**
 * Top-level private vals are visible only inside this file. Every entry repeats the same text in
 * first and name, and leaves ability_id empty.
 */
private  val 确认形象声音页上报动作描述 = DBAttributes(
    first = "确认形象声音页上报动作描述",
    name = "确认形象声音页上报动作描述",
    report = "图片数字人配置情况",
    version = "2026-07-27新增",
    page_id = "确认形象/声音页",
    action_type = "上报",
    item_id = "动作描述",
    other = "有填写/无填写",
    ability_id = ""

)
private  val 确认形象声音页点击动作描述选项 = DBAttributes(
    first = "确认形象声音页点击动作描述选项",
    name = "确认形象声音页点击动作描述选项",
    report = "图片数字人配置情况",
    version = "2026-07-27新增",
    page_id = "确认形象/声音页",
    action_type = "点击",
    item_id = "动作描述选项",
    other = "预设选项",
    ability_id = ""

)
/**
 * The other field lists the values that belong with this click: voice ID, model, resolution and
 * prompt.
 */
private  val 确认形象声音页点击立即生成 = DBAttributes(
    first = "确认形象声音页点击立即生成",
    name = "确认形象声音页点击立即生成",
    report = "图片数字人生成情况",
    version = "2026-07-27新增",
    page_id = "确认形象/声音页",
    action_type = "点击",
    item_id = "立即生成",
    other = "音色ID、模型、分辨率、提示词",
    ability_id = ""

)
/**
 * This entry covers a blocked generation whose only listed reason in other is insufficient 蝉豆.
 */
private  val 确认形象声音页上报生成拦截 = DBAttributes(
    first = "确认形象声音页上报生成拦截",
    name = "确认形象声音页上报生成拦截",
    report = "图片数字人生成情况",
    version = "2026-07-27新增",
    page_id = "确认形象/声音页",
    action_type = "上报",
    item_id = "生成拦截",
    other = "蝉豆不足",
    ability_id = ""

)

private  val 定制数字人方式选择弹窗点击文图定制数字人 = DBAttributes(
    first = "定制数字人方式选择弹窗点击文图定制数字人",
    name = "定制数字人方式选择弹窗点击文图定制数字人",
    report = "定制方式选择情况",
    version = "2026-08-10新增",
    page_id = "定制数字人方式选择弹窗",
    action_type = "点击",
    item_id = "文图定制数字人",
    other = "",
    ability_id = ""

)

private  val 文图定制数字人页面曝光 = DBAttributes(
    first = "文图定制数字人页面曝光",
    name = "文图定制数字人页面曝光",
    report = "文图定制数字人转化情况",
    version = "2026-08-10新增",
    page_id = "文图定制数字人页面",
    action_type = "曝光",
    item_id = "文图定制数字人页面",
    other = "",
    ability_id = ""

)

private  val 文图定制数字人页点击添加参考图 = DBAttributes(
    first = "文图定制数字人页点击添加参考图",
    name = "文图定制数字人页点击添加参考图",
    report = "文图定制数字人转化情况",
    version = "2026-08-10新增",
    page_id = "文图定制数字人页",
    action_type = "点击",
    item_id = "添加参考图",
    other = "",
    ability_id = ""

)

/**
 * Upload success and failure share page_id and report, and differ only in item_id.
 */
private  val 参考图上传上报上传成功 = DBAttributes(
    first = "参考图上传上报上传成功",
    name = "参考图上传上报上传成功",
    report = "文图定制数字人转化情况",
    version = "2026-08-10新增",
    page_id = "参考图上传",
    action_type = "上报",
    item_id = "上传成功",
    other = "",
    ability_id = ""

)

private  val 参考图上传上报上传失败 = DBAttributes(
    first = "参考图上传上报上传失败",
    name = "参考图上传上报上传失败",
    report = "文图定制数字人转化情况",
    version = "2026-08-10新增",
    page_id = "参考图上传",
    action_type = "上报",
    item_id = "上传失败",
    other = "",
    ability_id = ""

)

private  val 文图定制数字人页点击试一试标签 = DBAttributes(
    first = "文图定制数字人页点击试一试标签",
    name = "文图定制数字人页点击试一试标签",
    report = "文图定制数字人转化情况",
    version = "2026-08-10新增",
    page_id = "文图定制数字人页",
    action_type = "点击",
    item_id = "试一试标签",
    other = "",
    ability_id = ""

)

private  val 文图定制数字人页点击换一换 = DBAttributes(
    first = "文图定制数字人页点击换一换",
    name = "文图定制数字人页点击换一换",
    report = "文图定制数字人转化情况",
    version = "2026-08-10新增",
    page_id = "文图定制数字人页",
    action_type = "点击",
    item_id = "换一换",
    other = "",
    ability_id = ""

)

/**
 * Both this entry and the confirm-page one use item_id 立即生成, so page_id is what separates them.
 */
private  val 文图定制数字人页点击立即生成 = DBAttributes(
    first = "文图定制数字人页点击立即生成",
    name = "文图定制数字人页点击立即生成",
    report = "文图定制数字人转化情况",
    version = "2026-08-10新增",
    page_id = "文图定制数字人页",
    action_type = "点击",
    item_id = "立即生成",
    other = "提示词、是否带参考图、所选模型名称、生成数量",
    ability_id = ""

)

private  val 文图定制数字人页上报生成成功 = DBAttributes(
    first = "文图定制数字人页上报生成成功",
    name = "文图定制数字人页上报生成成功",
    report = "文图定制数字人转化情况",
    version = "2026-08-10新增",
    page_id = "文图定制数字人页",
    action_type = "上报",
    item_id = "生成成功",
    other = "",
    ability_id = ""

)

private  val 文图定制数字人页上报生成失败 = DBAttributes(
    first = "文图定制数字人页上报生成失败",
    name = "文图定制数字人页上报生成失败",
    report = "文图定制数字人转化情况",
    version = "2026-08-10新增",
    page_id = "文图定制数字人页",
    action_type = "上报",
    item_id = "生成失败",
    other = "",
    ability_id = ""

)

private  val 文图定制数字人页返回弹窗曝光 = DBAttributes(
    first = "文图定制数字人页返回弹窗曝光",
    name = "文图定制数字人页返回弹窗曝光",
    report = "文图定制数字人转化情况",
    version = "2026-08-10新增",
    page_id = "文图定制数字人页",
    action_type = "曝光",
    item_id = "返回弹窗",
    other = "",
    ability_id = ""

)
/**
 * Clicks inside the back dialog get their own page_id, while the dialog's exposure above is logged
 * under the page with item_id 返回弹窗.
 */
private  val 文图数字人返回弹窗点击确认退出 = DBAttributes(
    first = "文图数字人返回弹窗点击确认退出",
    name = "文图数字人返回弹窗点击确认退出",
    report = "文图定制数字人转化情况",
    version = "2026-08-10新增",
    page_id = "文图数字人返回弹窗",
    action_type = "点击",
    item_id = "确认退出",
    other = "",
    ability_id = "",
)

/**
 * These four entries mirror the ones at the top of the file in action_type, item_id and other.
 * Only page_id and report differ, so the two confirm-page flows stay apart. Change both sets
 * together.
 */
private  val 文图定制确认形象声音页上报动作描述 = DBAttributes(
    first = "文图定制确认形象声音页上报动作描述",
    name = "文图定制确认形象声音页上报动作描述",
    report = "文图定制数字人生成情况",
    version = "2026-08-10新增",
    page_id = "文图定制确认形象/声音页",
    action_type = "上报",
    item_id = "动作描述",
    other = "有填写/无填写",
    ability_id = "",
)

private  val 文图定制确认形象声音页点击动作描述选项 = DBAttributes(
    first = "文图定制确认形象声音页点击动作描述选项",
    name = "文图定制确认形象声音页点击动作描述选项",
    report = "文图定制数字人生成情况",
    version = "2026-08-10新增",
    page_id = "文图定制确认形象/声音页",
    action_type = "点击",
    item_id = "动作描述选项",
    other = "预设选项",
    ability_id = "",
)

private  val 文图定制确认形象声音页点击立即生成 = DBAttributes(
    first = "文图定制确认形象声音页点击立即生成",
    name = "文图定制确认形象声音页点击立即生成",
    report = "文图定制数字人生成情况",
    version = "2026-08-10新增",
    page_id = "文图定制确认形象/声音页",
    action_type = "点击",
    item_id = "立即生成",
    other = "音色ID、模型、分辨率、提示词",
    ability_id = "",
)

private  val 文图定制确认形象声音页上报生成拦截 = DBAttributes(
    first = "文图定制确认形象声音页上报生成拦截",
    name = "文图定制确认形象声音页上报生成拦截",
    report = "文图定制数字人生成情况",
    version = "2026-08-10新增",
    page_id = "文图定制确认形象/声音页",
    action_type = "上报",
    item_id = "生成拦截",
    other = "蝉豆不足",
    ability_id = "",
)
/**
 * Here other names a source key whose two values are 按钮 and 列表.
 */
private  val 首页爆款跟创入口点击 = DBAttributes(
    first = "首页爆款跟创入口点击",
    name = "首页爆款跟创入口点击",
    report = "爆款跟创入口点击",
    version = "2026-06-26新增",
    page_id = "首页",
    action_type = "点击",
    item_id = "爆款跟创",
    other = "source：按钮/列表",
    ability_id = "",
)

/**
 * A page exposure carries an empty item_id.
 */
private  val 爆款跟创页页面曝光 = DBAttributes(
    first = "爆款跟创页页面曝光",
    name = "爆款跟创页页面曝光",
    report = "页面曝光",
    version = "2026-06-26新增",
    page_id = "爆款跟创页",
    action_type = "曝光",
    item_id = "",
    other = "",
    ability_id = "",
)

private  val 爆款跟创页解析链接入口点击 = DBAttributes(
    first = "爆款跟创页解析链接入口点击",
    name = "爆款跟创页解析链接入口点击",
    report = "解析链接入口点击",
    version = "2026-06-26新增",
    page_id = "爆款跟创页",
    action_type = "点击",
    item_id = "解析链接",
    other = "",
    ability_id = "",
)

private  val 爆款跟创页上传视频入口点击 = DBAttributes(
    first = "爆款跟创页上传视频入口点击",
    name = "爆款跟创页上传视频入口点击",
    report = "上传视频入口点击",
    version = "2026-06-26新增",
    page_id = "爆款跟创页",
    action_type = "点击",
    item_id = "上传视频",
    other = "",
    ability_id = "",
)

/**
 * Here other names an input_type key whose two values are 链接 and 视频.
 */
private  val 爆款跟创页发送按钮点击 = DBAttributes(
    first = "爆款跟创页发送按钮点击",
    name = "爆款跟创页发送按钮点击",
    report = "发送按钮点击",
    version = "2026-06-26新增",
    page_id = "爆款跟创页",
    action_type = "点击",
    item_id = "发送",
    other = "input_type：链接 / 视频",
    ability_id = "",
)
