package com.selretix.lib_utils.spannable.span

import android.graphics.Color
import android.text.style.ForegroundColorSpan

/** Text colour given as a colour string ("#F7F8FA", "#80FFFFFF", "red"). */
class ColorSpan(color: String) : ForegroundColorSpan(Color.parseColor(color))
