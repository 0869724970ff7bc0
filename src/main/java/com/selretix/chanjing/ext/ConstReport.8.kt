package com.selretix.chanjing.ext

// Report event definitions for the hot-list, search, link-parsing, script-config
// and video-config pages, and the face-change flow.

private val 爆款跟创页热门榜单模块曝光 = DBAttributes(
    name = "爆款跟创页热门榜单模块曝光",
    remark = "爆款跟创页热门榜单模块曝光",
    data_comment = "热门榜单模块曝光",
    update_time = "2026-06-26新增",
    page_comment = "榜单",
    event_comment = "曝光",
    element_comment = "",
    params = "",
    ""
)
/**
 * Every value here is private, so it can be referenced only from inside this file. The trailing
 * unnamed "" compiles only because each named argument before it sits in its declared position.
 * Reordering the named arguments above it would make Kotlin reject that positional argument.
 */
private val 榜单页行业Tab点击 = DBAttributes(
    name = "榜单页行业Tab点击",
    remark = "榜单页行业Tab点击",
    data_comment = "行业 Tab 点击",
    update_time = "2026-06-26新增",
    page_comment = "榜单",
    event_comment = "点击",
    element_comment = "行业tab",
    params = "",
    ""
)
/**
 * content_id is the only parameter declared for this page, and only on the make-same click.
 */
private val 榜单页做同款按钮点击 = DBAttributes(
    name = "榜单页做同款按钮点击",
    remark = "榜单页做同款按钮点击",
    data_comment = "做同款按钮点击",
    update_time = "2026-06-26新增",
    page_comment = "榜单",
    event_comment = "点击",
    element_comment = "做同款",
    params = "content_id：爆款内容ID",
    ""
)
/**
 * This hot-list event uses page_comment "爆款跟创页", while the other hot-list events in this file use
 * "榜单".
 */
private val 爆款跟创页更多热门视频点击 = DBAttributes(
    name = "爆款跟创页更多热门视频点击",
    remark = "爆款跟创页更多热门视频点击",
    data_comment = "更多热门视频点击",
    update_time = "2026-06-26新增",
    page_comment = "爆款跟创页",
    event_comment = "点击",
    element_comment = "更多热门视频",
    params = "",
    ""
)
private val 榜单页会员解锁曝光 = DBAttributes(
    name = "榜单页会员解锁曝光",
    remark = "榜单页会员解锁曝光",
    data_comment = "会员解锁曝光",
    update_time = "2026-06-26新增",
    page_comment = "榜单",
    event_comment = "曝光",
    element_comment = "会员引导展示",
    params = "",
    ""
)
private val 榜单页升级会员按钮点击 = DBAttributes(
    name = "榜单页升级会员按钮点击",
    remark = "榜单页升级会员按钮点击",
    data_comment = "升级会员按钮点击",
    update_time = "2026-06-26新增",
    page_comment = "榜单",
    event_comment = "点击",
    element_comment = "升级会员按钮",
    params = "",
    ""
)
/**
 * All four search events use page_comment "榜单-搜索结果内容" rather than a search-page label. They
 * therefore share the hot-list page's results label instead of having a page of their own.
 */
private val 搜索页搜索框曝光 = DBAttributes(
    name = "搜索页搜索框曝光",
    remark = "搜索页搜索框曝光",
    data_comment = "搜索框曝光",
    update_time = "2026-06-26新增",
    page_comment = "榜单-搜索结果内容",
    event_comment = "曝光",
    element_comment = "",
    params = "",
    ""
)
private val 搜索页搜索功能使用 = DBAttributes(
    name = "搜索页搜索功能使用",
    remark = "搜索页搜索功能使用",
    data_comment = "搜索功能使用",
    update_time = "2026-06-26新增",
    page_comment = "榜单-搜索结果内容",
    event_comment = "点击",
    element_comment = "搜索",
    params = "query：搜索词",
    ""
)
private val 搜索页搜索结果曝光 = DBAttributes(
    name = "搜索页搜索结果曝光",
    remark = "搜索页搜索结果曝光",
    data_comment = "搜索结果曝光",
    update_time = "2026-06-26新增",
    page_comment = "榜单-搜索结果内容",
    event_comment = "曝光",
    element_comment = "搜索结果",
    params = "",
    ""
)
/**
 * The params text here is a bare description with no key name before it. The other entries write
 * params as "key：meaning".
 */
