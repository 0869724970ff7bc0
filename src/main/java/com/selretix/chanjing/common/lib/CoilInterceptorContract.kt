package com.selretix.chanjing.common.lib

object CoilInterceptorContract {
    /**
     * Extensions passed through unresized: GIF and video containers. They are compared with the
     * lowercased text after the last dot, so entries must be lowercase and have no dot.
     */
    val imageExtensions = setOf(
        "gif",                        // 1. GIF

        "mp4",                        // 2. H.264 / MP4 (最通用)
        "mov",                        // 3. H.264 / MPEG-4 (苹果主力)
        "m4v",                        // 4. H.264 / MPEG-4 (苹果变体)
        "mkv",                        // 5. H.264 / MKV

        "webm",                       // 6. VP8 / VP9 / AV1 (谷歌开源主力)

        "3gp",                        // 7. H.263 / 3GP
        "3gpp",                       // 8. H.263 / 3GPP (功能机/老安卓)

        "avi",                        // 9. XviD / DivX (老兵不死)
        "flv",                        // 10. FLV1 (Flash遗产)
        "ts",                         // 11. MPEG2 / H.264
        "m2ts"                        // 12. MPEG2 / H.264 / VC1 (原盘)
    )
}
