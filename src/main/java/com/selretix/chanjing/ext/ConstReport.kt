/*
 * Defines the fixed descriptors for user-activity events, each one a top-level read-only val built
 * by a single DBAttributes call that fills some of the slots id, name, description, data,
 * category, action, optLabel, optValue and ext with plain strings. None of this holds mutable
 * state or runs logic, and the values have no call order. Callers pick a descriptor by its Kotlin
 * name, so renaming a val breaks those callers, while editing a string only changes what gets
 * recorded. The slots are filled differently from group to group, and some ids repeat or are
 * blank, so the Kotlin name is the only handle that is always unique.
 */
package com.selretix.chanjing.ext


/**
 * This entry and voice_recased_click put the interaction kind "点击" straight into action and the
 * tapped control into optLabel, passing neither optValue nor ext. The entries that begin at
 * voice_try_listen_click move the kind into optValue and use action for a label instead, so the
 * two layouts must not be compared slot by slot.
 */
val voice_recased_choose = DBAttributes(
    id = "voice_recased_choose",
    name = "更换声音-选择",
    category = "更换声音页",
    action = "点击",
    optLabel = "选择",
)
/**
 * The ids differ from voice_recased_choose only in the last word, click versus choose. Category
 * places this tap on the works detail page, where the voice change starts, while the choose entry
 * records the selection made inside the voice-change page itself.
 */
val voice_recased_click = DBAttributes(
    id = "voice_recased_click",
    name = "视频详情页-点击「更换声音」",
    category = "作品详情页",
    action = "点击",
    optLabel = "更换声音",
)
/**
 * From here through works_detail_page_show, action holds an added-on label rather than a verb,
 * optLabel names the screen, optValue holds the kind ("点击" or "曝光") and ext names the control. In
 * this pair, name and category carry the same text, so either one finds the event.
 */
val voice_try_listen_click = DBAttributes(
    id = "voice_try_listen_click",
    name = "去创作-点击「试听」",
    category = "去创作-点击「试听」",
    action = "2025-04-15新增",
    optLabel = "APP开场页",
    optValue = "点击",
    ext = "试听"
)
/**
 * Same layout as voice_try_listen_click. Only id, name, category and ext change, and they name the
 * publish button instead of the listen button. If the shared screen label in optLabel changes,
 * both entries need the same edit.
 */
val voice_try_publish_click = DBAttributes(
    id = "voice_try_publish_click",
    name = "去创作-点击「发布」",
    category = "去创作-点击「发布」",
    action = "2025-04-15新增",
    optLabel = "APP开场页",
    optValue = "点击",
    ext = "发布"
)
/**
 * The id is passed as an empty string, unlike its neighbours. In code, only the Kotlin name tells
 * this banner entry apart from the other entries whose id is also empty, such as the bean-purchase
 * and team-asset ones further down.
 */
val shouYeBannerShouYeDingBuDaTu = DBAttributes(
    id = "",
    name = "首页banner",
    category = "首页顶部大图",
    action = "2025-04-15新增",
    optLabel = "APP开场页",
    optValue = "点击",
    ext = "banner"
)

/**
 * The four pbavatar entries form a two-by-two grid. The homepage or editorpage part of the id
 * matches optLabel "首页" or "编辑器页", and the show or click suffix matches optValue "曝光" or "点击". All
 * four share ext "公共数字人". A new page or interaction should keep the same id pattern so the pairs
 * stay aligned.
 */
val homepage_pbavatar_show = DBAttributes(
    id = "homepage_pbavatar_show",
    name = "首页公共数字人曝光",
    category = "公共数字人首页曝光",
    action = "2025-03-26新增",
    optLabel = "首页",
    optValue = "曝光",
    ext = "公共数字人"
)
/**
 * Editor-page exposure in the pbavatar grid. It differs from homepage_pbavatar_show only in id,
 * name, category and optLabel, and keeps optValue "曝光".
 */
val editorpage_pbavatar_show = DBAttributes(
    id = "editorpage_pbavatar_show",
    name = "编辑器页数字人浮层曝光",
    category = "公共数字人编辑器页的曝光",
    action = "2025-03-26新增",
    optLabel = "编辑器页",
    optValue = "曝光",
    ext = "公共数字人"
)
/**
 * Homepage click in the pbavatar grid. It keeps optLabel "首页" from homepage_pbavatar_show and
 * switches id, name, category and optValue to the click wording.
 */
val homepage_pbavatar_click = DBAttributes(
    id = "homepage_pbavatar_click",
    name = "首页公共数字人点击",
    category = "公共数字人首页点击",
    action = "2025-03-26新增",
    optLabel = "首页",
    optValue = "点击",
    ext = "公共数字人"
)
/**
 * Editor-page click, the last cell of the pbavatar grid. It pairs with editorpage_pbavatar_show by
 * optLabel and with homepage_pbavatar_click by optValue.
 */
val editorpage_pbavatar_click = DBAttributes(
    id = "editorpage_pbavatar_click",
    name = "编辑器页数字人浮层点击",
    category = "公共数字人编辑器页的点击",
    action = "2025-03-26新增",
    optLabel = "编辑器页",
    optValue = "点击",
    ext = "公共数字人"
)

/**
 * The id names the video detail page, while category and ext place this download in the public
 * digital human group. optValue holds "下载" instead of "点击", so a report that groups by optValue
 * lists it apart from the plain clicks.
 */
val video_detail_click_download = DBAttributes(
    id = "video_detail_click_download",
    name = "作品详情页下载",
    category = "公共数字人下载",
    action = "2025-03-26新增",
    optLabel = "视频下载",
    optValue = "下载",
    ext = "公共数字人"
)
/**
 * For this exposure ext repeats the category text instead of naming a control, because an exposure
 * has no tapped button to name.
 */
val works_detail_page_show = DBAttributes(
    id = "works_detail_page_show",
    name = "作品详情页曝光",
    category = "作品详情页曝光",
    action = "2025-03-29新增",
    optLabel = "作品详情页",
    optValue = "曝光",
    ext = "作品详情页曝光"
)


//定制数字人
val avatar_create_a_show = DBAttributes(
    id = "avatar_create_a_show",
    name = "定制数字人页面曝光",
    category = "定制数字人页面曝光",
    action = "P0",
    optLabel = "定制数字人页",
    optValue = "曝光",
    ext = ""
)
/**
 * In the avatar_create_a entries, action holds the tag "P0" or "P1" instead of a verb, optValue
 * holds the kind and ext holds the button text. This entry's optLabel names the shooting-guide
 * page, not the custom-avatar page that the shoot and upload siblings use.
 */
val avatar_create_a_click_video = DBAttributes(
    id = "avatar_create_a_click_video",
    name = "定制数字人页面点击训练视频",
    category = "定制数字人页面点击训练视频",
    action = "P1",
    optLabel = "拍摄指南页",
    optValue = "点击",
    ext = "立即开始"
)
/**
 * Online-shoot click on the custom-avatar page, with ext "开始录制". The upload entry below keeps the
 * same optLabel and optValue, so ext is what separates the two ways into the flow.
 */
val avatar_create_a_click_shoot = DBAttributes(
    id = "avatar_create_a_click_shoot",
    name = "定制数字人页面点击在线拍摄",
    category = "定制数字人页面点击在线拍摄",
    action = "P0",
    optLabel = "定制数字人页",
    optValue = "点击",
    ext = "开始录制"
)
/**
 * Upload-video click. Its id differs from avatar_create_a_click_shoot only in the suffix, and ext
 * "上传视频" names the button.
 */
val avatar_create_a_click_upload = DBAttributes(
    id = "avatar_create_a_click_upload",
    name = "定制数字人页面点击上传视频",
    category = "定制数字人页面点击上传视频",
    action = "P0",
    optLabel = "定制数字人页",
    optValue = "点击",
    ext = "上传视频"
)
/**
 * This entry is recorded against the pre-recording page through optLabel "录制前页面", and ext is
 * passed as an empty string.
 */
val avatar_create_a_click_cancel = DBAttributes(
    id = "avatar_create_a_click_cancel",
    name = "定制数字人页面取消定制声音",
    category = "定制数字人页面取消定制声音",
    action = "P1",
    optLabel = "录制前页面",
    optValue = "曝光",
    ext = ""
)
/**
 * Shares optLabel "录制前页面" with avatar_create_a_click_cancel, so optLabel alone groups the two.
 * Here optValue is "点击" and ext names the control "关闭脚本".
 */
val avatar_create_a_click_choose = DBAttributes(
    id = "avatar_create_a_click_choose",
    name = "定制数字人页面点击定制声音",
    category = "定制数字人页面点击定制声音",
    action = "P1",
    optLabel = "录制前页面",
    optValue = "点击",
    ext = "关闭脚本"
)
//开始录制页面曝光
val avatar_create_shoot_show = DBAttributes(
    id = "avatar_create_shoot_show",
    name = "开始录制页面曝光",
    category = "开始录制页面曝光",
    action = "P1",
    optLabel = "录制页面",
    optValue = "曝光",
    ext = ""
)

/**
 * Only id, name and the tag in action carry text. Category, optLabel and optValue are empty
 * strings, and neither ext nor description is passed.
 */
val global_paging_rate = DBAttributes(
    id = "global_paging_rate",
    name = "全局翻页频率",
    category = "",
    action = "P1",
    optLabel = "",
    optValue = "",
)
/**
 * The val is named global_app_start but its id is "app_start", so anyone searching recorded data
 * must use the id string, not the Kotlin name. Action and optValue both hold "点击".
 */
val global_app_start = DBAttributes(
    id = "app_start",
    name = "启动APP",
    category = "APP",
    action = "点击",
    optLabel = "启动APP",
    optValue = "点击",
)

/**
 * From here the ids use lowercase words joined by hyphens, such as "blank-create", while the val
 * names use underscores, so the two are not interchangeable when searching. The layout follows the
 * early group: category groups by topic, action holds an added-on label, optLabel the page,
 * optValue the kind and ext the control.
 */
val blank_create = DBAttributes(
    id = "blank-create",
    name = "首页-开始制作",
    category = "APP使用情况",
    action = "2024-10-16新增",
    optLabel = "首页",
    optValue = "点击",
    ext = "开始制作"
)
/**
 * In the same home-page group as blank_create. ext "灵感-创作文案" joins two levels of the tapped path
 * with a hyphen, a style that the neighbouring ext values share.
 */
val hot_create = DBAttributes(
    id = "hot-create",
    name = "首页-灵感-创作文案",
    category = "APP使用情况",
    action = "2024-11-4新增",
    optLabel = "首页",
    optValue = "点击",
    ext = "灵感-创作文案"
)
/**
 * Copy action started from the home page. work_copy further down records a copy started from the
 * works detail page, and id and optLabel keep the two apart.
 */
val copy_create = DBAttributes(
    id = "copy-create",
    name = "首页-作品-创建副本",
    category = "APP使用情况",
    action = "2024-11-4新增",
    optLabel = "首页",
    optValue = "点击",
    ext = "作品-创建副本"
)

/**
 * The edit-* entries that follow share category "APP使用情况" and optLabel "编辑页" and differ only in
 * id, name and ext. Adding another edit-page button means copying this shape and changing those
 * three.
 */
val edit_outputvideo = DBAttributes(
    id = "edit-outputvideo",
    name = "编辑页-生成视频",
    category = "APP使用情况",
    action = "2024-10-25新增",
    optLabel = "编辑页",
    optValue = "点击",
    ext = "生成视频"
)
/**
 * Editor entry point into the inspiration tool. edit_aiscript_hotspot narrows this path to the
 * hot-topic tab and uses the compound optLabel "编辑页-灵感创作" to show the deeper page.
 */
val edit_aiscript = DBAttributes(
    id = "edit-aiscript",
    name = "编辑页-灵感创作",
    category = "APP使用情况",
    action = "2024-10-25新增",
    optLabel = "编辑页",
    optValue = "点击",
    ext = "灵感创作"
)
/**
 * Random-pick button on the edit page, in the same shape as edit_outputvideo and edit_aiscript.
 */
val edit_random = DBAttributes(
    id = "edit-random",
    name = "编辑页-随机",
    category = "APP使用情况",
    action = "2024-10-25新增",
    optLabel = "编辑页",
    optValue = "点击",
    ext = "随机"
)
/**
 * Download from the works detail page, under category "APP使用情况". video_detail_click_download
 * records a download from the same page with an underscored id and the public digital human
 * category, so the two are counted separately.
 */
val work_download = DBAttributes(
    id = "work-download",
    name = "作品详情页-下载",
    category = "APP使用情况",
    action = "2024-10-16新增",
    optLabel = "作品详情页",
    optValue = "点击",
    ext = "下载"
)

/**
 * ext "更多-创建副本" shows that this copy action sits behind a more menu on the detail page. The
 * home-page variant is copy_create.
 */
val work_copy = DBAttributes(
    id = "work-copy",
    name = "作品详情页-更多-创建副本",
    category = "APP使用情况",
    action = "2024-10-16新增",
    optLabel = "作品详情页",
    optValue = "点击",
    ext = "更多-创建副本"
)
/**
 * optLabel adds the sub-page to the page name, so a report that groups by optLabel keeps hot-topic
 * taps apart from plain edit-page clicks.
 */
val edit_aiscript_hotspot = DBAttributes(
    id = "edit-aiscript-hotspot",
    name = "编辑页-灵感创作-热门话题",
    category = "APP使用情况",
    action = "2024-10-16新增",
    optLabel = "编辑页-灵感创作",
    optValue = "点击",
    ext = "热门话题"
)
/**
 * First entry of category "APPAI文案效果", which gathers the AI copy entries. In this category
 * optLabel names the page the button sits on and ext names the button.
 */
val edit_aiscript_result_use = DBAttributes(
    id = "edit-aiscript-result-use",
    name = "生成文案结果页-使用",
    category = "APPAI文案效果",
    action = "2024-10-29新增",
    optLabel = "生成文案结果页",
    optValue = "点击",
    ext = "使用"
)
/**
 * The button text "立即生成" comes back as ext or optLabel in many later entries on other pages, so
 * the id, not the button text, is what identifies this one.
 */
val edit_aiscript_create = DBAttributes(
    id = "edit-aiscript-create",
    name = "AI文案-立即生成",
    category = "APPAI文案效果",
    action = "2024-10-29新增",
    optLabel = "AI文案",
    optValue = "点击",
    ext = "立即生成"
)
/**
 * The script-page entries edit_radio, edit_textextraction and edit_rewriting share category,
 * action, optLabel and optValue and differ only in id, name and ext.
 */
val edit_radio = DBAttributes(
    id = "edit-radio",
    name = "脚本页-音频驱动",
    category = "APPAI文案效果",
    action = "2024-10-29新增",
    optLabel = "脚本页",
    optValue = "点击",
    ext = "音频驱动"
)
/**
 * Text-extraction button on the script page, one of the three script-page entries that start at
 * edit_radio.
 */
val edit_textextraction = DBAttributes(
    id = "edit-textextraction",
    name = "脚本页-文案提取",
    category = "APPAI文案效果",
    action = "2024-10-29新增",
    optLabel = "脚本页",
    optValue = "点击",
    ext = "文案提取"
)
/**
 * One-tap rewrite button on the script page, the last of that trio.
 */
val edit_rewriting = DBAttributes(
    id = "edit-rewriting",
    name = "脚本页-一键改写",
    category = "APPAI文案效果",
    action = "2024-10-29新增",
    optLabel = "脚本页",
    optValue = "点击",
    ext = "一键改写"
)
/**
 * The aiscript-* entries use optLabel "智能脚本编辑页" for the smart-script editor and "智能脚本结果页" for its
 * result page. This entry and aiscript_inspiration_create cover the editor side.
 */
val aiscript_inspiration = DBAttributes(
    id = "aiscript-inspiration",
    name = "智能脚本编辑页-获取灵感",
    category = "APPAI文案效果",
    action = "2024-10-25新增",
    optLabel = "智能脚本编辑页",
    optValue = "点击",
    ext = "获取灵感"
)
/**
 * Generate step that follows aiscript_inspiration on the same page. ext spells out both levels of
 * the path.
 */
val aiscript_inspiration_create = DBAttributes(
    id = "aiscript-inspiration-create",
    name = "智能脚本编辑页-获取灵感-生成脚本",
    category = "APPAI文案效果",
    action = "2024-10-25新增",
    optLabel = "智能脚本编辑页",
    optValue = "点击",
    ext = "获取灵感-生成脚本"
)
/**
 * ext "使用+创作视频" labels one button whose text names two actions. It is recorded as one event, not
 * two.
 */
val aiscript_result_use = DBAttributes(
    id = "aiscript-result-use",
    name = "智能脚本结果页-使用+创作视频",
    category = "APPAI文案效果",
    action = "2024-10-25新增",
    optLabel = "智能脚本结果页",
    optValue = "点击",
    ext = "使用+创作视频"
)
/**
 * The digit in ext and name is part of the fixed button text. It is not a count supplied when the
 * event is recorded.
 */
