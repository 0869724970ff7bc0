package com.selretix.chanjing.ext

import javax.inject.Qualifier

// 注入限定符
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SpecialTimeout
