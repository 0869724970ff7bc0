package com.selretix.chanjing.app.kit

/**
 * 毫秒级 时间戳转换
 */
object TimeConverter {
    /**
     * 将时间数字类型转为秒 10位数 秒级时间戳
     */
    fun getNowTimestamp(): Long = System.currentTimeMillis() / 1000
}