val aiscript_result_onemore = DBAttributes(
    id = "aiscript-result-onemore",
    name = "智能脚本结果页-再生成2条",
    category = "APPAI文案效果",
    action = "2024-10-25新增",
    optLabel = "智能脚本结果页",
    optValue = "点击",
    ext = "再生成2条"
)
/**
 * Regenerate button on the smart-script result page. It shares optLabel with aiscript_result_use
 * and aiscript_result_onemore, so the id and ext separate the three result-page buttons.
 */
val aiscript_result_recreate = DBAttributes(
    id = "aiscript-result-recreate",
    name = "智能脚本结果页-重新生成",
    category = "APPAI文案效果",
    action = "2024-10-25新增",
    optLabel = "智能脚本结果页",
    optValue = "点击",
    ext = "重新生成"
)

/**
 * The four videoshare-* entries record share targets chosen on the video detail page, and only id,
 * name and ext change between them. Later share entries, such as 点击分享 and 创作工具结果页分享情况, instead put
 * the whole target list into a single string.
 */
val videoshare_tiktok = DBAttributes(
    id = "videoshare-tiktok",
    name = "视频详情页-抖音",
    category = "APP分享情况",
    action = "2024-11-25新增",
    optLabel = "视频详情页",
    optValue = "点击",
    ext = "抖音"
)

/**
 * Second share target of the video detail page, in the same shape as videoshare_tiktok.
 */
val videoshare_kwai = DBAttributes(
    id = "videoshare-kwai",
    name = "视频详情页-快手",
    category = "APP分享情况",
    action = "2024-11-25新增",
    optLabel = "视频详情页",
    optValue = "点击",
    ext = "快手"
)

/**
 * Share to a single chat contact. videoshare_moment below covers the feed target of the same
 * messaging app, and the ids keep the two apart.
 */
val videoshare_wechat = DBAttributes(
    id = "videoshare-wechat",
    name = "视频详情页-微信好友",
    category = "APP分享情况",
    action = "2024-11-25新增",
    optLabel = "视频详情页",
    optValue = "点击",
    ext = "微信好友"
)

/**
 * Feed share target, the last of the four videoshare entries.
 */
val videoshare_moment = DBAttributes(
    id = "videoshare-moment",
    name = "视频详情页-微信朋友圈",
    category = "APP分享情况",
    action = "2024-11-25新增",
    optLabel = "视频详情页",
    optValue = "点击",
    ext = "微信朋友圈"
)
/**
 * The recharge entries use category "充值中心数据情况". This one is the entry from the personal center
 * into the recharge center, and recharge_click is the buy button inside it.
 */
val personal_recharge = DBAttributes(
    id = "personal-recharge",
    name = "个人中心-充值中心",
    category = "充值中心数据情况",
    action = "2025-01-15新增",
    optLabel = "个人中心页",
    optValue = "点击",
    ext = "充值中心"
)

/**
 * Buy button inside the recharge center. popup_recharge_click has the same ext but comes from the
 * entitlement popup, so id and optLabel are what tell them apart.
 */
val recharge_click = DBAttributes(
    id = "recharge-click",
    name = "充值中心-立即充值",
    category = "充值中心数据情况",
    action = "2025-01-15新增",
    optLabel = "充值中心页",
    optValue = "点击",
    ext = "立即充值"
)

/**
 * Buy button on the entitlement check popup. It shares optLabel "权益校验弹窗" with popup_display.
 */
val popup_recharge_click = DBAttributes(
    id = "popup-recharge-click",
    name = "权益弹窗-立即充值",
    category = "充值中心数据情况",
    action = "2025-01-15新增",
    optLabel = "权益校验弹窗",
    optValue = "点击",
    ext = "立即充值"
)

/**
 * optValue is "展示" rather than "曝光", and ext holds a fixed text that describes the kinds of
 * shortfall the popup covers, not any one actual shortfall.
 */
val popup_display = DBAttributes(
    id = "popup-display",
    name = "权益弹窗-展示",
    category = "充值中心数据情况",
    action = "2025-01-15新增",
    optLabel = "权益校验弹窗",
    optValue = "展示",
    ext = "校验不足原因（数字人/合成权益/蝉豆等）"
)

// 确认形象授权页
const val PRE_DIGITAL_PAGE = "确认形象授权页"

/**
 * From here the named arguments add description and data. Description repeats name, data holds the
 * tag "P0" or "P1", and category reads the PRE_DIGITAL_PAGE constant declared just above. Editing
 * that constant changes the category of every entry that references it at once.
 */
val avatar_create_shoot_click_start = DBAttributes(
    id = "avatar_create_shoot_click_start",
    name = "开始录制页面点击开始录制",
    description = "开始录制页面点击开始录制",
    data = "P0",
    category = PRE_DIGITAL_PAGE,
    action = "曝光",
    optLabel = ""
)

/**
 * Second entry that takes its category from PRE_DIGITAL_PAGE. Its optLabel is a string literal and
 * is not tied to the constant.
 */
val avatar_create_shoot_click_exit =  DBAttributes(
    id = "avatar_create_shoot_click_exit",
    name = "开始录制页面点击关闭",
    description = "开始录制页面点击关闭",
    data = "P0",
    category = PRE_DIGITAL_PAGE,
    action = "点击",
    optLabel = "美颜",
)
/**
 * data holds "P1" here, while the start and exit entries hold "P0". Category still comes from
 * PRE_DIGITAL_PAGE.
 */
val avatar_create_shoot_click_end =  DBAttributes(
    id = "avatar_create_shoot_click_end",
    name = "开始录制页面点击结束录制按钮",
    description = "开始录制页面点击结束录制按钮",
    data = "P1",
    category = PRE_DIGITAL_PAGE,
    action = "点击",
    optLabel = "裁剪",
)

/**
 * The avatar_create_b entries cover the upload-material page and also take their category from
 * PRE_DIGITAL_PAGE. This exposure leaves optLabel empty, as the exposure entries in this stretch
 * do.
 */
val avatar_create_b_click_show =  DBAttributes(
    id = "avatar_create_b_click_show",
    name = "上传驱动素材页面曝光",
    description = "上传驱动素材页面曝光",
    data = "P1",
    category = PRE_DIGITAL_PAGE,
    action = "曝光",
    optLabel = "",
)

/**
 * Re-upload click on the upload-material page. action is "点击" and optLabel is a fixed literal.
 */
val avatar_create_b_click_upload =  DBAttributes(
    id = "avatar_create_b_click_upload",
    name = "上传驱动素材页面点击重新上传",
    description = "上传驱动素材页面点击重新上传",
    data = "P1",
    category = PRE_DIGITAL_PAGE,
    action = "点击",
    optLabel = "更多声音",
)

/**
 * Re-record click on the same page. It differs from avatar_create_b_click_upload in id, name,
 * description and optLabel.
 */
val avatar_create_b_click_shoot =  DBAttributes(
    id = "avatar_create_b_click_shoot",
    name = "上传驱动素材页面点击重新录制",
    description = "上传驱动素材页面点击重新录制",
    data = "P1",
    category = PRE_DIGITAL_PAGE,
    action = "点击",
    optLabel = "去噪",
)

/**
 * Next-step click, the last avatar_create_b entry that uses PRE_DIGITAL_PAGE.
 */
val avatar_create_b_click_next =  DBAttributes(
    id = "avatar_create_b_click_next",
    name = "上传驱动素材页面点击下一步",
    description = "上传驱动素材页面点击下一步",
    data = "P1",
    category = PRE_DIGITAL_PAGE,
    action = "点击",
    optLabel = "重新拍摄",
)

/**
 * The c1 entries do not share one category source. This exposure uses PRE_DIGITAL_PAGE, while the
 * c1 clicks below spell out "形象授权页面" as a literal, so editing the constant does not reach them.
 */
val avatar_create_c1_show =  DBAttributes(
    id = "avatar_create_c1_show",
    name = "形象授权认证页面无授权视频曝光",
    description = "形象授权认证页面无授权视频曝光",
    data = "P0",
    category = PRE_DIGITAL_PAGE,
    action = "曝光",
    optLabel = "",
)
/**
 * First entry with the literal category "形象授权页面". action is "曝光" and optLabel is empty, the same
 * as the other exposures nearby.
 */
val avatar_create_c1_click_history =  DBAttributes(
    id = "avatar_create_c1_click_history",
    name = "形象授权认证页面点击历史授权",
    description = "形象授权认证页面点击历史授权",
    data = "P0",
    category = "形象授权页面",
    action = "曝光",
    optLabel = "",
)
/**
 * Share click on the authorization page. optLabel "分享他人" is the button text.
 */
val avatar_create_c1_click_share =  DBAttributes(
    id = "avatar_create_c1_click_share",
    name = "形象授权认证页面点击分享",
    description = "形象授权认证页面点击分享",
    data = "P1",
    category = "形象授权页面",
    action = "点击",
    optLabel = "分享他人",
)
/**
 * Refresh click on the authorization page, in the same shape as the share entry above.
 */
val avatar_create_c1_click_refresh =  DBAttributes(
    id = "avatar_create_c1_click_refresh",
    name = "形象授权认证页面点击刷新",
    description = "形象授权认证页面点击刷新",
    data = "P1",
    category = "形象授权页面",
    action = "点击",
    optLabel = "在线拍摄",
)
/**
 * Start-recording click on the authorization page, tagged "P1" in data.
 */
val avatar_create_c1_click_shoot =  DBAttributes(
    id = "avatar_create_c1_click_shoot",
    name = "形象授权认证页面点击开始录制",
    description = "形象授权认证页面点击开始录制",
    data = "P1",
    category = "形象授权页面",
    action = "点击",
    optLabel = "上传视频",
)
/**
 * Exposure of the authorization recording page. It keeps the literal category of the c1 clicks.
 */
val avatar_create_certi_show =  DBAttributes(
    id = "avatar_create_certi_show",
    name = "进入授权录制页面",
    description = "进入授权录制页面",
    data = "P1",
    category = "形象授权页面",
    action = "曝光",
    optLabel = "",
)
/**
 * Start-recording click on the authorization recording page, tagged "P0" in data, unlike the c1
 * start click, which carries "P1".
 */
val avatar_create_certi_click_shoot =  DBAttributes(
    id = "avatar_create_certi_click_shoot",
    name = "授权录制页面点击开始录制",
    description = "授权录制页面点击开始录制",
    data = "P0",
    category = "形象授权页面",
    action = "点击",
    optLabel = "提交定制",
)
/**
 * Category moves to "上传成功页面" for this entry. Each certi and c2 entry from here on carries its own
 * literal category.
 */
val avatar_create_certi_click_end =  DBAttributes(
    id = "avatar_create_certi_click_end",
    name = "授权录制页面点击结束录制",
    description = "授权录制页面点击结束录制",
    data = "P0",
    category = "上传成功页面",
    action = "曝光",
    optLabel = "",
)
/**
 * Shares category "首次定制成功弹框" with avatar_create_c2_show, so category alone does not separate the
 * two. Use the id.
 */
val avatar_create_certi_click_exit =  DBAttributes(
    id = "avatar_create_certi_click_exit",
    name = "授权录制页面点击退出",
    description = "授权录制页面点击退出",
    data = "P0",
    category = "首次定制成功弹框",
    action = "曝光",
    optLabel = "",
)
/**
 * Same category as avatar_create_certi_click_exit, with action "曝光" and an empty optLabel, so only
 * id, name and description differ.
 */
val avatar_create_c2_show =  DBAttributes(
    id = "avatar_create_c2_show",
    name = "形象授权认证页面有授权视频曝光",
    description = "形象授权认证页面有授权视频曝光",
    data = "P0",
    category = "首次定制成功弹框",
    action = "曝光",
    optLabel = "",
)
/**
 * Category "再次制作成功通知" is used by this entry alone among the avatar_create entries.
 */
val avatar_create_c2_click_submit =  DBAttributes(
    id = "avatar_create_c2_click_submit",
    name = "形象授权认证页面点击提交",
    description = "形象授权认证页面点击提交",
    data = "P0",
    category = "再次制作成功通知",
    action = "曝光",
    optLabel = "",
)

// 2025-03-29新增 我的数字人页
val my_avatar_page_single_delete = DBAttributes(
    id = "my_avatar_page_single_delete",
    name = "我的数字人页点击删除",
    description = "我的数字人页点击删除",
    data = "2025-03-29新增",
    category = "我的数字人页",
    action = "点击",
    optLabel = "删除",
)

// 2025-03-29新增 公共数字人页
val public_avatar_page_show = DBAttributes(
    id = "public_avatar_page_show",
    name = "公共数字人曝光",
    description = "公共数字人曝光",
    data = "2025-03-29新增",
    category = "公共数字人页",
    action = "曝光",
    optLabel = "公共数字人曝光",
)

/**
 * The public_avatar_page entries share category "公共数字人页" and data. Here optLabel repeats the tail
 * of name, so the tapped target is readable from either field.
 */
val public_avatar_page_avatar_click = DBAttributes(
    id = "public_avatar_page_avatar_click",
    name = "公共数字人点击数字人形象",
    description = "公共数字人点击数字人形象",
    data = "2025-03-29新增",
    category = "公共数字人页",
    action = "点击",
    optLabel = "点击数字人形象",
)

/**
 * Filter-option click on the public digital human page. It differs from the avatar-click entry in
 * id, name, description and optLabel.
 */
val public_avatar_page_option_click = DBAttributes(
    id = "public_avatar_page_option_click",
    name = "公共数字人点击筛选项",
    description = "公共数字人点击筛选项",
    data = "2025-03-29新增",
    category = "公共数字人页",
    action = "点击",
    optLabel = "筛选项",
)


//2025年4月15日 -新增
val voice_create_click = DBAttributes(
    id = "voice_create_click",
    name = "点击「去创作」按钮",
    description = "点击「去创作」按钮",
    data = "2025-04-15新增",
    category = "我的声音/公共声音/收藏声音",
    action = "点击",
    optLabel = "去创作",
)

/**
 * The voice_edit entries share category "我的声音/公共声音/收藏声音", one string that lists three voice lists
 * joined by slashes, and differ in id, name, description and optLabel, with optLabel holding the
 * tapped button.
 */
val voice_edit_change_click = DBAttributes(
    id = "voice_edit_change_click",
    name = "去创作-点击「配音」",
    description = "去创作-点击「配音」",
    data = "2025-04-15新增",
    category = "我的声音/公共声音/收藏声音",
    action = "点击",
    optLabel = "配音",
)

/**
 * Random-text button in the create flow, following the voice_edit shape.
 */
val voice_edit_random_click = DBAttributes(
    id = "voice_edit_random_click",
    name = "去创作-点击「随机」",
    description = "去创作-点击「随机」",
    data = "2025-04-15新增",
    category = "我的声音/公共声音/收藏声音",
    action = "点击",
    optLabel = "随机",
)

/**
 * Hot-copy button in the create flow, following the same shape.
 */
val voice_edit_hottag_click = DBAttributes(
    id = "voice_edit_hottag_click",
    name = "去创作-点击「热点文案」",
    description = "去创作-点击「热点文案」",
    data = "2025-04-15新增",
    category = "我的声音/公共声音/收藏声音",
    action = "点击",
    optLabel = "热点文案",
)

/**
 * History button in the create flow, following the same shape.
 */
val voice_edit_history_click = DBAttributes(
    id = "voice_edit_history_click",
    name = "去创作-点击「历史记录」",
    description = "去创作-点击「历史记录」",
    data = "2025-04-15新增",
    category = "我的声音/公共声音/收藏声音",
    action = "点击",
    optLabel = "历史记录",
)

/**
 * Generate button in the create flow. Its optLabel text "立即生成" also appears in many other entries,
 * so the id is the unique handle.
 */
val voice_edit_create_click = DBAttributes(
    id = "voice_edit_create_click",
    name = "去创作-点击「立即生成」",
    description = "去创作-点击「立即生成」",
    data = "2025-04-15新增",
    category = "我的声音/公共声音/收藏声音",
    action = "点击",
    optLabel = "立即生成",
)

/**
 * Download button at the end of the create flow, the last voice_edit entry.
 */
val voice_edit_download_click = DBAttributes(
    id = "voice_edit_download_click",
    name = "去创作-点击「下载」",
    description = "去创作-点击「下载」",
    data = "2025-04-15新增",
    category = "我的声音/公共声音/收藏声音",
    action = "点击",
    optLabel = "下载",
)

/**
 * Category narrows to "我的声音" for the clone entry point. The recording steps that follow switch to
 * category "合成声音".
 */
val voice_myvoice_clone_click = DBAttributes(
    id = "voice_myvoice_clone_click",
    name = "新增克隆声音",
    description = "新增克隆声音",
    data = "2025-04-15新增",
    category = "我的声音",
    action = "点击",
    optLabel = "新增克隆声音",
)

