package com.selretix.chanjing.nav

// 从 common.itf 重新导出 NavRoute
typealias NavRoute = com.selretix.chanjing.common.itf.NavRoute
