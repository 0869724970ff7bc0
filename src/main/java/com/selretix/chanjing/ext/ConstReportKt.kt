package com.selretix.chanjing.ext

// Analytics attribute constants used for event reporting.

val deeplink_open_app = DBAttributes(
    id = "",
    desc = "点击deeplink短链打开网页后跳转app",
    owner_linked = "deeplink",
    defaultReporter = "2025/4/30",
    title = "deeplink",
    zone = "点击",
    position = "打开app"
)
val guidePageClickImmediatelyCreate = DBAttributes(
    id = "",
    desc = "引导页点击-立即创作",
    owner_linked = "",
    defaultReporter = "2025-04-17新增",
    title = "引导页",
    zone = "点击",
    position = "立即创作"
)

/**
 * From here on, id repeats the property name and owner_linked repeats desc. These are separate
 * strings, so renaming a property leaves its id unchanged, and editing desc leaves owner_linked
 * unchanged.
 */
val homepage_topic_change_click = DBAttributes(
    id = "homepage_topic_change_click",
    desc = "首页切换选题tab",
    owner_linked = "首页切换选题tab",
    defaultReporter = "2024-06-10新增",
    title = "首页",
    zone = "切换",
    position = "选题tab"
)
val homepage_hot_topic_show = DBAttributes(
    id = "homepage_hot_topic_show",
    desc = "官方热点内容曝光",
    owner_linked = "官方热点内容曝光",
    defaultReporter = "2024-06-10新增",
    title = "首页",
    zone = "展示",
    position = "热门内容"
)
val homepage_personal_topic_show = DBAttributes(
    id = "homepage_personal_topic_show",
    desc = "专属内容曝光",
    owner_linked = "专属内容曝光",
    defaultReporter = "2024-06-10新增",
    title = "首页",
    zone = "展示",
    position = "专属内容"
)
val homepage_topic_title_click = DBAttributes(
    id = "homepage_topic_title_click",
    desc = "首页点击热点内容",
    owner_linked = "首页点击热点内容",
    defaultReporter = "2024-06-10新增",
    title = "首页",
    zone = "点击",
    position = "热点内容"
)
val homepage_topic_direction_click = DBAttributes(
    id = "homepage_topic_direction_click",
    desc = "首页点击创作方向",
    owner_linked = "首页点击创作方向",
    defaultReporter = "2024-06-10新增",
    title = "首页",
    zone = "点击",
    position = "创作方向"
)
val homepage_topic_more_click = DBAttributes(
    id = "homepage_topic_more_click",
    desc = "首页点击创作方向-更多",
    owner_linked = "首页点击创作方向-更多",
    defaultReporter = "2024-06-10新增",
    title = "首页",
    zone = "点击",
    position = "更多"
)
val homepage_topic_video_click = DBAttributes(
    id = "homepage_topic_video_click",
    desc = "首页点击视频缩略图",
    owner_linked = "首页点击视频缩略图",
    defaultReporter = "2024-06-10新增",
    title = "首页",
    zone = "点击",
    position = "视频缩略图"
)

val homepage_topic_video_list_click = DBAttributes(
    id = "homepage_topic_video_list_click",
    desc = "热点视频列表点击某个视频",
    owner_linked = "热点视频列表点击某个视频",
    defaultReporter = "2024-06-10新增",
    title = "热点视频列表",
    zone = "点击",
    position = "视频"
)
val homepage_industry_tips_show = DBAttributes(
    id = "homepage_industry_tips_show",
    desc = "设置行业提示条曝光",
    owner_linked = "设置行业提示条曝光",
    defaultReporter = "2024-06-10新增",
    title = "首页",
    zone = "展示",
    position = "行业设置条"
)
/**
 * Page-level exposure entries leave position empty, and title alone names the page. The same
 * pattern holds for aiscript_show, aiscript_result_show and avatar_create_succ_show.
 */
val homepage_industry_page_show = DBAttributes(
    id = "homepage_industry_page_show",
    desc = "设置行业页曝光",
    owner_linked = "设置行业页曝光",
    defaultReporter = "2024-06-10新增",
    title = "行业设置页",
    zone = "曝光",
    position = ""
)
val homepage_industry_way1_click = DBAttributes(
    id = "homepage_industry_way1_click",
    desc = "设置行业选择方式1",
    owner_linked = "设置行业选择方式1",
    defaultReporter = "2024-06-10新增",
    title = "行业设置页",
    zone = "点击",
    position = "方式1"
)
val homepage_industry_way1_done = DBAttributes(
    id = "homepage_industry_way1_done",
    desc = "设置行业填入方式1",
    owner_linked = "设置行业填入方式1",
    defaultReporter = "2024-06-10新增",
    title = "行业设置页",
    zone = "曝光",
    position = "方式1内容"
)
val homepage_industry_way2_done = DBAttributes(
    id = "homepage_industry_way2_done",
    desc = "设置行业填入方式2",
    owner_linked = "设置行业填入方式2",
    defaultReporter = "2024-06-10新增",
    title = "行业设置页",
    zone = "曝光",
    position = "方式1内容"
)

