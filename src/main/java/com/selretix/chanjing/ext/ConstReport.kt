package com.selretix.chanjing.ext

/**
 * report_link and report_bracket are left out here and in the next entry, so DBAttributes must
 * give both parameters default values. Removing those defaults breaks these two calls at compile
 * time.
 */
val voice_recased_choose = DBAttributes(
    report_event = "voice_recased_choose",
    report_event_name = "更换声音-选择",
    report_page = "更换声音页",
    report_lastlevel = "点击",
    report_describe = "选择",
)
val voice_recased_click = DBAttributes(
    report_event = "voice_recased_click",
    report_event_name = "视频详情页-点击「更换声音」",
    report_page = "作品详情页",
    report_lastlevel = "点击",
    report_describe = "更换声音",
)
/**
 * report_page repeats report_event_name word for word here and in the next entry. The screen
 * itself is given in report_describe.
 */
val voice_try_listen_click = DBAttributes(
    report_event = "voice_try_listen_click",
    report_event_name = "去创作-点击「试听」",
    report_page = "去创作-点击「试听」",
    report_lastlevel = "2025-04-15新增",
    report_describe = "APP开场页",
    report_link = "点击",
    report_bracket = "试听"
)
val voice_try_publish_click = DBAttributes(
    report_event = "voice_try_publish_click",
    report_event_name = "去创作-点击「发布」",
    report_page = "去创作-点击「发布」",
    report_lastlevel = "2025-04-15新增",
    report_describe = "APP开场页",
    report_link = "点击",
    report_bracket = "发布"
)
val shouYeBannerShouYeDingBuDaTu = DBAttributes(
    report_event = "",
    report_event_name = "首页banner",
    report_page = "首页顶部大图",
    report_lastlevel = "2025-04-15新增",
    report_describe = "APP开场页",
    report_link = "点击",
    report_bracket = "banner"
)

/**
 * Each show/click pair for the same placement differs in key, name, page and report_link. Keep
 * report_describe and report_bracket identical within each pair so the two can be matched.
 */
val homepage_pbavatar_show = DBAttributes(
    report_event = "homepage_pbavatar_show",
    report_event_name = "首页公共数字人曝光",
    report_page = "公共数字人首页曝光",
    report_lastlevel = "2025-03-26新增",
    report_describe = "首页",
    report_link = "曝光",
    report_bracket = "公共数字人"
)
val editorpage_pbavatar_show = DBAttributes(
    report_event = "editorpage_pbavatar_show",
    report_event_name = "编辑器页数字人浮层曝光",
    report_page = "公共数字人编辑器页的曝光",
    report_lastlevel = "2025-03-26新增",
    report_describe = "编辑器页",
    report_link = "曝光",
    report_bracket = "公共数字人"
)
val homepage_pbavatar_click = DBAttributes(
    report_event = "homepage_pbavatar_click",
    report_event_name = "首页公共数字人点击",
    report_page = "公共数字人首页点击",
    report_lastlevel = "2025-03-26新增",
    report_describe = "首页",
    report_link = "点击",
    report_bracket = "公共数字人"
)
val editorpage_pbavatar_click = DBAttributes(
    report_event = "editorpage_pbavatar_click",
    report_event_name = "编辑器页数字人浮层点击",
    report_page = "公共数字人编辑器页的点击",
    report_lastlevel = "2025-03-26新增",
    report_describe = "编辑器页",
    report_link = "点击",
    report_bracket = "公共数字人"
)

/**
 * This is distinct from work_download below. Both record a download on the details screen, but
 * they use different keys and report_page values. They are two events, and neither replaces the
 * other.
 */
val video_detail_click_download = DBAttributes(
    report_event = "video_detail_click_download",
    report_event_name = "作品详情页下载",
    report_page = "公共数字人下载",
    report_lastlevel = "2025-03-26新增",
    report_describe = "视频下载",
    report_link = "下载",
    report_bracket = "公共数字人"
)
val works_detail_page_show = DBAttributes(
    report_event = "works_detail_page_show",
    report_event_name = "作品详情页曝光",
    report_page = "作品详情页曝光",
    report_lastlevel = "2025-03-29新增",
    report_describe = "作品详情页",
    report_link = "曝光",
    report_bracket = "作品详情页曝光"
)


