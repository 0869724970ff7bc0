package com.didichuxing.doraemonkit.kit.test

/**
 * 测试模式管理，始终返回 [TestMode.UNKNOWN]
 */
object DoKitTestManager {

    /**
     * 测试模式，固定为 [TestMode.UNKNOWN]
     */
    val testMode = TestMode.UNKNOWN
}
