// Stands in for the eID SDK's cn.eid.mobile.opensdk.authapi.ReqParams (vendor AAR, not served): request
// parameters of an engine call; the callers set none.
package cn.eid.mobile.opensdk.authapi;

public class ReqParams {
}
