/*
 * Declares one suspend method taking a prompt, a language id and aiInferGptId.
 */
package com.selretix.chanjing.ui.script.oral.vm

class OralAiRp {

    // 写观点，再播观点
    suspend fun writeOpinionThenRead(
        prompt: String,
        languageId: Int,
        aiInferGptId: String
    ) {
        TODO("Not yet implemented")
    }

}
