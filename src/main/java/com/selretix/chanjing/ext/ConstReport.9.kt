package com.selretix.chanjing.ext

/**
 * 五一活动
 * 首页-曝光-banner
 */
val wuYiBannerShow = DBAttributes(
    "",
    moudlePage =  "五一活动",
    model = "首页-曝光-banner",
    moduel = "2025-04-29新增",
    level1 ="首页",
    level2 ="曝光",
    level3 = "banner",
)

/**
 * 五一活动
 * 首页-点击-banner
 */
val wuYiBannerClick = DBAttributes(
    "",
    moudlePage =  "五一活动",
    model = "首页-点击-banner",
    moduel = "2025-04-29新增",
    level1 ="首页",
    level2 ="点击",
    level3 = "banner",
)


/**
 * Exposure event for the 文案合成 carousel; model joins level1-level2-level3 with hyphens, so edit
 * them together.
 */
val ttsBannerShow = DBAttributes(
    moudlePage = "文案合成",
    model = "文案合成-曝光-轮播图",
    moduel = "2025-3-28新增",
    level1 = "文案合成",
    level2 = "曝光",
    level3 = "轮播图"
)

/**
 * Click counterpart of ttsBannerShow; only level2 and model differ.
 */
val ttsBannerClick = DBAttributes(
    moudlePage = "文案合成",
    model = "文案合成-点击-轮播图",
    moduel = "2025-3-28新增",
    level1 = "文案合成",
    level2 = "点击",
    level3 = "轮播图"
)
