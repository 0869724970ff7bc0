package com.selretix.chanjing.entity.order

/**
 * Client-side payment outcomes reported with a purchase failure. The codes follow the WeChat SDK's
 * BaseResp.ErrCode values (ERR_COMM -1, ERR_USER_CANCEL -2).
 */
enum class GoodPayError(val code: Int) {
    UNKNOW(-1),
    USER_CANCEL(-2),
}
