@file:JvmName("ExtensionKt")
package com.selretix.chanjing.ext

import com.selretix.chanjing.ext.itf.IConfirmDialogView
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.bytedance.ads.convert.BDConvert
import com.selretix.chanjing.R
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.common.app.AppContext
import com.selretix.chanjing.databinding.DialogAlertBinding
import com.selretix.chanjing.databinding.DialogDeleteReferenceVideoBinding
import com.selretix.chanjing.ext.net.ActivationReportRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.tencent.vasdolly.helper.ChannelReaderUtil
import io.reactivex.rxjava3.annotations.SchedulerSupport
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import java.io.File
import java.time.ZoneId
import java.util.regex.PatternSyntaxException
import timber.log.Timber
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.manager.LoginManager
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.dialog.UnderageUpperLimitReminderDialog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.Px
import com.selretix.chanjing.ext.net.PrivilegeCheckDto
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.koin.java.KoinJavaComponent
import android.graphics.drawable.ColorDrawable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.databinding.DialogAccountPositionBinding
import com.selretix.chanjing.databinding.DialogReferenceVideoBinding
import com.selretix.chanjing.databinding.DialogReferenceVideoBlackBinding
import com.selretix.chanjing.ext.net.HotSpotListDto
import com.selretix.chanjing.ext.net.LabelsAddDto
import com.selretix.chanjing.ext.rp.CopywritingRp
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.rxjava3.annotations.CheckReturnValue
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import android.Manifest
import android.content.ContextWrapper
import android.content.res.Resources
import android.icu.util.TimeZone
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.util.TypedValue
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.Utils
import io.reactivex.rxjava3.annotations.BackpressureKind
import io.reactivex.rxjava3.annotations.BackpressureSupport
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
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
import java.security.MessageDigest
import android.system.Os
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.selretix.chanjing.ext.net.VideoEditApi
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import io.reactivex.rxjava3.core.FlowableEmitter
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.databinding.DialogCommonResourceDeleteBinding
import com.selretix.chanjing.ui.dialog.NewBeanRechargeConfirmDialog
import com.umeng.analytics.MobclickAgent
import kotlin.io.use
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.viewbinding.ViewBinding
import io.reactivex.rxjava3.core.Completable
import kotlin.jvm.internal.Ref
import org.reactivestreams.Publisher

const val layoutStr="layout"
const val ContentObserverThread = "ContentObserverThread"


/**
 * Returns what CompositeDisposable.add returns; when the composite is already disposed, RxJava
 * answers false and disposes this disposable at once, so nothing stays subscribed behind a dead
 * container.
 */
infix fun Disposable.addTo(d:CompositeDisposable): Boolean {
    return d.add(this)
}

/**
 * Blocks the calling thread until the Observable terminates, and runs every callback on that
 * thread. Because onNext is the last parameter, a caller can pass only a trailing lambda and keep
 * the default error and completion handling.
 */
@SchedulerSupport(SchedulerSupport.NONE)
fun <T : Any> Observable<T>.blockingSubscribeBy(
        onError: (Throwable) -> Unit = onErrorStub,
        onComplete: () -> Unit = onCompleteStub,
        onNext: (T) -> Unit = onNextStub
) {
    blockingSubscribe(
            onNext.asConsumer(),
            onError.asOnErrorConsumer(),
            onComplete.asOnCompleteAction()
    )
}
/**
 * These three lambdas are sentinels. The converters below compare a callback with them by identity
 * (===), so only the exact default instance is swapped for RxJava's built-in callback; a caller's
 * own empty lambda is wrapped and called like any other.
 */
@Suppress("unused")
private val onNextStub : (T:Any?) -> Unit = {}
/**
 * If this stub were invoked directly, error() would throw an IllegalStateException. Passed through
 * asOnErrorConsumer, it is replaced by Functions.ON_ERROR_MISSING, which sends the error to
 * RxJavaPlugins as an OnErrorNotImplementedException.
 */
private val onErrorStub : (Throwable) -> Unit = { error(it) }
private val onCompleteStub : () -> Unit = { }

// 默认回调换成 RxJava 内置的空实现
private fun <T : Any> ((T) -> Unit).asConsumer(): Consumer<T> {
    // A match with the default stub returns RxJava's shared empty consumer, which saves one
    // wrapper per subscription; any other lambda is wrapped so that each item calls it.
    if (this === onNextStub) {
        return Functions.emptyConsumer()
    }
    return Consumer { this(it) }
}

/**
 * The default error stub maps to ON_ERROR_MISSING, so an error nobody handles still reaches the
 * global RxJava error handler instead of vanishing.
 */
private fun ((Throwable) -> Unit).asOnErrorConsumer(): Consumer<Throwable> {
    if (this === onErrorStub) {
        return Functions.ON_ERROR_MISSING
    }
    return Consumer { e -> this(e) }
}

/**
 * The default completion stub becomes the shared EMPTY_ACTION; any other lambda is wrapped in an
 * Action that calls it once on completion.
 */
private fun (() -> Unit).asOnCompleteAction(): Action {
    if (this === onCompleteStub) {
        return Functions.EMPTY_ACTION
    }
    return Action { this() }
}


/**
 * Buffers up to Flowable.bufferSize() items (128 unless configured) while downstream is slow. With
 * delayError true, an upstream error is delivered only after the buffered items have drained. With
 * unbounded false, a full buffer ends the stream with MissingBackpressureException.
 */
@Suppress("unused")
fun <T : Any> Flowable<T>.backpressureBuffer(): Flowable<T> {
    return onBackpressureBuffer(
        Flowable.bufferSize(),
        true,
        false
    )
}

/**
 * Turns a BroadcastReceiver into a Flowable. Each matching intent is mapped by block and emitted;
 * no handler is passed, so delivery happens on the main thread. BUFFER keeps every mapped item for
 * a slow subscriber.
 */
fun <T : Any> Context.broadcasts(
    filter: IntentFilter,
    block: (Context, Intent) -> T
): Flowable<T> = Flowable.create({ emitter ->
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            emitter.onNext(block(context, intent))
        }
    }
    // The disposable is installed before registering, so cancelling the subscription always
    // unregisters the receiver from this same Context.
    emitter.setDisposable(Disposable.fromRunnable {
       unregisterReceiver(receiver)
    })
    // The receiver is registered with RECEIVER_EXPORTED, no sender permission and no scheduler
    // handler, and it matches whatever filter the caller passes.
    ContextCompat.registerReceiver(this, receiver, filter, null, null, ContextCompat.RECEIVER_EXPORTED)
}, BackpressureStrategy.BUFFER)

/**
 * 将媒体文件同步到相册：私有目录中的文件复制到公共目录，其余文件通知媒体库更新
 */
suspend fun File.albumSync(context: Context = AppContext.context): AlbumResult {
    // The checks run in order. A missing path or a directory fails first. The MIME type then comes
    // from getMimeType's extension table, and an unknown extension fails. Files under one of the
    // app's own storage folders are copied out through MediaStore, and any other file goes through
    // notifyMediaStore.
    if (!exists() || !isFile) {
        return AlbumResult(false, null, "文件不存在或不是有效文件")
    }
    val mimeType = getMimeType()
    // isMediaFile(null) is false, so every path that reaches the mimeType!! calls below has a
    // non-null type.
    if (!isMediaFile(mimeType)) {
        return AlbumResult(false, null, "不支持的媒体文件类型: $mimeType")
    }
    if (isInPrivateDirectory(context)) {
        return copyToPublicDirectory(context, mimeType!!)
    }
    // A null Uri from notifyMediaStore (invalid file, failed scan and failed insert) becomes a
    // failure result; success reports the file's absolutePath.
    context.notifyMediaStore(absolutePath, mimeType!!)
        ?: return AlbumResult(false, null, "通知相册更新失败")
    return AlbumResult(true, absolutePath, "文件已在公共区域，已通知相册更新")
}

/**
 * 获取Activation Report请求实体
 * action 事件类型（如"app_open"）
 * advertiserId OAID，为空或空白时使用 OAID()
 */
fun Context.buildActivationReportRequest(
    action: String = "app_action",  // 默认事件类型
    advertiserId: String? = null     // 外部可传入OAID
): ActivationReportRequest {
    // 1. BaseInfo（当前时间戳，秒）
    val baseInfo = ActivationReportRequest.Attributes.BaseInfo(System.currentTimeMillis() / 1000L)

    // 2. SystemInfo（非功能模块，系统级信息，不可或缺）
    val systemInfo = ActivationReportRequest.Attributes.SystemInfo(
        os = "Android",
        osVersion = getOsVersion(), // 系统版本（如"16", "17"）
        language = getCurrentLanguage(), // 系统语言
        region = getCurrentRegion(),     // 系统地区（如"CN"）
        screen = screenResolution, // 屏幕分辨率（如"1080x2340"）
        notificationStatus = getNotificationStatus()      // 消息通知状态（1=开启，0=关闭）
    )

    // 3. DeviceInfo（非功能模块，设备硬件信息，必须存在）
    val deviceInfo = ActivationReportRequest.Attributes.DeviceInfo(
        deviceModel = DeviceUtils.getFullDeviceInfo(), // 品牌型号（功能模块）
        timezone = getCurrentTimezone(), // 时区（如"Asia/Shanghai"）
    )

    // 4. SdkInfo（非功能模块，系统级信息，不可或缺）
    val sdkInfo = ActivationReportRequest.Attributes.SdkInfo(
        sdkVersion = android.os.Build.VERSION.SDK_INT.toString(), // SDK版本（如"30"）
        apkOs = "Android" // SDK短版本（默认"Android"）
    )

    // 5. AppInfo（非功能模块，应用/渠道信息，不可或缺；渠道需动态计算，避免硬编码）

    val channel: CharSequence? = ChannelReaderUtil.getChannel(App.instance)
    // ChannelReaderUtil reads the channel recorded in the installed package. A null or empty
    // result falls back to "official"; otherwise the channel is read again and used as it is.
    val code = if (channel.isNullOrEmpty()) "official" else ChannelReaderUtil.getChannel(App.instance)
    val appInfo = ActivationReportRequest.Attributes.AppInfo(
        appVersion = getVersionName(this), // 应用版本名
        appPackage = packageName, // 应用包名
        channel = code // 自定义渠道（未读取到渠道时为"official"）
    )

    // 6. AdInfo（功能模块，广告相关信息，必须存在）
    val adInfo = ActivationReportRequest.Attributes.AdInfo(
        androidId = getAndroidId(), // AndroidId
        oaid = advertiserId?.takeIf { it.isNotBlank() } ?:OAID(), // OAID（可外部传入，否则从SDK回调获取）
    )

    // 7. Attributes（非功能模块，封装所有子模块，不可或缺）
    val attributes = ActivationReportRequest.Attributes(
        baseInfo = baseInfo,
        systemInfo = systemInfo,
        deviceInfo = deviceInfo,
        sdkInfo = sdkInfo,
        appInfo = appInfo,
        adInfo = adInfo
    )

    // 8. 返回最终请求实体（封装baseData与attributes）
    return ActivationReportRequest(
        clientId = "YOUR_APP_ID", // 应用唯一标识
        platform = "Android",
        action = action, // 外部传入的事件类型
        attributes = attributes // 封装好的属性信息
    )
}


/**
 * 获取OAID
 */
fun OAID(): String {
    // Reads the OAID through the callback configured on the BDConvert SDK. Without a callback, or
    // when the callback yields null, the result is an empty string, so the activation request
    // carries "" rather than null.
    val callback = BDConvert.config.customOaidCallback
    return callback?.let {
        it.get()
    } ?: ""
}

/**
 * 为 BottomSheetDialog 设置圆角
 * @param radiusDp 圆角半径（dp）
 * @param bgColor 背景色
 */
@Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
@SuppressLint("ClickableViewAccessibility")
fun BottomSheetDialog.applyRoundedCorners(radiusDp: Float = 16.dp, bgColor: Int = Color.TRANSPARENT) {
    // The work waits for the show listener because the design_bottom_sheet container is looked up
    // on the shown dialog; a missing container leaves the default background. Dialog keeps one
    // show listener, so this call replaces any listener set earlier. radiusDp is handed to the
    // shape as pixels; the default 16.dp is already converted, e.g. 48 px at density 3.
    setOnShowListener {
        // 获取底部容器
        val bottomSheet = findViewById<View>(R.id.design_bottom_sheet) ?: return@setOnShowListener

        // 创建圆角背景（仅顶部圆角，底部直角）
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, radiusDp)
            .setTopRightCorner(CornerFamily.ROUNDED, radiusDp)
            .build()

        // 应用背景
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor = android.content.res.ColorStateList.valueOf(bgColor)
            // Copies the container's elevation onto the new drawable, so replacing the background
            // keeps the same elevation.
            elevation = ViewCompat.getElevation(bottomSheet)
        }
        bottomSheet.background = shapeDrawable
    }
}