//定制数字人
val avatar_create_a_show = DBAttributes(
    report_event = "avatar_create_a_show",
    report_event_name = "定制数字人页面曝光",
    report_page = "定制数字人页面曝光",
    report_lastlevel = "P0",
    report_describe = "定制数字人页",
    report_link = "曝光",
    report_bracket = ""
)
/**
 * In this block report_lastlevel holds a priority label, "P0" or "P1", where earlier entries hold
 * an action word such as "点击". The field's meaning changes from block to block, so do not read it
 * with one rule.
 */
val avatar_create_a_click_video = DBAttributes(
    report_event = "avatar_create_a_click_video",
    report_event_name = "定制数字人页面点击训练视频",
    report_page = "定制数字人页面点击训练视频",
    report_lastlevel = "P1",
    report_describe = "拍摄指南页",
    report_link = "点击",
    report_bracket = "立即开始"
)
val avatar_create_a_click_shoot = DBAttributes(
    report_event = "avatar_create_a_click_shoot",
    report_event_name = "定制数字人页面点击在线拍摄",
    report_page = "定制数字人页面点击在线拍摄",
    report_lastlevel = "P0",
    report_describe = "定制数字人页",
    report_link = "点击",
    report_bracket = "开始录制"
)
val avatar_create_a_click_upload = DBAttributes(
    report_event = "avatar_create_a_click_upload",
    report_event_name = "定制数字人页面点击上传视频",
    report_page = "定制数字人页面点击上传视频",
    report_lastlevel = "P0",
    report_describe = "定制数字人页",
    report_link = "点击",
    report_bracket = "上传视频"
)
val avatar_create_a_click_cancel = DBAttributes(
    report_event = "avatar_create_a_click_cancel",
    report_event_name = "定制数字人页面取消定制声音",
    report_page = "定制数字人页面取消定制声音",
    report_lastlevel = "P1",
    report_describe = "录制前页面",
    report_link = "曝光",
    report_bracket = ""
)
val avatar_create_a_click_choose = DBAttributes(
    report_event = "avatar_create_a_click_choose",
    report_event_name = "定制数字人页面点击定制声音",
    report_page = "定制数字人页面点击定制声音",
    report_lastlevel = "P1",
    report_describe = "录制前页面",
    report_link = "点击",
    report_bracket = "关闭脚本"
)
//开始录制页面曝光
val avatar_create_shoot_show = DBAttributes(
    report_event = "avatar_create_shoot_show",
    report_event_name = "开始录制页面曝光",
    report_page = "开始录制页面曝光",
    report_lastlevel = "P1",
    report_describe = "录制页面",
    report_link = "曝光",
    report_bracket = ""
)

/**
 * Page, describe and link are all blank, and report_bracket takes its default. Unlike the entries
 * around it, this event names no screen or control.
 */
val global_paging_rate = DBAttributes(
    report_event = "global_paging_rate",
    report_event_name = "全局翻页频率",
    report_page = "",
    report_lastlevel = "P1",
    report_describe = "",
    report_link = "",
)
/**
 * The key is "app_start", which does not match the val name. Look up this entry by the val, but
 * look up the event by the string.
 */
val global_app_start = DBAttributes(
    report_event = "app_start",
    report_event_name = "启动APP",
    report_page = "APP",
    report_lastlevel = "点击",
    report_describe = "启动APP",
    report_link = "点击",
)

/**
 * The key uses hyphens, which a Kotlin identifier cannot hold, so the val name swaps them for
 * underscores. Search by the string form when tracing an event from its key. From here on,
 * report_page is a group label shared by every entry in the group, and the screen name moves to
 * report_describe. A new entry must copy its group's label exactly to stay with its siblings.
 */
val blank_create = DBAttributes(
    report_event = "blank-create",
    report_event_name = "首页-开始制作",
    report_page = "APP使用情况",
    report_lastlevel = "2024-10-16新增",
    report_describe = "首页",
    report_link = "点击",
    report_bracket = "开始制作"
)
val hot_create = DBAttributes(
    report_event = "hot-create",
    report_event_name = "首页-灵感-创作文案",
    report_page = "APP使用情况",
    report_lastlevel = "2024-11-4新增",
    report_describe = "首页",
    report_link = "点击",
    report_bracket = "灵感-创作文案"
)
val copy_create = DBAttributes(
    report_event = "copy-create",
    report_event_name = "首页-作品-创建副本",
    report_page = "APP使用情况",
    report_lastlevel = "2024-11-4新增",
    report_describe = "首页",
    report_link = "点击",
    report_bracket = "作品-创建副本"
)

