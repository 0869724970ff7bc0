/*
 * Holds fixed option tables for the hot-follow screens and helpers that clean rank filter state.
 * normalizeFilterState forces each filter field onto a listed option value or a default. toRecord
 * normalizes a state and flattens it into a record of strings. fromRecord splits those strings
 * back and normalizes again, so a stored record always reads back as allowed values. The JvmName
 * annotation fixes the Java class name for these top-level members.
 */
@file:JvmName("HotFollowBeansKt")

package com.selretix.chanjing.ui.navigation.hotfollow.proto

import com.selretix.chanjing.R

/**
 * Colors appear as six-digit or eight-digit hex strings, the two forms that normalizeColor
 * upper-cases and keeps.
 */
val HOT_FOLLOW_SUBTITLE_STYLE_PRESETS = listOf(
    HotFollowSubtitleStylePreset("#FFFFFF", "#000000", 7, backgroundColor = "#00000000", R.drawable.hot_follow_edit_white_black),
    HotFollowSubtitleStylePreset("#FFFFFF", "#00000000", 0, backgroundColor = "#131313", R.drawable.hot_follow_edit_white_none),
    HotFollowSubtitleStylePreset("#000000", "#ffffff", 6, backgroundColor = "#131313", R.drawable.hot_follow_edit_black_white),
    HotFollowSubtitleStylePreset("#FFD900", "#00000000", 0, backgroundColor = "#00000000", R.drawable.hot_follow_edit_yellow_none),
    HotFollowSubtitleStylePreset("#FFFFFF", "#FE7F75", 6, backgroundColor = "#00000000", R.drawable.hot_follow_edit_white_red),
    HotFollowSubtitleStylePreset("#AED7F5", "#000000", 6, backgroundColor = "#00000000", R.drawable.hot_follow_edit_blue_black),
    HotFollowSubtitleStylePreset("#FFD4E4", "#FF5692", 6, backgroundColor = "#00000000", R.drawable.hot_follow_edit_pink),
    HotFollowSubtitleStylePreset("#B8EFF3", "#3D92F1", 6, backgroundColor = "#00000000", R.drawable.hot_follow_edit_lightblue),
    HotFollowSubtitleStylePreset("#BBC83E", "#355230", 6, backgroundColor = "#00000000", R.drawable.hot_follow_edit_green),
    HotFollowSubtitleStylePreset("#85BAC6", "#3D4D68", 6, backgroundColor = "#00000000", R.drawable.hot_follow_edit_gray_blue),
    HotFollowSubtitleStylePreset("#FFFFFF", "#FF1730", 6, backgroundColor = "#00000000", R.drawable.hot_follow_edit_white_red_1),
    HotFollowSubtitleStylePreset("#A14130", "#FFFFFF", 6, backgroundColor = "#00000000", R.drawable.hot_follow_edit_brown),
    HotFollowSubtitleStylePreset("#F8F1BC", "#413A31", 6, backgroundColor = "#00000000", R.drawable.hot_follow_edit_brown_yellow),
    HotFollowSubtitleStylePreset("#FFD4BF", "#9D464F", 6, backgroundColor = "#00000000", R.drawable.hot_follow_edit_brown_pink),
    HotFollowSubtitleStylePreset("#FFFFFF", "#131313", 6, backgroundColor = "#00000000", R.drawable.hot_follow_edit_white_black_1),
    HotFollowSubtitleStylePreset("#000000", "#00000000", 0, backgroundColor = "#00000000", R.drawable.hot_follow_edit_black_none),
    HotFollowSubtitleStylePreset("#000000", "#000000", 0, backgroundColor = "#FFD900", R.drawable.hot_follow_edit_black_one),
    HotFollowSubtitleStylePreset("#FFFFFF", "#FFFFFF", 0, backgroundColor = "#9D464F", R.drawable.hot_follow_edit_white_one)
)
/**
 * These create-request lists are plain strings with no separate value field. Each one starts with
 * the same catch-all entry.
 */
