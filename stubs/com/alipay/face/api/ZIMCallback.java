// Stands in for Alipay face verification's com.alipay.face.api.ZIMCallback (vendor AAR, not served): receives
// the verification result.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