val edit_outputvideo = DBAttributes(
    report_event = "edit-outputvideo",
    report_event_name = "编辑页-生成视频",
    report_page = "APP使用情况",
    report_lastlevel = "2024-10-25新增",
    report_describe = "编辑页",
    report_link = "点击",
    report_bracket = "生成视频"
)
val edit_aiscript = DBAttributes(
    report_event = "edit-aiscript",
    report_event_name = "编辑页-灵感创作",
    report_page = "APP使用情况",
    report_lastlevel = "2024-10-25新增",
    report_describe = "编辑页",
    report_link = "点击",
    report_bracket = "灵感创作"
)
val edit_random = DBAttributes(
    report_event = "edit-random",
    report_event_name = "编辑页-随机",
    report_page = "APP使用情况",
    report_lastlevel = "2024-10-25新增",
    report_describe = "编辑页",
    report_link = "点击",
    report_bracket = "随机"
)
val work_download = DBAttributes(
    report_event = "work-download",
    report_event_name = "作品详情页-下载",
    report_page = "APP使用情况",
    report_lastlevel = "2024-10-16新增",
    report_describe = "作品详情页",
    report_link = "点击",
    report_bracket = "下载"
)

val work_copy = DBAttributes(
    report_event = "work-copy",
    report_event_name = "作品详情页-更多-创建副本",
    report_page = "APP使用情况",
    report_lastlevel = "2024-10-16新增",
    report_describe = "作品详情页",
    report_link = "点击",
    report_bracket = "更多-创建副本"
)
val edit_aiscript_hotspot = DBAttributes(
    report_event = "edit-aiscript-hotspot",
    report_event_name = "编辑页-灵感创作-热门话题",
    report_page = "APP使用情况",
    report_lastlevel = "2024-10-16新增",
    report_describe = "编辑页-灵感创作",
    report_link = "点击",
    report_bracket = "热门话题"
)
val edit_aiscript_result_use = DBAttributes(
    report_event = "edit-aiscript-result-use",
    report_event_name = "生成文案结果页-使用",
    report_page = "APPAI文案效果",
    report_lastlevel = "2024-10-29新增",
    report_describe = "生成文案结果页",
    report_link = "点击",
    report_bracket = "使用"
)
val edit_aiscript_create = DBAttributes(
    report_event = "edit-aiscript-create",
    report_event_name = "AI文案-立即生成",
    report_page = "APPAI文案效果",
    report_lastlevel = "2024-10-29新增",
    report_describe = "AI文案",
    report_link = "点击",
    report_bracket = "立即生成"
)
val edit_radio = DBAttributes(
    report_event = "edit-radio",
    report_event_name = "脚本页-音频驱动",
    report_page = "APPAI文案效果",
    report_lastlevel = "2024-10-29新增",
    report_describe = "脚本页",
    report_link = "点击",
    report_bracket = "音频驱动"
)
val edit_textextraction = DBAttributes(
    report_event = "edit-textextraction",
    report_event_name = "脚本页-文案提取",
    report_page = "APPAI文案效果",
    report_lastlevel = "2024-10-29新增",
    report_describe = "脚本页",
    report_link = "点击",
    report_bracket = "文案提取"
)
val edit_rewriting = DBAttributes(
    report_event = "edit-rewriting",
    report_event_name = "脚本页-一键改写",
    report_page = "APPAI文案效果",
    report_lastlevel = "2024-10-29新增",
    report_describe = "脚本页",
    report_link = "点击",
    report_bracket = "一键改写"
)
val aiscript_inspiration = DBAttributes(
    report_event = "aiscript-inspiration",
    report_event_name = "智能脚本编辑页-获取灵感",
    report_page = "APPAI文案效果",
    report_lastlevel = "2024-10-25新增",
    report_describe = "智能脚本编辑页",
    report_link = "点击",
    report_bracket = "获取灵感"
)
val aiscript_inspiration_create = DBAttributes(
    report_event = "aiscript-inspiration-create",
    report_event_name = "智能脚本编辑页-获取灵感-生成脚本",
    report_page = "APPAI文案效果",
    report_lastlevel = "2024-10-25新增",
    report_describe = "智能脚本编辑页",
    report_link = "点击",
    report_bracket = "获取灵感-生成脚本"
)
val aiscript_result_use = DBAttributes(
    report_event = "aiscript-result-use",
    report_event_name = "智能脚本结果页-使用+创作视频",
    report_page = "APPAI文案效果",
    report_lastlevel = "2024-10-25新增",
    report_describe = "智能脚本结果页",
    report_link = "点击",
    report_bracket = "使用+创作视频"
)
/**
 * The bracket text states a count of two. If the number of scripts generated changes, this label
 * must change with it.
 */
