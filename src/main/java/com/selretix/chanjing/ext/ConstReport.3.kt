package com.selretix.chanjing.ext

/**
 * 点击克隆声音页切换文案  切换文案
 *
 */
val voice_record_changestring_click = DBAttributes(
    "voice_record_changestring_click",
    name = "新增克隆声音-点击切换文案", page = "新增克隆声音-点击切换文案",
    version = "2025-04-15新增",
    pageName = "合成声音", tagName = "点击",
    elementName = "切换文案",
)
/**
 * 新增克隆声音-克隆流程-克隆完成页 点击「保存声音」
 *
 */
val voice_record_save_click = DBAttributes(
    "voice_record_save_click",
    name = "新增克隆声音-克隆流程-克隆完成页 点击「保存声音」",
    page = "新增克隆声音-克隆流程-克隆完成页 点击「保存声音」",
    version = "2025-04-15新增",
    pageName = "合成声音", tagName = "点击",
    elementName = "保存声音",
)
/**
 * 新增克隆声音-克隆流程-克隆完成页 点击「都不满意」
 *
 */
val voice_record_unlike_click = DBAttributes(
    "voice_record_unlike_click",
    name = "新增克隆声音-克隆流程-克隆完成页 点击「都不满意」",
    page = "新增克隆声音-克隆流程-克隆完成页 点击「都不满意」",
    version = "2025-04-15新增",
    pageName = "合成声音", tagName = "点击",
    elementName = "都不满意",
)

/**
 * 我的声音-点击重命名-重命名成功  重命名成功
 *
 */
val voice_rename_success_click = DBAttributes(
    "voice_rename_success_click",
    name = "我的声音-点击重命名-重命名成功",
    page = "我的声音-点击重命名-重命名成功",
    version = "2025-04-15新增",
    pageName = "我的声音", tagName = "点击",
    elementName = "重命名成功",
)

/**
 * 我的声音-点击删除-删除成功 删除成功
 *
 */
val voice_delete_success_click = DBAttributes(
    "voice_delete_success_click",
    name = "我的声音-点击删除-删除成功",
    page = "我的声音-点击删除-删除成功",
    version = "2025-04-15新增",
    pageName = "我的声音", tagName = "点击",
    elementName = "删除成功",
)

/**
 * 我的数字人-点击重命名-重命名成功  重命名成功
 *
 */
val avatar_rename_success_click = DBAttributes(
    "avatar_rename_success_click",
    name = "我的数字人-点击重命名-重命名成功",
    page = "我的数字人-点击重命名-重命名成功",
    version = "2025-04-15新增",
    pageName = "我的数字人", tagName = "点击",
    elementName = "重命名成功",
)

/**
 * 我的数字人-点击删除-删除成功 删除成功
 *
 */
val avatar_delete_success_click = DBAttributes(
    "avatar_delete_success_click",
    name = "我的数字人-点击删除-删除成功",
    page = "我的数字人-点击删除-删除成功",
    version = "2025-04-15新增",
    pageName = "我的数字人", tagName = "点击",
    elementName = "删除成功",
)

val popup_expose = DBAttributes(
    "popup-expose",
    name = "弹窗-曝光-新人礼包弹窗",
    page = "弹窗-曝光-新人礼包弹窗",
    version = "2025-04-17新增",
    pageName = "弹窗", tagName = "曝光",
    elementName = ""
)

/**
 * Here page holds the action "点击" and tagName holds "关闭", while pageName is empty. Field roles
 * vary from entry to entry, so read each one before reusing it.
 */
val popup_click_close = DBAttributes(
    "popup-click-close",
    name = "弹窗-点击-关闭",
    page = "点击",
    version = "2025-04-17新增",
    pageName = "", tagName = "关闭", elementName = "",
)

/**
 * Only the key, name and version are filled. Every other field is an empty string.
 */
val popup_click_receive = DBAttributes(
    "popup-click-receive",
    name = "弹窗-点击-领取并创作",
    page = "",
    version = "2025-04-17新增",
    pageName = "", tagName = "",
    elementName = "",
)



val popup_expose_newuser_task = DBAttributes(
    "popup_expose_newuser_task",
    name = "弹窗-曝光-新手任务弹窗",
    page = "弹窗-曝光-新手任务弹窗",
    version = "2025-04-17新增",
    pageName = "弹窗", tagName = "曝光",
    elementName = "新手任务弹窗"
)

/**
 * pageName and tagName hold the action and the task here, not a page title. Do not assume pageName
 * names a page.
 */
val homepage_guide_card_show = DBAttributes(
    "homepage_guide_card_show",
    name = "首页作品制作引导卡片展示-新手任务",
    page = "引导卡片",
    version = "2025-04-17新增",
    pageName = "展示", tagName = "新手任务",
    elementName = ""
)

