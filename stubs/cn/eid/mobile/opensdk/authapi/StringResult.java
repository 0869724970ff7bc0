// Stands in for the eID SDK's cn.eid.mobile.opensdk.authapi.StringResult (vendor AAR, not served): a text
// out-parameter of an engine call; no caller reads it.
package cn.eid.mobile.opensdk.authapi;

public class StringResult {
}