/**
 * Builds the sheet without showing it. action runs before setContentView, so a show listener it
 * sets is later replaced by applyRoundedCorners. With ratio above 0 the sheet gets that share of
 * the screen height and opens expanded, and draggable also decides whether the sheet can be hidden
 * by a swipe.
 */
@Suppress("unused")
@SuppressLint("ClickableViewAccessibility")
fun <T : ViewDataBinding> Context.bottomDialog(
    t:T,
    ratio:Float = 0f,
    draggable: Boolean=true,
    outsideAble:Boolean = true,
    action: T.(BottomSheetDialog) -> Unit,
): BottomSheetDialog {
    val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
    // The binding is configured before it becomes the dialog's content view.
    t.action(dialog)
    dialog.setContentView(t.root)
    dialog.setCanceledOnTouchOutside(outsideAble)
    if (ratio > 0) dialog.bindBehavior(ratio, draggable)
    dialog.applyRoundedCorners()
    // On a press, a tap outside the focused EditText clears its focus and hides the keyboard. rawX
    // and rawY are screen coordinates and getGlobalVisibleRect is in the same space, so the two
    // can be compared directly. Returning false does not consume the event.
    t.root.setOnTouchListener { _, event ->
        if (MotionEvent.ACTION_DOWN == event.action) {
            val currentFocus = dialog.window?.currentFocus
            Timber.d("dispatchTouchEvent currentFocus:$currentFocus")
            if (currentFocus != null && currentFocus is EditText) {
                val outRect = Rect()
                currentFocus.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    currentFocus.clearFocus()
                    currentFocus.hideKeyboard()
                }
            }
        }

        false
    }
    return dialog
}

/**
 * 按屏幕高度比例设置弹窗高度并展开
 */
fun BottomSheetDialog.bindBehavior(ratio: Float = 0.6f ,draggable:Boolean=true){
    // Needs the content already set; otherwise design_bottom_sheet is not found and nothing
    // changes.
    val dialogView = this.findViewById<FrameLayout>(R.id.design_bottom_sheet)
    dialogView?.let {
        val sheetBehavior = BottomSheetBehavior.from(it)
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        val deviceHeight: Int = displayMetrics.heightPixels
        val layoutParams = it.layoutParams
        // The height is heightPixels times ratio, truncated: on a 2340 px tall screen, 0.6 gives
        // 1404 px.
        layoutParams.height = (deviceHeight * ratio).toInt()
        it.layoutParams = layoutParams
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // isHideable follows draggable, so a sheet that cannot be dragged also cannot be swiped
        // down into the hidden state.
        sheetBehavior.isDraggable=draggable
        sheetBehavior.isHideable=draggable
    }
}

/**
 * 获取android版本
 */
fun getOsVersion(): String = Build.VERSION.RELEASE

/**
 * 获取当前时区（ZoneId方式，如Asia/Taipei）
 */
fun getCurrentTimezone(): String {
    return ZoneId.systemDefault().id
}


/**
 * 获取应用版本名（如"2.1.1"）
 */
fun getVersionName(context: Context): String {
    // Throws NameNotFoundException when the package info cannot be read; a null versionName
    // becomes an empty string. The versionName property further down catches that exception
    // instead.
    return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}

/**
 * 获取应用版本号（versionCode）
 */
fun getVersionCode(context: Context): Long {
    // PackageInfoCompat returns the full long version code, including the major part on newer
    // Android, on every API level.
    return androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(
        context.packageManager.getPackageInfo(context.packageName, 0)
    )
}

/**
 * Builds an alert without showing it. The receiver-configure dialog overload is used, so the
 * window is transparent and sized to wrap content on show. Both clicks only forward the binding
 * and dialog to the caller, and nothing here dismisses the dialog.
 */
fun Context.alertDialog(
    m: DataAlertDialog,
    onConfirm: (DialogAlertBinding, Dialog) -> Unit,
    onCancel: (DialogAlertBinding, Dialog) -> Unit
): AppCompatDialog {
    return dialog(DialogAlertBinding.inflate(LayoutInflater.from(this))) { dialog ->
        val binding = this
        binding.setModel(m)
        binding.setCallback(object : IConfirmDialogView {
            override fun onConfirmClicked() {
                onConfirm.invoke(binding, dialog)
            }

            override fun onCancelClicked() {
                onCancel.invoke(binding, dialog)
            }
        })
    }
}

/**
 * Creates, shows and returns a full-screen dialog for this binding. The buttons and texts are
 * wired in the show listener after onDialogShow, and action runs last with the same dialog and its
 * DialogInterface, so action can override any click listener set above.
 */
fun DialogDeleteReferenceVideoBinding.dialog(
    title: String,
    text: String,
    mode: Int = 0,
    flag: Boolean = false,
    block: () -> Unit,
    action: DialogDeleteReferenceVideoBinding.(dialog: AppCompatDialog, di: DialogInterface?) -> Unit
): AppCompatDialog {
    val dialog = AppCompatDialog(root.context).apply {
        setContentView(root)
    }

    setDialogFullScreen(root.context, dialog)

    dialog.setOnDismissListener { di ->
        // 公共的 dismiss 监听器，处理键盘隐藏和效果
        root.onDialogDismiss(di)
    }

    // Dialog keeps one show listener, so a later setOnShowListener on this dialog would drop all
    // the wiring below.
    dialog.setOnShowListener { di ->
        di.onDialogShow(dialog)
        // All three buttons go through throttleClickable, so a second tap within 600 ms is
        // ignored. On confirm, block therefore runs at most once per burst and before the dialog
        // is dismissed.
        btnClose.throttleClickable {
            dialog.dismiss()
        }

        btnCancel.throttleClickable {
            dialog.dismiss()
        }

        btnYes.throttleClickable {
            block.invoke()
            dialog.dismiss()
        }

        tvTipTitle.text = title

        tvTipText.text = text

        action.invoke(this, dialog, di)
    }

    dialog.show()

    return dialog
}

/**
 * Creates, shows and returns a bottom sheet. action runs from the show listener, after the content
 * is attached. Unlike the Context overload, this one adds no rounded corners and sets no height;
 * it lifts the whole window above the keyboard itself.
 */
fun <T : ViewDataBinding> AppCompatActivity.bottomDialog(
    binding: T,
    action: T.(dialog: BottomSheetDialog) -> Unit
): BottomSheetDialog {

    val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme).apply {
        setContentView(binding?.root!!)
        binding.root.parent
    }

    // 收集键盘弹出时的底部偏移量
    var bottomInsets = 0
    // ADJUST_PAN keeps the window from being resized by the keyboard; the insets listener below
    // moves it instead.
    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) // 确保弹窗正确调整位置

    // 为弹窗的根视图设置监听器来检测键盘高度变化
    binding?.root?.rootView?.setOnApplyWindowInsetsListener { v, insets ->
        val navBarHeight = insets.getInsets(WindowInsets.Type.navigationBars()).bottom
        // The keyboard inset minus the navigation bar. For example, an IME bottom of 900 px with a
        // 120 px bar gives 780, and the window moves up 780 px; with the keyboard closed the IME
        // inset is 0, the value is 0 or negative, and the translation goes back to 0.
        bottomInsets = insets.getInsets(WindowInsets.Type.ime()).bottom - navBarHeight // 获取键盘高度
        // 应用底部偏移量来调整弹窗位置
        if (bottomInsets > 0) {
            // 如果键盘高度大于0，说明键盘可见，将弹窗位置向上调整
            dialog.window?.decorView?.translationY = -bottomInsets.toFloat()
        } else {
            dialog.window?.decorView?.translationY = 0f
        }
        // Returning CONSUMED stops these insets from reaching the content views, so they do not
        // add their own keyboard padding on top of the translation.
        WindowInsetsCompat.CONSUMED.toWindowInsets()!!
    }

    // The binding's action runs only once the dialog is actually showing.
    dialog.setOnShowListener { di ->
        binding.action(dialog)
    }
    dialog.show()

    return dialog
}

fun Any.checkUserCost(): Boolean {
    return checkUserCostInternal()
}


/**
 * 判断是不是移动号段
 * 接收者为手机号码
 * @return true：移动 false：非移动
 */
@Throws(PatternSyntaxException::class)
fun String?.isChinaMobile(): Boolean {
    // Only a full match counts: eleven digits that begin with one of the prefixes listed in the
    // pattern, with no country code or separators. Null or empty input returns false before the
    // regex is built.
    val regex = "^((134[0-8])\\d{7}|((139)|(147)|(15([0-2]|[7-9]))|(165)|(178)|(18[2-4])|(18[7-8])|(198))\\d{8})\$"
    return if (TextUtils.isEmpty(this)) {
        false
    } else this.orEmpty().matches(regex.toRegex())
}

/**
 * Puts a tinted drawable in the left compound slot and clears the other three. A sizePx of 0 or
 * less keeps the drawable's intrinsic bounds; a positive value gives a square, e.g. 48 gives
 * 0,0,48,48. setCompoundDrawables draws with these bounds exactly as set.
 */
fun TextView.setCodeDrawable(
    @DrawableRes tmpDrawId: Int,
    sizePx: Int = 0,
    @ColorInt tmpColor: Int
) {
    if (sizePx <= 0) {
        val tmpDrawable = context.resources.getDrawable(tmpDrawId)
        tmpDrawable?.setBounds(0, 0, tmpDrawable.intrinsicWidth, tmpDrawable.intrinsicHeight)
        if (tmpDrawable != null) {
            DrawableCompat.setTint(tmpDrawable, tmpColor)
        }
        this.setCompoundDrawables(tmpDrawable, null, null, null)
    } else {
        val tmpDrawable = context.resources.getDrawable(tmpDrawId)
        tmpDrawable.setBounds(0, 0, sizePx, sizePx)
        DrawableCompat.setTint(tmpDrawable, tmpColor)
        this.setCompoundDrawables(tmpDrawable, null, null, null)
    }
}

/**
 * 根据传入的角标数设置红点显示和内容
 * @param number 角标数，小于等于0隐藏，1~9显示该数字，大于9显示"99+"
 */
fun TextView.setBadgeNumber(number: Int) {
    when {
        number <= 0 -> {
            //如果角标数小于等于0隐藏红点
            visibility = View.GONE
        }
        number in 1..9 -> {
            //如果角标数大于0且小于等于9显示角标数
            visibility = View.VISIBLE
            background = context.resources.getDrawable(R.drawable.bg_badge)
            text = number.toString()
        }
        else -> {
            //如果角标数大于9显示99+
            visibility = View.VISIBLE
            background = context.resources.getDrawable(R.drawable.bg_badge)
            text = "99+"
        }
    }
}

/**
 * 获取设备标识（ANDROID_ID）
 * @return android_id
 */
@SuppressLint("HardwareIds")
fun getAndroidId(): String {
    // Returns the lazily read AndroidId, so Settings is queried once per process and a missing id
    // comes back as an empty string.
    val android_id = AndroidId
    return android_id
}

// Activity扩展函数：快速注册能力
fun FragmentActivity.registerStoragePermission(callback: (granted: Boolean) -> Unit,sdk30:Boolean=false) {
    registerStoragePermissionLauncher(callback)
}


/**
 * Builds a Uri with the android.resource scheme, the resource's package as authority, and its type
 * and entry name as path; a drawable named ic_play gets the path /drawable/ic_play. An id unknown
 * to these resources throws Resources.NotFoundException.
 */
fun Int.buildUri(context: Context): Uri {
    val resources = context.resources
    return Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(resources.getResourcePackageName(this))
        .appendPath(resources.getResourceTypeName(this))
        .appendPath(resources.getResourceEntryName(this))
        .build()
}

/**
 * 显示引用视频确认弹窗
 * @param title 弹窗标题
 * @param text 弹窗内容
 * @param block 确认回调
 * @return 弹窗实例
 */
fun DialogDeleteReferenceVideoBinding.showDeleteConfirm(
    title: String,
    text: String,
    block: () -> Unit
): AppCompatDialog {
    // Uses the default mode and flag. block runs on confirm before the dismiss, and btnClose is
    // wired again to a plain dismiss after the builder's own wiring.
    return dialog(title, text, block = block) { dialog, _ ->
        btnClose.throttleClickable { dialog.dismiss() }
    }
}

/**
 * Forwards to onDialogShown with the dialog first and this interface second.
 */
