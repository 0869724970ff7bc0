package com.selretix.lib_utils.ext

import android.view.View
import unnamed.ClickActionListener2

/**
 * A click listener that runs [block] at most once every 500 ms for the same view id
 * (ClickActionListener2 kind 14, timestamps kept in [cache]).
 */
fun safeClickListener(block: (View) -> Unit): View.OnClickListener = ClickActionListener2(block, 14)