/**
 * First of the voice_record steps under category "合成声音". begin, end, delete-confirm, upload and
 * the error popup follow in the order the recording screen presents them.
 */
val voice_record_begin_click = DBAttributes(
    id = "voice_record_begin_click",
    name = "新增克隆声音-点击开始录音",
    description = "新增克隆声音-点击开始录音",
    data = "2025-04-15新增",
    category = "合成声音",
    action = "点击",
    optLabel = "开始录音",
)

/**
 * Stop-recording click, paired with voice_record_begin_click by category and action.
 */
val voice_record_end_click = DBAttributes(
    id = "voice_record_end_click",
    name = "新增克隆声音-点击停止录音",
    description = "新增克隆声音-点击停止录音",
    data = "2025-04-15新增",
    category = "合成声音",
    action = "点击",
    optLabel = "停止录制",
)


/**
 * Confirm button of the delete-recording popup. optLabel names the popup, not the button.
 */
val voice_record_delete_confirm_click = DBAttributes(
    id = "voice_record_delete_confirm_click",
    name = "新增克隆声音-删除录音弹窗点击确定",
    description = "新增克隆声音-删除录音弹窗点击确定",
    data = "2025-04-15新增",
    category = "合成声音",
    action = "点击",
    optLabel = "删除录音弹窗",
)

/**
 * Submit-recording click, recorded after the begin and end steps in the same category.
 */
val voice_record_upload_click = DBAttributes(
    id = "voice_record_upload_click",
    name = "新增克隆声音-点击提交录音",
    description = "新增克隆声音-点击提交录音",
    data = "2025-04-15新增",
    category = "合成声音",
    action = "点击",
    optLabel = "提交录音",
)

/**
 * Recorded with action "曝光" for the re-record popup, so it groups with exposures in reports.
 */
val voice_record_error_click = DBAttributes(
    id = "voice_record_error_click",
    name = "新增克隆声音-重新录制弹窗",
    description = "新增克隆声音-重新录制弹窗",
    data = "2025-04-15新增",
    category = "合成声音",
    action = "曝光",
    optLabel = "重新录制弹窗",
)

/**
 * 点击克隆声音页切换文案  切换文案
 *
 */
val voice_record_changestring_click = DBAttributes(
    "voice_record_changestring_click",
    name = "新增克隆声音-点击切换文案", description = "新增克隆声音-点击切换文案",
    data = "2025-04-15新增",
    category = "合成声音", action = "点击",
    optLabel = "切换文案",
)
/**
 * 新增克隆声音-克隆流程-克隆完成页 点击「保存声音」
 *
 */
val voice_record_save_click = DBAttributes(
    "voice_record_save_click",
    name = "新增克隆声音-克隆流程-克隆完成页 点击「保存声音」",
    description = "新增克隆声音-克隆流程-克隆完成页 点击「保存声音」",
    data = "2025-04-15新增",
    category = "合成声音", action = "点击",
    optLabel = "保存声音",
)
/**
 * 新增克隆声音-克隆流程-克隆完成页 点击「都不满意」
 *
 */
val voice_record_unlike_click = DBAttributes(
    "voice_record_unlike_click",
    name = "新增克隆声音-克隆流程-克隆完成页 点击「都不满意」",
    description = "新增克隆声音-克隆流程-克隆完成页 点击「都不满意」",
    data = "2025-04-15新增",
    category = "合成声音", action = "点击",
    optLabel = "都不满意",
)

/**
 * 我的声音-点击重命名-重命名成功  重命名成功
 *
 */
val voice_rename_success_click = DBAttributes(
    "voice_rename_success_click",
    name = "我的声音-点击重命名-重命名成功",
    description = "我的声音-点击重命名-重命名成功",
    data = "2025-04-15新增",
    category = "我的声音", action = "点击",
    optLabel = "重命名成功",
)

/**
 * 我的声音-点击删除-删除成功 删除成功
 *
 */
val voice_delete_success_click = DBAttributes(
    "voice_delete_success_click",
    name = "我的声音-点击删除-删除成功",
    description = "我的声音-点击删除-删除成功",
    data = "2025-04-15新增",
    category = "我的声音", action = "点击",
    optLabel = "删除成功",
)

/**
 * 我的数字人-点击重命名-重命名成功  重命名成功
 *
 */
val avatar_rename_success_click = DBAttributes(
    "avatar_rename_success_click",
    name = "我的数字人-点击重命名-重命名成功",
    description = "我的数字人-点击重命名-重命名成功",
    data = "2025-04-15新增",
    category = "我的数字人", action = "点击",
    optLabel = "重命名成功",
)

/**
 * 我的数字人-点击删除-删除成功 删除成功
 *
 */
val avatar_delete_success_click = DBAttributes(
    "avatar_delete_success_click",
    name = "我的数字人-点击删除-删除成功",
    description = "我的数字人-点击删除-删除成功",
    data = "2025-04-15新增",
    category = "我的数字人", action = "点击",
    optLabel = "删除成功",
)

/**
 * Exposure of the new-user gift popup. Its id "popup-expose" is reused by popup_expose_labor_day,
 * so only optLabel, data and the Kotlin name tell the two apart.
 */
val popup_expose = DBAttributes(
    "popup-expose",
    name = "弹窗-曝光-新人礼包弹窗",
    description = "弹窗-曝光-新人礼包弹窗",
    data = "2025-04-17新增",
    category = "弹窗", action = "曝光",
    optLabel = ""
)

/**
 * The id "popup-click-close" is reused by popup_click_close_labor_day. Here category and optLabel
 * are empty strings, action holds "关闭" and description holds "点击".
 */
val popup_click_close = DBAttributes(
    "popup-click-close",
    name = "弹窗-点击-关闭",
    description = "点击",
    data = "2025-04-17新增",
    category = "", action = "关闭", optLabel = "",
)

/**
 * Only id, name and data carry text. Description, category, action and optLabel are all empty
 * strings.
 */
val popup_click_receive = DBAttributes(
    "popup-click-receive",
    name = "弹窗-点击-领取并创作",
    description = "",
    data = "2025-04-17新增",
    category = "", action = "",
    optLabel = "",
)



/**
 * Uses an underscored id, unlike the hyphenated popup ids just above it. Its optLabel names the
 * popup.
 */
val popup_expose_newuser_task = DBAttributes(
    "popup_expose_newuser_task",
    name = "弹窗-曝光-新手任务弹窗",
    description = "弹窗-曝光-新手任务弹窗",
    data = "2025-04-17新增",
    category = "弹窗", action = "曝光",
    optLabel = "新手任务弹窗"
)

/**
 * category holds "展示" and action holds "新手任务". homepage_guide_card_click below puts "新手任务" in
 * category and leaves action empty.
 */
val homepage_guide_card_show = DBAttributes(
    "homepage_guide_card_show",
    name = "首页作品制作引导卡片展示-新手任务",
    description = "引导卡片",
    data = "2025-04-17新增",
    category = "展示", action = "新手任务",
    optLabel = ""
)

/**
 * The click counterpart of homepage_guide_card_show. Description holds "点击" and action is an empty
 * string.
 */
val homepage_guide_card_click = DBAttributes(
    "homepage_guide_card_click",
    name = "首页作品制作引导卡片点击-新手任务",
    description = "点击",
    data = "2025-04-17新增",
    category = "新手任务", action = "",
    optLabel = ""
)

/**
 * category holds "访问" and action holds "新手任务". activitypage_click shares the name "活动页访问" and
 * differs in id, description and where "新手任务" sits.
 */
val activitypage_visit = DBAttributes(
    "activitypage_visit",
    name = "活动页访问",
    description = "活动页",
    data = "2025-04-17新增",
    category = "访问", action = "新手任务",
    optLabel = ""
)
/**
 * Shares name with activitypage_visit, so name cannot be used to separate the two. The id and
 * description "点击" can.
 */
val activitypage_click = DBAttributes(
    "activitypage_click",
    name = "活动页访问",
    description = "点击",
    data = "2025-04-17新增",
    category = "新手任务", action = "",
    optLabel = ""
)

/**
 * category holds "点击" and action is empty. The skip control is named only in name.
 */
val guide_page_click = DBAttributes(
    "guide_page_click",
    name = "引导页点击-跳过",
    description = "引导页",
    data = "2025-04-17新增",
    category = "点击", action = "",
    optLabel = ""
)

/**
 * Labor-day popup exposure. It shares the id "popup-expose" with popup_expose, and optLabel
 * carries an English activity label that separates it.
 */
val popup_expose_labor_day = DBAttributes(
    "popup-expose",
    name = "弹窗-曝光",
    description = "弹窗-曝光",
    data = "2025-04-18新增",
    category = "弹窗", action = "曝光",
    optLabel = "labor day activities"
)
/**
 * Shares the id "popup-click-close" with popup_click_close. Here category holds "关闭" and action
 * holds the English activity label.
 */
val popup_click_close_labor_day = DBAttributes(
    "popup-click-close",
    name = "弹窗-点击-关闭",
    description = "点击",
    data = "2025-04-18新增",
    category = "关闭", action = "labor day activities",
    optLabel = "",
)
/**
 * The id "popup_expose" uses an underscore, so it differs from the "popup-expose" of the two
 * exposures above only by its separator. optLabel adds "reward".
 */
val popup_expose_labor_day_reward = DBAttributes(
    "popup_expose",
    name = "弹窗-曝光",
    description = "弹窗-曝光",
    data = "2025-04-18新增",
    category = "弹窗", action = "曝光",
    optLabel = "labor day activities reward"
)
/**
 * Activity-page visit for the labor-day event. category holds "访问" and action holds the English
 * activity label, the same placement as activitypage_visit.
 */
val activity_page_visit_labor_day = DBAttributes(
    "activity_page_visit",
    name = "活动页访问",
    description = "活动页",
    data = "2025-04-18新增",
    category = "访问", action = "labor day activities",
    optLabel = ""
)


/**
 * action holds two English terms for parts of the activity page, and category "五一活动" groups the
 * entry.
 */
val mayday_activity_page_click = DBAttributes(
    "mayday_activity_page_click",
    name = "活动页点击",
    description = "点击",
    data = "2025-04-18新增",
    category = "五一活动", action = "video_creation lottery",
    optLabel = ""
)

/**
 * The buy_vip entries share category "会员订购页". This exposure sets optLabel to "曝光" as well, while
 * the clicks set optLabel to the button text.
 */
val buy_vip_popup_expose = DBAttributes(
    "buy_vip_popup_expose",
    name = "会员订购半窗曝光",
    description = "会员订购半窗曝光",
    data = "2025-04-24新增",
    category = "会员订购页", action = "曝光",
    optLabel = "曝光"
)

/**
 * Open-membership button on the membership sheet.
 */
val buy_vip_purchase_button = DBAttributes(
    "buy_vip_purchase_button",
    name = "会员订购半窗点击立即开通",
    description = "会员订购半窗点击立即开通",
    data = "2025-04-24新增",
    category = "会员订购页", action = "点击",
    optLabel = "立即开通"
)

/**
 * Agreement link on the membership sheet. The bean sheet has a matching entry,
 * buy_bean_popup_protocol, that uses the same optLabel "协议".
 */
val buy_vip_purchase_protocol = DBAttributes(
    "buy_vip_purchase_protocol",
    name = "会员订购半窗点击查看协议",
    description = "会员订购半窗点击查看协议",
    data = "2025-04-24新增",
    category = "会员订购页", action = "点击",
    optLabel = "协议"
)

/**
 * Restore-purchase button on the membership sheet.
 */
val buy_vip_purchase_retrieve = DBAttributes(
    "buy_vip_purchase_retrieve",
    name = "会员订购半窗点击恢复购买",
    description = "会员订购半窗点击恢复购买",
    data = "2025-04-24新增",
    category = "会员订购页", action = "点击",
    optLabel = "恢复购买"
)

/**
 * Redeem-code button on the membership sheet.
 */
val buy_vip_purchase_exchange = DBAttributes(
    "buy_vip_purchase_exchange",
    name = "会员订购半窗点击兑换码开通",
    description = "会员订购半窗点击兑换码开通",
    data = "2025-04-24新增",
    category = "会员订购页", action = "点击",
    optLabel = "兑换码开通"
)

/**
 * Contact-us button, the last of the membership sheet clicks.
 */
val buy_vip_purchase_connectUs = DBAttributes(
    "buy_vip_purchase_connectUs",
    name = "会员订购半窗点击联系我们",
    description = "会员订购半窗点击联系我们",
    data = "2025-04-24新增",
    category = "会员订购页", action = "点击",
    optLabel = "联系我们"
)

/**
 * The buy_bean entries mirror buy_vip for the bean purchase sheet under category "蝉豆订购页". Its
 * exposure likewise repeats "曝光" in optLabel.
 */
val buy_bean_popup_expose = DBAttributes(
    "buy_bean_popup_expose",
    name = "蝉豆订购半窗曝光",
    description = "蝉豆订购半窗曝光",
    data = "2025-04-24新增",
    category = "蝉豆订购页", action = "曝光",
    optLabel = "曝光"
)

/**
 * Purchase button on the bean sheet. optLabel holds the button text.
 */
val buy_bean_popup_button = DBAttributes(
    "buy_bean_popup_button",
    name = "蝉豆订购半窗点击立即开通",
    description = "蝉豆订购半窗点击立即开通",
    data = "2025-04-24新增",
    category = "蝉豆订购页", action = "点击",
    optLabel = "立即购买"
)

/**
 * Agreement link on the bean sheet, paired with buy_vip_purchase_protocol by optLabel.
 */
val buy_bean_popup_protocol = DBAttributes(
    "buy_bean_popup_protocol",
    name = "蝉豆订购半窗点击查看协议",
    description = "蝉豆订购半窗点击查看协议",
    data = "2025-04-24新增",
    category = "蝉豆订购页", action = "点击",
    optLabel = "协议"
)


/**
 * The buy_success entries share category "支付成功". optLabel "会员/单购" lists both purchase kinds in one
 * fixed string and does not pick one per event.
 */
val buy_success_pop = DBAttributes(
    "buy_success_pop",
    name = "支付成功弹窗曝光",
    description = "支付成功弹窗曝光",
    data = "2025-04-24新增",
    category = "支付成功", action = "曝光",
    optLabel = "会员/单购"
)

/**
 * Close click on the payment-success popup, with the same fixed optLabel as the exposure.
 */
val buy_success_click = DBAttributes(
    "buy_success_click",
    name = "支付成功弹窗用户自主点击关闭",
    description = "支付成功弹窗用户自主点击关闭",
    data = "2025-04-24新增",
    category = "支付成功", action = "点击",
    optLabel = "会员/单购"
)

/**
 * The id is an empty string and name differs from description. Description states the control, and
 * category, action and optLabel follow the buy_vip restore entry.
 */
val buy_bean_popup_button2 = DBAttributes(
    "",
    name = "蝉豆没有恢复购买",
    description = "蝉豆订购半窗点击恢复购买",
    data = "2025-04-24新增",
    category = "蝉豆订购页", action = "点击",
    optLabel = "恢复购买"
)

/**
 * Redeem-code entry for the bean sheet, with an empty id. Description names the control.
 */
val buy_bean_popup_exchange = DBAttributes(
    "",
    name = "蝉豆没有兑换码",
    description = "蝉豆订购半窗点击兑换码开通",
    data = "2025-04-24新增",
    category = "蝉豆订购页", action = "点击",
    optLabel = "兑换码开通"
)

/**
 * Contact-us entry for the bean sheet, with an empty id. It shares optLabel with
 * buy_vip_purchase_connectUs.
 */
val buy_bean_popup_connectUs = DBAttributes(
    "",
    name = "蝉豆没有联系我们",
    description = "蝉豆订购半窗点击联系我们",
    data = "2025-04-24新增",
    category = "蝉豆订购页", action = "点击",
    optLabel = "联系我们"
)

/**
 *********************团队资产**************************************
 */
val team_asset_entry_click = DBAttributes(
    "",
    name = "没有团队资产",
    description = "团队资产的入口点击事件",
    data = "2025/4/25新增",
    category = "个人中心", action = "点击",
    optLabel = "团队资产"
)
/**
 * The team-asset entries all pass an empty id and the same name, so description and optLabel are
 * the only fields that separate them.
 */
val team_asset_create_video_click = DBAttributes(
    "",
    name = "没有团队资产",
    description = "团队资产-数字人-创建视频点击事件",
    data = "2025/4/25新增",
    category = "团队资产", action = "点击",
    optLabel = "数字人创建视频"
)

/**
 * Copy-text click in team assets. It shares category and action with the create-video click and
 * differs in description and optLabel.
 */
