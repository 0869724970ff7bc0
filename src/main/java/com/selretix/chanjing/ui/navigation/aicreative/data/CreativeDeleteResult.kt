/*
 * Counts from a batch delete; failures are requested minus successful.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

data class CreativeDeleteResult(
  val requestedCount: Int,
  val successCount: Int,
  val errors: List<String>
) {
  val failureCount: Int
    get() = this.requestedCount - this.successCount
}
