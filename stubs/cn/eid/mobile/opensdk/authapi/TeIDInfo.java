// Stands in for the eID SDK's cn.eid.mobile.opensdk.authapi.TeIDInfo (vendor AAR, not served): the identity of
// an eID carrier.
package cn.eid.mobile.opensdk.authapi;

import org.json.JSONException;
import org.json.JSONObject;

public class TeIDInfo {
    private String idcarrier;

    public String getIdcarrier() {
        return idcarrier;
    }

    public String toJSONString() {
        try {
            return new JSONObject().put("idcarrier", idcarrier).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
