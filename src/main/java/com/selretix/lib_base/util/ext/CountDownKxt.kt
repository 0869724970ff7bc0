/*
 * Runs one-second countdown timers on coroutine flows and formats a seconds label for a TextView.
 * countDown and the CoroutineScope timerFlow each launch a flow that waits a second, then emits
 * values from the given time down to 0, with start, per-value and end callbacks around it and
 * errors logged. setAgreeButtonText shows a remaining-seconds count with a smaller "s". The plain
 * timerFlow counts up instead.
 */
package com.selretix.lib_base.util.ext

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Runs in lifecycleScope, so collection stops when the activity is destroyed. start gets the
 * launched coroutine's scope before the first value.
 */
fun FragmentActivity.countDown(
    start: (CoroutineScope) -> Unit,
    end: () -> Unit,
    next: (Int) -> Unit,
) {
    // Fixed at 5, so next receives 5, 4, 3, 2, 1, 0: six values over about six seconds.
    val time = 5
    lifecycleScope.launch {
        // Counts down from time to 0, one value per second
        flow {
            (time downTo 0).forEach {
                delay(1000)
                emit(it)
            }
        }
            .onStart { start(this@launch) }
            .onCompletion { end() }
            .catch { Log.e("CountDown", it.message ?: "Unkown Error") }
            .collect { next(it) }
    }
}

fun setAgreeButtonText(tv: TextView, time: Int) {
    val builder = SpannableStringBuilder()
    // For example, time=3 appends the prefix, then "3", then "s" at 0.7 size, then the closing
    // bracket.
    if (time == 0) {
        builder.append("我已知晓，同意")
    } else {
        val preStr = "我已知晓，同意（"
        builder.append(preStr)
        builder.append(time.toString())
        builder.run {
            RelativeSizeSpan(0.7f).run {
                val start = builder.length
                builder.append("s")
                builder.setSpan(this, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        builder.append("）")
    }
    tv.text = SpannedString(builder)
}

/**
 * Returns the launched Job, which callers can cancel.
 */
fun CoroutineScope.timerFlow(
    time: Int,
    onStart: (suspend () -> Unit)? = null,
    onEach: (suspend (value: Int) -> Unit)? = null,
    onCompletion: (suspend () -> Unit)? = null
) = launch {
    flow {
        (time downTo 0).forEach {
            delay(1000)
            emit(it)
        }
    }
        .onStart { onStart?.invoke() }
        .onEach { onEach?.invoke(it) }
        .onCompletion { onCompletion?.invoke() }
        .catch { Log.e("CountDown", it.message ?: "Unkown Error") }
        .collect { }
}

/**
 * Emits before each delay, so 3 yields 1, 2, 3. A value of zero or less emits nothing.
 */
fun timerFlow(maxSeconds: Int): Flow<Int> = flow {
    for (i in 1..maxSeconds) {
        emit(i)
        delay(1000L)
    }
}
