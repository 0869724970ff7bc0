/*
 * Value type bundling the identifying credentials and environment of one account.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

data class CreativeAccountIdentity(
  val userId: Long,
  val epId: String,
  val token: String,
  val environment: String
)
