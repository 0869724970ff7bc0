/*
 * Immutable app record, plus a static helper that returns a copy with a new content type and model
 * code.
 */
package com.selretix.chanjing.db.pojo.aigc

data class AigcApp(
    val id: String,
    val name: String,
    val cover: String,
    val logo: String,
    val inputType: Int,
    val contentType: String,
    val prompt: List<String>,
    val tagCode: String,
    val modelCode: String?,
    val makeBtnText: String = "做同款",
) {

    /**
     * 为 AigcApp 创建带模型和内容类型的副本
     */
    companion object {
        @JvmStatic
        fun copyWithContentAndModel(
            app: AigcApp,
            contentType: String,
            modelCode: String?
        ): AigcApp {
            // Every other field is passed through, including makeBtnText, so the copy keeps a
            // custom button text instead of falling back to the default.
            return AigcApp(
                app.id,
                app.name,
                app.cover,
                app.logo,
                app.inputType,
                contentType,
                app.prompt,
                app.tagCode,
                modelCode,
                app.makeBtnText
            )
        }
    }
}
