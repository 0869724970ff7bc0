/*
 * Carries the user id and person id for the account-bound creation event.
 */
package com.selretix.chanjing.app.manager

data class AccountBoundCustomHumanCreateEvent(val userId: Long, val personId: String)