val homepage_guide_card_click = DBAttributes(
    "homepage_guide_card_click",
    name = "首页作品制作引导卡片点击-新手任务",
    page = "点击",
    version = "2025-04-17新增",
    pageName = "新手任务", tagName = "",
    elementName = ""
)

val activitypage_visit = DBAttributes(
    "activitypage_visit",
    name = "活动页访问",
    page = "活动页",
    version = "2025-04-17新增",
    pageName = "访问", tagName = "新手任务",
    elementName = ""
)
/**
 * Shares name "活动页访问" with activitypage_visit. Only the key and page tell the visit and the click
 * apart.
 */
val activitypage_click = DBAttributes(
    "activitypage_click",
    name = "活动页访问",
    page = "点击",
    version = "2025-04-17新增",
    pageName = "新手任务", tagName = "",
    elementName = ""
)

val guide_page_click = DBAttributes(
    "guide_page_click",
    name = "引导页点击-跳过",
    page = "引导页",
    version = "2025-04-17新增",
    pageName = "点击", tagName = "",
    elementName = ""
)

/**
 * Reuses the first argument "popup-expose" of popup_expose, so wherever only that key is read the
 * two events look the same. Only elementName sets this one apart.
 */
val popup_expose_labor_day = DBAttributes(
    "popup-expose",
    name = "弹窗-曝光",
    page = "弹窗-曝光",
    version = "2025-04-18新增",
    pageName = "弹窗", tagName = "曝光",
    elementName = "labor day activities"
)
/**
 * Shares its first argument "popup-click-close" with popup_click_close. Here the activity label
 * sits in tagName, not elementName, and "关闭" moves to pageName.
 */
val popup_click_close_labor_day = DBAttributes(
    "popup-click-close",
    name = "弹窗-点击-关闭",
    page = "点击",
    version = "2025-04-18新增",
    pageName = "关闭", tagName = "labor day activities",
    elementName = "",
)
/**
 * The key uses underscores, so it never matches the hyphenated "popup-expose" of
 * popup_expose_labor_day, even though name and page are identical.
 */
val popup_expose_labor_day_reward = DBAttributes(
    "popup_expose",
    name = "弹窗-曝光",
    page = "弹窗-曝光",
    version = "2025-04-18新增",
    pageName = "弹窗", tagName = "曝光",
    elementName = "labor day activities reward"
)
/**
 * The key is "activity_page_visit", with an underscore inside, unlike activitypage_visit. The
 * activity label goes in tagName.
 */
val activity_page_visit_labor_day = DBAttributes(
    "activity_page_visit",
    name = "活动页访问",
    page = "活动页",
    version = "2025-04-18新增",
    pageName = "访问", tagName = "labor day activities",
    elementName = ""
)


val mayday_activity_page_click = DBAttributes(
    "mayday_activity_page_click",
    name = "活动页点击",
    page = "点击",
    version = "2025-04-18新增",
    pageName = "五一活动", tagName = "video_creation lottery",
    elementName = ""
)

/**
 * In the purchase half-window entries, page repeats name and elementName names the control. In
 * this exposure entry, "曝光" fills both tagName and elementName.
 */
val buy_vip_popup_expose = DBAttributes(
    "buy_vip_popup_expose",
    name = "会员订购半窗曝光",
    page = "会员订购半窗曝光",
    version = "2025-04-24新增",
    pageName = "会员订购页", tagName = "曝光",
    elementName = "曝光"
)

val buy_vip_purchase_button = DBAttributes(
    "buy_vip_purchase_button",
    name = "会员订购半窗点击立即开通",
    page = "会员订购半窗点击立即开通",
    version = "2025-04-24新增",
    pageName = "会员订购页", tagName = "点击",
    elementName = "立即开通"
)

val buy_vip_purchase_protocol = DBAttributes(
    "buy_vip_purchase_protocol",
    name = "会员订购半窗点击查看协议",
    page = "会员订购半窗点击查看协议",
    version = "2025-04-24新增",
    pageName = "会员订购页", tagName = "点击",
    elementName = "协议"
)

val buy_vip_purchase_retrieve = DBAttributes(
    "buy_vip_purchase_retrieve",
    name = "会员订购半窗点击恢复购买",
    page = "会员订购半窗点击恢复购买",
    version = "2025-04-24新增",
    pageName = "会员订购页", tagName = "点击",
    elementName = "恢复购买"
)

val buy_vip_purchase_exchange = DBAttributes(
    "buy_vip_purchase_exchange",
    name = "会员订购半窗点击兑换码开通",
    page = "会员订购半窗点击兑换码开通",
    version = "2025-04-24新增",
    pageName = "会员订购页", tagName = "点击",
    elementName = "兑换码开通"
)