val team_asset_copy_click = DBAttributes(
    "",
    name = "没有团队资产",
    description = "团队资产-文案的点击事件",
    data = "2025/4/25新增",
    category = "团队资产", action = "点击",
    optLabel = "文案"
)

/*****
 * wuYiBannerShow=首页-曝光-banner  首页  曝光  banner
 */
val wuYiBannerShow = DBAttributes(
    "",
    name = "五一活动",
    description = "首页-曝光-banner",
    data = "2025-04-29新增",
    category = "首页",
    action = "曝光",
    optLabel = "banner"
)
/**
 * Click counterpart of wuYiBannerShow. Both pass an empty id and share name, category and
 * optLabel, so only description and action differ.
 */
val wuYiBannerClick = DBAttributes(
    "",
    name = "五一活动",
    description = "首页-点击-banner",
    data = "2025-04-29新增",
    category = "首页",
    action = "点击",
    optLabel = "banner"
)


/**
 * Deeplink click with an empty id. Category and description both hold "deeplink", and optLabel
 * names the result, opening a web page.
 */
val deeplink_open_web = DBAttributes(
    "",
    name = "点击deeplink短链打开网页",
    description = "deeplink",
    data = "2025/4/30",
    category = "deeplink",
    action = "点击",
    optLabel = "打开网页"
)

/**
 * 不同创作工具输入浮层
 */
val 不同创作工具输入浮层 = DBAttributes("不同创作工具输入浮层",
    "不同创作工具输入浮层", "不同创作工具输入浮层（点击立即生成按钮上报）",
    "P0",
    "创作工具",
    "立即生成",
    "{页面来源}，eg: 创作页",
    "{应用id}", "")

/**
 * 不同创作工具点击重新编辑再次生成等按钮
 */
val 不同创作工具点击重新编辑再次生成等按钮 = DBAttributes("不同创作工具点击重新编辑再次生成等按钮",
    "不同创作工具点击重新编辑再次生成等按钮", "不同创作工具点击重新编辑、再次生成等按钮",
    "P0",
    "创作工具",
    "点击",
    "{按钮名称}，eg：重新编辑、再次生成...",
    "{应用id}", "")

/**
 * 不同创作工具结果预览页面展示
 */
val 不同创作工具结果预览页面展示0 = DBAttributes("不同创作工具结果预览页面展示",
    "不同创作工具结果预览页面展示", "不同创作工具结果预览页面展示",
    "P0",
    "创作工具结果预览页",
    "曝光",
    "{页面来源}，eg: 创作页",
    "{应用id}", "")

/**
 * 不同创作工具结果预览页面点击下载
 */
val 不同创作工具结果预览页面点击下载 = DBAttributes("不同创作工具结果预览页面点击下载",
    "不同创作工具结果预览页面点击下载", "不同创作工具结果预览页面点击下载",
    "P0",
    "创作工具结果预览页",
    "下载",
    "{页面来源}，eg: 创作页",
    "{应用id}", "")

/**
 * 首页创作工具按钮曝光
 */
val 首页创作工具按钮曝光 = DBAttributes("首页创作工具按钮曝光",
    "首页创作工具按钮曝光", "首页创作工具按钮曝光",
    "P0",
    "首页",
    "曝光",
    "{工具名称}，eg: 文案仿写、数字人换装、AI风格成片、更多工具",
    "{应用id}", "")

/**
 * 首页创作工具按钮点击
 */
val 首页创作工具按钮点击 = DBAttributes("首页创作工具按钮点击",
    "首页创作工具按钮点击", "首页创作工具按钮点击",
    "P0",
    "首页",
    "点击",
    "{工具名称}，eg: 文案仿写、数字人换装、AI风格成片、更多工具",
    "{应用id}", "")

/**
 * 创作工具结果页访问
 */
val 创作工具结果页访问 = DBAttributes("创作工具结果页访问",
    "创作工具结果页访问", "创作工具结果页访问",
    "P0",
    "工具结果详情页",
    "曝光",
    "{工具名称}，eg: 文案仿写、数字人换装、AI风格成片、更多工具",
    "{应用id}", "")

/**
 * 创作工具结果页点击情况和分布
 */
val 创作工具结果页点击情况和分布 = DBAttributes("创作工具结果页点击情况和分布",
    "创作工具结果页点击情况和分布", "创作工具结果页点击情况和分布",
    "P0",
    "工具结果详情页",
    "点击",
    "按钮名称：视频说话/定制数字人/分享/下载/删除等",
    "{应用id}", "")

/**
 * 创作工具结果页分享情况
 */
val 创作工具结果页分享情况 = DBAttributes("创作工具结果页分享情况",
    "创作工具结果页分享情况", "创作工具结果页分享情况",
    "P0",
    "工具结果详情页",
    "分享",
    "朋友圈/微信/快手/抖音",
    "{应用id}", "")

/**
 * 注册页新手任务活动入口曝光
 */
val 注册页新手任务活动入口曝光 = DBAttributes("注册页新手任务活动入口曝光",
    "注册页新手任务活动入口曝光", "注册页新手任务活动入口曝光",
    "P0",
    "注册页",
    "曝光",
    "新手任务活动",
    optValue = "")

/**
 * 注册页新手任务活动入口点击
 */
val 注册页新手任务活动入口点击 = DBAttributes("注册页新手任务活动入口点击",
    "注册页新手任务活动入口点击", "注册页新手任务活动入口点击",
    "P0",
    "注册页",
    "点击",
    "新手任务活动",
    optValue = "")

/**
 * 首页底banner新手任务活动入口曝光
 */
val 首页底banner新手任务活动入口曝光 = DBAttributes("首页底banner新手任务活动入口曝光",
    "首页底banner新手任务活动入口曝光", "首页底banner新手任务活动入口曝光",
    "P0",
    "首页底banner",
    "曝光",
    "新手任务活动",
    optValue = "")

/**
 * 首页底banner新手任务活动入口点击
 */
val 首页底banner新手任务活动入口点击 = DBAttributes("首页底banner新手任务活动入口点击",
    "首页底banner新手任务活动入口点击", "首页底banner新手任务活动入口点击",
    "P0",
    "首页底banner",
    "点击",
    "新手任务活动",
    optValue = "")

/**
 * 首页底banner新手任务活动入口点击领取
 */
val 首页底banner新手任务活动入口点击领取 = DBAttributes("首页底banner新手任务活动入口点击领取",
    "首页底banner新手任务活动入口点击领取", "首页底banner新手任务活动入口点击领取",
    "P0",
    "首页底banner",
    "点击",
    "新手任务活动",
    "领取", "")

/**
 * 首页底banner新手任务活动入口点击提醒
 */
val 首页底banner新手任务活动入口点击提醒 = DBAttributes("首页底banner新手任务活动入口点击提醒",
    "首页底banner新手任务活动入口点击提醒", "首页底banner新手任务活动入口点击提醒",
    "P0",
    "首页底banner",
    "点击",
    "新手任务活动",
    "提醒", "")

/**
 * 功能路径入口新手任务活动弹窗曝光
 */
val 功能路径入口新手任务活动弹窗曝光 = DBAttributes("功能路径入口新手任务活动弹窗曝光",
    "功能路径入口新手任务活动弹窗曝光", "功能路径入口新手任务活动弹窗曝光",
    "P0",
    "功能路径入口弹窗",
    "曝光",
    "新手任务活动",
    optValue = "")

/**
 * 功能路径入口新手任务活动弹窗点击任务去完成
 */
val 功能路径入口新手任务活动弹窗点击任务去完成 = DBAttributes("功能路径入口新手任务活动弹窗点击任务去完成",
    "功能路径入口新手任务活动弹窗点击任务去完成", "功能路径入口新手任务活动弹窗点击任务去完成",
    "P0",
    "功能路径入口弹窗",
    "点击",
    "新手任务活动",
    "任务名称", "")

/**
 * 功能路径入口新手任务活动弹窗点击更多任务
 */
val 功能路径入口新手任务活动弹窗点击更多任务 = DBAttributes("功能路径入口新手任务活动弹窗点击更多任务",
    "功能路径入口新手任务活动弹窗点击更多任务", "功能路径入口新手任务活动弹窗点击更多任务",
    "P0",
    "功能路径入口弹窗",
    "点击",
    "新手任务活动",
    "更多任务", "")

/**
 * 新手礼包弹窗曝光
 */
val 新手礼包弹窗曝光 = DBAttributes("新手礼包弹窗曝光",
    "新手礼包弹窗曝光", "新手礼包弹窗曝光",
    "P0",
    "新手礼包弹窗",
    "曝光", "",
    optValue = "")

/**
 * 新手礼包弹窗点击领取并创作
 */
val 新手礼包弹窗点击领取并创作 = DBAttributes("新手礼包弹窗点击领取并创作",
    "新手礼包弹窗点击领取并创作", "新手礼包弹窗点击领取并创作",
    "P0",
    "新手礼包弹窗",
    "点击",
    "领取并创作",
    optValue = "")

/**
 * push曝光事件
 */
val push曝光事件 = DBAttributes("push曝光事件",
    "push曝光事件", "push曝光事件",
    "P0",
    "push",
    "曝光", "",
    "", "")

/**
 * push点击事件
 */
val push点击事件 = DBAttributes("push点击事件",
    "push点击事件", "push点击事件",
    "P0",
    "push",
    "点击", "",
    "", "")

/**
 * 老用户签到弹窗的曝光
 */
val 老用户签到弹窗的曝光 = DBAttributes("老用户签到弹窗的曝光",
    "老用户签到弹窗的曝光", "老用户签到弹窗的曝光",
    "P0",
    "老用户签到弹窗",
    "曝光", "",
    optValue = "")

/**
 * 老用户签到弹窗点击领取
 */
val 老用户签到弹窗点击领取 = DBAttributes("老用户签到弹窗点击领取",
    "老用户签到弹窗点击领取", "老用户签到弹窗点击领取",
    "P0",
    "老用户签到弹窗",
    "点击",
    "领取",
    optValue = "")

/**
 * 老用户任务弹窗的曝光
 */
val 老用户任务弹窗的曝光 = DBAttributes("老用户任务弹窗的曝光",
    "老用户任务弹窗的曝光", "老用户任务弹窗的曝光",
    "P0",
    "老用户任务弹窗",
    "曝光", "",
    optValue = "")

/**
 * 老用户任务弹窗点击领取
 */
val 老用户任务弹窗点击领取 = DBAttributes("老用户任务弹窗点击领取",
    "老用户任务弹窗点击领取", "老用户任务弹窗点击领取",
    "P0",
    "老用户任务弹窗",
    "点击",
    "开心收下",
    optValue = "")

/**
 * 新用户任务Push弹窗曝光
 */
val 新用户任务Push弹窗曝光 = DBAttributes("新手任务端内push曝光",
    "新手任务端内push曝光", "新手任务端内push曝光",
    "P0",
    "新手任务push",
    "曝光",
    "赚更多",
    optValue = "")

/**
 * 新用户任务Push弹窗点击
 */
val 新用户任务Push弹窗点击 = DBAttributes("新手任务端内push点击",
    "新手任务端内push点击", "新手任务端内push点击",
    "P0",
    "新手任务push",
    "点击",
    "赚更多",
    optValue = "")

/**
 * 福利官购买弹窗 数据上报 对应的埋点
 * 福利官购买弹窗曝光（进入投放页面）
 */
val 福利官购买弹窗曝光_进入投放页面 = DBAttributes(
    id = "福利官购买弹窗曝光_进入投放页面",
    name = "福利官购买弹窗曝光_进入投放页面",
    description = "福利官购买弹窗曝光",
    data = "P0",
    category = "福利官购买弹窗",
    action = "曝光",
)

/**
 * 福利官购买弹窗点击拒绝（进入投放页面）
 */
val 福利官购买弹窗点击拒绝_进入投放页面 = DBAttributes(
    id = "福利官购买弹窗点击拒绝_进入投放页面",
    name = "福利官购买弹窗点击拒绝_进入投放页面",
    description = "福利官购买弹窗点击拒绝",
    data = "P0",
    category = "福利官购买弹窗",
    action = "点击",
    optLabel = "残忍拒绝",
)

/**
 * 福利官购买弹窗点击购买（进入投放页面）
 */
val 福利官购买弹窗点击购买_进入投放页面 = DBAttributes(
    id = "福利官购买弹窗点击购买_进入投放页面",
    name = "福利官购买弹窗点击购买_进入投放页面",
    description = "福利官购买弹窗点击购买",
    data = "P0",
    category = "福利官购买弹窗",
    action = "点击",
    optLabel = "立享优惠",
)

/**
 * 会员购买引导弹窗曝光
 */
val 会员购买引导弹窗曝光 = DBAttributes(
    id = "会员购买引导弹窗曝光",
    name = "会员购买引导弹窗曝光",
    description = "会员购买引导弹窗曝光",
    data = "P0",
    category = "会员购买引导弹窗",
    action = "曝光",
    optLabel = "",
    ext = "",
)

/**
 * 会员购买引导弹窗点击购买
 */
val 会员购买引导弹窗点击购买 = DBAttributes(
    id = "会员购买引导弹窗点击购买",
    name = "会员购买引导弹窗点击购买",
    description = "会员购买引导弹窗点击购买",
    data = "P0",
    category = "会员购买引导弹窗",
    action = "点击",
    optLabel = "立享优惠",
    ext = "",
)

/**
 * 会员购买引导弹窗点击拒绝
 */
val 会员购买引导弹窗点击拒绝 = DBAttributes(
    id = "会员购买引导弹窗点击拒绝",
    name = "会员购买引导弹窗点击拒绝",
    description = "会员购买引导弹窗点击拒绝",
    data = "P0",
    category = "会员购买引导弹窗",
    action = "点击",
    optLabel = "残忍拒绝",
    ext = "",
)
/**
 * 会员购买引导弹窗曝光（进入投放页面）
 */
val 会员购买引导弹窗曝光_进入投放页面 = DBAttributes(
    id = "会员购买引导弹窗曝光_进入投放页面",
    name = "会员购买引导弹窗曝光_进入投放页面",
    description = "会员购买引导弹窗曝光",
    data = "P0",
    category = "会员购买引导弹窗",
    action = "曝光",
)

/**
 * 会员购买引导弹窗点击购买（进入投放页面）
 */
val 会员购买引导弹窗点击购买_进入投放页面 = DBAttributes(
    id = "会员购买引导弹窗点击购买_进入投放页面",
    name = "会员购买引导弹窗点击购买_进入投放页面",
    description = "会员购买引导弹窗点击购买",
    data = "P0",
    category = "会员购买引导弹窗",
    action = "点击",
    optLabel = "立享优惠",
)

/**
 * 会员购买引导弹窗点击拒绝（进入投放页面）
 */
val 会员购买引导弹窗点击拒绝_进入投放页面 = DBAttributes(
    id = "会员购买引导弹窗点击拒绝_进入投放页面",
    name = "会员购买引导弹窗点击拒绝_进入投放页面",
    description = "会员购买引导弹窗点击拒绝",
    data = "P0",
    category = "会员购买引导弹窗",
    action = "点击",
    optLabel = "残忍拒绝",
)

/**
 * 点击获取福利官数字人（进入投放页面）
 */
val 福利官购买弹窗一点击获取数字人_进入投放页面 = DBAttributes(
    id = "福利官购买弹窗一点击获取数字人_进入投放页面",
    name = "福利官购买弹窗一点击获取数字人_进入投放页面",
    description = "福利官购买弹窗一点击获取数字人",
    data = "P0",
    category = "福利官购买弹窗一",
    action = "点击",
    optLabel = "获取福利官数字人",
)

/**
 * 福利官购买弹窗一点击取消（进入投放页面）
 */
val 福利官购买弹窗一点击取消_进入投放页面 = DBAttributes(
    id = "福利官购买弹窗一点击取消_进入投放页面",
    name = "福利官购买弹窗一点击取消_进入投放页面",
    description = "福利官购买弹窗一点击取消",
    data = "P0",
    category = "福利官购买弹窗一",
    action = "点击",
    optLabel = "不，谢谢",
)

/**
 * 福利官购买弹窗一曝光（进入投放页面）
 */
val 福利官购买弹窗一曝光_进入投放页面 = DBAttributes(
    id = "福利官购买弹窗一曝光_进入投放页面",
    name = "福利官购买弹窗一曝光_进入投放页面",
    description = "福利官购买弹窗一曝光",
    data = "P0",
    category = "福利官购买弹窗一",
    action = "曝光",
)

/**
 * 会员购买引导弹窗曝光（进入形象页面）
 */
val 会员购买引导弹窗曝光_进入形象页面 = DBAttributes(
    id = "会员购买引导弹窗曝光_进入形象页面",
    name = "会员购买引导弹窗曝光_进入形象页面",
    description = "会员购买引导弹窗曝光",
    data = "P0",
    category = "会员购买引导弹窗",
    action = "曝光",
)

/**
 * 会员购买引导弹窗点击拒绝（进入形象页面）
 */
