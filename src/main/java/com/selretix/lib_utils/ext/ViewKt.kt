/*
 * Sets a click listener that passes the receiver view to onClick.
 */
package com.selretix.lib_utils.ext

import android.view.View

/**
 * 绑定View的单击事件
 * onClick lambda表达式
 */
fun View.setOnClickAction(onClick: (View) -> Unit) {
    setOnClickListener {
        onClick(this)
    }
}