val buy_vip_purchase_connectUs = DBAttributes(
    "buy_vip_purchase_connectUs",
    name = "会员订购半窗点击联系我们",
    page = "会员订购半窗点击联系我们",
    version = "2025-04-24新增",
    pageName = "会员订购页", tagName = "点击",
    elementName = "联系我们"
)

val buy_bean_popup_expose = DBAttributes(
    "buy_bean_popup_expose",
    name = "蝉豆订购半窗曝光",
    page = "蝉豆订购半窗曝光",
    version = "2025-04-24新增",
    pageName = "蝉豆订购页", tagName = "曝光",
    elementName = "曝光"
)

val buy_bean_popup_button = DBAttributes(
    "buy_bean_popup_button",
    name = "蝉豆订购半窗点击立即开通",
    page = "蝉豆订购半窗点击立即开通",
    version = "2025-04-24新增",
    pageName = "蝉豆订购页", tagName = "点击",
    elementName = "立即购买"
)

val buy_bean_popup_protocol = DBAttributes(
    "buy_bean_popup_protocol",
    name = "蝉豆订购半窗点击查看协议",
    page = "蝉豆订购半窗点击查看协议",
    version = "2025-04-24新增",
    pageName = "蝉豆订购页", tagName = "点击",
    elementName = "协议"
)


/**
 * One elementName, "会员/单购", covers both kinds of purchase. This event alone does not say which
 * kind was bought.
 */
val buy_success_pop = DBAttributes(
    "buy_success_pop",
    name = "支付成功弹窗曝光",
    page = "支付成功弹窗曝光",
    version = "2025-04-24新增",
    pageName = "支付成功", tagName = "曝光",
    elementName = "会员/单购"
)

val buy_success_click = DBAttributes(
    "buy_success_click",
    name = "支付成功弹窗用户自主点击关闭",
    page = "支付成功弹窗用户自主点击关闭",
    version = "2025-04-24新增",
    pageName = "支付成功", tagName = "点击",
    elementName = "会员/单购"
)

/**
 * This and the entries below pass an empty first argument. Within each group, page and elementName
 * are what distinguish them.
 */
val buy_bean_popup_button2 = DBAttributes(
    "",
    name = "蝉豆没有恢复购买",
    page = "蝉豆订购半窗点击恢复购买",
    version = "2025-04-24新增",
    pageName = "蝉豆订购页", tagName = "点击",
    elementName = "恢复购买"
)

val buy_bean_popup_exchange = DBAttributes(
    "",
    name = "蝉豆没有兑换码",
    page = "蝉豆订购半窗点击兑换码开通",
    version = "2025-04-24新增",
    pageName = "蝉豆订购页", tagName = "点击",
    elementName = "兑换码开通"
)

val buy_bean_popup_connectUs = DBAttributes(
    "",
    name = "蝉豆没有联系我们",
    page = "蝉豆订购半窗点击联系我们",
    version = "2025-04-24新增",
    pageName = "蝉豆订购页", tagName = "点击",
    elementName = "联系我们"
)

/**
 *********************团队资产**************************************
 */
val team_asset_entry_click = DBAttributes(
    "",
    name = "没有团队资产",
    page = "团队资产的入口点击事件",
    version = "2025/4/25新增",
    pageName = "个人中心", tagName = "点击",
    elementName = "团队资产"
)
/**
 * The team-asset entries share the same name and an empty key. Only page and elementName identify
 * the action.
 */
val team_asset_create_video_click = DBAttributes(
    "",
    name = "没有团队资产",
    page = "团队资产-数字人-创建视频点击事件",
    version = "2025/4/25新增",
    pageName = "团队资产", tagName = "点击",
    elementName = "数字人创建视频"
)

val team_asset_copy_click = DBAttributes(
    "",
    name = "没有团队资产",
    page = "团队资产-文案的点击事件",
    version = "2025/4/25新增",
    pageName = "团队资产", tagName = "点击",
    elementName = "文案"
)

/*****
 * wuYiBannerShow=首页-曝光-banner  首页  曝光  banner
 */
val wuYiBannerShow = DBAttributes(
    "",
    name = "五一活动",
    page = "首页-曝光-banner",
    version = "2025-04-29新增",
    pageName = "首页",
    tagName = "曝光",
    elementName = "banner"
)
/**
 * Pairs with wuYiBannerShow. Both share name and elementName and differ only by page and tagName.
 */
val wuYiBannerClick = DBAttributes(
    "",
    name = "五一活动",
    page = "首页-点击-banner",
    version = "2025-04-29新增",
    pageName = "首页",
    tagName = "点击",
    elementName = "banner"
)


val deeplink_open_web = DBAttributes(
    "",
    name = "点击deeplink短链打开网页",
    page = "deeplink",
    version = "2025/4/30",
    pageName = "deeplink",
    tagName = "点击",
    elementName = "打开网页"
)
