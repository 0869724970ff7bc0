package com.selretix.chanjing.ext.db

import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowRankFilterRecord

/** The record as it is persisted: the search keyword is never stored. */
fun HotFollowRankFilterRecord.copyWithoutKeyword(): HotFollowRankFilterRecord = copy(keyword = "")