fun DialogInterface.onDialogShow(dialog: AppCompatDialog) {
    onDialogShown(dialog, this)
}

/**
 * 判断当前账号的搜索内容项是否允许增加
 */
fun checkUserCost2(): Boolean {
    return checkUserCostInternal2()
}

/**
 * Forwards to the two-argument onDialogDismiss with this view as the first argument.
 */
fun View.onDialogDismiss(dialog: DialogInterface?) {
    onDialogDismiss(this, dialog)
}

/**
 * If percent equals 1.0f, the caller gets firstValue instead of dividing by zero.
 *
 *    f(x) = k * x + b
 * ->
 *    firstValue = k * 0 + b
 *    lastValue  = k * 1 + b  (if percent equals 1.0f , then f(0) = f(1) , minimum value will be firstValue)
 */
fun Iterable<Float>.calcMinimumByPercent(percent: Float): Float {
    // Treats the first value as lying percent of the way from an unknown minimum to the last
    // value, and solves first = min·(1 − percent) + last·percent for min. For example, first 10,
    // last 20 and percent 0.5 give (10 − 10) / 0.5 = 0. An empty iterable makes both ends 0 and
    // returns 0, and equal ends return first without dividing.
    val firstValue = this.firstOrNull() ?: 0f
    val lastValue = this.lastOrNull() ?: 0f
    if (lastValue == firstValue) {
        return firstValue
    } else if (percent == 1.0f) {
        return firstValue
    } else {
        return (firstValue - lastValue * percent) / (1 - percent)
    }
}

/**
 * 驼峰写法 转小写加下划线
 */
fun String.camelToSnakeCase(): String {
    // camelRegex matches each capital that follows a letter, so an underscore goes before it and
    // the whole result is lowercased: "userNameId" becomes "user_Name_Id" and then "user_name_id".
    // A leading capital gets no underscore, and a capital after a digit is only lowercased.
    return camelRegex.replace(this) {
        "_${it.value}"
    }.lowercase()
}


/**
 * 检查用户是否登录，如果已经登录了，那么就直接执行传入的方法参数
 *
 * @receiver             当前Activity
 * @param source         登录来源
 * @param needFinish     如果未登录，是否需要finish当前Activity
 * @param afterLoginAndDo 如果登录成功，是否进入传入的方法
 * @param action
 */
fun FragmentActivity.checkLoginAndDo(source: String? = null, needFinish: Boolean = false, afterLoginAndDo: Boolean = false, action: () -> Unit) {
    Timber.d("checkLoginAndDo")
    // Without a token, the auth screen opens and action does not run now; needFinish takes
    // priority over afterLoginAndDo. With a token, action runs at once on the calling thread.
    if (!UserManager.hasToken()) {
        LoginManager.startAuthActivityWithExtra(this, source)

        if (needFinish) {
            // 如果未登录，且需要finish当前Activity
            finish()
        } else if (afterLoginAndDo) {
            // 如果未登录，允许在获取登录成功后执行传入的方法参数
            var job: Job? = null
            lifecycleScope.launch {
                job = launch {
                    try {
                        // The wait runs in this activity's lifecycleScope, so destroying the
                        // activity cancels it before action can run. action runs only if
                        // awaitResultClose returns normally.
                        LoginAndDoBus.doBol.awaitResultClose()
                        action.invoke()
                    } finally {
                        Timber.d("checkLoginAndDo finish")
                        job?.cancel()
                    }
                }
            }
        }
    } else {
        //已经登录过了
        action.invoke()
    }
}

/**
 * 判断当前Context是否已经有[permission]权限
 */
fun Context.checkPermission(
    permission: String
): Boolean = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * 检查用户是否配置，并且余额是否足够，如果余额不足，则弹出充值对话框
 *
 * @receiver
 * @param cost   本次需要的金币
 * @param commercializationReportData 报告页数据
 * @param action
 */
fun FragmentActivity.checkUserCost(cost: Int, commercializationReportData: CommercializationReportData?, action: () -> Unit) {
    // 检查用户是否配置，并且余额是否足够，如果余额不足，则弹出充值对话框
    checkUserCostInternal(cost, commercializationReportData, action, null, null, null)
}

/**
 * 金币检查内部实现。
 *
 * 检查被中断、未执行 [action] 时回调 [onActionSkipped]。
 */
private fun FragmentActivity.checkUserCostInternal(
    cost: Int,
    commercializationReportData: CommercializationReportData?,
    action: () -> Unit,
    cancelAction: (() -> Unit)?,
    onActionSkipped: (() -> Unit)?,
    onInsufficientCost: (() -> Unit)?,
    isRequestCurrent: () -> Boolean = { true },
) {
    Timber.d("checkUserCost")
    // A negative cost marks a price that is not ready yet: the user gets a toast and
    // onActionSkipped fires, and neither login nor balance is checked. A cost of zero still goes
    // through every check below.
    if (cost < 0) {
        // cost为负表示价格尚未就绪
        Toast.makeText(this, "价格尚未就绪，请重试", Toast.LENGTH_SHORT).show()
        onActionSkipped?.invoke()
        return
    }
    // isRequestCurrent is asked again at each stage: here, when the coroutine starts, after the
    // network reply and just before action. A caller's request can become stale while a suspend
    // call runs.
    if (!isRequestCurrent.invoke()) {
        onActionSkipped?.invoke()
        return
    }

    if (UserManager.hasToken()) {
        // The user id and token are captured before the network call. If either differs
        // afterwards, the reply belongs to another account and the request is skipped.
        val userIdSnapshot = UserManager.userId
        val tokenSnapshot = UserManager.token
        lifecycleScope.launch {
            try {
                if (!isRequestCurrent.invoke()) {
                    // 协程开始执行前请求已失效，直接跳过
                    onActionSkipped?.invoke()
                    return@launch
                }
                val resp = HttpManager.instance.controller.userDuration()
                if (!isRequestCurrent.invoke() || userIdSnapshot != UserManager.userId || tokenSnapshot != UserManager.token) {
                    // 返回后重新校验当前态与用户身份，避免旧账号的额度用于新流程
                    onActionSkipped?.invoke()
                    return@launch
                }

                // Only a successful reply with data goes on. Anything else is thrown as
                // IllegalStateException and handled by the generic catch below, which shows a
                // retry toast and reports a skip.
                if (resp.success && resp.data != null) {
                    // The underage reminder takes priority over the balance check, and action does
                    // not run.
                    if (resp.data.isUnderageLimit) {
                        UnderageUpperLimitReminderDialog().show(
                            supportFragmentManager,
                            "UnderageUpperLimitReminderDialog"
                        )
                        // 未满 18 岁被拦截同样视为跳过
                        onActionSkipped?.invoke()
                        return@launch
                    }
                    // The balance is payBean plus freeBean, with missing counts taken as 0. For
                    // example, 30 and 20 give 50, so a cost of 60 is short and a cost of 50 is
                    // not. The third argument is always true on this path, so onInsufficientCost
                    // fires whenever the balance is short.
                    if (notifyInsufficientUserCost(
                            cost,
                            (resp.data?.payBean ?: 0) + (resp.data?.freeBean ?: 0),
                            resp.success && resp.data != null,
                            onInsufficientCost
                        )
                    ) {
                        // showInsufficientUserCost chooses between recharge and subscription and
                        // reports skips itself. An exception it throws lands in the generic catch
                        // of this coroutine.
                        showInsufficientUserCost(
                            cost,
                            commercializationReportData,
                            cancelAction,
                            onActionSkipped,
                            isRequestCurrent
                        )
                    } else {
                        // This is the last check before action; a request that went stale during
                        // the call is skipped here.
                        if (!isRequestCurrent.invoke()) {
                            onActionSkipped?.invoke()
                            return@launch
                        }
                        action.invoke()
                    }
                } else {
                    // 请求失败或没有拿到数据
                    throw IllegalStateException("用户额度查询失败，请重试")
                }
            } catch (e: CancellationException) {
                // 协程被取消时先通知跳过，再继续传播取消
                onActionSkipped?.invoke()
                // The cancellation is rethrown after onActionSkipped so that the coroutine still
                // ends as cancelled. CancellationException is an Exception, so without this
                // earlier branch the generic catch would swallow it.
                throw e
            } catch (e: Exception) {
                // 查询失败：请求仍有效时提示稍后重试
                if (!isRequestCurrent.invoke()) {
                    onActionSkipped?.invoke()
                    return@launch
                }
                e.printStackTrace()
                Toast.makeText(this@checkUserCostInternal, "请稍后重试", Toast.LENGTH_SHORT).show()
                onActionSkipped?.invoke()
            }
        }
    } else {
        // 未登陆
        LoginManager.startAuthActivityWithExtra(this, null)
        // Not logged in: the auth screen opens, the request counts as skipped, and action does not
        // run after login.
        onActionSkipped?.invoke()
    }
}

/**
 * 带跳过回调与请求有效性校验的金币检查。
 */
fun FragmentActivity.checkUserCostWithSkip(
    cost: Int,
    commercializationReportData: CommercializationReportData?,
    cancelAction: (() -> Unit)? = null,
    onActionSkipped: (() -> Unit)? = null,
    onInsufficientCost: (() -> Unit)? = null,
    isRequestCurrent: () -> Boolean = { true },
    action: () -> Unit,
) {
    // Public entry that exposes every hook of checkUserCostInternal. The other checkUserCost
    // overloads call the same implementation and pass null for the hooks they do not offer.
    checkUserCostInternal(
        cost,
        commercializationReportData,
        action,
        cancelAction,
        onActionSkipped,
        onInsufficientCost,
        isRequestCurrent
    )
}

/**
 * 获取用户当前等级
 */
fun checkUserLevel() = flow {
    // A cold flow: each collection makes one privilege request and emits its data cast to
    // UserCheckDto (null when absent). catch sits below map, so any failure, including the cast,
    // becomes a single null.
    emit(HttpManager.instance.controller.getPrivilegeCheck())
}.map { it.data as PrivilegeCheckDto.UserCheckDto? }.catch { emit(null) }

/**
 * 核对用户是否有执行权限
 * @param select 选择权限
 */
