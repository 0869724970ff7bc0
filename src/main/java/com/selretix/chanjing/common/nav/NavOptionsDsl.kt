package com.selretix.chanjing.common.nav

/**
 * Marks the option builders so that nested DSL blocks cannot reach outer receivers implicitly.
 */
@DslMarker internal annotation class NavOptionsDsl
