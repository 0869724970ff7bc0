// Stands in for Alipay face verification's com.alipay.face.api.ZIMResponse (vendor AAR, not served): the
// verification result code and reason.
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String reason;
}