fun FragmentActivity.checkUserTodo(
    select: (PrivilegeCheckDto.UserCheckDto) -> Boolean,
    commercializationReportData: CommercializationReportData?,
    action: () -> Unit,
) {
    Timber.d("checkUserTodo")
    // action runs when the privilege data is missing, when the check is disabled, or when select
    // approves; only an enabled check that select rejects opens the subscription page. Without a
    // token, the auth page opens and action is dropped; a network failure shows a retry toast.
    if (UserManager.hasToken()) {
        lifecycleScope.launch {
            try {
                val response = HttpManager.instance.controller.getPrivilegeCheck()
                val userCheckByDto = response.data

                if (userCheckByDto == null) {
                    action()
                } else {
                    if (userCheckByDto.isEnable) {
                        if (select(userCheckByDto)) {
                            action()
                        } else {
                            VipSubscribeFragment.show(
                                supportFragmentManager,
                                null,
                                commercializationReportData
                            )
                        }
                    } else {
                        action()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@checkUserTodo, "请稍后重试", Toast.LENGTH_SHORT).show()
            }
        }
    } else {
        LoginManager.startAuthActivityWithExtra(this, null)
    }
}


fun Context.copyToClipboard(text: String): Boolean {
    return try {
        // The ClipboardManager comes from the Koin container, not from this Context. Any failure,
        // including a missing Koin definition, returns false, and "label" is the clip's
        // description.
        val clipboard = KoinJavaComponent.get<ClipboardManager>(ClipboardManager::class.java, null)
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
        true
    } catch (e: SecurityException) {
        e.printStackTrace()
        false
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * File扩展函数：自动判断媒体类型并复制到相应目录
 * @param context Context用于访问ContentResolver
 * @return 操作结果
 */
suspend fun File.copyToPublicDirectory(context: Context, mimeType: String): AlbumResult {
    // For types from getMimeType exactly one flag is true; an unexpected prefix leaves all three
    // false, and copyUsingMediaStore then returns an unsupported-type result.
    val isImage = mimeType.startsWith("image/")
    val isVideo = mimeType.startsWith("video/")
    val isAudio = mimeType.startsWith("audio/")

    // 生成唯一文件名（避免重复）
    val fileName = "MY_${System.currentTimeMillis()}." + extension

    // The display name is MY_ plus the current time in milliseconds plus the source extension,
    // e.g. MY_<millis>.mp4, so two saves of the same file do not reuse a name.
    return copyUsingMediaStore(context, fileName, mimeType, isImage, isVideo, isAudio)
}

/**
 * 使用文件系统直接复制
 */
private suspend fun File.copyUsingFileSystem(
    context: Context,
    fileName: String,
    mimeType: String,
    isImage: Boolean,
    isVideo: Boolean,
    isAudio: Boolean
): AlbumResult {
    return try {
        // 确定目标目录
        val targetDir = when {
            isImage -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            isVideo -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            isAudio -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
            else -> return AlbumResult(false, null, "不支持的媒体类型")
        }

        // 确保目录存在
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }

        // 创建目标文件
        val targetFile = File(targetDir, fileName)

        // 复制文件
        this@copyUsingFileSystem.copyTo(targetFile)

        context.notifyMediaStore(targetFile.absolutePath, mimeType)

        AlbumResult(true, targetFile.absolutePath, "已成功保存到相册")
    } catch (e: Exception) {
        Timber.d("File system copy failed", e)
        AlbumResult(false, null, "文件系统复制失败: ${e.message}")
    }
}

/**
 * 使用MediaStore复制
 */
private suspend fun File.copyUsingMediaStore(
    context: Context,
    fileName: String,
    mimeType: String,
    isImage: Boolean,
    isVideo: Boolean,
    isAudio: Boolean
): AlbumResult {
    // Inserts a MediaStore row in the collection that matches the flags, then streams the file's
    // bytes into the returned Uri; any exception becomes a failure result that carries its
    // message.
    try {
        val values = ContentValues().apply {
            // 设置文件信息
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName) // 文件名
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType) // MIME类型

            // 设置目标目录
            if (isImage) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            } else if (isVideo) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            } else if (isAudio) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC)
                // Audio rows are marked as music so that music listings include them.
                put(MediaStore.Audio.AudioColumns.IS_MUSIC, true)
            }

            // 设置日期信息
            put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
            // MediaStore date columns hold seconds, hence the division by 1000.
            put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        }

        // 选择对应的Content URI
        val contentUri = when {
            isImage -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            isVideo -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            isAudio -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> return AlbumResult(false, null, "不支持的媒体类型")
        }

        // 插入媒体记录
        val contentResolver = context.contentResolver
        // insert returns null when the provider refuses the row; that is reported as a creation
        // failure.
        val fileUri = contentResolver.insert(contentUri, values)
            ?: return AlbumResult(false, null, "创建MediaStore记录失败")

        // 复制文件内容
        contentResolver.openOutputStream(fileUri)?.use { outputStream ->
            this@copyUsingMediaStore.inputStream().use { inputStream ->
                inputStream.copyTo(outputStream)
            }
        } ?: return AlbumResult(false, null, "无法打开输出流")

        // 获取保存路径（可选）
        val savedPath = getRealPathFromUri(context, fileUri)

        // The DATA path is preferred in the result; when it cannot be read, the content Uri string
        // is returned instead.
        return AlbumResult(true, savedPath ?: fileUri.toString(), "已成功保存到相册")

    } catch (e: Exception) {
        Timber.d("MediaStore copy failed", e)
        return AlbumResult(false, null, "MediaStore复制失败: ${e.message}")
    }
}

/**
 * Replaces the selected-tab indicator with a CustomTabIndicatorDrawable built from pixel sizes and
 * a colour string.
 */
fun TabLayout.customIndicator(@Px widthPx: Int, @Px heightPx: Int, colorHex: String) {
    setSelectedTabIndicator(CustomTabIndicatorDrawable(widthPx, heightPx, colorHex))
}

/**
 * Fixed-length prefixes for names shaped like those mediaNameRegex matches. For
 * "12345678_901234_x.mp4", cutDayName gives "12345678", cutMinName "12345678_9012" and cutSecName
 * "12345678_901234". A shorter string throws StringIndexOutOfBoundsException.
 */
fun String.cutDayName() = substring(0, 8)
fun String.cutMinName() = substring(0, 13)
fun String.cutSecName() = substring(0, 15)


/**
 * Drops the last seven characters of the binding class name and converts the rest to snake case.
 * DialogAlertBinding becomes DialogAlert, then dialog_alert, which is looked up as a layout
 * resource; getIdentifier returns 0 when no such layout exists.
 */
fun Class<out ViewDataBinding>.dataBindRes(context: Context = App.instance.applicationContext): Int =
    context.resources.getIdentifier(
        this.simpleName.substring(0, this.simpleName.length - 7).camelToSnakeCase(),
        "layout",
        context.packageName
    )


@JvmOverloads
fun Intent.toast(context: Context = App.instance.applicationContext) {
    Toast.makeText(context, this.getStringExtra("ToastMessage"), Toast.LENGTH_SHORT).show()
}


fun RecyclerView.decoration(
    ivX: Int = 0,
    ivY: Int = 0,
    skipLineOutRing: Boolean = true
): RecyclerView {
    when {
        // Shrinks the list's own padding by half the gap on each side. The half-gap each edge item
        // gets from the decoration below then lands the items on the original padding line.
        skipLineOutRing -> // 跳过外围环形
            setPadding(
                paddingStart - ivX / 2,
                paddingTop - ivY / 2,
                paddingEnd - ivX / 2,
                paddingBottom - ivY / 2
            )
    }
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every item gets half the gap on all four sides, so two neighbours add up to the full
            // gap: with ivX 12, each side is 6 and items sit 12 px apart.
            outRect.set(
                ivX / 2,
                ivY / 2,
                ivX / 2,
                ivY / 2
            )
        }
    })
    return this
}

/**
 * Catches upstream errors only. action may emit a fallback value into the collector; then the
 * message is toasted (blank or null messages are skipped) and the error is logged, and the flow
 * completes normally instead of failing.
 */
fun <T> Flow<T>.defCatch(
    action: suspend FlowCollector<T>.(Throwable) -> Unit = { _ -> }
) = catch { cause: Throwable ->
    action(cause)
    cause.message?.toast()
    Timber.e(cause)
}

/**
 * Parses with Moshi's Object adapter, which yields maps, lists, strings, doubles, booleans or
 * null, and then casts to T without a check. A new reflective Moshi is built on every call unless
 * one is passed in.
 */
fun <T> String.deserializedObject(
    moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
) = moshi.adapter(Any::class.java).fromJson(this) as T

/**
 * Builds a dialog without showing it and makes the window background transparent.
 */
fun <T : ViewDataBinding> Context.dialog(
    binding: T,
    themesId: Int = R.style.ExtDialog,
    outsideAble: Boolean = true,
    configure: T.(Dialog) -> Unit
): AppCompatDialog = AppCompatDialog(this, themesId).apply {
    setContentView(binding.root)
    setCanceledOnTouchOutside(outsideAble)
    window?.setBackgroundDrawable(ColorDrawable(0)) // 透明
    // On show the window is sized to wrap content in both directions (-2 is WRAP_CONTENT).
    // configure runs after this line, so a show listener it sets replaces this sizing.
    setOnShowListener { window?.setLayout(-2, -2) }
    binding.configure(this)
}

// 账号定位的弹窗
fun LifecycleOwner.dialogAccountPosition(context: Context, vm: CopywritingRp): BottomSheetDialog {
    // Builds the account-position sheet without showing it, at 0.484 of the screen height (1132 px
    // on a 2340 px screen). The setup lambda below runs before the content is set, as the
    // bottomDialog builder orders it.
    val binding = DialogAccountPositionBinding.inflate(LayoutInflater.from(context))
    return context.bottomDialog(binding, 0.484f) { dialog: BottomSheetDialog ->
        lifecycleOwner = this@dialogAccountPosition // 让我也 lifecycle
        this.vm = vm
        // 临时状态需要初始化为 userLabels
        vm.tempLabels.value = vm.userLabels.value.filter { it.saveWay == 2 }
            .map { LabelsAddDto.Request.Label(it.name, it.parentName, it.code, 2) }
        // The temporary labels above are seeded from userLabels as they stand before this refresh
        // request goes out, and only labels with saveWay 2 are copied.
        vm.requestUserLabels()
        cltTitle = MutableStateFlow("") // 配置 UI
        // clt holds the codes of saveWay 1 labels and drives the selected styling; it is created
        // per dialog, so each opening starts from the saved selection.
        clt = MutableStateFlow(vm.userLabels.value.filter { it.saveWay == 1 }.map { it.code }.toSet()) // 点击标签对应样式的数据源
        // drop(1) skips the value clt holds at creation, so cltString starts from
        // userLabelsUiState1 and changes only after a code is toggled. Eagerly starts collecting
        // at once in the owner's lifecycleScope, and mapping errors are toasted by defCatch.
        cltString = clt!!.map { codes -> cltToLabels(codes, vm) }.drop(1).flowOn(Dispatchers.IO).defCatch()
            .stateIn(lifecycleScope, SharingStarted.Eagerly, vm.userLabelsUiState1.value) // 转换点击标签样式为直接展示的标签内容
        txt = MutableLiveData("") // 输入框的值订阅
        // The text must stay unchanged for 1024 ms, blank text is ignored, and flatMapLatest
        // cancels an earlier search still running when newer text arrives.
        val input = txt!!.asFlow().debounce(1024L) // 输入防抖
            .filter { it.isNotBlank() }.flatMapLatest { text -> flow { DialogAccountPositionFlatMap(vm)(this, text) } }.flowOn(Dispatchers.IO)
        // Each result goes to LabelLinkHandler and then the bindings are flushed. The collection
        // lives in lifecycleOwner's scope and ends when that owner is destroyed.
        input.onEach(LabelLinkHandler(vm)).onEach { executePendingBindings() }.defCatch()
            .launchIn(lifecycleOwner!!.lifecycleScope)
        // Any change in the selected codes, the temporary label state or the input text triggers a
        // binding refresh. onStart sets binding.vm before the first combined value arrives.
        val selector = combine(flow { emitAll(clt!!) }, vm.tempLabelsUiState, txt!!.asFlow()) { codes, uiState, text ->
            Triple(codes, uiState, text)
        }.flowOn(Dispatchers.IO)
        selector.onEach { executePendingBindings() }.onStart { binding.vm = vm }.launchIn(lifecycleScope) // 临时状态渲染
        // The view controller receives the dialog, the binding and both receivers, so it can reach
        // the view model, the sheet and the lifecycle.
        control = DialogAccountPositionView(dialog, vm, context, binding, this@dialogAccountPosition, this)
    }
}

// 参考视频列表的弹窗
fun LifecycleOwner.dialogReferenceVideo(
    context: Context,
    clt: List<HotSpotListDto.HotSpot.Video>,
    isBlack: Boolean = false
) = context.bottomDialog<ViewDataBinding>(
    if (isBlack) DialogReferenceVideoBlackBinding.inflate(LayoutInflater.from(context))
    else DialogReferenceVideoBinding.inflate(LayoutInflater.from(context)),
    0.85f
) { dialog: BottomSheetDialog ->
    val rvReferenceVideo: RecyclerView? = when (this) {
        is DialogReferenceVideoBinding -> this.rvReferenceVideo
        is DialogReferenceVideoBlackBinding -> this.rvReferenceVideo
        else -> null
    }
    // The binding class follows isBlack, and both variants share this one setup; the sheet takes
    // 0.85 of the screen height.
    val control = DialogReferenceVideoControl(context, clt, dialog)
    lifecycleOwner = this@dialogReferenceVideo
    setVariable(10, control) // 把 control 交给布局
    val adapter = control.adapter()
    rvReferenceVideo?.adapter = adapter
    // The gutter is 6 dp, so each item gets 3 dp on every side and the list padding shrinks by 3
    // dp; at density 3 that is 18 px split into 9 px per side.
    rvReferenceVideo?.decoration(6.dp.toInt(), 6.dp.toInt())
    // Item animations are switched off, so submitList changes appear at once.
    rvReferenceVideo?.itemAnimator = null
    adapter.submitList(clt)
}

/**
 * Success goes straight to onSuccess. Errors pass through asOnErrorConsumer, so with the default
 * they reach RxJava's global handler.
 */
@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T : Any> Single<T>.disposableSubscribeBy(onError: (Throwable) -> Unit = onErrorStub, onSuccess: (T) -> Unit = onNextStub) {
    subscribe(object : DisposableSingleObserver<T>() {
        override fun onSuccess(t: T) = onSuccess.invoke(t)
        override fun onError(e: Throwable) = onError.asOnErrorConsumer().accept(e)
    })
}

/**
 * Matches names made of eight digits, an underscore, six digits, an underscore, one of four listed
 * characters and .mp4, in any letter case. Groups 1 to 6 capture the digit runs and group 7 the
 * trailing character.
 */
