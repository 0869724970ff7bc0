/*
 * Holds one state of a video generation task: the request, project and task ids plus status, url,
 * message and settlement, with value equality across all seven fields.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

class OralVideoResult(
    val requestId: String,
    val projectId: String,
    val taskId: String,
    val status: String,
    val url: String,
    val message: String,
    val settlement: String
) {
    /** True once the status is one that no longer changes. */
    val terminal: Boolean get() = status in arrayOf("rejected", "failed", "succeeded")

    override fun toString(): String =
        "OralVideoResult(requestId=$requestId, projectId=$projectId, taskId=$taskId, " +
            "status=$status, url=$url, message=$message, settlement=$settlement)"

    /**
     * Two results are equal only when every field matches, so the same task with a new status
     * counts as a different value; hashCode combines the same fields with factor 31.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is OralVideoResult && requestId == other.requestId &&
            projectId == other.projectId && taskId == other.taskId && status == other.status &&
            url == other.url && message == other.message && settlement == other.settlement

    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + projectId.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + settlement.hashCode()
        return result
    }
}
