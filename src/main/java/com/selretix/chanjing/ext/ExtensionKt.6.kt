package com.selretix.chanjing.ext

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.databinding.DialogNotifyBinding
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.ui.dialog.LoadingDialog
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * 折线图使用从左到右的渐变色绘制折线
 */
fun LineChart.gradientLine(startColor: Int, endColor: Int) {
    // Inside the renderer object below, this refers to the renderer, so the chart is kept here for
    // reading its content rect.
    val chart = this
    // Only drawLinear is overridden, so other line modes keep the library's default drawing.
    renderer = object : LineChartRenderer(this, animator, viewPortHandler) {
        private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }

        override fun drawLinear(c: Canvas, dataSet: ILineDataSet) {
            // Fewer than two entries give no segment to draw.
            if (!dataSet.isVisible || dataSet.entryCount < 2) return
            val transformer = mChart.getTransformer(dataSet.axisDependency)
            val phaseY = mAnimator.phaseY
            val bounds = mXBounds
            val count = bounds.c
            // Each segment takes four floats, start x and y then end x and y, so segment i starts
            // at i * 4.
            val points = FloatArray((count + 1) * 4)
            for (i in 0 until count) {
                val entry = dataSet.getEntryForIndex(bounds.a + i)
                val next = dataSet.getEntryForIndex(bounds.a + i + 1)
                val j = i * 4
                points[j] = entry.x
                // Y is scaled by the animator phase so the line grows with the chart animation.
                points[j + 1] = entry.y * phaseY
                points[j + 2] = next.x
                points[j + 3] = next.y * phaseY
            }
            transformer.f(points)
            // The gradient spans the content rect horizontally, so colour follows screen x rather
            // than data values. CLAMP keeps the end colours past either edge. It is rebuilt on
            // each draw to follow the current content rect.
            gradientPaint.shader = LinearGradient(
                chart.viewPortHandler.contentRect.left, 0f,
                chart.viewPortHandler.contentRect.right, 0f,
                startColor, endColor, Shader.TileMode.CLAMP
            )
            gradientPaint.strokeWidth = dataSet.lineWidth
            for (i in 0 until count) {
                val j = i * 4
                c.drawLine(points[j], points[j + 1], points[j + 2], points[j + 3], gradientPaint)
            }
        }
    }
}

fun LineChart.gradientLineRes(startColorRes: Int, endColorRes: Int) {
    gradientLine(context.getColor(startColorRes), context.getColor(endColorRes))
}

/**
 * 隐藏加载弹窗
 */