val createReqTargetUserOptions = listOf("不限", "宝妈家长", "职场人群", "升学备考", "中产家庭", "小微老板", "银发人群","本地居民")
val createReqUsageSceneOptions = listOf("不限", "痛点共鸣", "知识科普", "答疑解惑", "避坑指南", "决策参考")
val createReqContentGoalOptions = listOf("不限", "品牌曝光", "获取线索", "引导咨询", "预约到店", "私域沉淀", "涨粉互动")
val createReqPeopleStyleOptions = listOf("不限", "专家讲解", "熟人聊天", "故事分享", "痛点提醒", "咨询引导")
val createReqPublishPlatformOptions = listOf("不限", "抖音", "小红书", "快手", "微博", "视频号")

/**
 * Values are "min-max" ranges, with an open upper end written as a trailing dash. Unlike the digg
 * and duration lists, this one has no blank entry.
 */
val rankFansCountOptions = listOf(
    RankFilterOption(value = "0-10000", label = "<0-1w"),
    RankFilterOption(value = "10000-100000", label = "1w~10w"),
    RankFilterOption(value = "100000-1000000", label = "10w~100w"),
    RankFilterOption(value = "1000000-5000000", label = "100w~500w"),
    RankFilterOption(value = "5000000-10000000", label = "500w~1000w"),
    RankFilterOption(value = "10000000-", label = ">1000w")
)

/**
 * The blank value is the catch-all choice, and it is also where normalizeFilterState sends any
 * digg value not found in this list.
 */
val rankDiggOptions = listOf(
    RankFilterOption(value = "", label = "不限"),
    RankFilterOption(value = "0-10000", label = "<1万"),
    RankFilterOption(value = "10000-50000", label = "1万~5万"),
    RankFilterOption(value = "50000-100000", label = "5万~10万"),
    RankFilterOption(value = "100000-500000", label = "10万~50万"),
    RankFilterOption(value = "500000-1000000", label = "50万~100万"),
    RankFilterOption(value = "1000000-2000000", label = "100万~200万"),
    RankFilterOption(value = "2000000-", label = ">200万")
)

/**
 * filterByAllowed drops blanks before matching, so the blank entry here only comes back as its
 * fallback when nothing else survives.
 */
val rankVideoTimeOptions = listOf(
    RankFilterOption(value = "", label = "不限"),
    RankFilterOption(value = "0-15", label = "<15s"),
    RankFilterOption(value = "15-30", label = "15~30s"),
    RankFilterOption(value = "30-60", label = "30~60s"),
    RankFilterOption(value = "60-", label = ">60s")
)

/**
 * There is no blank entry; any time not listed here is replaced with "24h".
 */
val rankPublishTimeOptions = listOf(
    RankFilterOption(value = "12h", label = "近12小时"),
    RankFilterOption(value = "24h", label = "近24小时"),
    RankFilterOption(value = "3d", label = "近3天"),
    RankFilterOption(value = "7d", label = "近7天"),
    RankFilterOption(value = "30d", label = "近30天")
)

/**
 * Any sort not listed here is replaced with "digg_count".
 */
val rankSortOptions = listOf(
    RankFilterOption(value = "digg_count", label = "点赞数"),
    RankFilterOption(value = "comment_count", label = "评论数"),
    RankFilterOption(value = "share_count", label = "转发数")
)

val scriptLoadingTips = listOf(
    "正在根据你的推广目的，打磨最合适的文案...",
    "别着急，专属推广文案正在精心生成中...",
    "我们正为你的需求匹配最优表达，马上就好...",
    "加载进行时：让每一句话都精准触达你的推广目标...",
    "文案生成中，确保每一个字都为你的目的服务..",
    "稍等片刻，量身定制的推广文案即将呈现...",
)
/**
 * Keeps input order, drops blanks and unlisted values, and removes duplicates. For example, ["",
 * "0-15", "0-15", "99-100"] against rankVideoTimeOptions gives ["0-15"]. When nothing survives,
 * the result is [""] rather than an empty list.
 */
