package com.sf.trtms.component.marketnew.util

object MapUtils {

    /**
     * 创建指定容量的 HashMap，避免扩容导致的性能浪费
     * @param expectedSize 预期存储的元素数量
     */
    fun <K, V> createHashMap(expectedSize: Int): HashMap<K, V> {
        // HashMap 默认加载因子为 0.75。
        // 公式：expectedSize / 0.75 + 0.5，取整后作为初始容量。
        val initialCapacity = (expectedSize / 0.75f + 0.5f).toInt()
        // For 12 entries this gives 16; 16 * 0.75 = 12, so filling the map needs no resize.
        return HashMap(initialCapacity)
    }

}
