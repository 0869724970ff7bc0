/*
 * Builds the analytics event records for the app's pages as DBAttributes values. Each entry goes
 * through show or click, which fix the action to 曝光 or 点击, or goes straight to create for other
 * actions; create fills a copy of the blank template. Events that never vary are vals built once,
 * when the object is first used. Events that carry a runtime label, source, title or index are
 * functions that build a new record on each call.
 */
package com.selretix.chanjing.ext.report

import com.selretix.chanjing.ext.DBAttributes

object SimpleReport {

    /**
     * This must stay above every other val. Object properties initialise in source order, and each
     * later val calls create, which copies this template.
     */
    val empty = DBAttributes("", "", "", "", "", "", "", "")
    val materialTabHumanShow = show("精选页面数字人tab页曝光", "精选", "数字人")
    val materialTabAudioShow = show("精选页面声音tab页曝光", "精选", "声音")
    val materialTabTemplateShow = show("精选页面模版tab页曝光", "精选", "模版")

    val materialTabHumanClick = click("精选页面点击数字人tab", "精选", "数字人")
    val materialTabAudioClick = click("精选页面点击声音tab", "精选", "声音")
    val materialTabTemplateClick = click("精选页面点击模版tab", "精选", "模版")


    val toolsPageShow = show("工具页面曝光", "工具", "")
    val toolsPageClick = click("工具页面各工具的点击", "工具", "")
    val toolsDiffPageShow = show("不同创作工具页面曝光（进入工具即上报，不论来源）", "创作工具", "")


    /**
     * This calls create directly, so the action becomes 去创建 rather than 曝光 or 点击, and optLabel is
     * left empty.
     */
    val toolsCreatePageCreate = create("不同创作工具点击去创建", "创作工具", "去创建", "", "")
    val toolsLayerPageGenerate = create("不同创作工具输入浮层（点击立即生成按钮上报）", "创作工具", "立即生成", "", "")
    val toolsReEditPageClick = click("不同创作工具点击重新编辑、再次生成等按钮", "创作工具", "")

    val toolsPreviewPageShow = show("不同创作工具结果预览页面展示", "创作工具结果预览页", "创作页")

    /**
     * Here the action is 下载, and 创作页 goes into optLabel, not optValue.
     */
    val toolsDownloadPageCreate = create("不同创作工具结果预览页面点击下载", "创作工具结果预览页", "下载", "创作页")

    val homeToolsPageShow = show("首页创作工具按钮曝光", "首页", "")


    val homeToolsPageClick = click("首页创作工具按钮点击", "首页", "")


    val minePageShow = show("我的页面曝光", "我的", "")

    val minePageClick = click("我的页面点击", "我的", "")


    val minePageVideoClick = click("点击视频tab下的内容", "我的", "视频", "内容")


    val minePageDigitalHumanClick = click("点击数字人tab下的内容", "我的", "数字人", "内容")


    val minePageVoiceClick = click("点击声音tab下的内容", "我的", "声音", "内容")


    val minePageCopyClick = click("点击文案tab下的内容", "我的", "文案", "内容")


    val minePageFilterClick = click("点击筛选按钮", "我的", "筛选", "内容")


    val minePageEditClick = click("点击编辑按钮", "我的", "编辑")


    val minePageSearchClick = click("点击搜索按钮", "我的", "搜索")


    /**
     * The go and dismiss events share the same description and action. Only optValue differs, 去试试
     * or 以后再说, so that field is what separates them.
     */
    fun functionGuidancePageGoClick(label: String) =
        click("产品功能引导点击", "功能引导弹窗", label, "去试试")

    fun functionGuidancePageShow(label: String) =
        show("产品功能引导曝光", "功能引导弹窗", label)


    fun functionGuidancePageDismissClick(label: String) =
        click("产品功能引导点击", "功能引导弹窗", label, "以后再说")


    val splashPageShow = show("开屏引导曝光", "引导弹窗", "开屏引导")

    val homePageShow = show("首页曝光", "首页", "")

    val homeCreateVideoClick = click("首页点击创建视频", "首页", "创建视频")

    val homeVideoShow = show("首页作品模块曝光，区分我的视频和示例", "首页", "作品模块", "我的视频")

    val homeVideoClick = click("首页点击作品模块，区分我的视频和示例", "首页", "作品模块", "我的视频")

    val homeAllVideoClick = click("首页点击作品模块的全部按钮", "首页", "作品模块", "全部")


    val homeEmptyDigitalHumanShow = show("首页我的数字人模块曝光，无数字人状态", "首页", "我的数字人", "无数字人")