val mediaNameRegex  = Regex("^(\\d{4})(\\d{2})(\\d{2})_(\\d{2})(\\d{2})(\\d{2})_([前后左右])\\.mp4$", RegexOption.IGNORE_CASE)
/**
 * Matches a capital letter that directly follows a letter; camelToSnakeCase puts an underscore in
 * front of each match.
 */
val camelRegex      = Regex("(?<=[a-zA-Z])[A-Z]")
/**
 * Matches an underscore with the letter after it; snakeToLowerCamelCase drops the underscore and
 * uppercases the letter.
 */
val snakeRegex      = Regex("_[a-zA-Z]")

// 设备 ANDROID_ID，首次访问时读取
@get:JvmName("androidIdValue")
val AndroidId: String by lazy {
    // Read once, on first access, through the Utils application context; a null from Settings
    // becomes "" and that value stays cached for the process.
    Settings.Secure.getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

/**
 * 下载并保存 wav 文件（Android 10+ 兼容 Scoped Storage）
 *
 * @param url 远程音频链接
 * @param fileName 文件名（不带路径，缺少 .wav 后缀时自动补上）
 * @param onComplete 下载结果回调，(isSuccess, 保存后的 Uri 字符串)
 */
fun Context.downloadWavFileModern(
    url: String,
    fileName: String,
    onComplete: (isSuccess: Boolean, uri: String?) -> Unit
) {
    // Adds .wav unless the name already ends with it, so "voice" becomes "voice.wav".
    val finalFileName = if (!fileName.endsWith(".wav")) "$fileName.wav" else fileName
    // Runs in a new IO scope that is not tied to any lifecycle. The result always comes back
    // through onComplete on the main thread.
    CoroutineScope(Dispatchers.IO).launch {
        var success = false
        var savedUri: String? = null
        var connection: HttpURLConnection? = null
        var networkStream: InputStream? = null
        try {
            // 1. 获取网络流
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connect()
            val inputStream = connection.inputStream.also { networkStream = it }

            // 2. 准备存入 MediaStore 的元数据
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, finalFileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "audio/wav")
                // The row goes under the Music folder through RELATIVE_PATH, a MediaStore column
                // that exists from Android 10 on.
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC)
                put(MediaStore.Audio.Media.IS_MUSIC, true)
            }

            // 3. 插入数据库并获取 Uri
            val resolver = contentResolver
            val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)

            // When insert returns null nothing is written, and the callback gets false with a null
            // uri.
            uri?.let {
                // 4. 写入数据
                resolver.openOutputStream(it).use { outputStream ->
                    inputStream.copyTo(outputStream!!)
                }
                savedUri = it.toString()
                success = true
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The network stream and connection are closed in finally whether or not the copy
            // succeeded; the close itself is guarded so it cannot throw.
            runCatching { networkStream?.close() }
            connection?.disconnect()
        }

        // 切换回主线程回调结果
        withContext(Dispatchers.Main) {
            // success and savedUri are set only after the bytes are fully copied, so any failure
            // before that point reports (false, null).
            onComplete(success, savedUri)
        }
    }
}

/**
 * 读取媒体时长（毫秒），读取结束后释放 retriever
 */
inline fun MediaMetadataRetriever.duration(uri: String): Long? {
    // A failure here reaches the caller after the retriever is released; only the extraction
    // below is caught.
    try {
        setDataSource(uri)
    } catch (e: Exception) {
        release()
        throw e
    }
    return try {
        // The duration key holds milliseconds as text, so "15320" gives 15320L. A missing key
        // gives null, and a non-numeric value is caught and also gives null.
        extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } finally {
        release()
    }
}

/**
 * Disabling restores RecyclerView's default edge-glow factory; enabling installs
 * BounceEdgeEffectFactory whatever the layout manager.
 */
inline fun RecyclerView.enableBounce(enabled: Boolean = true) {
    if (!enabled) {
        edgeEffectFactory = androidx.recyclerview.widget.RecyclerView.EdgeEffectFactory()
        return
    }
    val isVertical = when (val lm = layoutManager) {
        is GridLayoutManager -> lm.orientation == RecyclerView.VERTICAL
        is LinearLayoutManager -> lm.orientation == RecyclerView.VERTICAL
        else -> true
    }
    edgeEffectFactory = BounceEdgeEffectFactory()
}

/**
 * The check ignores letter case: "A.MP4" with "mp4" stays as it is, and "clip" becomes "clip.mp4".
 */
inline fun String.ensureExtension(ext: String): String {
    return if (this.lowercase().endsWith(".$ext")) this else "$this.$ext"
}

/**
 * 从抖音链接提取视频ID（匹配 video/ 后的数字）
 */
private inline fun extractVideoIdFromDouyinUrl(url: String): String? {
    // Takes the first run of digits after "video/", so a link containing video/7123/ gives "7123";
    // without that pattern the result is null.
    val videoIdPattern = Regex("""video/(\d+)""")
    val match = videoIdPattern.find(url)
    if (match != null) {
        return match.groupValues.getOrNull(1)
    }
    return null
}

/**
 * 通用透明度动画
 */
inline fun View.fadeAlpha(targetAlpha: Float, duration: Long = 192L) {
    // Animates from the current alpha and leaves visibility untouched, unlike fadeVisible.
    this.animate()
        .alpha(targetAlpha)
        .setDuration(duration)
        .start()
}

/**
 * 通用显隐动画，隐藏结束后设为 GONE
 */
