package com.selretix.component.dh.v.beauty

/**
 * Description: 美颜页面类型（美颜参数 / 滤镜）
 */
enum class PageType {
    PageEffectParams,
    PageEffectFilter
}
