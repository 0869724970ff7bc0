/*
 * Holds a resolved digital human with its figure list and derives a preview from it. The companion
 * helpers feed the shared preview priority list into findFigureByTypePriority, then fall back from
 * the chosen figure's image to picUrl and url.
 */
package com.selretix.chanjing.db.pojo.dh

/**
 * 解析后的数字人模型。
 */
data class DigitalHumanResolvedModel(
    val id: String,
    val name: String,
    val url: String? = null,
    val picUrl: String? = null,
    val webpUrl: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val audioManId: String? = null,
    val defaultAudioManId: String? = null,
    val gender: String? = null,
    val personType: String? = null,
    val grade: Int? = null,
    val digitalPersonType: Int? = null,
    val type: String? = null,
    val agencyStatus: Int = -1,
    val transparentStatus: Int = -1,
    val transparentTaskId: String? = null,
    val figures: List<DigitalHumanFigurePojo> = emptyList(),
    val isCustom: Boolean = false
) {
    /**
     * 按类型优先级查找形象，均未命中时返回第一个形象。
     */
    fun findFigureByTypePriority(priority: List<String>): DigitalHumanFigurePojo? {
        // Earlier priority types win over list order: with priority ["a","b"] and figures typed b
        // then a, the a figure is returned.
        priority.forEach { type ->
            figures.firstOrNull { it.type == type }?.let { return it }
        }
        // Reached when no type matches or priority is empty; null only if figures is empty.
        return figures.firstOrNull()
    }

    companion object {
        fun getPreviewFigure(model: DigitalHumanResolvedModel): DigitalHumanFigurePojo? {
            return model.findFigureByTypePriority(digitalHumanPreviewFigureTypePriority)
        }

        /**
         * Returns the first non-blank of the figure image, picUrl and url, or null when all are
         * null or blank.
         */
        fun getPreviewImageUrl(model: DigitalHumanResolvedModel): String? {
            return getPreviewFigure(model)?.getFinalImageUrl()?.takeIf { it.isNotBlank() }
                ?: model.picUrl?.takeIf { it.isNotBlank() }
                ?: model.url?.takeIf { it.isNotBlank() }
        }
    }
}
