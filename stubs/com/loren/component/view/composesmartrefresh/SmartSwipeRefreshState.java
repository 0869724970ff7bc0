// Stand-in for the compose smart-refresh layout (com.loren.component.view.composesmartrefresh, not served):
// the observable state of a SmartSwipeRefresh: its refresh phase and whether pulling to refresh (or to
// load more) is allowed. Setting the flag to SUCCESS or ERROR ends a refresh.
package com.loren.component.view.composesmartrefresh;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public class SmartSwipeRefreshState {
    private final MutableState<SmartSwipeStateFlag> refreshFlag =
            SnapshotStateKt.mutableStateOf(SmartSwipeStateFlag.IDLE, SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState<Boolean> enableRefresh =
            SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState<Boolean> enableLoadMore =
            SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());

    public SmartSwipeStateFlag getRefreshFlag() {
        return refreshFlag.getValue();
    }

    public void setRefreshFlag(SmartSwipeStateFlag flag) {
        refreshFlag.setValue(flag);
    }

    public boolean getEnableRefresh() {
        return enableRefresh.getValue();
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh.setValue(enable);
    }

    public boolean getEnableLoadMore() {
        return enableLoadMore.getValue();
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore.setValue(enable);
    }
}