fun View.fadeVisible(
    visible: Boolean,
    duration: Long = 192L
) {
    val view = this
    if (visible) {
        // 当前不可见时，先把 alpha 置 0 再显示，随后渐变到 1
        if (view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        // withEndAction(null) leaves this show animation without an end action, so it never turns
        // the view GONE.
        view.animate()
            .alpha(1f)
            .setDuration(duration)
            .withEndAction(null)
            .start()
    } else {
        // The view stays VISIBLE during the fade and is set to GONE when the fade ends, which
        // takes it out of layout.
        view.animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction { view.visibility = View.GONE }
            .start()
    }
}

/**
 * Prefers an existing MediaStore video row, then an image row, then the file itself. Existing
 * files under the app's external files folder get a FileProvider Uri with authority
 * <packageName>.fileprovider, and other existing files get a file Uri. A missing path triggers a
 * media scan and returns null.
 */
fun fileFromPath(context: Context, path: String): Uri? {
    val cr = context.contentResolver
    val videoUri = queryMediaStoreUri(cr, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path)
    if (videoUri != null) return videoUri
    val imageUri = queryMediaStoreUri(cr, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path)
    if (imageUri != null) return imageUri
    val file = File(path)
    return if (file.exists()) {
        val appDir = context.getExternalFilesDir(null)?.absolutePath
        // The match is a plain string-prefix test against the app-specific external files folder.
        if (appDir != null && path.startsWith(appDir)) {
            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
    } else {
        // The scan is started without a callback, and null is returned right away.
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
        null
    }
}

/**
 * 查找Context中的FragmentActivity
 */
inline fun Context.findFragmentActivity(): FragmentActivity? {
    // Walks the ContextWrapper chain through baseContext until a FragmentActivity turns up; a
    // chain with none returns null.
    var context = this
    while (context is ContextWrapper) {
        if (context is FragmentActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Splits a number of seconds: 65 gives "01:05" and 3600 gives "60:00", since minutes are never
 * folded into hours. String.format uses the default locale.
 */
inline fun Int.formatDuration(): String{

    val minutes = this / 60
    val seconds = this % 60

    // 强制格式化为 2 位数字，例如 01:05
    return String.format("%02d:%02d", minutes, seconds)
}

/**
 * Bridges a listener API into a Flowable. For each subscriber, a LisDelegate builds a listener
 * bound to that emitter, and the removal hook is set before subscribing, so cancelling always
 * detaches it. def is emitted after registration, so a listener that fires during subscribe
 * delivers before def. BUFFER keeps every event.
 */
@BackpressureSupport(BackpressureKind.FULL)
@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T, L, R : Any> T.flowable(itf: ItfLis<T, L, R>, def: R? = null): Flowable<R> {
    return Flowable.create(
        FlowableOnSubscribe<R> { emitter ->
            val delegate = LisDelegate(itf)
            val listener = delegate.buildL(emitter)
            // 取消订阅时移除监听
            emitter.setDisposable(Disposable.fromRunnable { delegate.unsubscribe(this@flowable, listener) })
            delegate.subscribe(this@flowable, listener)
            // Only a non-null def is emitted, which gives subscribers a starting value.
            if (def != null) {
                emitter.onNext(def)
            }
        },
        BackpressureStrategy.BUFFER)
}

/**
 * Uses the first locale in the user's preference list and returns its language code, e.g. "zh".
 */
inline fun Context.getCurrentLanguage(): String {
    return resources.configuration.locales[0].language
}

inline fun Context.getCurrentRegion(): String {
    return resources.configuration.locales[0].country
}

/**
 * Converts with the system display metrics, not a Context's. 16.dp is 48f at density 3.0, and the
 * result is a Float in pixels.
 */
val Number.dp: Float get() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)

/**
 * An activity returns itself, a fragment returns its host (null once detached), and any other
 * owner falls back to unwrapping the given context.
 */
inline fun LifecycleOwner.getFragmentActivity(context: Context?): FragmentActivity? {
    return when (this) {
        is FragmentActivity -> this
        is Fragment -> activity
        else -> context?.findFragmentActivity()
    }
}

/**
 * Maps the lower-cased extension through a fixed table, so "CLIP.MP4" gives "video/mp4". Any other
 * extension, or none, gives null, which albumSync treats as unsupported.
 */
inline fun File.getMimeType(): String? {
    return when (extension.lowercase()) {
        "mp3" -> "audio/mpeg"
        "m4a" -> "audio/mp4"
        "wav" -> "audio/wav"
        "aac" -> "audio/aac"
        "mp4" -> "video/mp4"
        "mov" -> "video/quicktime"
        "mkv" -> "video/x-matroska"
        "avi" -> "video/avi"
        "3gp" -> "video/3gpp"
        "jpg","jpeg" -> "image/jpeg"
        "png" -> "image/png"
        "webp" -> "image/webp"
        "gif" -> "image/gif"
        else -> null
    }
}

/**
 * 1 only when notifications are enabled and, on API 33 and above, POST_NOTIFICATIONS is also
 * granted; in every other case 0.
 */
inline fun Context.getNotificationStatus(): Int = if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
    if (Build.VERSION.SDK_INT >= 33) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) 1 else 0
    } else 1
} else 0

/**
 * Same value as getOsVersion, exposed as a property with a fixed JVM getter name.
 */
@get:JvmName("osVersionValue")
inline val osVersion: String get() = Build.VERSION.RELEASE

/**
 * The inner return leaves the whole function from inside use, and use still closes the cursor. The
 * result is null when the query fails, finds no row or lacks the DATA column.
 */
private inline fun getRealPathFromUri(context: Context, uri: Uri): String? {
    val projection = arrayOf(MediaStore.Images.Media.DATA)
    val cursor = context.contentResolver.query(uri, projection, null, null, null)
    return cursor?.use { c ->
        if (c.moveToFirst()) {
            val columnIndex = c.getColumnIndex(MediaStore.Images.Media.DATA)
            if (columnIndex != -1) {
                return c.getString(columnIndex)
            }
        }
        null
    }
}

inline val Context.screenHeight get() = resources.displayMetrics.heightPixels
/**
 * Width and height are turned into floats and joined by an asterisk, so a 1080 by 2340 display
 * gives "1080.0*2340.0".
 */
inline val Context.screenResolution: String
    get() {
        val displayMetrics = resources.displayMetrics
        return "${displayMetrics.widthPixels.toFloat()}*${displayMetrics.heightPixels.toFloat()}"
    }

inline val Context.screenWidth get() = resources.displayMetrics.widthPixels
/**
 * Reads the int versionCode field; a NameNotFoundException gives 1.
 */
inline val Context.versionCode get() = try {
    packageManager.getPackageInfo(packageName, 0)?.versionCode ?: 1
} catch (_: PackageManager.NameNotFoundException) {
    1
}
/**
 * Unlike getVersionName, a NameNotFoundException here gives "" instead of propagating.
 */
@get:JvmName("versionNameValue")
inline val Context.versionName get() = try {
    packageManager.getPackageInfo(packageName, 0)?.versionName ?: ""
} catch (_: PackageManager.NameNotFoundException) {
    ""
}

/**
 * 取最后一个点号前的那一个字符
 */
fun String?.findLastFileName(): String {
    // Examples: "clip1.mp4" gives "1", "a.b.c" gives "b" (the character before the last dot), and
    // a name without a dot gives "".
    return try {
        // 1. 定位最后一个点号的位置
        val lastDotIndex = this?.lastIndexOf('.') ?: -1

        // 2. 没找到点号时直接返回空字符串
        if (lastDotIndex < 0) return ""

        // 3. 截取点号前的一位
        // 如果点号在第0位，比如 ".mp4"，则起始位置为 -1，substring 抛出异常，由 try-catch 降级返回 ""
        return this?.substring(lastDotIndex - 1, lastDotIndex) ?: ""

    } catch (_: Throwable) {
        // 参数越界等异常（包括 StringIndexOutOfBoundsException）统一返回空字符串
        ""
    }
}

/**
 * 取最后一个点号前、去掉点号前最后一个字符的部分
 */
fun String?.findPrefixFileName(): String {
    // Pairs with findLastFileName: "clip1.mp4" gives "clip" here and "1" there, splitting the base
    // name into everything but its last character and that last character.
    return try {
        // 1. 定位最后一个点号的位置
        val lastDotIndex = this?.lastIndexOf('.') ?: -1

        // 2. 没找到点号时直接返回空字符串
        if (lastDotIndex < 0) return ""

        // 3. 截取到点号前一位之前
        // 如果点号在第0位，比如 ".mp4"，则结束位置为 -1，substring 抛出异常，由 try-catch 降级返回 ""
        return this?.substring(0, lastDotIndex - 1) ?: ""

    } catch (_: Throwable) {
        // 参数越界等异常（包括 StringIndexOutOfBoundsException）统一返回空字符串
        ""
    }
}

/**
 * 折线图使用从左到右的渐变色绘制折线
 */
fun LineChart.gradientLine(startColor: Int, endColor: Int) {
    val chart = this
    // Replaces the chart's renderer with one whose drawLinear paints each segment through a
    // horizontal gradient; only drawLinear is overridden.
    renderer = object : LineChartRenderer(this, animator, viewPortHandler) {
        private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }

        override fun drawLinear(c: Canvas, dataSet: ILineDataSet) {
            // A line needs at least two entries; a hidden data set draws nothing.
            if (!dataSet.isVisible || dataSet.entryCount < 2) return
            val transformer = mChart.getTransformer(dataSet.axisDependency)
            val phaseY = mAnimator.phaseY
            // mXBounds computes the visible index range; range is max minus min, which equals the
            // number of segments, so entries 2 to 5 give 3 segments.
            mXBounds.set(mChart, dataSet)
            val bounds = mXBounds
            val count = bounds.range
            // Four floats per segment (x1, y1, x2, y2) in data units, with y scaled by phaseY so
            // that lines grow during an animate call.
            val points = FloatArray((count + 1) * 4)
            for (i in 0 until count) {
                val entry = dataSet.getEntryForIndex(bounds.min + i)
                val next = dataSet.getEntryForIndex(bounds.min + i + 1)
                val j = i * 4
                points[j] = entry.x
                points[j + 1] = entry.y * phaseY
                points[j + 2] = next.x
                points[j + 3] = next.y * phaseY
            }
            // The points are converted to pixels in place, so the drawing loop below reads pixel
            // values.
            transformer.pointValuesToPixel(points)
            // The gradient spans the content rect from left to right, so colour depends on screen
            // x, not on the entry. A line ending mid-chart stops at the mid colour, and CLAMP
            // holds the end colours outside the rect.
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

/**
 * Resolves the two colour resources with this chart's context, then delegates to gradientLine.
 */
fun LineChart.gradientLineRes(startColorRes: Int, endColorRes: Int) {
    gradientLine(context.getColor(startColorRes), context.getColor(endColorRes))
}

/**
 * 隐藏加载弹窗
 */
fun FragmentActivity.hideLoadingExt() {
    // Uses the same tag as showLoadingExt. A dialog that is added is dismissed; one whose show
    // transaction is still pending is removed by a new transaction. Exceptions, such as committing
    // after the state is saved, are printed and ignored.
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
            e.printStackTrace()
        }
    }
}
/**
 * On API 33 and above the PackageInfoFlags overload is used. Either way, the result only says
 * whether getPackageInfo threw NameNotFoundException, and package-visibility rules on newer
 * Android can make an installed app look absent.
 */
fun Context.isAppInstalled(pkg: String): Boolean {
    return try {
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

/**
 * ioUp moves subscription and upstream work onto the IO scheduler, and lazyUI delivers results on
 * the main thread; the usual chain is source.ioUp().lazyUI().
 */
fun <T : Any> Maybe<T>.ioUp(): Maybe<T> = subscribeOn(Schedulers.io())

fun <T : Any> Maybe<T>.lazyUI(): Maybe<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * 在 IO 线程执行，code 不为 0 时抛出异常
 */
fun <T> Flow<DataResponse<T>>.net(action: suspend (DataResponse<T>) -> Unit): Flow<DataResponse<T>> {
    // flowOn affects only the upstream, so the request runs on IO while action and the throw run
    // in the collector's context. A code other than 0 throws a Throwable carrying msg, which ends
    // the flow.
    return flowOn(Dispatchers.IO).onEach { response ->
            when (response.code) {
                0 -> {
                    action.invoke(response)
                }
                else -> {
                    throw Throwable(response.msg)
                }
            }
        }
}


/**
 * 检查文件是否来自私密目录
 */
private fun File.isInPrivateDirectory(context: Context): Boolean {
    // A file counts as private when its path starts with the app-specific external files or cache
    // folder, or the internal files or cache folder; an external folder that is unavailable (null)
    // simply does not match.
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
    // True for any image, video or audio type; null and every other prefix give false.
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
    // Uses this view's window token; a detached view has none, and then nothing is hidden.
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * 输出日志并返回字符串形式
 */
fun Any?.log(): String? {
    // Logs toString at debug level and returns it; a null receiver logs nothing and returns null.
    return this?.toString()?.also { Timber.d(it) }
}

/**
 * 长时间显示 Toast，空白文本不显示
 */
fun String.longToast() {
    // Blank text (empty or whitespace only) is never shown.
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
    // A null or empty key returns the text without any span.
    if(key==null || key.isEmpty()) return spannableString
    var index = indexOf(key)
    // The search resumes one character after each match start, so overlapping matches count: "aaa"
    // with key "aa" marks 0 to 2 and then 1 to 3, colouring all three characters. Each character
    // gets its own span.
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
    // Lower-casing with Locale.ROOT applies to the search only; the styles are placed on the
    // original text at the positions found.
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
        // Restarting one past the match start allows overlapping matches, as in
        // highlightMatchedChars.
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
    // Uses the ViewBinding dialog overload, so the window spans the full width on show and the
    // dialog is returned without showing. onInit runs after the model is set, and only btnRetry is
    // wired here, to onConfirm.
    return dialog(DialogNotifyBinding.inflate(LayoutInflater.from(this))) { binding, dialog ->
        binding.model = m
        onInit(binding, dialog)
        binding.btnRetry.setOnClickListener { onConfirm(binding, dialog) }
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
    // A cost of 0 is never short. Cost 5 against a balance of 3 is short, and cost 3 against 3 is
    // not. The hook fires only when the balance was verified and a hook was given, but the result
    // is returned either way.
    val insufficient = cost != 0 && cost > currency
    if (insufficient && currencyVerified && onInsufficientCost != null) {
        onInsufficientCost.invoke()
    }
    return insufficient
}

/**
 * Runs on IO. MediaScanner first indexes the file in place, and a content Uri from that scan is
 * the success result. Otherwise the file is copied into a pending MediaStore row in the same
 * folder relative to external storage, the row is published and the source is deleted. Any failure
 * returns null.
 */
suspend fun Context.notifyMediaStore(filePath: String, mimeType: String): Uri? = withContext(Dispatchers.IO) {
    val srcFile = File(filePath)
    // Empty files are rejected as well as missing ones.
    if (!srcFile.exists() || srcFile.length() <= 0L) {
        Timber.w("notifyMediaStore: invalid file -> exists=${srcFile.exists()} size=${srcFile.length()} path=$filePath")
        return@withContext null
    }

    val ext = srcFile.extension.lowercase(Locale.US)
    val mapType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    // A mismatch is only logged; the insert below prefers the extension's type over the caller's.
    if (mapType != null && mapType != mimeType) {
        Timber.w("notifyMediaStore: mime mismatch ext=.$ext expected=$mapType provided=$mimeType")
    }

    // 先尝试使用 MediaScanner 扫描源文件
    val src = try {
        // Suspends until the scan callback runs; the scanner passes null as the Uri when it could
        // not index the file.
        suspendCancellableCoroutine<Uri?> { cont ->
            MediaScannerConnection.scanFile(this@notifyMediaStore, arrayOf(srcFile.absolutePath), arrayOf(mimeType)) { _, uri -> cont.resume(uri) }
            cont.invokeOnCancellation { }
        }
    } catch (t: Throwable) {
        Timber.w(t, "notifyMediaStore: scanFile failed")
        null
    }

    // 如果扫描得到了 content:// 则直接返回（成功）
    if (src != null && src.scheme == ContentResolver.SCHEME_CONTENT) {
        // Only a content Uri counts as indexed; any other result falls through to the copy below.
        return@withContext src
    }

    // 否则：将文件复制到 MediaStore 的 <rel>/，随后删除源文件
    try {
        val absParent = srcFile.parentFile?.absolutePath
        if (absParent == null) {
            Timber.w("notifyMediaStore: parent directory unknown for $filePath")
            return@withContext null
        }

        // The relative path is the parent folder with the storage root removed, plus a trailing
        // slash: <root>/Movies/Clips gives Movies/Clips/.
        val storageRoot = Environment.getExternalStorageDirectory().absolutePath + "/"
        val relRaw = absParent.removePrefix(storageRoot)
        val rel = if (relRaw.endsWith("/")) relRaw else "$relRaw/"

        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, srcFile.name)
            put(MediaStore.MediaColumns.MIME_TYPE, mapType ?: mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, rel)
            put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
            // IS_PENDING 1 hides the row from other apps while the bytes are written; it is
            // cleared once the copy is done.
            put(MediaStore.Video.Media.IS_PENDING, 1)
        }

        val resolver = this@notifyMediaStore.contentResolver
        val insertType = mapType ?: mimeType
        // Image and audio types go to their own collections; every other type, video included,
        // goes to the Video collection.
        val collection = when {
            insertType.startsWith("image/") -> MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            insertType.startsWith("audio/") -> MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            else -> MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        }
        val inserted = resolver.insert(collection, values)
        if (inserted == null) {
            Timber.e("notifyMediaStore: insert returned null")
            return@withContext null
        }

        try {
            val out = resolver.openOutputStream(inserted, "w")
            requireNotNull(out) { "openOutputStream returned null for $inserted" }
            out.use { o ->
                srcFile.inputStream().use { ins ->
                    ins.copyTo(o)
                    o.flush()
                    if (o is FileOutputStream) {
                        // fd.sync forces the bytes to storage before the row is published; it
                        // applies only when the stream is a FileOutputStream.
                        o.fd.sync()
                    }
                }
            }

            val updated = ContentValues().apply {
                put(MediaStore.Video.Media.IS_PENDING, 0)
            }
            // Clearing IS_PENDING publishes the row. The source file is then deleted, so the
            // MediaStore copy is left as the only file, and a failed delete is only logged.
            resolver.update(inserted, updated, null, null)

            // 尝试删除源文件
            val deleted = runCatching { srcFile.delete() }.getOrDefault(false)
            Timber.i("notifyMediaStore: inserted=$inserted, source deleted=$deleted, relPath=$rel")

            // Sends scan broadcasts for both the new Uri and the old path; any failure in sending
            // is ignored.
            runCatching {
                this@notifyMediaStore.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, inserted))
                this@notifyMediaStore.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + srcFile.absolutePath)))
            }

            return@withContext inserted
        } catch (t: Throwable) {
            Timber.e(t, "notifyMediaStore: copy into MediaStore failed, cleanup inserted row")
            // The inserted row is removed after a failed copy, so no pending entry is left behind.
            runCatching { resolver.delete(inserted, null, null) }
            return@withContext null
        }
    } catch (t: Throwable) {
        Timber.e(t, "notifyMediaStore: authoritative insert failed")
        return@withContext null
    }
}

/**
 * Each OAID that UMConfigure hands to the listener is emitted. Subscribing starts the request with
 * this Context, and disposing does not stop it.
 */
