/*
 * Records in the data store that the subscribe tips were dismissed.
 */
package com.selretix.chanjing.ui.fragment

internal suspend fun HomeFragmentNew.dismissSubscribeTips() {
    dataStore.value.setSubscribeDismissed()
}
