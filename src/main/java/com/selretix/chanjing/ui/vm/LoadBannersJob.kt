/*
 * Provides a suspending run step whose body has no statements.
 */
package com.selretix.chanjing.ui.vm

class LoadBannersJob {
    suspend fun run() {
    }
}