fun filterByAllowed(values: List<String>, allowed: List<RankFilterOption>): List<String> {
    val allowedSet = allowed.map { it.value }.toSet()
    val result = values.filter { it.isNotBlank() && allowedSet.contains(it) }.distinct()
    return result.ifEmpty { listOf("") }
}
fun normalizeFilterState(state: RankFilterState): RankFilterState {
    // A null or unlisted time both fall back to the default.
    val safeTime = state.time.takeIf { time -> rankPublishTimeOptions.any { it.value == time } } ?: "24h"
    val safeSort = state.sort.takeIf { sort -> rankSortOptions.any { it.value == sort } } ?: "digg_count"

    val safeFollowers = filterByAllowed(state.followerCounts, rankFansCountOptions)
    val safeDurations = filterByAllowed(state.durations, rankVideoTimeOptions)
    // A blank digg counts as valid because rankDiggOptions lists "". An unlisted value becomes
    // null here and then "" through orEmpty below.
    val safeDigg = state.digg.takeIf { digg -> rankDiggOptions.any { it.value == digg } }

    // Keyword, industry and anchorInfoType are copied unchanged; only trimming in toRecord and
    // fromRecord touches them.
    return state.copy(
        time = safeTime,
        sort = safeSort,
        followerCounts = safeFollowers,
        durations = safeDurations,
        digg = safeDigg.orEmpty()
    )
}
/**
 * Joins the non-blank values with commas, so ["", "a", " ", "b"] gives "a,b" and [""] gives "".
 */
fun joinNonBlank(values: List<String>): String {
    return values.filter { it.isNotBlank() }.joinToString(",")
}
/**
 * Normalizes first, then trims the free-text fields. The list fields go into the record through
 * the state's followerCountsParam and durationsParam.
 */
fun toRecord(state: RankFilterState): HotFollowRankFilterRecord {
    val normalized = normalizeFilterState(state)
    return HotFollowRankFilterRecord(
        keyword = normalized.keyword.trim(),
        industryFirst = normalized.industryFirst.trim(),
        industrySecond = normalized.industrySecond.trim(),
        time = normalized.time,
        sort = normalized.sort,
        followerCounts = normalized.followerCountsParam,
        durations = normalized.durationsParam,
        digg = normalized.digg,
        anchorInfoType = normalized.anchorInfoType.trim()
    )
}
/**
 * Trims and splits the stored strings before normalizing, so a stored time such as "48h" reads
 * back as "24h", and unknown list entries reduce to [""].
 */
fun fromRecord(record: HotFollowRankFilterRecord): RankFilterState {
    return normalizeFilterState(
        RankFilterState(
            keyword = record.keyword.trim(),
            industryFirst = record.industryFirst.trim(),
            industrySecond = record.industrySecond.trim(),
            time = record.time.trim(),
            sort = record.sort.trim(),
            followerCounts = splitNonBlank(record.followerCounts),
            durations = splitNonBlank(record.durations),
            digg = record.digg.trim(),
            anchorInfoType = record.anchorInfoType.trim()
        )
    )
}

/**
 * Splits on commas, trims each part, drops blanks and removes duplicates. For example, " 0-15,
 * ,0-15,15-30" gives ["0-15", "15-30"] and "" gives [""], the same empty shape that
 * filterByAllowed returns.
 */
fun splitNonBlank(raw: String): List<String> = raw.split(',')
    .map { it.trim() }
    .filter { it.isNotBlank() }
    .distinct()
    .ifEmpty { listOf("") }

/**
 * Maps blank input and "transparent" to "#00000000" and expands "#fff" and "#000" to six digits.
 * Six-digit and eight-digit forms are upper-cased, so " #ff1730 " becomes "#FF1730". Anything
 * else, such as "red" or "#abc", comes back trimmed but otherwise unchanged.
 */
fun normalizeColor(color: String): String {
    val c = color.trim()
    return when {
        c.isBlank() -> "#00000000"
        c.equals("transparent", ignoreCase = true) -> "#00000000"
        c.equals("#fff", ignoreCase = true) -> "#FFFFFF"
        c.equals("#000", ignoreCase = true) -> "#000000"
        // Only the length and the leading '#' are checked here; the other characters are
        // upper-cased without being validated.
        c.length == 7 && c.startsWith("#") -> c.uppercase()
        c.length == 9 && c.startsWith("#") -> c.uppercase()
        else -> c
    }
}

/** The same as normalizeColor(this). */
@JvmName("normalizedColor")
fun String.normalizeColor(): String = normalizeColor(this)
