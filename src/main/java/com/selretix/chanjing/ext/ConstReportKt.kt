/*
 * Defines a flat set of top-level DBAttributes values, one per reportable analytics event, grouped
 * by screen through the category field. Nothing here sends a report. Each val is a single
 * instance, so every reference to it shares the same object. Most entries use named arguments and
 * leave optValue and ext to the constructor's defaults, the tool entries set those two explicitly,
 * and the last group passes seven positional arguments. The id string is the key stored in each
 * object and usually repeats the property name, but not in every case.
 */
package com.selretix.chanjing.ext


// Analytics attribute constants used for event reporting.

val deeplink_open_app = DBAttributes(
    id = "",
    name = "点击deeplink短链打开网页后跳转app",
    description = "deeplink",
    data = "2025/4/30",
    category = "deeplink",
    action = "点击",
    optLabel = "打开app"
)
/**
 * Its id is left empty, like the deeplink entry's. Its property name is camelCase, unlike the
 * snake_case names that follow.
 */
val guidePageClickImmediatelyCreate = DBAttributes(
    id = "",
    name = "引导页点击-立即创作",
    description = "",
    data = "2025-04-17新增",
    category = "引导页",
    action = "点击",
    optLabel = "立即创作"
)

/**
 * From here on, the snake_case entries set id to the same text as the property name. A reported id
 * can therefore be traced back to its val by searching for that text.
 */
val homepage_topic_change_click = DBAttributes(
    id = "homepage_topic_change_click",
    name = "首页切换选题tab",
    description = "首页切换选题tab",
    data = "2024-06-10新增",
    category = "首页",
    action = "切换",
    optLabel = "选题tab"
)
val homepage_hot_topic_show = DBAttributes(
    id = "homepage_hot_topic_show",
    name = "官方热点内容曝光",
    description = "官方热点内容曝光",
    data = "2024-06-10新增",
    category = "首页",
    action = "展示",
    optLabel = "热门内容"
)
val homepage_personal_topic_show = DBAttributes(
    id = "homepage_personal_topic_show",
    name = "专属内容曝光",
    description = "专属内容曝光",
    data = "2024-06-10新增",
    category = "首页",
    action = "展示",
    optLabel = "专属内容"
)
val homepage_topic_title_click = DBAttributes(
    id = "homepage_topic_title_click",
    name = "首页点击热点内容",
    description = "首页点击热点内容",
    data = "2024-06-10新增",
    category = "首页",
    action = "点击",
    optLabel = "热点内容"
)
val homepage_topic_direction_click = DBAttributes(
    id = "homepage_topic_direction_click",
    name = "首页点击创作方向",
    description = "首页点击创作方向",
    data = "2024-06-10新增",
    category = "首页",
    action = "点击",
    optLabel = "创作方向"
)
val homepage_topic_more_click = DBAttributes(
    id = "homepage_topic_more_click",
    name = "首页点击创作方向-更多",
    description = "首页点击创作方向-更多",
    data = "2024-06-10新增",
    category = "首页",
    action = "点击",
    optLabel = "更多"
)
val homepage_topic_video_click = DBAttributes(
    id = "homepage_topic_video_click",
    name = "首页点击视频缩略图",
    description = "首页点击视频缩略图",
    data = "2024-06-10新增",
    category = "首页",
    action = "点击",
    optLabel = "视频缩略图"
)

/**
 * Its category is 热点视频列表 rather than 首页, even though its id shares the homepage_ prefix. The
 * prefix alone does not tell which page an event belongs to.
 */
val homepage_topic_video_list_click = DBAttributes(
    id = "homepage_topic_video_list_click",
    name = "热点视频列表点击某个视频",
    description = "热点视频列表点击某个视频",
    data = "2024-06-10新增",
    category = "热点视频列表",
    action = "点击",
    optLabel = "视频"
)
val homepage_industry_tips_show = DBAttributes(
    id = "homepage_industry_tips_show",
    name = "设置行业提示条曝光",
    description = "设置行业提示条曝光",
    data = "2024-06-10新增",
    category = "首页",
    action = "展示",
    optLabel = "行业设置条"
)
/**
 * Exposure events use two different action strings in this file: 展示 on the homepage entries above,
 * and 曝光 on page-level entries such as this one. An empty optLabel marks an event that involves no
 * single element.
 */
val homepage_industry_page_show = DBAttributes(
    id = "homepage_industry_page_show",
    name = "设置行业页曝光",
    description = "设置行业页曝光",
    data = "2024-06-10新增",
    category = "行业设置页",
    action = "曝光",
    optLabel = ""
)
val homepage_industry_way1_click = DBAttributes(
    id = "homepage_industry_way1_click",
    name = "设置行业选择方式1",
    description = "设置行业选择方式1",
    data = "2024-06-10新增",
    category = "行业设置页",
    action = "点击",
    optLabel = "方式1"
)
/**
 * The two _done entries record what was filled in through each industry-setting method. They carry
 * the 曝光 action, not 点击.
 */
