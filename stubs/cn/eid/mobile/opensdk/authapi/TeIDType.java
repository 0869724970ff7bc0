// Stands in for the eID SDK's cn.eid.mobile.opensdk.authapi.TeIDType (vendor AAR, not served): how an eID
// carrier is reached.
package cn.eid.mobile.opensdk.authapi;

public class TeIDType {
}
