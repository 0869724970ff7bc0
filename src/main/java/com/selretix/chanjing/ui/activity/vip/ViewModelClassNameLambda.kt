package com.selretix.chanjing.ui.activity.vip

import kotlin.reflect.KClass

// Key factory for the view model delegate: uses the view model's class name as the key.
class ViewModelClassNameLambda(
    private val viewModelClass: KClass<*>,
) : () -> String {
    /**
     * Delegates built for the same view model class get the same key, so they share one instance.
     */
    override fun invoke(): String = viewModelClass.java.name
}