val 会员购买引导弹窗点击拒绝_进入形象页面 = DBAttributes(
    id = "会员购买引导弹窗点击拒绝_进入形象页面",
    name = "会员购买引导弹窗点击拒绝_进入形象页面",
    description = "会员购买引导弹窗点击拒绝",
    data = "P0",
    category = "会员购买引导弹窗",
    action = "点击",
    optLabel = "残忍拒绝",
)

/**
 * 会员购买引导弹窗点击购买（进入形象页面）
 */
val 会员购买引导弹窗点击购买_进入形象页面 = DBAttributes(
    id = "会员购买引导弹窗点击购买_进入形象页面",
    name = "会员购买引导弹窗点击购买_进入形象页面",
    description = "会员购买引导弹窗点击购买",
    data = "P0",
    category = "会员购买引导弹窗",
    action = "点击",
    optLabel = "立享优惠",
)

/**
 * 福利官引导弹窗曝光
 */
val 福利官引导弹窗一曝光 = DBAttributes(
    id = "福利官引导弹窗一曝光",
    name = "福利官引导弹窗一曝光",
    description = "福利官引导弹窗一曝光",
    data = "2025-07-29新增",
    category = "福利官引导弹窗一",
    action = "曝光",
)

/**
 * 福利官引导弹窗点击我知道了
 */
val 福利官引导弹窗一点击我知道了 = DBAttributes(
    id = "福利官引导弹窗一点击我知道了",
    name = "福利官引导弹窗一点击我知道了",
    description = "福利官引导弹窗一点击我知道了",
    data = "2025-07-29新增",
    category = "福利官引导弹窗一",
    action = "点击",
    optLabel = "我知道了",
)

/**
 * 福利官引导弹窗点击去获取
 */
val 福利官引导弹窗一点击去获取 = DBAttributes(
    id = "福利官引导弹窗一点击去获取",
    name = "福利官引导弹窗一点击去获取",
    description = "福利官引导弹窗一点击去获取",
    data = "2025-07-29新增",
    category = "福利官引导弹窗一",
    action = "点击",
    optLabel = "跳转形象定制",
)

/**
 * 福利官引导弹窗二曝光
 */
val 福利官引导弹窗二曝光 = DBAttributes(
    id = "福利官引导弹窗二曝光",
    name = "福利官引导弹窗二曝光",
    description = "福利官引导弹窗二曝光",
    data = "2025-07-29新增",
    category = "福利官引导弹窗二",
    action = "曝光",
)

/**
 * 福利官引导弹窗二点击去获取
 */
val 福利官引导弹窗二点击去获取 = DBAttributes(
    id = "福利官引导弹窗二点击去获取",
    name = "福利官引导弹窗二点击去获取",
    description = "福利官引导弹窗二点击去获取",
    data = "2025-07-29新增",
    category = "福利官引导弹窗二",
    action = "点击",
    optLabel = "去获取",
)

/**
 * 福利官引导弹窗二点击我知道了
 */
val 福利官引导弹窗二点击我知道了 = DBAttributes(
    id = "福利官引导弹窗二点击我知道了",
    name = "福利官引导弹窗二点击我知道了",
    description = "福利官引导弹窗二点击我知道了",
    data = "2025-07-29新增",
    category = "福利官引导弹窗二",
    action = "点击",
    optLabel = "我知道了",
)

/**
 * 企业微信引流弹窗曝光（生成首个数字人作品）
 */
val 企业微信引流弹窗曝光1 = DBAttributes(
    id = "企业微信引流弹窗曝光",
    name = "企业微信引流弹窗曝光",
    description = "企业微信引流弹窗曝光",
    data = "2025-07-29新增",
    category = "企微引流弹窗",
    action = "曝光",
    optLabel = "生成首个数字人作品",
    ext = "",
)

/**
 * 企业微信引流弹窗曝光（未成功创作视频）
 */
val 企业微信引流弹窗曝光2 = DBAttributes(
    id = "企业微信引流弹窗曝光",
    name = "企业微信引流弹窗曝光",
    description = "企业微信引流弹窗曝光",
    data = "2025-07-29新增",
    category = "企微引流弹窗",
    action = "曝光",
    optLabel = "未成功创作视频",
    ext = "",
)

/**
 * 企业微信引流弹窗点击添加福利官（生成首个数字人作品）
 */
val 企业微信引流弹窗点击添加福利官1 = DBAttributes(
    id = "企业微信引流弹窗点击添加福利官",
    name = "企业微信引流弹窗点击添加福利官",
    description = "企业微信引流弹窗点击添加福利官",
    data = "2025-07-29新增",
    category = "企微引流弹窗",
    action = "点击",
    optLabel = "生成首个数字人作品",
    optValue = "添加福利官",
    ext = "",
)

/**
 * 企业微信引流弹窗点击添加福利官（未成功创作视频）
 */
val 企业微信引流弹窗点击添加福利官2 = DBAttributes(
    id = "企业微信引流弹窗点击添加福利官",
    name = "企业微信引流弹窗点击添加福利官",
    description = "企业微信引流弹窗点击添加福利官",
    data = "2025-07-29新增",
    category = "企微引流弹窗",
    action = "点击",
    optLabel = "未成功创作视频",
    optValue = "添加福利官",
    ext = "",
)

/**
 * 我的页面福利官按钮曝光
 */
val 我的页面福利官按钮曝光 = DBAttributes(
    id = "我的页面福利官按钮曝光",
    name = "我的页面福利官按钮曝光",
    description = "我的页面福利官按钮曝光",
    data = "2025-07-29新增",
    category = "我的",
    action = "曝光",
    optLabel = "福利官",
    optValue = "",
    ext = "",
)

/**
 * 我的页面福利官按钮点击
 */
val 我的页面福利官按钮点击 = DBAttributes(
    id = "我的页面福利官按钮点击",
    name = "我的页面福利官按钮点击",
    description = "我的页面福利官按钮点击",
    data = "2025-07-29新增",
    category = "我的",
    action = "点击",
    optLabel = "福利官",
    optValue = "",
    ext = "",
)

/**
 * 福利官引导弹窗曝光
 */
val 福利官引导弹窗曝光 = DBAttributes(
    id = "福利官引导弹窗曝光",
    name = "福利官引导弹窗曝光",
    description = "福利官引导弹窗曝光",
    data = "2025-07-29新增",
    category = "福利官引导弹窗",
    action = "曝光",
    optLabel = "",
    optValue = "",
    ext = "",
)

/**
 * 福利官引导弹窗点击关闭
 */
val 福利官引导弹窗点击关闭 = DBAttributes(
    id = "福利官引导弹窗点击关闭",
    name = "福利官引导弹窗点击关闭",
    description = "福利官引导弹窗点击关闭",
    data = "2025-07-29新增",
    category = "福利官引导弹窗",
    action = "点击",
    optLabel = "关闭",
    optValue = "",
    ext = "",
)

/**
 * 福利官引导弹窗点击我知道了
 */
val 福利官引导弹窗点击我知道了 = DBAttributes(
    id = "福利官引导弹窗点击我知道了",
    name = "福利官引导弹窗点击我知道了",
    description = "福利官引导弹窗点击我知道了",
    data = "2025-07-29新增",
    category = "福利官引导弹窗",
    action = "点击",
    optLabel = "我知道了",
    optValue = "",
    ext = "",
)

/**
 * 显示群状态
 */
val phone_0007 = DBAttributes(
    id = "phone_0007",
    name = "显示群状态",
    description = "显示群状态",
    data = "2025-02-14新增",
    category = "浮窗群聊",
    action = "公共视频tab,工作台tab",
)

/**
 * 浮窗群聊 成功点击事件
 */
val phone_0008 = DBAttributes(
    id = "phone_0008",
    name = "浮窗群聊 成功点击事件",
    description = "浮窗群聊 成功点击事件",
    data = "2025-02-14新增",
    category = "浮窗群聊",
    action = "点击",
    optLabel = "公共视频tab,工作台tab",
)

/**
 * 解锁高级功能 免费领会员
 */
val phone_0009 = DBAttributes(
    id = "phone_0009",
    name = "解锁高级功能 免费领会员",
    description = "解锁高级功能",
    data = "2025-02-14新增",
    category = "开通会员弹窗",
    action = "免费领会员",
    optLabel = "去做任务,入口-s1, s2,s3",
)

/**
 * 输出形象,音色是全部锁定 展示故事工作项
 */
val
        /**
         * action holds a full sentence and optLabel is not passed. Category names two workbench
         * states joined in one string.
         */
        phone_0010 = DBAttributes(
    id = "phone_0010",
    name = "输出形象,音色是全部锁定 展示故事工作项",
    description = "输出形象,音色是全部锁定 展示故事工作项",
    data = "2025-02-14新增",
    category = "工作台 已有文案、以去合成",
    action = "展示故事工作项，其余没有文案的工作项收起",
)

/**
 * 数字人页点击有权益荣誉徽章处 跳转我的页，展示会员荣誉卡并浮窗提示
 */
val
        /**
         * The id "有权益荣誉徽章" does not follow the phone_00xx pattern of its neighbours. phone_0011_会员
         * further down has a similar Kotlin name but separate content.
         */
        phone_0011 = DBAttributes(
    id = "有权益荣誉徽章",
    name = "有权益荣誉徽章",
    description = "数字人页点击",
    data = "2025-07-03新增",
    category = "有权益荣誉徽章",
    action = "跳转我的页，展示会员荣誉卡并浮窗提示",
)

/**
 * 编辑器点击外部下载
 */
val phone_0012 = DBAttributes(
    id = "phone_0012",
    name = "编辑器点击外部下载",
    description = "编辑器点击外部下载",
    data = "2025-06-19新增",
    category = "编辑器",
    action = "点击",
    optLabel = "外部下载",
)

/**
 * 编辑器切换原片/模板
 */
val phone_0013 = DBAttributes(
    id = "phone_0013",
    name = "编辑器切换原片/模板",
    description = "编辑器切换原片/模板",
    data = "2025-06-19新增",
    category = "编辑器",
    action = "点击",
    optLabel = "切换原片/模板,区分：原片，模板",
)

/**
 * 选择原片/模板曝光
 */
val phone_0014 = DBAttributes(
    id = "phone_0014",
    name = "选择原片/模板曝光",
    description = "选择原片/模板曝光",
    data = "2025-06-19新增",
    category = "编辑器",
    action = "点击",
    optLabel = "选择原片/模板",
)

/**
 * 编辑器点击原片删除按钮
 */
val phone_0015 = DBAttributes(
    id = "phone_0015",
    name = "编辑器点击原片删除按钮",
    description = "编辑器点击原片删除按钮",
    data = "2025-06-19新增",
    category = "编辑器",
    action = "点击",
    optLabel = "原片删除",
)

/**
 * 编辑器点击原片替换按钮
 */
val phone_0016 = DBAttributes(
    id = "phone_0016",
    name = "编辑器点击原片替换按钮",
    description = "编辑器点击原片替换按钮",
    data = "2025-06-19新增",
    category = "编辑器",
    action = "点击",
    optLabel = "原片替换",
)

/**
 * 编辑器点击原片保存按钮
 */
val
        /**
         * phone_0015, phone_0016 and this entry share category "编辑器" and action "点击" and differ
         * only in optLabel: delete, replace and save of the original clip.
         */
        phone_0017 = DBAttributes(
    id = "phone_0017",
    name = "编辑器点击原片保存按钮",
    description = "编辑器点击原片保存按钮",
    data = "2025-06-19新增",
    category = "编辑器",
    action = "点击",
    optLabel = "原片保存",
)

/**
 * 点击+
 */
val
        /**
         * optValue describes two situations in one string, the default click and the click after
         * replace or delete. Which one applies is not decided here.
         */
        phone_0018 = DBAttributes(
    id = "phone_0018",
    name = "点击+",
    description = "点击+",
    data = "2025-06-19新增",
    category = "编辑器",
    action = "原片功能点击",
    optLabel = "原片功能点击",
    optValue = "默认原片功能点击, 替换/删除后，功能点击",
)

/**
 * 首页我的视频曝光
 */
val 我的视频曝光 = DBAttributes(
    id = "我的视频曝光",
    name = "我的视频曝光",
    description = "首页我的视频曝光",
    data = "2025-06-17新增",
    action = "我的视频",
    optLabel = "我的视频曝光",
)

/**
 * 首页我的视频点击
 */
val 我的视频点击 = DBAttributes(
    id = "我的视频点击",
    name = "我的视频点击",
    description = "首页我的视频点击",
    data = "2025-06-17新增",
    action = "我的视频",
    optLabel = "点击",
)

/**
 * 首页我的视频曝光，区分红点/无红点
 */
val 首页我的视频曝光 = DBAttributes(
    id = "首页我的视频曝光",
    name = "首页我的视频曝光",
    description = "首页我的视频曝光",
    data = "2025-07-29新增",
    category = "首页_我的视频",
    action = "曝光",
    optLabel = "区分：红点/无红点",
    optValue = "视频id",
    ext = "",
)

/**
 * 首页我的视频点击，区分红点/无红点
 */
val 首页我的视频点击 = DBAttributes(
    id = "首页我的视频点击",
    name = "首页我的视频点击",
    description = "首页我的视频点击",
    data = "2025-07-29新增",
    category = "首页_我的视频",
    action = "点击",
    optLabel = "区分：红点/无红点",
    optValue = "视频id",
    ext = "",
)

/**
 * 新功能引导弹框曝光
 */
val 新功能引导弹框曝光 = DBAttributes(
    id = "新功能引导弹框曝光",
    name = "新功能引导弹框曝光",
    description = "新功能引导弹框曝光",
    data = "2025/12/1",
    category = "新功能引导弹框",
    action = "曝光",
    optLabel = "",
    optValue = "",
    ext = "",
)
/**
 * 模版预览页面点击中模版（会员）
 */
val
        /**
         * The named arguments come in a different order here, with action before data, which
         * Kotlin allows. The id is a whole sentence, and optValue is the fixed text "模板id：123",
         * not a template id filled in when the event is recorded.
         */
        phone_0011_会员 = DBAttributes(
    id = "会员模板点击，点击模板选中功能",
    name = "会员模板点击，点击模板选中功能",
    description = "会员模板点击，点击模板选中功能",
    action = "会员",
    optLabel = "会员模板",
    data = "2025-08-09新增",
    category = "模板预览页",
    optValue = "模板id：123",
)

/**
 * 模版预览页面未点击中模版（会员）
 */
val phone_0012_会员 = DBAttributes(
    id = "会员模板曝光  点击模板未选中功能",
    name = "会员模板曝光  点击模板未选中功能",
    description = "会员模板曝光  点击模板未选中功能",
    action = "会员",
    optLabel = "会员模板",
    data = "2025-08-09新增",
    category = "模板预览页",
    optValue = "模板id：123",
)

/**
 * 模版预览页面点击中模版（非会员）
 */
val phone_0011_非会员 = DBAttributes(

    id = "模板点击，点击模板选中功能",
    name = "模板点击，点击模板选中功能",
    description = "模板点击，点击模板选中功能",
    action = "非会员",
    optLabel = "非会员模板",
    data = "2025-08-09新增",
    category = "模板预览页",
    optValue = "模板id：123",
)

/**
 * 模版预览页面未点击中模版（非会员）
 */
val phone_0012_非会员 = DBAttributes(
    id = "模板曝光  点击模板未选中功能",
    name = "模板曝光  点击模板未选中功能",
    description = "模板曝光  点击模板未选中功能",
    action = "非会员",
    optLabel = "非会员模板",
    data = "2025-08-09新增",
    category = "模板预览页",
    optValue = "模板id：123",
)

/**
 * 生成视频点击音色换选
 */
val
        /**
         * Passes action and optLabel before data, and passes neither optValue nor ext. The id is
         * the descriptive sentence itself.
         */
        phone_0007_编辑器 = DBAttributes(
    id = "生成视频点击音色换选",
    name = "生成视频点击音色换选",
    description = "生成视频点击音色换选",
    action = "点击",
    optLabel = "音色换选",
    data = "2025-08-11新增",
    category = "生成视频",
)

/**
 * 福利官引导弹窗曝光
 */
val
        /**
         * The 【复制】 entries reuse the wording of the welfare-officer popup entries and add a
         * bracketed suffix to id, name and description, which keeps their ids distinct from those
         * of 福利官引导弹窗曝光.
         */
        phone_0002_复制 = DBAttributes(
    id = "福利官引导弹窗曝光【复制】",
    name = "福利官引导弹窗曝光【复制】",
    description = "福利官引导弹窗曝光【复制】",
    action = "曝光",
    data = "2025-08-11新增",
    category = "福利官引导弹窗",
)
/**
 * Close click for the copied popup group, with optLabel "关闭". It shares category "福利官引导弹窗" with
 * the non-copied entries.
 */