val aiscript_show = DBAttributes(
    id = "aiscript_show",
    desc = "智能脚本页曝光",
    owner_linked = "智能脚本页曝光",
    defaultReporter = "2024-06-10新增",
    title = "智能脚本页",
    zone = "曝光",
    position = ""
)
val aiscript_deepthink_click = DBAttributes(
    id = "aiscript_deepthink_click",
    desc = "智能脚本页选中深度思考",
    owner_linked = "智能脚本页选中深度思考",
    defaultReporter = "2024-06-10新增",
    title = "智能脚本页",
    zone = "点击",
    position = "深度思考"
)
val aiscript_deepthink_click_cancel = DBAttributes(
    id = "aiscript_deepthink_click_cancel",
    desc = "智能脚本页取消深度思考",
    owner_linked = "智能脚本页取消深度思考",
    defaultReporter = "2024-06-10新增",
    title = "智能脚本页",
    zone = "点击",
    position = "取消深度思考"
)
val aiscript_deepseek_click = DBAttributes(
    id = "aiscript_deepseek_click",
    desc = "智能脚本页点击ds生成",
    owner_linked = "智能脚本页点击ds生成",
    defaultReporter = "2024-06-10新增",
    title = "智能脚本页",
    zone = "点击",
    position = "ds生成"
)
val aiscript_result_show = DBAttributes(
    id = "aiscript_result_show",
    desc = "智能脚本生成结果页曝光",
    owner_linked = "智能脚本生成结果页曝光",
    defaultReporter = "2024-06-10新增",
    title = "智能脚本生成结果页",
    zone = "曝光",
    position = ""
)
val aiscript_result_copy = DBAttributes(
    id = "aiscript_result_copy",
    desc = "智能脚本生成结果页点击复制",
    owner_linked = "智能脚本生成结果页点击复制",
    defaultReporter = "2024-06-10新增",
    title = "智能脚本生成结果页",
    zone = "点击",
    position = "复制"
)
val aiscript_result_write = DBAttributes(
    id = "aiscript_result_write",
    desc = "智能脚本生成结果页点击编辑",
    owner_linked = "智能脚本生成结果页点击编辑",
    defaultReporter = "2024-06-10新增",
    title = "智能脚本生成结果页",
    zone = "点击",
    position = "编辑"
)
/**
 * title here is 文案结果页 while the id keeps the aiscript_result prefix. Grouping by title separates
 * this entry and the next one from the 智能脚本生成结果页 entries, while grouping by id prefix keeps them
 * together.
 */
val aiscript_result_save = DBAttributes(
    id = "aiscript_result_save",
    desc = "文案结果页保存文案",
    owner_linked = "文案结果页保存文案",
    defaultReporter = "2024-06-10新增",
    title = "文案结果页",
    zone = "点击",
    position = "保存文案"
)
val aiscript_result_cancel_save = DBAttributes(
    id = "aiscript_result_cancel_save",
    desc = "文案结果页取消保存文案",
    owner_linked = "文案结果页取消保存文案",
    defaultReporter = "2024-06-10新增",
    title = "文案结果页",
    zone = "点击",
    position = "取消保存文案"
)
val aiscript_purpose_click = DBAttributes(
    id = "aiscript_purpose_click",
    desc = "点击创作目的",
    owner_linked = "点击创作目的",
    defaultReporter = "2024-06-10新增",
    title = "智能脚本页",
    zone = "点击",
    position = "创作目的"
)
val aiscript_time_click = DBAttributes(
    id = "aiscript_time_click",
    desc = "点击视频时长",
    owner_linked = "点击视频时长",
    defaultReporter = "2024-06-10新增",
    title = "智能脚本页",
    zone = "点击",
    position = "视频时长"
)
val aiscript_style_click = DBAttributes(
    id = "aiscript_style_click",
    desc = "点击语言风格",
    owner_linked = "点击语言风格",
    defaultReporter = "2024-06-10新增",
    title = "智能脚本页",
    zone = "点击",
    position = "语言风格"
)
val aiscript_close_click = DBAttributes(
    id = "aiscript_close_click",
    desc = "关闭热点",
    owner_linked = "关闭热点",
    defaultReporter = "2024-06-10新增",
    title = "智能脚本页",
    zone = "点击",
    position = "关闭热点"
)
val aiscript_random_click = DBAttributes(
    id = "aiscript_random_click",
    desc = "点击随机生成",
    owner_linked = "点击随机生成",
    defaultReporter = "2024-06-10新增",
    title = "智能脚本页",
    zone = "点击",
    position = "随机生成"
)
val personal_mytext_click = DBAttributes(
    id = "personal_mytext_click",
    desc = "个人中心点击我的文案",
    owner_linked = "个人中心点击我的文案",
    defaultReporter = "2024-06-10新增",
    title = "个人中心",
    zone = "点击",
    position = "我的文案"
)