val homepage_industry_way1_done = DBAttributes(
    id = "homepage_industry_way1_done",
    name = "设置行业填入方式1",
    description = "设置行业填入方式1",
    data = "2024-06-10新增",
    category = "行业设置页",
    action = "曝光",
    optLabel = "方式1内容"
)
val homepage_industry_way2_done = DBAttributes(
    id = "homepage_industry_way2_done",
    name = "设置行业填入方式2",
    description = "设置行业填入方式2",
    data = "2024-06-10新增",
    category = "行业设置页",
    action = "曝光",
    optLabel = "方式2内容"
)

/**
 * The aiscript_ group spans three categories: the script page, its result page and the copy result
 * page. Filter on category, not on the id prefix, to separate them.
 */
val aiscript_show = DBAttributes(
    id = "aiscript_show",
    name = "智能脚本页曝光",
    description = "智能脚本页曝光",
    data = "2024-06-10新增",
    category = "智能脚本页",
    action = "曝光",
    optLabel = ""
)
val aiscript_deepthink_click = DBAttributes(
    id = "aiscript_deepthink_click",
    name = "智能脚本页选中深度思考",
    description = "智能脚本页选中深度思考",
    data = "2024-06-10新增",
    category = "智能脚本页",
    action = "点击",
    optLabel = "深度思考"
)
/**
 * Selecting and cancelling deep thinking are two separate events rather than one event with an
 * on/off value. Both need reporting to know the final state.
 */
val aiscript_deepthink_click_cancel = DBAttributes(
    id = "aiscript_deepthink_click_cancel",
    name = "智能脚本页取消深度思考",
    description = "智能脚本页取消深度思考",
    data = "2024-06-10新增",
    category = "智能脚本页",
    action = "点击",
    optLabel = "取消深度思考"
)
val aiscript_deepseek_click = DBAttributes(
    id = "aiscript_deepseek_click",
    name = "智能脚本页点击ds生成",
    description = "智能脚本页点击ds生成",
    data = "2024-06-10新增",
    category = "智能脚本页",
    action = "点击",
    optLabel = "ds生成"
)
val aiscript_result_show = DBAttributes(
    id = "aiscript_result_show",
    name = "智能脚本生成结果页曝光",
    description = "智能脚本生成结果页曝光",
    data = "2024-06-10新增",
    category = "智能脚本生成结果页",
    action = "曝光",
    optLabel = ""
)
val aiscript_result_copy = DBAttributes(
    id = "aiscript_result_copy",
    name = "智能脚本生成结果页点击复制",
    description = "智能脚本生成结果页点击复制",
    data = "2024-06-10新增",
    category = "智能脚本生成结果页",
    action = "点击",
    optLabel = "复制"
)
val aiscript_result_write = DBAttributes(
    id = "aiscript_result_write",
    name = "智能脚本生成结果页点击编辑",
    description = "智能脚本生成结果页点击编辑",
    data = "2024-06-10新增",
    category = "智能脚本生成结果页",
    action = "点击",
    optLabel = "编辑"
)
val aiscript_result_save = DBAttributes(
    id = "aiscript_result_save",
    name = "文案结果页保存文案",
    description = "文案结果页保存文案",
    data = "2024-06-10新增",
    category = "文案结果页",
    action = "点击",
    optLabel = "保存文案"
)
val aiscript_result_cancel_save = DBAttributes(
    id = "aiscript_result_cancel_save",
    name = "文案结果页取消保存文案",
    description = "文案结果页取消保存文案",
    data = "2024-06-10新增",
    category = "文案结果页",
    action = "点击",
    optLabel = "取消保存文案"
)
val aiscript_purpose_click = DBAttributes(
    id = "aiscript_purpose_click",
    name = "点击创作目的",
    description = "点击创作目的",
    data = "2024-06-10新增",
    category = "智能脚本页",
    action = "点击",
    optLabel = "创作目的"
)
val aiscript_time_click = DBAttributes(
    id = "aiscript_time_click",
    name = "点击视频时长",
    description = "点击视频时长",
    data = "2024-06-10新增",
    category = "智能脚本页",
    action = "点击",
    optLabel = "视频时长"
)
val aiscript_style_click = DBAttributes(
    id = "aiscript_style_click",
    name = "点击语言风格",
    description = "点击语言风格",
    data = "2024-06-10新增",
    category = "智能脚本页",
    action = "点击",
    optLabel = "语言风格"
)
val aiscript_close_click = DBAttributes(
    id = "aiscript_close_click",
    name = "关闭热点",
    description = "关闭热点",
    data = "2024-06-10新增",
    category = "智能脚本页",
    action = "点击",
    optLabel = "关闭热点"
)
val aiscript_random_click = DBAttributes(
    id = "aiscript_random_click",
    name = "点击随机生成",
    description = "点击随机生成",
    data = "2024-06-10新增",
    category = "智能脚本页",
    action = "点击",
    optLabel = "随机生成"
)
/**
 * This click opens the 我的文案页 group that follows. Its category is the page the click happens on,
 * not the page it leads to.
 */