fun Context.oaid(): Flowable<String> = flowable(
    object : ItfLis<Context, OnGetOaidListener, String> {
        override fun buildL(emitter: FlowableEmitter<String>): OnGetOaidListener = OnGetOaidListener {
            emitter.onNext(it)
        }

        override fun subscribe(t: Context, l: OnGetOaidListener) {
            UMConfigure.getOaid(this@oaid, l)
        }

        override fun unsubscribe(t: Context, l: OnGetOaidListener) {
        }
    }
)

/**
 * The observer removes itself before calling reactToChange, so only the first value delivered
 * while the owner is active is handled, even if reactToChange posts a new one. If the owner is
 * destroyed first, LiveData drops the observer and nothing runs.
 */
inline fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, crossinline reactToChange: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(it: T) {
            removeObserver(this)
            reactToChange(it)
        }
    })
}

/**
 * 单线程串行下载实现。
 * 依赖: Koin 提供 VideoEditApi。
 * 需要协程 + OkHttp。
 */
suspend fun Context.onClickDownload(
    remotePath: String,
    fileName: String,
    onProgress: (Int) -> Unit,
) = withContext(Dispatchers.IO) {
    // VideoEditApi comes from Koin. A non-2xx reply or a missing body throws IOException with the
    // status code and message.
    val api: VideoEditApi = KoinJavaComponent.get(VideoEditApi::class.java)
    val body = api.downloadFile(remotePath).let { resp ->
        if (!resp.isSuccessful) throw IOException("HTTP ${resp.code()} ${resp.message()}")
        resp.body() ?: throw IOException("Empty body")
    }

    val total = body.contentLength()
    // A positive Content-Length is required because progress is computed against it; the body is
    // closed before throwing.
    if (total <= 0) {
        body.close()
        throw IOException("Unknown content length for $remotePath")
    }

    val dir = this@onClickDownload.filesDir ?: throw IOException("External files dir unavailable")
    if (!dir.exists() && !dir.mkdirs()) {
        throw IOException("Cannot create dir: ${dir.absolutePath}")
    }

    val target = File(dir, fileName)
    // Bytes go to <fileName>.part first and are renamed only after a full read, so the target name
    // only ever points at a complete download.
    val temp = File(dir, "$fileName.part")
    var downloaded = 0L
    var lastPercent = -1

    try {
        body.use {
            it.byteStream().use { input ->
                FileOutputStream(temp).use { output ->
                    val buf = ByteArray(8192)
                    while (true) {
                        // Cancellation is checked between 8 KiB reads. The CancellationException
                        // thrown here is rethrown below, and finally removes the partial file.
                        if (!isActive) throw CancellationException("Download cancelled")
                        val read = input.read(buf)
                        if (read == -1) break
                        output.write(buf, 0, read)
                        downloaded += read
                        // Integer division: 4096 of 8192 bytes gives 50. onProgress fires only
                        // when the value changes, so at most once per percent.
                        val percent = ((downloaded * 100) / total).toInt()
                        if (percent != lastPercent) {
                            lastPercent = percent
                            onProgress(percent)
                        }
                    }
                    output.flush()
                }
            }
        }

        if (target.exists()) target.delete()
        // Os.rename replaces the target within the same folder; the earlier delete clears any old
        // file of that name.
        Os.rename(temp.absolutePath, target.absolutePath)
        // Reported again after the rename, so callers see 100 only once the file is in place.
        onProgress(100)
        Timber.i("下载完成: ${target.absolutePath}")
    } catch (e: CancellationException) {
        Timber.w("下载取消: ${target.name}")
        throw e
    } catch (e: Exception) {
        Timber.e(e, "下载失败: ${target.name}")
        throw e
    } finally {
        // After a successful rename the .part path no longer exists, so this only removes what a
        // failed or cancelled download left behind.
        if (temp.exists()) temp.delete()
    }
}

/**
 * 打开抖音视频
 * 1. 优先尝试用抖音App的Scheme打开指定视频
 * 2. 若无App，则跳转到备用链接
 *
 * @param videoId 抖音视频ID
 * @param fallbackUrl 备用链接
 */
private fun Context.openDouyinVideo(videoId: String, fallbackUrl: String) {
    // 1. 尝试使用抖音Scheme打开指定视频
    val douyinSchemeUri = "snssdk1128://aweme/detail/$videoId".toUri()
    // The intent names the app's package, so only that app can take the scheme.
    // ActivityNotFoundException, meaning the app is missing, falls back to opening the link in any
    // handler. NEW_TASK lets a non-Activity Context start both intents.
    Intent(Intent.ACTION_VIEW, douyinSchemeUri).apply {
        setPackage("com.ss.android.ugc.aweme") // 指定抖音包名
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }.run {
        try {
            this@openDouyinVideo.startActivity(this)
            return // 启动成功，直接返回
        } catch (e: ActivityNotFoundException) {
            // 2. 若抖音未安装，跳转到备用链接
            Intent(Intent.ACTION_VIEW, fallbackUrl.toUri()).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.let { this@openDouyinVideo.startActivity(it) }
        }
    }
}

/**
 * 从抖音链接中提取视频ID并尝试打开视频
 *
 * @param shareUrl 抖音分享链接
 */
fun Context.openDouyinVideoFromUrl(shareUrl: String) {
    // A link without a numeric video id is opened as it is, through a plain VIEW intent.
    val videoId = extractVideoIdFromDouyinUrl(shareUrl)

    if (videoId != null) {
        // 成功提取视频ID，尝试直接打开视频
        openDouyinVideo(videoId, shareUrl)
    } else {
        // 未提取到视频ID，直接跳转到原链接
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = shareUrl.toUri()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}

/**
 * Looks for a row whose DATA column equals the exact path and appends its _ID to the collection,
 * so id 42 gives the collection Uri ending in /42. When there is no row, or the query returns no
 * cursor, the result is null.
 */
private fun queryMediaStoreUri(contentResolver: ContentResolver, collection: Uri, path: String): Uri? {
    val projection = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.DATA
    )
    val selection = "${MediaStore.MediaColumns.DATA}=?"
    contentResolver.query(collection, projection, selection, arrayOf(path), null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
            return ContentUris.withAppendedId(collection, id)
        }
    }
    return null
}

fun FragmentActivity.registerStoragePermissionLauncher(
    onResult: (Boolean) -> Unit
): ActivityResultLauncher<String> {
    // registerForActivityResult must run before the activity reaches STARTED, typically in
    // onCreate; the returned launcher is what requests the permission. A denial shows a toast
    // first and then calls onResult(false).
    return registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted) {
            Toast.makeText(this, "权限被拒绝，无法下载音频", Toast.LENGTH_SHORT)
                .show()
        }
        onResult(isGranted) // 回调权限结果
    }
}

inline fun <T> List<T>.replaceWhere(
    predicate: (T) -> Boolean,
    replace: (T) -> T
): List<T> {
    // Returns a new list of the same size and order; items that fail the predicate are kept as
    // they are.
    return map { item ->
        if (predicate(item)) replace(item) else item
    }
}

/**
 * The call form most callers use: reportEvent(attributes).
 */
@JvmName("reportEventOf")
fun reportEvent(attributes: DBAttributes) = attributes.reportEvent()

/**
 * Sends one event to two channels. Each call is wrapped separately, so a failure in the Umeng call
 * does not stop the in-app report, and the other way round.
 */
fun DBAttributes.reportEvent() {
    // 友盟统计
    reportEventChannelSafely(
        eventId = id,
        channel = "Umeng"
    ) {
        MobclickAgent.onEvent(
            App.instance.applicationContext,
            id,
            optValue
        )
    }

    // 自研统计
    reportEventChannelSafely(
        eventId = id,
        channel = "Custom",
    ) {
        Report.instance.reportEvent(
            com.selretix.chanjing.entity.report.DBAttributes(
                category,
                action,
                optLabel,
                optValue,
                ext
            )
        )
    }
}

/**
 * Returns true when report ran without throwing. A failure is passed to logFailure, and if
 * logFailure throws as well, that is swallowed too; runCatching catches any Throwable, Errors
 * included.
 */
fun reportEventChannelSafely(
    eventId: String,
    channel: String,
    logFailure: (Throwable) -> Unit = { Timber.d(it, "%s report failed: %s", channel, eventId) },
    report: () -> Unit
): Boolean =
    runCatching { report() }
        // 记录失败本身出错时也不向外抛出
        .onFailure { runCatching { logFailure(it) } }
        .isSuccess

fun EditText.requestFocusAndShowKeyboard() {
    requestFocus()
    setSelection(text.length)
    // Posting waits until the view has been laid out and focused, which is when showSoftInput can
    // take effect; the cursor is already at the end of the text.
    post {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Writes the string's bytes as UTF-8, replacing any file of that name; only IOException is caught
 * and logged.
 */
fun String.saveToFile(fileName: String) {
    try {

        val file = File("/data/data/com.selretix.chanjing/cache/", fileName)
        FileOutputStream(file).use {
            it.write(toByteArray())
            it.flush()
        }
    } catch (e: IOException) {
        Timber.tag("看看json")
        Timber.e("saveJsonToFile:" + e.message)
    }
}

/**
 * 调用系统分享功能
 * @receiver 要分享的文件
 */
fun File.shareMedia(context: Context, packageName: String, callback: (success: Boolean) -> Unit) {


    // 获取文件的URI
    val uri = runCatching {
        // getUriForFile throws when the file lies outside the paths the provider is set up for;
        // that failure makes the callback report false.
        FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            this
        )
    }
    if (uri.isSuccess) {
        val mimeType = getMimeType()
        uri.getOrThrow().shareMedia(context, packageName, mimeType ?: "video/*", callback)
    }
    if (uri.isFailure) {
        callback(false)
    }
}

suspend fun FragmentActivity.showInsufficientUserCost(
    cost: Int,
    commercializationReportData: CommercializationReportData?,
    cancelAction: (() -> Unit)? = null,
    onActionSkipped: (() -> Unit)? = null,
    isRequestCurrent: () -> Boolean = { true },
) {
    // 检查是否为当前有效请求，若不是则提前退出
    if (!isRequestCurrent()) {
        // A request that went stale before any work is skipped at once.
        onActionSkipped?.invoke()
        return
    }
    // 检查用户是否登录
    if (!UserManager.hasToken()) {
        LoginManager.startAuthActivity(this, null)
        onActionSkipped?.invoke()
        return
    }

    // 记录当前用户ID、token
    val requestUserId = UserManager.userId
    // The account is captured before the suspend call so that the check below can spot a switch
    // made while it ran.
    val requestToken = UserManager.token

    // A failed or empty reply throws, and checkUserCostInternal's generic catch turns that into a
    // retry toast and a skip.
    val response = HttpManager.instance.controller.userInfo()
    if (response.success) {
        val userInfo = response.data ?: throw IllegalArgumentException("用户权益查询失败，请稍后重试")
        // 检查切换账号的情况
        if (requestUserId != UserManager.userId || requestToken != UserManager.token || !isRequestCurrent()) {
            // Another account or a stale request ends the flow without showing anything.
            onActionSkipped?.invoke()
            return
        }
        val supportFragmentManager = this.supportFragmentManager
        // 检查是否为当前有效请求
        if (!isRequestCurrent()) {
            onActionSkipped?.invoke()
            return
        }
        // Showing a fragment after the state is saved would throw, so that case becomes an
        // exception with a retry message instead.
        if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) {
            throw IllegalStateException("请返回创作页后重试")
        }
        // 检查弹窗是否已经存在，避免重复弹出
        val existingFragment = supportFragmentManager.findFragmentByTag("recharge_confirm")
        // An open recharge or subscription page means the user is already being asked, so a second
        // request is skipped instead of stacking another page.
        if (existingFragment != null) {
            onActionSkipped?.invoke()
            return
        }
        val existingSubscribeFragment = supportFragmentManager.findFragmentByTag("VipSubscribeFragment")
        if (existingSubscribeFragment != null) {
            onActionSkipped?.invoke()
            return
        }

        // Keeps the caller's map (empty when none was given) but replaces the reason with a fixed one.
        val updatedReportData = CommercializationReportData(
            commercializationReportData?.map ?: emptyMap(),
            "蝉豆不足"
        )
        // For VIP users, sub-accounts only get a toast and others see the recharge dialog. Either
        // way onActionSkipped fires at once, since action is not run from here.
        if (userInfo.isVip) {
            if (userInfo.isSubAccount) {
                toast("蝉豆不足，请联系管理员")
            } else {
                val dialog = NewBeanRechargeConfirmDialog.newInstance("蝉豆不足", cost, updatedReportData)
                dialog.show(supportFragmentManager, "recharge_confirm")
            }
            onActionSkipped?.invoke()
        } else {
            // Non-VIP users get the subscription page. The skip is reported from its callback
            // after success or cancel, and a cancel also runs cancelAction first.
            VipSubscribeFragment.show(supportFragmentManager, object : VipSubscribeFragment.SubscribeCallback {
                override fun onSuccess() {
                    onActionSkipped?.invoke()
                }

                override fun onCancel() {
                    cancelAction?.invoke()
                    onActionSkipped?.invoke()
                }
            }, updatedReportData)
        }
    } else {
        throw IllegalStateException("用户权益查询失败，请稍后重试")
    }

}

