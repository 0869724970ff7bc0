package com.didichuxing.doraemonkit.kit.test

/** The test mode DoKitTestManager reports. */
enum class TestMode {
    UNKNOWN
}