val personal_mytext_click = DBAttributes(
    id = "personal_mytext_click",
    name = "个人中心点击我的文案",
    description = "个人中心点击我的文案",
    data = "2024-06-10新增",
    category = "个人中心",
    action = "点击",
    optLabel = "我的文案"
)

val my_text_copy_click = DBAttributes(
    id = "my_text_copy_click",
    name = "我的文案点击复制",
    description = "我的文案点击复制",
    data = "2024-06-10新增",
    category = "我的文案页",
    action = "点击",
    optLabel = "复制"
)
val my_text_edite_click = DBAttributes(
    id = "my_text_edite_click",
    name = "我的文案点击编辑",
    description = "我的文案点击编辑",
    data = "2024-06-10新增",
    category = "我的文案页",
    action = "点击",
    optLabel = "编辑"
)
val my_text_change_click = DBAttributes(
    id = "my_text_change_click",
    name = "我的文案点击一键改写",
    description = "我的文案点击一键改写",
    data = "2024-06-10新增",
    category = "我的文案页",
    action = "点击",
    optLabel = "一键改写"
)
val my_text_video_click = DBAttributes(
    id = "my_text_video_click",
    name = "我的文案点击创作视频",
    description = "我的文案点击创作视频",
    data = "2024-06-10新增",
    category = "我的文案页",
    action = "点击",
    optLabel = "创作视频"
)


/**
 * Here and below, data holds P0 instead of the note text used above, so the field has no single
 * fixed format across entries.
 */
val avatar_create_succ_show = DBAttributes(
    id = "avatar_create_succ_show",
    name = "定制数字人上传成功页曝光",
    description = "定制数字人上传成功页曝光",
    data = "P0",
    category = "再次制作成功通知",
    action = "曝光",
    optLabel = ""
)


/**
 * optLabel and optValue hold brace-wrapped placeholder text, which this file stores literally
 * without substituting anything. ext is set explicitly to an empty string rather than left to the
 * default.
 */
val 工具页面曝光 = DBAttributes(
    id = "工具页面曝光",
    name = "工具页面曝光",
    description = "工具完全展示出来再上报",
    data = "P0",
    category = "工具",
    action = "曝光",
    optLabel = "{工具名称}",
    optValue= "{应用id}",
    ext = ""
)
val 工具页面各工具的点击 = DBAttributes(
    id = "工具页面各工具的点击",
    name = "工具页面各工具的点击",
    description = "需要报具体的工具名称中文名",
    data = "P0",
    category = "工具",
    action = "点击",
    optLabel = "{工具名称}",
    optValue = "{应用id}",
    ext = ""
)

/**
 * Here and in the next entry, the id differs from the property name. A reported id cannot be found
 * by searching for the val name, so search for the id text instead.
 */
val 不同创作工具入口页面展示 = DBAttributes(
    id = "不同创作工具页面曝光",
    name = "不同创作工具页面曝光",
    description = "不同创作工具页面曝光（进入工具即上报，不论来源）",
    data = "P0",
    category = "创作工具",
    action = "曝光",
    optLabel = "{页面来源}，eg：首页、切换应用",
    optValue = "{应用id}",
    ext = ""
)

/**
 * Only this entry uses the action value 去创建. Every other entry uses 点击, 展示, 曝光, 切换 or 上报.
 */
val 不同创作工具入口页面点击去创建 = DBAttributes(
    id = "不同创作工具点击去创建",
    name = "不同创作工具点击去创建",
    description = "不同创作工具点击去创建",
    data = "P0",
    category = "创作工具",
    action = "去创建",
    optLabel = "{页面来源}，eg：首页、切换应用",
    optValue = "{应用id}",
    ext = ""
)































/**
 * The entries from here on pass seven positional arguments. These bind to the first seven
 * DBAttributes constructor parameters in declaration order, not by the labels used in the named
 * calls above. Every value is a string, so reordering those parameters would shift all the values
 * here without a compile error.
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

/**
 * In this group, the 终态 entries all use action 上报 and the user-action entries use 点击. Within the
 * category, the action alone separates outcome reports from clicks.
 */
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

/**
 * This is the last of five entries that share the category 公共数字人换造型. The string is repeated
 * literally in each entry rather than held in a shared constant, so a new entry in the group must
 * copy it exactly.
 */
val 换造型任务提交终态 = DBAttributes(
    "换造型任务提交终态",
    "换造型任务提交终态",
    "任务提交终态",
    "2026-09-03新增",
    "公共数字人换造型",
    "上报",
    "任务提交终态"
)
