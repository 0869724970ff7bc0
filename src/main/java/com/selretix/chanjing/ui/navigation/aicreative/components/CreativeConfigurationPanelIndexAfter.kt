/*
 * Suspending test that is true only for arguments strictly greater than the stored index.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

private class CreativeConfigurationPanelIndexAfter(
    private val index: Int
) : suspend (Int) -> Boolean {
    override suspend fun invoke(p1: Int): Boolean {
        return p1 > index
    }
}