private val 搜索页搜索结果内容点击 = DBAttributes(
    name = "搜索页搜索结果内容点击",
    remark = "搜索页搜索结果内容点击",
    data_comment = "搜索结果内容点击",
    update_time = "2026-06-26新增",
    page_comment = "榜单-搜索结果内容",
    event_comment = "点击",
    element_comment = "搜索结果内容",
    params = "内容ID",
    ""
)
private val 解析链接弹窗曝光 = DBAttributes(
    name = "解析链接弹窗曝光",
    remark = "解析链接弹窗曝光",
    data_comment = "弹窗曝光",
    update_time = "2026-06-26新增",
    page_comment = "解析链接弹窗",
    event_comment = "曝光",
    element_comment = "",
    params = "",
    ""
)
private val 解析链接弹窗解析链接按钮点击 = DBAttributes(
    name = "解析链接弹窗解析链接按钮点击",
    remark = "解析链接弹窗解析链接按钮点击",
    data_comment = "解析链接按钮点击",
    update_time = "2026-06-26新增",
    page_comment = "解析链接弹窗",
    event_comment = "点击",
    element_comment = "解析链接",
    params = "",
    ""
)
private val 解析链接弹窗本地上传按钮点击 = DBAttributes(
    name = "解析链接弹窗本地上传按钮点击",
    remark = "解析链接弹窗本地上传按钮点击",
    data_comment = "本地上传按钮点击",
    update_time = "2026-06-26新增",
    page_comment = "解析链接弹窗",
    event_comment = "点击",
    element_comment = "本地上传",
    params = "",
    ""
)
/**
 * This event carries a status of success or failure in params. The next entry is a separate
 * success-only event with no params.
 */
private val 解析链接弹窗解析上传结果回调 = DBAttributes(
    name = "解析链接弹窗解析上传结果回调",
    remark = "解析链接弹窗解析上传结果回调",
    data_comment = "解析/上传结果回调",
    update_time = "2026-06-26新增",
    page_comment = "解析链接弹窗",
    event_comment = "回调",
    element_comment = "解析结果",
    params = "status：成功 / 失败",
    ""
)
private val 解析链接弹窗解析链接成功回调 = DBAttributes(
    name = "解析链接弹窗解析链接成功回调",
    remark = "解析链接弹窗解析链接成功回调",
    data_comment = "解析链接成功回调",
    update_time = "2026-06-26新增",
    page_comment = "解析链接弹窗",
    event_comment = "回调",
    element_comment = "解析链接成功",
    params = "",
    ""
)
private val 脚本配置页页面曝光 = DBAttributes(
    name = "脚本配置页页面曝光",
    remark = "脚本配置页页面曝光",
    data_comment = "页面曝光",
    update_time = "2026-06-26新增",
    page_comment = "脚本配置页",
    event_comment = "曝光",
    element_comment = "",
    params = "",
    ""
)
private val 脚本配置页反馈点击 = DBAttributes(
    name = "脚本配置页反馈点击",
    remark = "脚本配置页反馈点击",
    data_comment = "反馈点击",
    update_time = "2026-06-26新增",
    page_comment = "脚本配置页",
    event_comment = "点击",
    element_comment = "反馈",
    params = "feedback_type：点赞 / 点踩",
    ""
)
private val 脚本配置页点击复制 = DBAttributes(
    name = "脚本配置页点击复制",
    remark = "脚本配置页点击复制",
    data_comment = "点击复制",
    update_time = "2026-06-26新增",
    page_comment = "脚本配置页",
    event_comment = "点击",
    element_comment = "复制",
    params = "",
    ""
)
/**
 * script_task_id here refers to the original script task being regenerated. The video-config
 * generate click below sends the same key for its script task.
 */
private val 脚本配置页点击重新生成 = DBAttributes(
    name = "脚本配置页点击重新生成",
    remark = "脚本配置页点击重新生成",
    data_comment = "点击重新生成",
    update_time = "2026-06-26新增",
    page_comment = "脚本配置页",
    event_comment = "点击",
    element_comment = "重新生成",
    params = "script_task_id：原脚本任务ID",
    ""
)
/**
 * params is empty here, and the success or failure wording sits in element_comment.
 */
private val 脚本配置页重新生成结果回调 = DBAttributes(
    name = "脚本配置页重新生成结果回调",
    remark = "脚本配置页重新生成结果回调",
    data_comment = "重新生成结果回调",
    update_time = "2026-06-26新增",
    page_comment = "脚本配置页",
    event_comment = "回调",
    element_comment = "status：成功 / 失败",
    params = "",
    ""
)
private val 脚本配置页点击下一步 = DBAttributes(
    name = "脚本配置页点击下一步",
    remark = "脚本配置页点击下一步",
    data_comment = "点击下一步",
    update_time = "2026-06-26新增",
    page_comment = "脚本配置页",
    event_comment = "点击",
    element_comment = "下一步",
    params = "",
    ""
)
private val 视频配置页页面曝光 = DBAttributes(
    name = "视频配置页页面曝光",
    remark = "视频配置页页面曝光",
    data_comment = "页面曝光",
    update_time = "2026-06-26新增",
    page_comment = "视频配置页",
    event_comment = "曝光",
    element_comment = "",
    params = "",
    ""
)
/**
 * page_comment adds "-立即生成" to the "视频配置页" label used by the page exposure above. The two events
 * therefore carry different page labels even though they come from the same page.
 */