val aiscript_result_onemore = DBAttributes(
    report_event = "aiscript-result-onemore",
    report_event_name = "智能脚本结果页-再生成2条",
    report_page = "APPAI文案效果",
    report_lastlevel = "2024-10-25新增",
    report_describe = "智能脚本结果页",
    report_link = "点击",
    report_bracket = "再生成2条"
)
val aiscript_result_recreate = DBAttributes(
    report_event = "aiscript-result-recreate",
    report_event_name = "智能脚本结果页-重新生成",
    report_page = "APPAI文案效果",
    report_lastlevel = "2024-10-25新增",
    report_describe = "智能脚本结果页",
    report_link = "点击",
    report_bracket = "重新生成"
)

/**
 * The four share entries differ only in key suffix, report_event_name and report_bracket, and the
 * last two name the share target. A new target should follow the same pattern and keep report_page
 * and report_describe unchanged.
 */
val videoshare_tiktok = DBAttributes(
    report_event = "videoshare-tiktok",
    report_event_name = "视频详情页-抖音",
    report_page = "APP分享情况",
    report_lastlevel = "2024-11-25新增",
    report_describe = "视频详情页",
    report_link = "点击",
    report_bracket = "抖音"
)

val videoshare_kwai = DBAttributes(
    report_event = "videoshare-kwai",
    report_event_name = "视频详情页-快手",
    report_page = "APP分享情况",
    report_lastlevel = "2024-11-25新增",
    report_describe = "视频详情页",
    report_link = "点击",
    report_bracket = "快手"
)

val videoshare_wechat = DBAttributes(
    report_event = "videoshare-wechat",
    report_event_name = "视频详情页-微信好友",
    report_page = "APP分享情况",
    report_lastlevel = "2024-11-25新增",
    report_describe = "视频详情页",
    report_link = "点击",
    report_bracket = "微信好友"
)

val videoshare_moment = DBAttributes(
    report_event = "videoshare-moment",
    report_event_name = "视频详情页-微信朋友圈",
    report_page = "APP分享情况",
    report_lastlevel = "2024-11-25新增",
    report_describe = "视频详情页",
    report_link = "点击",
    report_bracket = "微信朋友圈"
)
/**
 * The four recharge entries share this report_page as their group label. The entry points are told
 * apart by key and by report_describe.
 */
val personal_recharge = DBAttributes(
    report_event = "personal-recharge",
    report_event_name = "个人中心-充值中心",
    report_page = "充值中心数据情况",
    report_lastlevel = "2025-01-15新增",
    report_describe = "个人中心页",
    report_link = "点击",
    report_bracket = "充值中心"
)

val recharge_click = DBAttributes(
    report_event = "recharge-click",
    report_event_name = "充值中心-立即充值",
    report_page = "充值中心数据情况",
    report_lastlevel = "2025-01-15新增",
    report_describe = "充值中心页",
    report_link = "点击",
    report_bracket = "立即充值"
)

val popup_recharge_click = DBAttributes(
    report_event = "popup-recharge-click",
    report_event_name = "权益弹窗-立即充值",
    report_page = "充值中心数据情况",
    report_lastlevel = "2025-01-15新增",
    report_describe = "权益校验弹窗",
    report_link = "点击",
    report_bracket = "立即充值"
)

/**
 * report_link is "展示" here, while the exposure events above spell it "曝光". Show events are
 * therefore not written the same way across groups.
 */
val popup_display = DBAttributes(
    report_event = "popup-display",
    report_event_name = "权益弹窗-展示",
    report_page = "充值中心数据情况",
    report_lastlevel = "2025-01-15新增",
    report_describe = "权益校验弹窗",
    report_link = "展示",
    report_bracket = "校验不足原因（数字人/合成权益/蝉豆等）"
)
