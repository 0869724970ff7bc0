/*
 * Immutable avatar-list state whose derived picks are recomputed from avatars on every read.
 */
package com.selretix.chanjing.ui.navigation.home.v2.avatar

data class HomeAvatarSnapshot(
    val avatars: List<HomeAvatar> = emptyList(),
    val totalCount: Long = 0L,
    val isLoading: Boolean = false,
    val hasLoaded: Boolean = false,
    val error: String? = null,
    val revision: Long = 0L
) {
    val firstAvailable: HomeAvatar?
        get() = avatars.firstOrNull { it.available }
    val firstCreating: HomeAvatar?
        get() = avatars.firstOrNull { it.status == 1 }

    // 创建中的分身排在最前，按 id（为空时按封面标识）去重，最多 3 个。
    val thumbnails: List<HomeAvatar>
        get() {
            // Thumbnails stay empty until at least one avatar is available, even when others are
            // creating.
            if (firstAvailable == null) return emptyList()
            // With no creating avatar, the first three avatars are shown in list order.
            val creating = firstCreating ?: return avatars.take(3)
            // Example: creating C third in [A,B,C,D] gives [C,A,B,C,D], dedup drops the later C,
            // result [C,A,B].
            return (listOf(creating) + avatars)
                .distinctBy { it.id.ifBlank { it.coverIdentity } }
                .take(3)
        }
}
