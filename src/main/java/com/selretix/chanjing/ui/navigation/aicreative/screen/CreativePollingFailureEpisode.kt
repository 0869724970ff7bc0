/*
 * Mutable flag kept across polling passes so that one failure streak is reported only once.
 */
package com.selretix.chanjing.ui.navigation.aicreative.screen

class CreativePollingFailureEpisode {
    var failureReported: Boolean = false
}
