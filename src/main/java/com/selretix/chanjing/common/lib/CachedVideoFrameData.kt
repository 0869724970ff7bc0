package com.selretix.chanjing.common.lib

import coil3.disk.DiskCache

// 携带缓存快照、memoryKey 和 generation
data class CachedVideoFrameData(val snapshot: DiskCache.Snapshot, val memoryKey: String, val generation: Long)
