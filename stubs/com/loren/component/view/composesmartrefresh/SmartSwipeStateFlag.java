// Stand-in for the compose smart-refresh layout (com.loren.component.view.composesmartrefresh, not served):
// the phase of a pull-to-refresh.
package com.loren.component.view.composesmartrefresh;

public enum SmartSwipeStateFlag {
    IDLE,
    REFRESHING,
    SUCCESS,
    ERROR,
    /** Pulled, but not far enough to refresh on release. */
    TIPS_DOWN,
    /** Pulled far enough: releasing starts the refresh. */
    TIPS_RELEASE
}
