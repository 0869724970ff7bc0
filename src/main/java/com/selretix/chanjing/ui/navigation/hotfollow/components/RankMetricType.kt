package com.selretix.chanjing.ui.navigation.hotfollow.components

/** Metrics shown on a rank row. */
enum class RankMetricType {
    Digg,
    Share,
    Comment
}
