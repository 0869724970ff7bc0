// Stands in for the eID SDK's cn.eid.mobile.opensdk.authapi.TeIDStatus (vendor AAR, not served): one eID
// carrier found on the device.
package cn.eid.mobile.opensdk.authapi;

public class TeIDStatus {
    private String issuer;
    private TeIDType eIDType;
    private TeIDAbilitiesTag eIDAbilitiesTag;
    private TeIDInfo eIDInfo;

    public String getIssuer() {
        return issuer;
    }

    public TeIDType geteIDType() {
        return eIDType;
    }

    public TeIDAbilitiesTag geteIDAbilitiesTag() {
        return eIDAbilitiesTag;
    }

    public TeIDInfo geteIDInfo() {
        return eIDInfo;
    }
}
