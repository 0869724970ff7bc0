/*
 * Pairs the bean cost of a submission with the request body.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

/**
 * Values in body may be null.
 */
data class HotFollowSubmitPlan(
    val beanCost: HotFollowBeanCost,
    val body: Map<String, Any?>,
)