/**
 * A dialog under the tag that is already added just gets the new message. Otherwise a new one is
 * shown, with isCancelable passed in its arguments, and a failure to show is printed.
 */
fun FragmentActivity.showLoadingExt(message: String = "加载中...", cancelable: Boolean = false) {
    val fragmentManager = supportFragmentManager
    val existing = fragmentManager.findFragmentByTag("ext_loading_dialog") as? LoadingDialog
    if (existing?.isAdded == true) {
        existing.setMessage(message)
    } else {
        try {
            LoadingDialog().apply {
                arguments = Bundle().apply { putBoolean("isCancelable", cancelable) }
                setMessage(message)
                show(fragmentManager, "ext_loading_dialog")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Built through the ViewBinding dialog overload and shown at once. Confirm runs clickCallback and
 * then dismisses; cancel only dismisses.
 */
fun Activity.showResourceDeleteConfirmDialog(
    title: String, content: String = "删除后将无法恢复",
    clickCallback: () -> Unit
) {
    dialog(DialogCommonResourceDeleteBinding.inflate(layoutInflater)) { binding, dialog ->
        // 绑定数据
        binding.tvTitle.text = title
        binding.tvMessage.text = content
        binding.btnConfirm.setOnClickListener {
            clickCallback()
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
    }.show()
}

/**
 * Without a LinearLayoutManager, grid included as a subclass, the call returns without scrolling.
 */
fun RecyclerView.smoothScrollToTop(
    position: Int,
    millisecondsPerInch: Float = 100f
) {
    val layoutManager =
        this.layoutManager as? LinearLayoutManager ?: return
    val smoothScroller = object : LinearSmoothScroller(context.applicationContext) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Gives milliseconds per pixel: 100 ms per inch on a 480 dpi screen is about 0.21 ms
            // per pixel, so a larger millisecondsPerInch scrolls more slowly.
            return millisecondsPerInch / displayMetrics.densityDpi
        }

        override fun getVerticalSnapPreference(): Int {
            // SNAP_TO_START makes the target item's top align with the list's top when the scroll
            // ends.
            return LinearSmoothScroller.SNAP_TO_START
        }
    }
    smoothScroller.targetPosition = position
    layoutManager.startSmoothScroll(smoothScroller)
}


/**
 * "user_name_id" becomes "userNameId"; an underscore that is not followed by a letter is left in
 * place.
 */
fun String.snakeToLowerCamelCase(): String {
    return snakeRegex.replace(this) { matchResult ->
        matchResult.value.replace("_", "").uppercase()
    }
}

@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun Completable.subscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub
): Disposable {
    // With both defaults, the no-argument subscribe is used. With only the default error,
    // completion is handled and errors go to RxJava's global handler. Otherwise both callbacks are
    // passed.
    return when {
        onError === onErrorStub && onComplete === onCompleteStub -> subscribe()
        onError === onErrorStub -> subscribe(onComplete)
        else -> subscribe(onComplete.asOnCompleteAction(), onError)
    }
}

fun TabLayout.tabSpacing(
    margin: Int,
) {
    // Treats the first child as the strip that holds one view per tab. Each tab gets a right
    // margin of margin / 2, so 20 gives 10 px, and its other margins are set to 0.
    for (i in 0..<this.tabCount) {
        if (this.getTabAt(i) != null) {
            val tabView = (this.getChildAt(0) as ViewGroup).getChildAt(i)
            val tabParams = tabView.layoutParams as? ViewGroup.MarginLayoutParams
            if (tabParams != null) {
                tabParams.setMargins(0, 0, margin / 2, 0)
                tabView.layoutParams = tabParams
            }
        }
    }
}

fun View.throttleClickable(
    timeout: Int = 600,
    onClick: () -> Unit,
) {
    // Each call keeps its own last-click time, starting at 0, so the first click always passes. A
    // click within timeout ms of the last accepted one is ignored: with 600, a tap 400 ms later
    // does nothing.
    val lastClickTime = Ref.LongRef()
    this.setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime.element > timeout) {
            lastClickTime.element = currentTime
            onClick.invoke()
        }
    }
}

fun <T : Any> Publisher<T>.toFlowable(): Flowable<T> {
    return Flowable.fromPublisher(this)
}

/**
 * Serialises through Moshi's Object adapter, which picks the adapter for the runtime class, so the
 * Moshi from Koin must be able to handle that class.
 */
inline fun <reified T : Any> T.toJsonString(
    moshi: Moshi = KoinJavaComponent.get(Moshi::class.java),
): String {
    return moshi.adapter(Any::class.java).toJson(this)
}

fun <T : Any> Publisher<T>.toObservable(): Observable<T> {
    return Observable.fromPublisher(this)
}

/**
 * Lists each key with its value, e.g. "Bundle: { a: 1, b: x }"; an empty Bundle gives "Bundle: {
 * }".
 */
fun Bundle.toPrettyString(): String {
    return keySet().joinToString(
        separator = ", ",
        prefix = "Bundle: { ",
        postfix = " }",
    ) { key ->
        "$key: ${get(key)}"
    }
}

/**
 * The call form most callers use: toast(text).
 */
@JvmName("toastText")
fun toast(text: String) = text.toast()

/**
 * The long form callers use as longToast(text) or ::longToast.
 */
@JvmName("longToastText")
fun longToast(text: String) = text.longToast()

/**
 * Blank text is never shown; other text goes to Toaster with its default settings.
 */
fun String.toast() {
    if (!isBlank()) {
        Toaster.show(this)
    }
}

/**
 * The same ioUp and lazyUI pairing for Single, Observable, Flowable and Completable:
 * subscribeOn(io) sets where the source runs, and observeOn(main) sets where results arrive.
 */
inline fun <T : Any> Single<T>.ioUp(): Single<T> {
    return subscribeOn(Schedulers.io())
}

inline fun <T : Any> Single<T>.lazyUI(): Single<T> {
    return observeOn(AndroidSchedulers.mainThread())
}

inline fun <T : Any> Observable<T>.ioUp(): Observable<T> {
    return subscribeOn(Schedulers.io())
}

inline fun <T : Any> Observable<T>.lazyUI(): Observable<T> {
    return observeOn(AndroidSchedulers.mainThread())
}

inline fun <T : Any> Flowable<T>.ioUp(): Flowable<T> {
    return subscribeOn(Schedulers.io())
}

inline fun <T : Any> Flowable<T>.lazyUI(): Flowable<T> {
    return observeOn(AndroidSchedulers.mainThread())
}

inline fun Completable.ioUp(): Completable {
    return subscribeOn(Schedulers.io())
}

inline fun Completable.lazyUI(): Completable {
    return observeOn(AndroidSchedulers.mainThread())
}

/**
 * The same check with cancelAction run when the subscription page is cancelled; the skip and
 * shortfall hooks stay unset.
 */
fun FragmentActivity.checkUserCost(
    cost: Int,
    commercializationReportData: CommercializationReportData,
    action: () -> Unit,
    cancelAction: () -> Unit
) {
    checkUserCostInternal(cost, commercializationReportData, action, cancelAction, null, null)
}

@BackpressureSupport(BackpressureKind.UNBOUNDED_IN)
@SchedulerSupport(SchedulerSupport.NONE)
fun <T : Any> Flowable<T>.blockingSubscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onNext: (T) -> Unit = onNextStub
) {
    // Requests without bound from the source and blocks the caller until it terminates.
    blockingSubscribe(onNext.asConsumer(), onError.asOnErrorConsumer(), onComplete.asOnCompleteAction())
}

@SchedulerSupport(SchedulerSupport.NONE)
fun <T : Any> Maybe<T>.blockingSubscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onSuccess: (T) -> Unit = onNextStub
) {
    blockingSubscribe(onSuccess.asConsumer(), onError.asOnErrorConsumer(), onComplete.asOnCompleteAction())
}

@SchedulerSupport(SchedulerSupport.NONE)
fun <T : Any> Single<T>.blockingSubscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onSuccess: (T) -> Unit = onNextStub
) {
    // A Single has only success and error, so no completion callback is passed.
    blockingSubscribe(onSuccess.asConsumer(), onError.asOnErrorConsumer())
}

@SchedulerSupport(SchedulerSupport.NONE)
fun Completable.blockingSubscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub
) {
    // Blocks until completion or error; the defaults map to RxJava's built-ins as for the other
    // types.
    blockingSubscribe(onComplete.asOnCompleteAction(), onError.asOnErrorConsumer())
}

@BackpressureSupport(BackpressureKind.UNBOUNDED_IN)
@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T : Any> Flowable<T>.subscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onNext: (T) -> Unit = onNextStub
): Disposable {
    // Returns the Disposable so the caller can cancel the subscription.
    return subscribe(onNext.asConsumer(), onError.asOnErrorConsumer(), onComplete.asOnCompleteAction())
}

@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T : Any> Single<T>.subscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onSuccess: (T) -> Unit = onNextStub
): Disposable {
    return subscribe(onSuccess.asConsumer(), onError.asOnErrorConsumer())
}

@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T : Any> Maybe<T>.subscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onSuccess: (T) -> Unit = onNextStub
): Disposable {
    return subscribe(onSuccess.asConsumer(), onError.asOnErrorConsumer(), onComplete.asOnCompleteAction())
}

/**
 * A data-binding dialog whose cancelability is chosen by the caller; action gets the binding and
 * the dialog, which is returned unshown.
 */
fun <T : ViewDataBinding> Context.dialog(
    viewDataBind: T,
    cancelable: Boolean,
    action: (T, Dialog) -> Unit
): AppCompatDialog {
    // Unlike the other dialog builders, this one sets no show listener, so the window keeps the
    // theme's size. setCancelable(false) blocks both back-press and outside-touch cancelling.
    val dialog = AppCompatDialog(this, R.style.ExtDialog)
    dialog.setContentView(viewDataBind.root)
    dialog.setCancelable(cancelable)
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    action(viewDataBind, dialog)
    return dialog
}

/**
 * Builds a dialog without showing it. On show the window spans the full width and wraps its
 * content's height, and configure runs last, so a show listener it sets replaces this sizing.
 */
fun <T : ViewBinding> Context.dialog(
    viewBinding: T,
    @StyleRes theme: Int = R.style.ExtDialog,
    configure: (T, Dialog) -> Unit
): AppCompatDialog {
    val dialog = AppCompatDialog(this, theme)
    dialog.setContentView(viewBinding.root)
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    dialog.setOnShowListener {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    configure(viewBinding, dialog)
    return dialog
}

@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T : Any> Observable<T>.subscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onNext: (T) -> Unit = onNextStub
): Disposable {
    return subscribe(onNext.asConsumer(), onError.asOnErrorConsumer(), onComplete.asOnCompleteAction())
}

/**
 * Uses the transparent sheet style and keeps dragging enabled. action runs before setContentView,
 * as in the data-binding overload, and no keyboard handling is added.
 */
fun <T : ViewBinding> Context.bottomDialog(
    viewBinding: T,
    ratio: Float = 0f,
    action: (T, BottomSheetDialog) -> Unit
): BottomSheetDialog {
    // bottom sheet dialog theme style
    val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTransparentStyle)
    action(viewBinding, dialog)
    dialog.setContentView(viewBinding.root)
    if (ratio > 0) {
        dialog.bindBehavior(ratio)
    }
    dialog.applyRoundedCorners()
    return dialog
}

/**
 * A null packageName leaves the choice to any matching app. FLAG_GRANT_READ_URI_PERMISSION lets
 * the receiver read the content Uri, and NEW_TASK allows a start from a non-Activity Context. true
 * means only that the intent was started, not that the share finished.
 */
fun Uri.shareMedia(
    context: Context,
    packageName: String?,
    type: String,
    callback: (Boolean) -> Unit,
) {
    try {
        Intent(Intent.ACTION_SEND).apply {
            this.type = type
            this.setPackage(packageName)
            this.putExtra(Intent.EXTRA_STREAM, this@shareMedia)
            this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }.also { intent ->
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            callback(true)
        }
    } catch (e: Throwable) {
        callback(false)
    }
}