private val 视频配置页立即生成按钮点击 = DBAttributes(
    name = "视频配置页立即生成按钮点击",
    remark = "视频配置页立即生成按钮点击",
    data_comment = "立即生成按钮点击",
    update_time = "2026-06-26新增",
    page_comment = "视频配置页-立即生成",
    event_comment = "点击",
    element_comment = "立即生成",
    params = "script_task_id：脚本任务ID",
    ""
)
/**
 * From here on, the face-change entries pass neither params nor the trailing positional argument.
 * Both parameters therefore rely on defaults in DBAttributes, while the entries above pass them
 * explicitly as empty strings.
 */
private val 换造型入口曝光 = DBAttributes(
    name = "换造型入口曝光",
    remark = "换造型入口曝光",
    data_comment = "换造型入口曝光",
    update_time = "2026-09-03新增",
    page_comment = "公共数字人换造型",
    event_comment = "曝光",
    element_comment = "入口曝光"
)
private val 换造型入口点击 = DBAttributes(
    name = "换造型入口点击",
    remark = "换造型入口点击",
    data_comment = "换造型入口点击",
    update_time = "2026-09-03新增",
    page_comment = "公共数字人换造型",
    event_comment = "点击",
    element_comment = "入口点击"
)
private val 换造型功能选择页曝光 = DBAttributes(
    name = "换造型功能选择页曝光",
    remark = "换造型功能选择页曝光",
    data_comment = "换造型功能选择页曝光",
    update_time = "2026-09-03新增",
    page_comment = "公共数字人换造型",
    event_comment = "曝光",
    element_comment = "换造型功能选择页"
)
/**
 * element_comment names the capability itself ("能力名称"), not a fixed button label.
 */
private val 换造型能力点击 = DBAttributes(
    name = "换造型能力点击",
    remark = "换造型能力点击",
    data_comment = "换造型能力卡点击",
    update_time = "2026-09-03新增",
    page_comment = "公共数字人换造型",
    event_comment = "点击",
    element_comment = "能力名称"
)
private val 换造型下一步点击 = DBAttributes(
    name = "换造型下一步点击",
    remark = "换造型下一步点击",
    data_comment = "换造型功能选择页下一步点击",
    update_time = "2026-09-03新增",
    page_comment = "公共数字人换造型",
    event_comment = "点击",
    element_comment = "下一步"
)
private val 换造型功能选择页返回 = DBAttributes(
    name = "换造型功能选择页返回",
    remark = "换造型功能选择页返回",
    data_comment = "换造型功能选择页返回",
    update_time = "2026-09-03新增",
    page_comment = "公共数字人换造型",
    event_comment = "点击",
    element_comment = "换造型功能选择页返回"
)
private val 换造型二级页曝光 = DBAttributes(
    name = "换造型二级页曝光",
    remark = "换造型二级页曝光",
    data_comment = "换造型二级配置页曝光",
    update_time = "2026-09-03新增",
    page_comment = "公共数字人换造型",
    event_comment = "曝光",
    element_comment = "能力页面"
)
private val 换造型二级页返回 = DBAttributes(
    name = "换造型二级页返回",
    remark = "换造型二级页返回",
    data_comment = "换造型二级配置页返回",
    update_time = "2026-09-03新增",
    page_comment = "公共数字人换造型",
    event_comment = "点击",
    element_comment = "能力页面返回"
)
private val 换造型输入模式点击 = DBAttributes(
    name = "换造型输入模式点击",
    remark = "换造型输入模式点击",
    data_comment = "换造型输入模式切换",
    update_time = "2026-09-03新增",
    page_comment = "公共数字人换造型",
    event_comment = "点击",
    element_comment = "输入模式"
)
private val 换造型生成推荐描述点击 = DBAttributes(
    name = "换造型生成推荐描述点击",
    remark = "换造型生成推荐描述点击",
    data_comment = "生成推荐描述点击",
    update_time = "2026-09-03新增",
    page_comment = "公共数字人换造型",
    event_comment = "点击",
    element_comment = "生成推荐描述"
)
