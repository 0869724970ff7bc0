package com.selretix.chanjing.ext.lib

import android.view.View
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods

// view.isActivated = xxx
// 方便viewBinding.activated
@BindingMethods(BindingMethod(type = View::class, attribute = "android:activated", method = "setActivated"))
class BindingAdapter
