// Stands in for the eID SDK's cn.eid.mobile.opensdk.authapi.TeIDStatusList (vendor AAR, not served): the eID
// carriers an engine call found.
package cn.eid.mobile.opensdk.authapi;

import java.util.ArrayList;
import java.util.List;

public class TeIDStatusList {
    public final List<TeIDStatus> statusList = new ArrayList<>();
}