val phone_0003_复制 = DBAttributes(
    id = "福利官弹窗点击关闭【复制】",
    name = "福利官弹窗点击关闭【复制】",
    description = "福利官弹窗点击关闭【复制】",
    action = "点击",
    optLabel = "关闭",
    data = "2025-08-11新增",
    category = "福利官引导弹窗",
)

/**
 * 福利官弹窗进入形象/会员定制页
 */
val phone_0004_复制 = DBAttributes(
    id = "福利官弹窗进入形象/会员定制页【复制】",
    name = "福利官弹窗进入形象/会员定制页【复制】",
    description = "福利官弹窗进入形象/会员定制页【复制】",
    action = "点击",
    optLabel = "我知道了",
    data = "2025-08-11新增",
    category = "福利官引导弹窗",
    optValue = "选择国风MG/会员定制",
)

/**
 * 会员定制页完成页面 私信我获取形象
 */
val phone_0005_复制 = DBAttributes(
    id = "会员定制页完成页面 私信我获取形象【复制】",
    name = "会员定制页完成页面 私信我获取形象【复制】",
    description = "会员定制页完成页面 私信我获取形象【复制】",
    action = "公共视频tab,工作台tab",
    data = "2025-08-11新增",
    category = "福利官企业微信二维码引流弹窗",
    optValue = "完成定制",
)

/**
 * 形象定制页完成页面点击申请内测
 */
val phone_0006_复制 = DBAttributes(
    id = "形象定制页完成页面点击申请内测【复制】",
    name = "形象定制页完成页面点击申请内测【复制】",
    description = "形象定制页完成页面点击申请内测【复制】",
    action = "点击",
    optLabel = "申请内测",
    data = "2025-08-11新增",
    category = "福利官企业微信二维码引流弹窗",
    optValue = "未完成生成视频",
)

/**
 * 功能名称: 浮窗群聊 业务模块名称:数字人
 */
val accessClick_chat_group = DBAttributes(
    id = "ShengHuoZhong_DingYi_ZhengZai_ShengCheng数字人许愿",
    name = "成功点击事件",
    description = "浮窗群聊",
    data = "点击",
    category = "浮窗群聊",
    action = "生成数字人许愿",
    optLabel = "成功点击事件",
)
/**
 * Positional form. The arguments fill id, name, description, data, category and action in that
 * order, the same order the mixed named-and-positional calls further down rely on, and no optLabel
 * is passed.
 */
val 水印弹窗曝光 = DBAttributes("水印弹窗曝光", "水印弹窗曝光", "水印弹窗曝光", "2025-11-18新增", "水印弹窗", "曝光")
/**
 * A seventh positional argument fills optLabel with the button text "取消".
 */
val 水印弹窗点击取消 = DBAttributes("水印弹窗点击取消", "水印弹窗点击取消", "水印弹窗点击取消", "2025-11-18新增", "水印弹窗", "点击", "取消")
/**
 * Confirm-change button of the watermark popup, passed as the seventh positional argument.
 */
val 水印弹窗点击确认更换 =
    DBAttributes("水印弹窗点击确认更换", "水印弹窗点击确认更换", "水印弹窗点击确认更换", "2025-11-18新增", "水印弹窗", "点击", "确认更换")
/**
 * Exposure of the watermark-removed popup. It has no optLabel, like 水印弹窗曝光.
 */
val 水印移除成功弹窗曝光 =
    DBAttributes("水印移除成功弹窗曝光", "水印移除成功弹窗曝光", "水印移除成功弹窗曝光", "2025-11-18新增", "水印移除成功弹窗", "曝光")
/**
 * Acknowledge button of the watermark-removed popup, passed positionally as optLabel.
 */
val 水印移除成功弹窗点击我知道了 = DBAttributes(
    "水印移除成功弹窗点击我知道了", "水印移除成功弹窗点击我知道了", "水印移除成功弹窗点击我知道了", "2025-11-18新增", "水印移除成功弹窗", "点击", "我知道了"
)
/*编辑器*/

/**
 * 视频编辑器页面曝光，视频编辑器
 */
val video_editor_show = DBAttributes(
    id = "video_editor_show",
    name = "进入视频编辑器",
    description = "美摄SDK视频编辑器",
    data = "P0",
    category = "视频编辑器",
    action = "曝光",
    optLabel = "视频编辑器曝光",
    ext = "",
)
/**
 * optLabel is a fixed text that begins with "区分" and lists the first-time and repeat cases.
 * Nothing here fills in which case applies.
 */
val 导出预览页曝光 = DBAttributes(
    id = "导出预览页曝光",
    name = "导出预览页曝光",
    description = "导出预览页曝光",
    data = "2025-07-29新增",
    category = "导出预览页",
    action = "曝光",
    optLabel = "区分：首次/非首次",
    optValue = "",
    ext = "",
)
/**
 * optValue holds three share targets in one fixed string, not the target that was actually chosen.
 */
val 点击分享 = DBAttributes(
    id = "点击分享",
    name = "点击分享",
    description = "点击分享",
    data = "2025-07-29新增",
    category = "导出预览页",
    action = "点击",
    optLabel = "分享",
    optValue = "区分：抖音/快手/微信",
    ext = "",
)
/**
 * Download click on the export preview page. optValue and ext are empty strings.
 */
val 点击下载 = DBAttributes(
    id = "点击下载",
    name = "点击下载",
    description = "点击下载",
    data = "2025/8/12",
    category = "导出预览页",
    action = "点击",
    optLabel = "下载",
    optValue = "",
    ext = "",
)
/**
 * Exposure of the resource-loading popup. It pairs with the close entry below by category.
 */
val 资源加载中弹窗曝光 = DBAttributes(
    id = "资源加载中弹窗曝光",
    name = "资源加载中弹窗曝光",
    description = "资源加载中弹窗曝光",
    data = "2025-07-29新增",
    category = "资源加载中弹窗",
    action = "曝光",
    optLabel = "",
    optValue = "",
    ext = "",
)
/**
 * Close click on the resource-loading popup.
 */
val 资源加载中弹窗点击关闭 = DBAttributes(
    id = "资源加载中弹窗点击关闭",
    name = "资源加载中弹窗点击关闭",
    description = "资源加载中弹窗点击关闭",
    data = "2025-07-29新增",
    category = "资源加载中弹窗",
    action = "点击",
    optLabel = "关闭",
    optValue = "",
    ext = "",
)

/**
 * 编辑器导出预览页点击导出时，一直在加载状态的话，显示导出中弹窗
 */
val 导出中弹窗曝光 = DBAttributes(
    id = "导出中弹窗曝光",
    name = "导出中弹窗曝光",
    description = "导出中弹窗曝光",
    data = "2025-07-29新增",
    category = "导出中弹窗",
    action = "曝光",
    optLabel = "",
    optValue = "",
    ext = "",
)
/**
 * Close click on the exporting popup, paired with 导出中弹窗曝光 by category "导出中弹窗".
 */
val 导出中弹窗曝光点击关闭 = DBAttributes(
    id = "导出中弹窗曝光点击关闭",
    name = "导出中弹窗曝光点击关闭",
    description = "导出中弹窗曝光点击关闭",
    data = "2025-07-29新增",
    category = "导出中弹窗",
    action = "点击",
    optLabel = "关闭",
    optValue = "",
    ext = "",
)

/**
 * 编辑器曝光，编辑器
 */
val 编辑器曝光 = DBAttributes(
    id = "编辑器曝光",
    name = "编辑器曝光",
    description = "编辑器曝光",
    data = "2025-07-29新增",
    category = "编辑器",
    action = "曝光",
    optLabel = "区分来源：定制数字人/创作视频/公共数字人/模版/文案/导出预览页",
    optValue = "",
    ext = "",
)

/**
 * 编辑器点击下一步，编辑器
 */
val 编辑器点击下一步 = DBAttributes(
    id = "编辑器点击下一步",
    name = "编辑器点击下一步",
    description = "编辑器点击下一步",
    data = "2025-07-29新增",
    category = "编辑器",
    action = "点击",
    optLabel = "下一步",
    optValue = "",
    ext = "",
)

/**
 * 模板预览页面曝光，模版浮窗
 */
val 模版预览页面曝光 = DBAttributes(
    id = "模版预览页面曝光",
    name = "模版预览页面曝光",
    description = "模版预览页面曝光",
    data = "2025/8/12",
    category = "模版浮窗",
    action = "曝光",
    optLabel = "",
    optValue = "",
    ext = "",
)

/**
 * 模版预览页面点击选中模版，模版浮窗
 */
val 模版预览页面点击选中模版 = DBAttributes(
    id = "模版预览页面点击选中模版",
    name = "模版预览页面点击选中模版",
    description = "模版预览页面点击选中模版",
    data = "2025-07-29新增",
    category = "模版浮窗",
    action = "点击",
    optLabel = "模版名称",
    optValue = "",
    ext = "",
)

/**
 * 检查 编辑器界面点击生成视频
 */
val 编辑器点击生成视频 = DBAttributes(
    id = "编辑器点击生成视频",
    name = "编辑器点击生成视频",
    description = "编辑器点击生成视频",
    data = "2025-07-29新增",
    category = "编辑器",
    action = "点击",
    optLabel = "生成视频",
    optValue = "区分：原片/模版名称",
    ext = "",
)

/**
 * 点击 以此新建
 */
val 点击以此新建 = DBAttributes(
    id = "点击 以此新建",
    name = "点击 以此新建",
    description = "点击 以此新建",
    data = "2025-07-29新增",
    category = "导出预览页",
    action = "点击",
    optLabel = "以此新建",
    optValue = "",
    ext = "",
)

/**
 * 去除已有效果弹窗曝光
 */
val 去除已有效果弹窗曝光 = DBAttributes(
    id = "去除已有效果弹窗曝光",
    name = "去除已有效果弹窗曝光",
    description = "去除已有效果弹窗曝光",
    data = "2025/8/12",
    category = "去除已有效果弹窗",
    action = "曝光",
    optLabel = "",
    optValue = "",
    ext = "",
)

/**
 * 去除已有效果弹窗点击确定使用
 */
val 去除已有效果弹窗点击确定使用 = DBAttributes(
    id = "去除已有效果弹窗点击确定使用",
    name = "去除已有效果弹窗点击确定使用",
    description = "去除已有效果弹窗点击确定使用",
    data = "2025/8/12",
    category = "去除已有效果弹窗",
    action = "点击",
    optLabel = "确定使用",
    optValue = "",
    ext = "",
)

/**
 * 去除已有效果弹窗点击取消
 */
val 去除已有效果弹窗点击取消 = DBAttributes(
    id = "去除已有效果弹窗点击取消",
    name = "去除已有效果弹窗点击取消",
    description = "去除已有效果弹窗点击取消",
    data = "2025/8/12",
    category = "去除已有效果弹窗",
    action = "点击",
    optLabel = "取消",
    optValue = "",
    ext = "",
)

// DBAttributes constants for report events (exposures, clicks and uploads).

val 新功能引导弹框点击 = DBAttributes(
    id = "新功能引导弹框点击",
    name = "新功能引导弹框点击",
    description = "新功能引导弹框点击",
    data = "2025/12/1",
    category = "新功能引导弹框",
    action = "点击",
    optLabel = "",
    optValue = "",
    ext = ""

)

/**
 * optValue holds the braced placeholder "{功能名称}", which stays literal text in this descriptor.
 * optLabel names what the placeholder stands for.
 */
val 跟创列表页面曝光 = DBAttributes(
    id = "跟创列表页面曝光",
    name = "跟创列表页面曝光",
    description = "跟创列表页面曝光",
    data = "2025/12/1",
    category = "跟创列表页面",
    action = "曝光",
    optLabel = "功能类型",
    optValue = "{功能名称}",
    ext = ""
)

/**
 * The three 跟创列表页面按钮点击 entries share category and action and split by optLabel into feature type,
 * mode and template, each with a braced optValue. The ids end in 0, 1 and 2, which keeps them
 * distinct.
 */
val 跟创列表页面按钮点击0 = DBAttributes(
    id = "跟创列表页面按钮点击0",
    name = "跟创列表页面按钮点击0",
    description = "跟创列表页面按钮点击0",
    data = "2025/12/1",
    category = "跟创列表页面按钮",
    action = "点击",
    optLabel = "功能类型",
    optValue = "{百变造型、换衣服、换背景}",
    ext = ""
)
/**
 * Second of the three list-button entries. Here optLabel is "方式" and optValue lists the two modes
 * in braces.
 */
val 跟创列表页面按钮点击1 = DBAttributes(
    id = "跟创列表页面按钮点击1",
    name = "跟创列表页面按钮点击1",
    description = "跟创列表页面按钮点击1",
    data = "2025/12/1",
    category = "跟创列表页面按钮",
    action = "点击",
    optLabel = "方式",
    optValue = "{diy、做同款}",
    ext = ""
)

/**
 * Third list-button entry. optValue "{模版id}" marks where a template id belongs.
 */
val 跟创列表页面按钮点击2 = DBAttributes(
    id = "跟创列表页面按钮点击2",
    name = "跟创列表页面按钮点击2",
    description = "跟创列表页面按钮点击2",
    data = "2025/12/1",
    category = "跟创列表页面按钮",
    action = "点击",
    optLabel = "具体模版",
    optValue = "{模版id}",
    ext = ""
)

/**
 * History click on the follow-create list. optLabel, optValue and ext are all empty strings.
 */
val 跟创列表历史记录点击 = DBAttributes(
    id = "跟创列表历史记录点击",
    name = "跟创列表历史记录点击",
    description = "跟创列表历史记录点击",
    data = "2025/12/1",
    category = "跟创列表历史记录",
    action = "点击",
    optLabel = "",
    optValue = "",
    ext = ""
)


/**
 * The 同款跟创详情页 entries put the template placeholder in optValue. The two clicks after this one put
 * a verb phrase in action, such as "点击分享", instead of the bare "点击".
 */
val 同款跟创详情页曝光 = DBAttributes(
    id = "同款跟创详情页曝光",
    name = "同款跟创详情页曝光",
    description = "同款跟创详情页曝光",
    data = "2025/12/1",
    category = "同款跟创详情页",
    action = "曝光",
    optLabel = "具体模版",
    optValue = "{模版id}",
    ext = ""

)
/**
 * Share click on the detail page. action holds "点击分享".
 */
val 同款跟创详情页点击分享 = DBAttributes(
    id = "同款跟创详情页点击分享",
    name = "同款跟创详情页点击分享",
    description = "同款跟创详情页点击分享",
    data = "2025/12/1",
    category = "同款跟创详情页",
    action = "点击分享",
    optLabel = "具体模版",
    optValue = "{模版id}",
    ext = ""

)
/**
 * Make-same click on the detail page. action holds "点击做同款".
 */
val 同款跟创详情页点击做同款 = DBAttributes(
    id = "同款跟创详情页点击做同款",
    name = "同款跟创详情页点击做同款",
    description = "同款跟创详情页点击做同款",
    data = "2025/12/1",
    category = "同款跟创详情页",
    action = "点击做同款",
    optLabel = "具体模版",
    optValue = "{模版id}",
    ext = ""

)

/**
 * Exposure of the diy popup. optValue lists the three feature types inside braces.
 */
val diy弹框曝光 = DBAttributes(
    id = "diy弹框曝光",
    name = "diy弹框曝光",
    description = "diy弹框曝光",
    data = "2025/12/1",
    category = "diy弹框弹框",
    action = "曝光",
    optLabel = "功能类型",
    optValue = "{百变造型、换衣服、换背景}",
    ext = ""
)
/**
 * Generate click in the diy popup. action holds the verb phrase "点击立即生成".
 */
val diy弹框点击 = DBAttributes(
    id = "diy弹框点击",
    name = "diy弹框点击",
    description = "diy弹框点击",
    data = "2025/12/1",
    category = "diy弹框弹框",
    action = "点击立即生成",
    optLabel = "功能类型",
    optValue = "{百变造型、换衣服、换背景}",
    ext = ""

)

/**
 * Exposure of the follow-create history. It shares category "跟创列表历史记录" with the history clicks.
 */
val 跟创列表历史记录曝光 = DBAttributes(
    id = "跟创列表历史记录曝光",
    name = "跟创列表历史记录曝光",
    description = "跟创列表历史记录曝光",
    data = "2025/12/1",
    category = "跟创列表历史记录",
    action = "曝光",
    optLabel = "",
    optValue = "",
    ext = ""
)

/**
 * Regenerate click in the history. action holds "点击再生" and the other optional fields are empty
 * strings.
 */
val 跟创列表历史记录点击再生 = DBAttributes(
    id = "跟创列表历史记录点击再生",
    name = "跟创列表历史记录点击再生",
    description = "跟创列表历史记录点击再生",
    data = "2025/12/1",
    category = "跟创列表历史记录",
    action = "点击再生",
    optLabel = "",
    optValue = "",
    ext = ""
)