    val homeEmptyDigitalHumanCreateClick = click("首页我的数字人模块点击，无数字人状态", "首页", "我的数字人", "无数字人")


    val homeDigitalHumanShow = show("首页我的数字人模块曝光，有数字人状态", "首页", "我的数字人", "有数字人")

    val homeDigitalHumanClick = click("首页我的数字人模块点击，有数字人状态", "首页", "我的数字人", "有数字人")


    val homeDigitalHumanCreateClick = click("首页我的数字人点击创建数字人", "首页", "我的数字人", "创建数字人")

    val homeTopicShow = show("首页文案选题曝光", "首页", "文案选题")

    val homeHotTopicTabClick = click("首页文案选题点击热门选题tab", "首页", "文案选题", "热门选题")

    val homeExclusiveTopicTabClick = click("首页文案选题点击专属选题tab", "首页", "文案选题", "专属选题")

    /**
     * Both topic-content clicks have the same description and optLabel. Only optValue, 热门选题 or
     * 专属选题, tells them apart.
     */
    val homeHotTopicClick = click("首页文案选题点击内容", "首页", "文案选题内容", "热门选题")

    val homeExclusiveTopicClick = click("首页文案选题点击内容", "首页", "文案选题内容", "专属选题")

    val homeTemplateTitleShow = show("首页模版模块曝光", "首页", "🎬 网感模版 · AI帮你做视频")

    val homeTemplateTitleClick = click("首页模版模块点击", "首页", "🎬 网感模版 · AI帮你做视频")

    val homeFeatureGridShow = show("功能网格曝光", "首页", "功能网格曝光")

    /**
     * The caller's from string becomes optLabel, and optValue is always 公共数字人.
     */
    fun pubHumanDetailDialogShow(from: String) =
        show("数字人详情页曝光", "数字人详情页", from, "公共数字人")

    fun pubHumanDetailDialogClick(from: String) =
        click("数字人详情页点击创建视频", "数字人详情页", from, "公共数字人")

    fun videoDetailPageShow(from: String) = show("视频详情页曝光", "模版视频详情页", from, "")
    fun videoDetailPageClick(from: String) =
        click("视频详情页点击立即创作", "模版视频详情页", from, "立即创作")

    /**
     * The index is stored as text in optValue, so 3 becomes "3".
     */
    fun homeTemplateClick(value: Int) =
        click("首页配置模版点击", "首页", "🎬 网感模版 · AI帮你做视频", value.toString())

    fun homeTemplateShow(value: Int) =
        show("首页配置模版曝光", "首页", "🎬 网感模版 · AI帮你做视频", value.toString())


    /**
     * The label passed in becomes optLabel, while the description is the same whichever label is
     * given.
     */
    fun tabBottomClick(label: String) =
        click("底部导航点击首页", "底部导航", label)

    /** A tap inside the 精选 page's 声音 tab (a category, the search or the filter). */
    fun materialTabAudioChildClick(label: String) =
        click("精选页面声音tab页点击", "精选", "声音", label)

    /** A tap inside the 精选 page's 数字人 tab (a category, the search or the filter). */
    fun materialTabHumanChildClick(label: String) =
        click("精选页面数字人tab页点击", "精选", "数字人", label)

    /**
     * The banner title goes into optValue, under the fixed optLabel banner.
     */
    fun homeBannerClick(title: String) =
        click("首页banner点击", "首页", "banner", title)

    fun homeBannerShow(title: String) =
        show("首页banner曝光", "首页", "banner", title)

    /**
     * optValue and ext default to empty strings. For example, show("首页曝光", "首页", "") gives action
     * 曝光 with empty optValue and ext.
     */
    fun show(
        description: String,
        category: String,
        optLabel: String,
        optValue: String = "",
        ext: String = ""
    ) = create(description, category, "曝光", optLabel, optValue, ext)

    /**
     * This works like show except that the action is 点击.
     */
    fun click(
        description: String,
        category: String,
        optLabel: String,
        optValue: String = "",
        ext: String = ""
    ) = create(description, category, "点击", optLabel, optValue, ext)

    // The category fills id, name and category; data stays empty.
    fun create(
        description: String,
        category: String,
        action: String,
        optLabel: String,
        optValue: String = "",
        ext: String = ""
    ) = empty.copy(
        id = category,
        name = category,
        description = description,
        data = "",
        category = category,
        action = action,
        optLabel = optLabel,
        optValue = optValue,
        ext = ext
    )

}
