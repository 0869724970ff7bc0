package com.selretix.component.dh.v.beauty

/**
 * Description 禁用滤镜特效
 */
data object DisableFilterUIEffect: UIEffect()
