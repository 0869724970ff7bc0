// Stands in for the eID SDK's cn.eid.mobile.opensdk.authapi.TeIDAbilitiesTag (vendor AAR, not served): an eID
// carrier's ability flag, its value and its meaning.
package cn.eid.mobile.opensdk.authapi;

public class TeIDAbilitiesTag {
    private long index;
    private String meaning;

    public long getIndex() {
        return index;
    }

    public String getMeaning() {
        return meaning;
    }
}
