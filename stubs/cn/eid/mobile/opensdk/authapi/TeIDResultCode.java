// Stands in for the eID SDK's cn.eid.mobile.opensdk.authapi.TeIDResultCode (vendor AAR, not served): result
// codes of the engine; RC_00 is success.
package cn.eid.mobile.opensdk.authapi;

public enum TeIDResultCode {
    RC_00(0L),
    RC_UNAVAILABLE(-1L);

    private final long index;

    TeIDResultCode(long index) {
        this.index = index;
    }

    public long getIndex() {
        return index;
    }
}