/**
 * The two history avatar clicks share action "点击生数字人" and split by optLabel, feature type here and
 * template in the next entry. The ids end in 0 and 1.
 */
val 跟创列表历史记录点击数字人0 = DBAttributes(
    id = "跟创列表历史记录点击数字人0",
    name = "跟创列表历史记录点击数字人0",
    description = "跟创列表历史记录点击数字人0",
    data = "2025/12/1",
    category = "跟创列表历史记录",
    action = "点击生数字人",
    optLabel = "功能类型",
    optValue = "{百变造型、换衣服、换背景}",
    ext = ""
)
/**
 * Template variant of the history avatar click. optValue is "{模版id}".
 */
val 跟创列表历史记录点击数字人1 = DBAttributes(
    id = "跟创列表历史记录点击数字人1",
    name = "跟创列表历史记录点击数字人1",
    description = "跟创列表历史记录点击数字人1",
    data = "2025/12/1",
    category = "跟创列表历史记录",
    action = "点击生数字人",
    optLabel = "具体模版",
    optValue = "{模版id}",
    ext = ""
)

/**
 * The three 去生成弹框曝光 entries share one id and split only by optLabel (feature type, template,
 * source), while the matching click entries use ids that end in 0, 1 and 2. Anything keyed on id
 * cannot tell these three exposures apart.
 */
val 去生成弹框曝光0 = DBAttributes(
    id = "去生成弹框曝光",
    name = "去生成弹框曝光",
    description = "去生成弹框曝光",
    data = "2025/12/1",
    category = "去生成弹框",
    action = "曝光",
    optLabel = "功能类型",
    optValue = "{百变造型、换衣服、换背景}",
    ext = ""
)
/**
 * Template variant of the shared-id exposure. optValue is "{模版id}".
 */
val 去生成弹框曝光1 = DBAttributes(
    id = "去生成弹框曝光",
    name = "去生成弹框曝光",
    description = "去生成弹框曝光",
    data = "2025/12/1",
    category = "去生成弹框",
    action = "曝光",
    optLabel = "具体模版",
    optValue = "{模版id}",
    ext = ""
)
/**
 * Source variant of the shared-id exposure. optValue lists the three source pages in braces.
 */
val 去生成弹框曝光2 = DBAttributes(
    id = "去生成弹框曝光",
    name = "去生成弹框曝光",
    description = "去生成弹框曝光",
    data = "2025/12/1",
    category = "去生成弹框",
    action = "曝光",
    optLabel = "来源",
    optValue = "{列表页、详情页、历史记录页}",
    ext = ""
)

/**
 * First of three clicks in the go-generate popup, split by optLabel in the same way as the
 * exposures but with distinct ids.
 */
val 去生成弹框点击0 = DBAttributes(
    id = "去生成弹框点击0",
    name = "去生成弹框点击0",
    description = "去生成弹框点击0",
    data = "2025/12/1",
    category = "去生成弹框",
    action = "点击",
    optLabel = "功能类型",
    optValue = "{百变造型、换衣服、换背景}",
    ext = ""
)
/**
 * Template variant of the go-generate click.
 */
val 去生成弹框点击1 = DBAttributes(
    id = "去生成弹框点击1",
    name = "去生成弹框点击1",
    description = "去生成弹框点击1",
    data = "2025/12/1",
    category = "去生成弹框",
    action = "点击",
    optLabel = "具体模版",
    optValue = "{模版id}",
    ext = ""
)
/**
 * Source variant of the go-generate click.
 */
val 去生成弹框点击2 = DBAttributes(
    id = "去生成弹框点击2",
    name = "去生成弹框点击2",
    description = "去生成弹框点击2",
    data = "2025/12/1",
    category = "去生成弹框",
    action = "点击",
    optLabel = "来源",
    optValue = "{列表页、详情页、历史记录页}",
    ext = ""
)

/**
 * From here on, in the image-based custom avatar flow, description names the metric being tracked
 * instead of repeating name. action uses "上报" for outcomes the app records, next to "点击" and "曝光".
 */
val 定制数字人方式选择弹窗曝光 = DBAttributes(
    id = "定制数字人方式选择弹窗曝光",
    name = "定制数字人方式选择弹窗曝光",
    description = "定制方式选择情况",
    data = "2026-07-27新增",
    category = "定制数字人方式选择弹窗",
    action = "曝光",
    optLabel = "",
    optValue = "",
    ext = ""
)

/**
 * Choice of image-based customization in the method popup, with optLabel "图片定制".
 */
val 定制数字人方式选择弹窗点击图片定制 = DBAttributes(
    id = "定制数字人方式选择弹窗点击图片定制",
    name = "定制数字人方式选择弹窗点击图片定制",
    description = "定制方式选择情况",
    data = "2026-07-27新增",
    category = "定制数字人方式选择弹窗",
    action = "点击",
    optLabel = "图片定制",
    optValue = "",
    ext = ""
)
/**
 * Upload-succeeded outcome. It pairs with the failure entry below by category "图片上传".
 */
val 图片上传上报上传成功 = DBAttributes(
    id = "图片上传上报上传成功",
    name = "图片上传上报上传成功",
    description = "图片定制数字人转化情况",
    data = "2026-07-27新增",
    category = "图片上传",
    action = "上报",
    optLabel = "上传成功",
    optValue = "",
    ext = ""
)
/**
 * Upload-failed outcome, differing from the success entry only in id, name and optLabel.
 */
val 图片上传上报上传失败 = DBAttributes(
    id = "图片上传上报上传失败",
    name = "图片上传上报上传失败",
    description = "图片定制数字人转化情况",
    data = "2026-07-27新增",
    category = "图片上传",
    action = "上报",
    optLabel = "上传失败",
    optValue = "",
    ext = ""
)
/**
 * optValue is a fixed sentence saying a style id is recorded when the original image is not used.
 * The descriptor itself holds no id.
 */
val 形象风格选择页点击下一步 = DBAttributes(
    id = "形象风格选择页点击下一步",
    name = "形象风格选择页点击下一步",
    description = "图片定制数字人转化情况",
    data = "2026-07-27新增",
    category = "形象风格选择页",
    action = "点击",
    optLabel = "下一步",
    optValue = "若使用的不是原图，上报风格ID",
    ext = ""
)
/**
 * Start-generation click. optValue names the style id as the value that belongs there.
 */
val 形象风格选择页点击开始生成 = DBAttributes(
    id = "形象风格选择页点击开始生成",
    name = "形象风格选择页点击开始生成",
    description = "图片定制数字人转化情况",
    data = "2026-07-27新增",
    category = "形象风格选择页",
    action = "点击",
    optLabel = "开始生成",
    optValue = "风格ID",
    ext = "",
)
/**
 * The generation outcomes share category "形象风格选择页" and action "上报" and split by optLabel into
 * success, blocked and failed.
 */
val 形象风格选择页上报生成成功 = DBAttributes(
    id = "形象风格选择页上报生成成功",
    name = "形象风格选择页上报生成成功",
    description = "形象图片生成情况",
    data = "2026-07-27新增",
    category = "形象风格选择页",
    action = "上报",
    optLabel = "生成成功",
    optValue = "",
    ext = ""
)
/**
 * Blocked-generation outcome. optValue fixes the reason text "蝉豆不足".
 */
val 形象风格选择页上报生成拦截 = DBAttributes(
    id = "形象风格选择页上报生成拦截",
    name = "形象风格选择页上报生成拦截",
    description = "形象图片生成情况",
    data = "2026-07-27新增",
    category = "形象风格选择页",
    action = "上报",
    optLabel = "生成拦截",
    optValue = "蝉豆不足",
    ext = ""
)
/**
 * Failed-generation outcome, with an empty optValue.
 */
val 形象风格选择页上报生成失败 = DBAttributes(
    id = "形象风格选择页上报生成失败",
    name = "形象风格选择页上报生成失败",
    description = "形象图片生成情况",
    data = "2026-07-27新增",
    category = "形象风格选择页",
    action = "上报",
    optLabel = "生成失败",
    optValue = "",
    ext = ""
)

/**
 * On the confirm image and voice page, optValue "有填写/无填写" lists both states in one string.
 */
val 确认形象声音页上报动作描述 = DBAttributes(
    id = "确认形象声音页上报动作描述",
    name = "确认形象声音页上报动作描述",
    description = "图片数字人配置情况",
    data = "2026-07-27新增",
    category = "确认形象/声音页",
    action = "上报",
    optLabel = "动作描述",
    optValue = "有填写/无填写",
    ext = ""

)
/**
 * Preset-option click for the action description. optValue is the fixed text "预设选项".
 */
val 确认形象声音页点击动作描述选项 = DBAttributes(
    id = "确认形象声音页点击动作描述选项",
    name = "确认形象声音页点击动作描述选项",
    description = "图片数字人配置情况",
    data = "2026-07-27新增",
    category = "确认形象/声音页",
    action = "点击",
    optLabel = "动作描述选项",
    optValue = "预设选项",
    ext = ""

)
/**
 * Generate click on the confirm page. optValue lists four parameter names in one string.
 */
val 确认形象声音页点击立即生成 = DBAttributes(
    id = "确认形象声音页点击立即生成",
    name = "确认形象声音页点击立即生成",
    description = "图片数字人生成情况",
    data = "2026-07-27新增",
    category = "确认形象/声音页",
    action = "点击",
    optLabel = "立即生成",
    optValue = "音色ID、模型、分辨率、提示词",
    ext = ""

)
/**
 * Blocked outcome on the confirm page, with the same reason text as the style-page blocked entry.
 */
val 确认形象声音页上报生成拦截 = DBAttributes(
    id = "确认形象声音页上报生成拦截",
    name = "确认形象声音页上报生成拦截",
    description = "图片数字人生成情况",
    data = "2026-07-27新增",
    category = "确认形象/声音页",
    action = "上报",
    optLabel = "生成拦截",
    optValue = "蝉豆不足",
    ext = ""

)

/**
 * Text-and-image customization choice in the method popup. It shares category with the image
 * choice entry.
 */
val 定制数字人方式选择弹窗点击文图定制数字人 = DBAttributes(
    id = "定制数字人方式选择弹窗点击文图定制数字人",
    name = "定制数字人方式选择弹窗点击文图定制数字人",
    description = "定制方式选择情况",
    data = "2026-08-10新增",
    category = "定制数字人方式选择弹窗",
    action = "点击",
    optLabel = "文图定制数字人",
    optValue = "",
    ext = ""

)

/**
 * Page exposure. optLabel repeats the category text "文图定制数字人页面", while the later entries of the
 * flow use category "文图定制数字人页".
 */
val 文图定制数字人页面曝光 = DBAttributes(
    id = "文图定制数字人页面曝光",
    name = "文图定制数字人页面曝光",
    description = "文图定制数字人转化情况",
    data = "2026-08-10新增",
    category = "文图定制数字人页面",
    action = "曝光",
    optLabel = "文图定制数字人页面",
    optValue = "",
    ext = ""

)

/**
 * Add-reference-image click on the text-and-image page.
 */
val 文图定制数字人页点击添加参考图 = DBAttributes(
    id = "文图定制数字人页点击添加参考图",
    name = "文图定制数字人页点击添加参考图",
    description = "文图定制数字人转化情况",
    data = "2026-08-10新增",
    category = "文图定制数字人页",
    action = "点击",
    optLabel = "添加参考图",
    optValue = "",
    ext = ""

)

/**
 * Reference-image upload succeeded. It pairs with the failure entry by category "参考图上传".
 */
val 参考图上传上报上传成功 = DBAttributes(
    id = "参考图上传上报上传成功",
    name = "参考图上传上报上传成功",
    description = "文图定制数字人转化情况",
    data = "2026-08-10新增",
    category = "参考图上传",
    action = "上报",
    optLabel = "上传成功",
    optValue = "",
    ext = ""

)

/**
 * Reference-image upload failed.
 */
val 参考图上传上报上传失败 = DBAttributes(
    id = "参考图上传上报上传失败",
    name = "参考图上传上报上传失败",
    description = "文图定制数字人转化情况",
    data = "2026-08-10新增",
    category = "参考图上传",
    action = "上报",
    optLabel = "上传失败",
    optValue = "",
    ext = ""

)

/**
 * Try-a-tag click on the text-and-image page.
 */
val 文图定制数字人页点击试一试标签 = DBAttributes(
    id = "文图定制数字人页点击试一试标签",
    name = "文图定制数字人页点击试一试标签",
    description = "文图定制数字人转化情况",
    data = "2026-08-10新增",
    category = "文图定制数字人页",
    action = "点击",
    optLabel = "试一试标签",
    optValue = "",
    ext = ""

)

/**
 * Shuffle click on the text-and-image page.
 */
val 文图定制数字人页点击换一换 = DBAttributes(
    id = "文图定制数字人页点击换一换",
    name = "文图定制数字人页点击换一换",
    description = "文图定制数字人转化情况",
    data = "2026-08-10新增",
    category = "文图定制数字人页",
    action = "点击",
    optLabel = "换一换",
    optValue = "",
    ext = ""

)

/**
 * Declared internal, so unlike the other entries here it can be referenced only inside its own
 * module. optValue lists four parameter names in one string.
 */
internal val 文图定制数字人页点击立即生成 = DBAttributes(
    id = "文图定制数字人页点击立即生成",
    name = "文图定制数字人页点击立即生成",
    description = "文图定制数字人转化情况",
    data = "2026-08-10新增",
    category = "文图定制数字人页",
    action = "点击",
    optLabel = "立即生成",
    optValue = "提示词、是否带参考图、所选模型名称、生成数量",
    ext = ""

)

/**
 * Generation-succeeded outcome on the text-and-image page.
 */
val 文图定制数字人页上报生成成功 = DBAttributes(
    id = "文图定制数字人页上报生成成功",
    name = "文图定制数字人页上报生成成功",
    description = "文图定制数字人转化情况",
    data = "2026-08-10新增",
    category = "文图定制数字人页",
    action = "上报",
    optLabel = "生成成功",
    optValue = "",
    ext = ""

)

/**
 * Generation-failed outcome on the text-and-image page.
 */
val 文图定制数字人页上报生成失败 = DBAttributes(
    id = "文图定制数字人页上报生成失败",
    name = "文图定制数字人页上报生成失败",
    description = "文图定制数字人转化情况",
    data = "2026-08-10新增",
    category = "文图定制数字人页",
    action = "上报",
    optLabel = "生成失败",
    optValue = "",
    ext = ""

)

/**
 * Exposure of the back popup. It keeps the page category and names the popup in optLabel.
 */
val 文图定制数字人页返回弹窗曝光 = DBAttributes(
    id = "文图定制数字人页返回弹窗曝光",
    name = "文图定制数字人页返回弹窗曝光",
    description = "文图定制数字人转化情况",
    data = "2026-08-10新增",
    category = "文图定制数字人页",
    action = "曝光",
    optLabel = "返回弹窗",
    optValue = "",
    ext = ""

)
/**
 * Confirm-exit click. Category switches to "文图数字人返回弹窗", not the page category used by the
 * exposure.
 */
val 文图数字人返回弹窗点击确认退出 = DBAttributes(
    id = "文图数字人返回弹窗点击确认退出",
    name = "文图数字人返回弹窗点击确认退出",
    description = "文图定制数字人转化情况",
    data = "2026-08-10新增",
    category = "文图数字人返回弹窗",
    action = "点击",
    optLabel = "确认退出",
    optValue = "",
    ext = "",
)

/**
 * The 文图定制确认形象声音页 entries repeat the image flow's confirm-page entries under their own ids and
 * category, so the two flows are counted separately.
 */
val 文图定制确认形象声音页上报动作描述 = DBAttributes(
    id = "文图定制确认形象声音页上报动作描述",
    name = "文图定制确认形象声音页上报动作描述",
    description = "文图定制数字人生成情况",
    data = "2026-08-10新增",
    category = "文图定制确认形象/声音页",
    action = "上报",
    optLabel = "动作描述",
    optValue = "有填写/无填写",
    ext = "",
)

/**
 * Preset-option click in the text-and-image confirm page.
 */
val 文图定制确认形象声音页点击动作描述选项 = DBAttributes(
    id = "文图定制确认形象声音页点击动作描述选项",
    name = "文图定制确认形象声音页点击动作描述选项",
    description = "文图定制数字人生成情况",
    data = "2026-08-10新增",
    category = "文图定制确认形象/声音页",
    action = "点击",
    optLabel = "动作描述选项",
    optValue = "预设选项",
    ext = "",
)

/**
 * Generate click in the text-and-image confirm page. optValue lists the same four parameter names
 * as the image flow.
 */
