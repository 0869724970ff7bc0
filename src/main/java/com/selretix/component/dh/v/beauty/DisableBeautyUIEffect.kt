package com.selretix.component.dh.v.beauty

/**
 * Description 禁用美颜特效
 */
data object DisableBeautyUIEffect: UIEffect()