fun FragmentActivity.hideLoadingExt() {
    val manager = supportFragmentManager
    // 1. 获取刚才添加时用的那个 Tag 去查找找回来
    val target = manager.findFragmentByTag("ext_loading_dialog")
    // 2. 只有当它存在且是 LoadingDialog 类型时才处理
    if (target is LoadingDialog) {
        try {
            if (target.isAdded) {
                // 情况 A: 已经正式上屏了，由它自己销毁自己
                target.dismiss()
            } else {
                // 情况 B: 还在队列里，准备显示但还没显示，直接移除
                manager.beginTransaction().apply {
                    remove(target)
                    commit()
                }
            }
        } catch (e: Exception) {
            // Failures from dismiss or commit are printed, not rethrown, so hiding never crashes
            // the caller.
            e.printStackTrace()
        }
    }
}
fun Context.isAppInstalled(pkg: String): Boolean {
    return try {
        // API 33 and up takes flags as PackageInfoFlags. Flags are 0 because only existence
        // matters.
        if (Build.VERSION_CODES.TIRAMISU <= Build.VERSION.SDK_INT) {
            packageManager.getPackageInfo(pkg, PackageManager.PackageInfoFlags.of(0))
        } else {
            packageManager.getPackageInfo(pkg, 0)
        }
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun <T> Maybe<T>.ioUp(): Maybe<T> = subscribeOn(Schedulers.io())

fun <T> Maybe<T>.lazyUI(): Maybe<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * 在 IO 线程执行，code 不为 0 时抛出异常
 */
fun <T> Flow<DataResponse<T>>.net(action: suspend (DataResponse<T>) -> Unit): Flow<DataResponse<T>> {
    // flowOn moves only the upstream to IO. onEach sits after it, so action and the throw run in
    // the collector's context.
    return flowOn(Dispatchers.IO).onEach { response ->
            when (response.code) {
                0 -> {
                    action.invoke(response)
                }
                else -> {
                    // Any non-zero code ends the flow with an error carrying msg.
                    throw Throwable(response.msg)
                }
            }
        }
}


/**
 * 检查文件是否来自私密目录
 */
private fun File.isInPrivateDirectory(context: Context): Boolean {
    val externalFilesPath = context.getExternalFilesDir(null)?.absolutePath
    val externalCachePath = context.externalCacheDir?.absolutePath
    val filesPath = context.filesDir.absolutePath
    val cachePath = context.cacheDir.absolutePath
    return (externalFilesPath != null && absolutePath.startsWith(externalFilesPath))
            || (externalCachePath != null && absolutePath.startsWith(externalCachePath))
            || absolutePath.startsWith(filesPath)
            || absolutePath.startsWith(cachePath)
}

/**
 * 根据 MIME 类型判断文件是否为媒体文件
 */
fun isMediaFile(mimeType: String?): Boolean{
    // A null MIME type is not media.
    return mimeType?.startsWith("image/") == true || mimeType?.startsWith("video/") == true || mimeType?.startsWith("audio/") == true
}

/**
 * 判断是否为合法的十六进制颜色值（#RRGGBB 或 #AARRGGBB）
 */
fun String.isValidColorHex(): Boolean = Regex("^#(?:[0-9a-fA-F]{6}|[0-9a-fA-F]{8})$").matches(this)

/**
 * 隐藏软键盘
 */
fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * 输出日志并返回字符串形式
 */
fun Any?.log(): String? {
    // A null receiver logs nothing and returns null.
    return this?.toString()?.also { Timber.b(it) }
}

/**
 * 长时间显示 Toast，空白文本不显示
 */
fun String.longToast() {
    if (!isBlank()) {
        val params = ToastParams()
        params.text = this
        params.duration = 1
        Toaster.show(params)
    }
}

/**
 * 扩展函数：字符串转换为MD5
 */
fun String.md5(): String = MessageDigest.getInstance("MD5")
    .digest(this.toByteArray())
    .joinToString("") { "%02x".format(it) }

/** 获取高亮的文本 */
fun String.highlightMatchedChars(key:String?, @ColorInt color:Int = 0xFFFB6A3C.toInt()):SpannableString {
    val spannableString = SpannableString(this)
    if(key==null || key.isEmpty()) return spannableString
    // The search is case-sensitive. Each next search starts one past the last match, so overlaps
    // count: "aaa" with key "aa" colours all three characters.
    var index = indexOf(key)
    while(index!=-1) {
        for (i in key.indices) {
            spannableString.setSpan(ForegroundColorSpan(color), index + i, index + i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        index = indexOf(key, index + 1)
    }
    return spannableString
}

/**
 * 高亮匹配的字符
 */
fun String.highlightMatchedCharsAnnotated(
    key: String?,
    color: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFFFB6A3C),
    caseInsensitive: Boolean = false
): AnnotatedString {
    if (key.isNullOrEmpty()) return AnnotatedString(this)
    val subject = if (caseInsensitive) this.lowercase(java.util.Locale.ROOT) else this
    val search = if (caseInsensitive) key.lowercase(java.util.Locale.ROOT) else key
    if (search.isEmpty()) return AnnotatedString(this)
    // 找出所有出现的位置
    val matches = mutableListOf<IntRange>()
    var startIndex = 0
    while (true) {
        val idx = subject.indexOf(search, startIndex)
        if (idx == -1) break
        matches.add(idx until idx + search.length)
        // Advancing by one keeps overlapping matches.
        startIndex = idx + 1
    }
    val style = SpanStyle(color = color)
    return buildAnnotatedString {
        append(this@highlightMatchedCharsAnnotated)
        for (r in matches) {
            addStyle(
                style = style,
                start = r.first,
                end = r.last + 1
            )
        }
    }
}

fun Context.notifyDialog(
    m: DataNotifyDialog,
    onInit: (DialogNotifyBinding, Dialog) -> Unit = { _, _ -> },
    onConfirm: (DialogNotifyBinding, Dialog) -> Unit
): AppCompatDialog {
    return dialog(DialogNotifyBinding.inflate(LayoutInflater.from(this))) { binding, dialog ->
        binding.m = m
        onInit(binding, dialog)
        // The dialog is not dismissed here; onConfirm decides.
        binding.tvConfirm.setOnClickListener { onConfirm(binding, dialog) }
    }
}

/**
 * 余额不足时返回 true；余额已校验时回调 onInsufficientCost
 */
fun notifyInsufficientUserCost(
    cost: Int,
    currency: Int,
    currencyVerified: Boolean,
    onInsufficientCost: (() -> Unit)?
): Boolean {
    // A zero cost is never insufficient. Cost 50 with currency 30 is insufficient. The callback
    // runs only when currency is verified, but the result is returned either way.
    val insufficient = cost != 0 && cost > currency
    if (insufficient && currencyVerified && onInsufficientCost != null) {
        onInsufficientCost.invoke()
    }
    return insufficient
}