val 文图定制确认形象声音页点击立即生成 = DBAttributes(
    id = "文图定制确认形象声音页点击立即生成",
    name = "文图定制确认形象声音页点击立即生成",
    description = "文图定制数字人生成情况",
    data = "2026-08-10新增",
    category = "文图定制确认形象/声音页",
    action = "点击",
    optLabel = "立即生成",
    optValue = "音色ID、模型、分辨率、提示词",
    ext = "",
)

/**
 * Blocked outcome in the text-and-image confirm page, with reason text "蝉豆不足".
 */
val 文图定制确认形象声音页上报生成拦截 = DBAttributes(
    id = "文图定制确认形象声音页上报生成拦截",
    name = "文图定制确认形象声音页上报生成拦截",
    description = "文图定制数字人生成情况",
    data = "2026-08-10新增",
    category = "文图定制确认形象/声音页",
    action = "上报",
    optLabel = "生成拦截",
    optValue = "蝉豆不足",
    ext = "",
)
/**
 * Home entry to follow-create. optValue spells out the source key and its two values as one fixed
 * string.
 */
val 首页爆款跟创入口点击 = DBAttributes(
    id = "首页爆款跟创入口点击",
    name = "首页爆款跟创入口点击",
    description = "爆款跟创入口点击",
    data = "2026-06-26新增",
    category = "首页",
    action = "点击",
    optLabel = "爆款跟创",
    optValue = "source：按钮/列表",
    ext = "",
)

/**
 * Exposure of the follow-create page, with all optional fields as empty strings.
 */
val 爆款跟创页页面曝光 = DBAttributes(
    id = "爆款跟创页页面曝光",
    name = "爆款跟创页页面曝光",
    description = "页面曝光",
    data = "2026-06-26新增",
    category = "爆款跟创页",
    action = "曝光",
    optLabel = "",
    optValue = "",
    ext = "",
)

/**
 * Link-parsing entry click on the follow-create page.
 */
val 爆款跟创页解析链接入口点击 = DBAttributes(
    id = "爆款跟创页解析链接入口点击",
    name = "爆款跟创页解析链接入口点击",
    description = "解析链接入口点击",
    data = "2026-06-26新增",
    category = "爆款跟创页",
    action = "点击",
    optLabel = "解析链接",
    optValue = "",
    ext = "",
)

/**
 * Upload-video entry click on the follow-create page.
 */
val 爆款跟创页上传视频入口点击 = DBAttributes(
    id = "爆款跟创页上传视频入口点击",
    name = "爆款跟创页上传视频入口点击",
    description = "上传视频入口点击",
    data = "2026-06-26新增",
    category = "爆款跟创页",
    action = "点击",
    optLabel = "上传视频",
    optValue = "",
    ext = "",
)

/**
 * Send click. optValue names the input type key and its two values in one fixed string.
 */
val 爆款跟创页发送按钮点击 = DBAttributes(
    id = "爆款跟创页发送按钮点击",
    name = "爆款跟创页发送按钮点击",
    description = "发送按钮点击",
    data = "2026-06-26新增",
    category = "爆款跟创页",
    action = "点击",
    optLabel = "发送",
    optValue = "input_type：链接 / 视频",
    ext = "",
)

// Report event definitions for the hot-list, search, link-parsing, script-config
// and video-config pages, and the face-change flow.

val 爆款跟创页热门榜单模块曝光 = DBAttributes(
    id = "爆款跟创页热门榜单模块曝光",
    name = "爆款跟创页热门榜单模块曝光",
    description = "热门榜单模块曝光",
    data = "2026-06-26新增",
    category = "榜单",
    action = "曝光",
    optLabel = "",
    optValue = "",
    ""
)
/**
 * The hot-list entries pass a bare "" after the named optValue, and Kotlin places it in the
 * parameter that follows optValue, so the named arguments before it must stay in their declared
 * positions.
 */
val 榜单页行业Tab点击 = DBAttributes(
    id = "榜单页行业Tab点击",
    name = "榜单页行业Tab点击",
    description = "行业 Tab 点击",
    data = "2026-06-26新增",
    category = "榜单",
    action = "点击",
    optLabel = "行业tab",
    optValue = "",
    ""
)
/**
 * Make-same click on the list. optValue names the content id key without a real id.
 */
val 榜单页做同款按钮点击 = DBAttributes(
    id = "榜单页做同款按钮点击",
    name = "榜单页做同款按钮点击",
    description = "做同款按钮点击",
    data = "2026-06-26新增",
    category = "榜单",
    action = "点击",
    optLabel = "做同款",
    optValue = "content_id：爆款内容ID",
    ""
)
/**
 * More-hot-videos click on the follow-create page.
 */
val 爆款跟创页更多热门视频点击 = DBAttributes(
    id = "爆款跟创页更多热门视频点击",
    name = "爆款跟创页更多热门视频点击",
    description = "更多热门视频点击",
    data = "2026-06-26新增",
    category = "爆款跟创页",
    action = "点击",
    optLabel = "更多热门视频",
    optValue = "",
    ""
)
/**
 * Exposure of the membership unlock prompt on the list.
 */
val 榜单页会员解锁曝光 = DBAttributes(
    id = "榜单页会员解锁曝光",
    name = "榜单页会员解锁曝光",
    description = "会员解锁曝光",
    data = "2026-06-26新增",
    category = "榜单",
    action = "曝光",
    optLabel = "会员引导展示",
    optValue = "",
    ""
)
/**
 * Upgrade-membership button on the list.
 */
val 榜单页升级会员按钮点击 = DBAttributes(
    id = "榜单页升级会员按钮点击",
    name = "榜单页升级会员按钮点击",
    description = "升级会员按钮点击",
    data = "2026-06-26新增",
    category = "榜单",
    action = "点击",
    optLabel = "升级会员按钮",
    optValue = "",
    ""
)
/**
 * The search entries share category "榜单-搜索结果内容". This one is the search-box exposure.
 */
val 搜索页搜索框曝光 = DBAttributes(
    id = "搜索页搜索框曝光",
    name = "搜索页搜索框曝光",
    description = "搜索框曝光",
    data = "2026-06-26新增",
    category = "榜单-搜索结果内容",
    action = "曝光",
    optLabel = "",
    optValue = "",
    ""
)
/**
 * Search use. optValue names the query key and holds no query.
 */
val 搜索页搜索功能使用 = DBAttributes(
    id = "搜索页搜索功能使用",
    name = "搜索页搜索功能使用",
    description = "搜索功能使用",
    data = "2026-06-26新增",
    category = "榜单-搜索结果内容",
    action = "点击",
    optLabel = "搜索",
    optValue = "query：搜索词",
    ""
)
/**
 * Search-results exposure.
 */
val 搜索页搜索结果曝光 = DBAttributes(
    id = "搜索页搜索结果曝光",
    name = "搜索页搜索结果曝光",
    description = "搜索结果曝光",
    data = "2026-06-26新增",
    category = "榜单-搜索结果内容",
    action = "曝光",
    optLabel = "搜索结果",
    optValue = "",
    ""
)
/**
 * Search-result click. optValue names the content id.
 */
val 搜索页搜索结果内容点击 = DBAttributes(
    id = "搜索页搜索结果内容点击",
    name = "搜索页搜索结果内容点击",
    description = "搜索结果内容点击",
    data = "2026-06-26新增",
    category = "榜单-搜索结果内容",
    action = "点击",
    optLabel = "搜索结果内容",
    optValue = "内容ID",
    ""
)
/**
 * Exposure of the link-parsing popup.
 */
val 解析链接弹窗曝光 = DBAttributes(
    id = "解析链接弹窗曝光",
    name = "解析链接弹窗曝光",
    description = "弹窗曝光",
    data = "2026-06-26新增",
    category = "解析链接弹窗",
    action = "曝光",
    optLabel = "",
    optValue = "",
    ""
)
/**
 * Parse-link button in the popup.
 */
val 解析链接弹窗解析链接按钮点击 = DBAttributes(
    id = "解析链接弹窗解析链接按钮点击",
    name = "解析链接弹窗解析链接按钮点击",
    description = "解析链接按钮点击",
    data = "2026-06-26新增",
    category = "解析链接弹窗",
    action = "点击",
    optLabel = "解析链接",
    optValue = "",
    ""
)
/**
 * Local-upload button in the popup.
 */
val 解析链接弹窗本地上传按钮点击 = DBAttributes(
    id = "解析链接弹窗本地上传按钮点击",
    name = "解析链接弹窗本地上传按钮点击",
    description = "本地上传按钮点击",
    data = "2026-06-26新增",
    category = "解析链接弹窗",
    action = "点击",
    optLabel = "本地上传",
    optValue = "",
    ""
)
/**
 * Result callback. action holds "回调", and optValue lists both status values in one string.
 */
val 解析链接弹窗解析上传结果回调 = DBAttributes(
    id = "解析链接弹窗解析上传结果回调",
    name = "解析链接弹窗解析上传结果回调",
    description = "解析/上传结果回调",
    data = "2026-06-26新增",
    category = "解析链接弹窗",
    action = "回调",
    optLabel = "解析结果",
    optValue = "status：成功 / 失败",
    ""
)
/**
 * Link-parsed success callback, with an empty optValue.
 */
val 解析链接弹窗解析链接成功回调 = DBAttributes(
    id = "解析链接弹窗解析链接成功回调",
    name = "解析链接弹窗解析链接成功回调",
    description = "解析链接成功回调",
    data = "2026-06-26新增",
    category = "解析链接弹窗",
    action = "回调",
    optLabel = "解析链接成功",
    optValue = "",
    ""
)
/**
 * Exposure of the script-config page.
 */
val 脚本配置页页面曝光 = DBAttributes(
    id = "脚本配置页页面曝光",
    name = "脚本配置页页面曝光",
    description = "页面曝光",
    data = "2026-06-26新增",
    category = "脚本配置页",
    action = "曝光",
    optLabel = "",
    optValue = "",
    ""
)
/**
 * Feedback click. optValue names the feedback key and its two values.
 */
val 脚本配置页反馈点击 = DBAttributes(
    id = "脚本配置页反馈点击",
    name = "脚本配置页反馈点击",
    description = "反馈点击",
    data = "2026-06-26新增",
    category = "脚本配置页",
    action = "点击",
    optLabel = "反馈",
    optValue = "feedback_type：点赞 / 点踩",
    ""
)
/**
 * Copy click on the script-config page.
 */
val 脚本配置页点击复制 = DBAttributes(
    id = "脚本配置页点击复制",
    name = "脚本配置页点击复制",
    description = "点击复制",
    data = "2026-06-26新增",
    category = "脚本配置页",
    action = "点击",
    optLabel = "复制",
    optValue = "",
    ""
)
/**
 * Regenerate click. optValue names the original script task id key.
 */
val 脚本配置页点击重新生成 = DBAttributes(
    id = "脚本配置页点击重新生成",
    name = "脚本配置页点击重新生成",
    description = "点击重新生成",
    data = "2026-06-26新增",
    category = "脚本配置页",
    action = "点击",
    optLabel = "重新生成",
    optValue = "script_task_id：原脚本任务ID",
    ""
)
/**
 * Here the status text sits in optLabel and optValue is empty, while 解析链接弹窗解析上传结果回调 keeps its
 * status text in optValue.
 */
val 脚本配置页重新生成结果回调 = DBAttributes(
    id = "脚本配置页重新生成结果回调",
    name = "脚本配置页重新生成结果回调",
    description = "重新生成结果回调",
    data = "2026-06-26新增",
    category = "脚本配置页",
    action = "回调",
    optLabel = "status：成功 / 失败",
    optValue = "",
    ""
)
/**
 * Next-step click on the script-config page.
 */
val 脚本配置页点击下一步 = DBAttributes(
    id = "脚本配置页点击下一步",
    name = "脚本配置页点击下一步",
    description = "点击下一步",
    data = "2026-06-26新增",
    category = "脚本配置页",
    action = "点击",
    optLabel = "下一步",
    optValue = "",
    ""
)
/**
 * Exposure of the video-config page.
 */
val 视频配置页页面曝光 = DBAttributes(
    id = "视频配置页页面曝光",
    name = "视频配置页页面曝光",
    description = "页面曝光",
    data = "2026-06-26新增",
    category = "视频配置页",
    action = "曝光",
    optLabel = "",
    optValue = "",
    ""
)
/**
 * Generate click. Category "视频配置页-立即生成" adds the button to the page name, and optValue names the
 * script task id key.
 */
val 视频配置页立即生成按钮点击 = DBAttributes(
    id = "视频配置页立即生成按钮点击",
    name = "视频配置页立即生成按钮点击",
    description = "立即生成按钮点击",
    data = "2026-06-26新增",
    category = "视频配置页-立即生成",
    action = "点击",
    optLabel = "立即生成",
    optValue = "script_task_id：脚本任务ID",
    ""
)
/**
 * The face-change entries share category "公共数字人换造型" and pass only up to optLabel, leaving out
 * optValue and ext.
 */
val 换造型入口曝光 = DBAttributes(
    id = "换造型入口曝光",
    name = "换造型入口曝光",
    description = "换造型入口曝光",
    data = "2026-09-03新增",
    category = "公共数字人换造型",
    action = "曝光",
    optLabel = "入口曝光"
)
/**
 * Entry click, paired with the entry exposure by optLabel wording.
 */
val 换造型入口点击 = DBAttributes(
    id = "换造型入口点击",
    name = "换造型入口点击",
    description = "换造型入口点击",
    data = "2026-09-03新增",
    category = "公共数字人换造型",
    action = "点击",
    optLabel = "入口点击"
)
/**
 * Exposure of the feature selection page.
 */
val 换造型功能选择页曝光 = DBAttributes(
    id = "换造型功能选择页曝光",
    name = "换造型功能选择页曝光",
    description = "换造型功能选择页曝光",
    data = "2026-09-03新增",
    category = "公共数字人换造型",
    action = "曝光",
    optLabel = "换造型功能选择页"
)
/**
 * Ability-card click. optLabel names what belongs there, the ability name, not an actual ability.
 */
val 换造型能力点击 = DBAttributes(
    id = "换造型能力点击",
    name = "换造型能力点击",
    description = "换造型能力卡点击",
    data = "2026-09-03新增",
    category = "公共数字人换造型",
    action = "点击",
    optLabel = "能力名称"
)
/**
 * Next-step click on the selection page.
 */
val 换造型下一步点击 = DBAttributes(
    id = "换造型下一步点击",
    name = "换造型下一步点击",
    description = "换造型功能选择页下一步点击",
    data = "2026-09-03新增",
    category = "公共数字人换造型",
    action = "点击",
    optLabel = "下一步"
)
/**
 * Back click on the selection page.
 */
val 换造型功能选择页返回 = DBAttributes(
    id = "换造型功能选择页返回",
    name = "换造型功能选择页返回",
    description = "换造型功能选择页返回",
    data = "2026-09-03新增",
    category = "公共数字人换造型",
    action = "点击",
    optLabel = "换造型功能选择页返回"
)
/**
 * Exposure of the second-level config page.
 */
val 换造型二级页曝光 = DBAttributes(
    id = "换造型二级页曝光",
    name = "换造型二级页曝光",
    description = "换造型二级配置页曝光",
    data = "2026-09-03新增",
    category = "公共数字人换造型",
    action = "曝光",
    optLabel = "能力页面"
)
/**
 * Back click on the second-level page.
 */
val 换造型二级页返回 = DBAttributes(
    id = "换造型二级页返回",
    name = "换造型二级页返回",
    description = "换造型二级配置页返回",
    data = "2026-09-03新增",
    category = "公共数字人换造型",
    action = "点击",
    optLabel = "能力页面返回"
)
/**
 * Input-mode switch.
 */
val 换造型输入模式点击 = DBAttributes(
    id = "换造型输入模式点击",
    name = "换造型输入模式点击",
    description = "换造型输入模式切换",
    data = "2026-09-03新增",
    category = "公共数字人换造型",
    action = "点击",
    optLabel = "输入模式"
)
/**
 * Generate-recommended-description click.
 */
val 换造型生成推荐描述点击 = DBAttributes(
    id = "换造型生成推荐描述点击",
    name = "换造型生成推荐描述点击",
    description = "生成推荐描述点击",
    data = "2026-09-03新增",
    category = "公共数字人换造型",
    action = "点击",
    optLabel = "生成推荐描述"
)






/**
 * Copy-synthesis carousel exposure with an empty id. It shares name, category and optLabel with
 * ttsBannerClick.
 */
val ttsBannerShow = DBAttributes(
    "",
    name = "文案合成",
    description = "文案合成-曝光-轮播图",
    data = "2025-3-28新增",
    category = "文案合成",
    action = "曝光",
    optLabel = "轮播图"
)

/**
 * Click counterpart of ttsBannerShow, differing from it only in description and action.
 */
val ttsBannerClick = DBAttributes(
    "",
    name = "文案合成",
    description = "文案合成-点击-轮播图",
    data = "2025-3-28新增",
    category = "文案合成",
    action = "点击",
    optLabel = "轮播图"
)