val my_text_copy_click = DBAttributes(
    id = "my_text_copy_click",
    desc = "我的文案点击复制",
    owner_linked = "我的文案点击复制",
    defaultReporter = "2024-06-10新增",
    title = "我的文案页",
    zone = "点击",
    position = "复制"
)
val my_text_edite_click = DBAttributes(
    id = "my_text_edite_click",
    desc = "我的文案点击编辑",
    owner_linked = "我的文案点击编辑",
    defaultReporter = "2024-06-10新增",
    title = "我的文案页",
    zone = "点击",
    position = "编辑"
)
val my_text_change_click = DBAttributes(
    id = "my_text_change_click",
    desc = "我的文案点击一键改写",
    owner_linked = "我的文案点击一键改写",
    defaultReporter = "2024-06-10新增",
    title = "我的文案页",
    zone = "点击",
    position = "一键改写"
)
val my_text_video_click = DBAttributes(
    id = "my_text_video_click",
    desc = "我的文案点击创作视频",
    owner_linked = "我的文案点击创作视频",
    defaultReporter = "2024-06-10新增",
    title = "我的文案页",
    zone = "点击",
    position = "创作视频"
)


/**
 * defaultReporter holds "P0" here instead of the dated text used above. Code that reads this field
 * must accept both forms.
 */
val avatar_create_succ_show = DBAttributes(
    id = "avatar_create_succ_show",
    desc = "定制数字人上传成功页曝光",
    owner_linked = "定制数字人上传成功页曝光",
    defaultReporter = "P0",
    title = "再次制作成功通知",
    zone = "曝光",
    position = ""
)


/**
 * The braced text in position and ext1 is a placeholder naming what belongs there (tool name, app
 * id); this declaration stores it only as literal text. Per owner_linked, this exposure is
 * reported only once the tool is fully shown.
 */
val 工具页面曝光 = DBAttributes(
    id = "工具页面曝光",
    desc = "工具页面曝光",
    owner_linked = "工具完全展示出来再上报",
    defaultReporter = "P0",
    title = "工具",
    zone = "曝光",
    position = "{工具名称}",
    ext1= "{应用id}",
    ext2 = ""
)
/**
 * Per owner_linked, position must carry the tool's concrete Chinese name. ext2 stays empty, as in
 * the other tool entries.
 */
val 工具页面各工具的点击 = DBAttributes(
    id = "工具页面各工具的点击",
    desc = "工具页面各工具的点击",
    owner_linked = "需要报具体的工具名称中文名",
    defaultReporter = "P0",
    title = "工具",
    zone = "点击",
    position = "{工具名称}",
    ext1 = "{应用id}",
    ext2 = ""
)

/**
 * The property name and id differ here. Anything that matches on the id string must use
 * "不同创作工具页面曝光", not the Kotlin name. Per owner_linked, this is reported on entering the tool
 * whatever the source. position lists example sources such as the home page and switching apps.
 */
val 不同创作工具入口页面展示 = DBAttributes(
    id = "不同创作工具页面曝光",
    desc = "不同创作工具页面曝光",
    owner_linked = "不同创作工具页面曝光（进入工具即上报，不论来源）",
    defaultReporter = "P0",
    title = "创作工具",
    zone = "曝光",
    position = "{页面来源}，eg：首页、切换应用",
    ext1 = "{应用id}",
    ext2 = ""
)

/**
 * zone holds the action 去创建 rather than 点击 or 曝光, so grouping by zone keeps this entry apart from
 * every other click. As with the entry above, id and property name differ.
 */
val 不同创作工具入口页面点击去创建 = DBAttributes(
    id = "不同创作工具点击去创建",
    desc = "不同创作工具点击去创建",
    owner_linked = "不同创作工具点击去创建",
    defaultReporter = "P0",
    title = "创作工具",
    zone = "去创建",
    position = "{页面来源}，eg：首页、切换应用",
    ext1 = "{应用id}",
    ext2 = ""
)
