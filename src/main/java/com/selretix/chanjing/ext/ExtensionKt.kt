package com.selretix.chanjing.ext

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

const val layoutStr="layout"
const val ContentObserverThread = "ContentObserverThread"

// 媒体文件名：日期_时间_方位.mp4
private val mediaNameRegex = Regex(
    "^(\\d{4})(\\d{2})(\\d{2})_(\\d{2})(\\d{2})(\\d{2})_([前后左右])\\.mp4\$",
    RegexOption.IGNORE_CASE
)

// 驼峰命名中的大写字母（首字母除外）
private val camelRegex = Regex("(?<=[a-zA-Z])[A-Z]")

// 下划线命名中"_"加字母的部分
private val snakeRegex = Regex("_[a-zA-Z]")

/**
 * The ID is read once per process on first access, and App.instance must already be set by then.
 */
private val AndroidId:String by lazy {
   Settings.Secure.getString(
        App.instance.applicationContext.contentResolver,
        Settings.Secure.ANDROID_ID
    )
}

/**
 * If the composite is already disposed, add returns false and disposes this Disposable right away.
 */
infix fun Disposable.addTo(d:CompositeDisposable): Boolean {
    return d.add(this)
}

@SchedulerSupport(SchedulerSupport.NONE)
fun <T> Observable<T>.blockingSubscribeBy(
        onError: (Throwable) -> Unit = onErrorStub,
        onComplete: () -> Unit = onCompleteStub,
        onNext: (T) -> Unit = onNextStub
) {
    // This blocks the calling thread until the Observable terminates, and the callbacks run on
    // that thread.
    blockingSubscribe(
            onNext.asConsumer(),
            onError.asOnErrorConsumer(),
            onComplete.asOnCompleteAction()
    )
}
@Suppress("unused")
private val onNextStub : (T:Any?) -> Unit = {}
/**
 * This stub is only a marker and is never invoked. asOnErrorConsumer swaps it for
 * Functions.ON_ERROR_MISSING, so an error with no handler goes to RxJava's global error handler
 * instead of being thrown by error().
 */
private val onErrorStub : (Throwable) -> Unit = { error(it) }
private val onCompleteStub : () -> Unit = { }

// 默认回调换成 RxJava 内置的空实现
private fun <T> ((T) -> Unit).asConsumer(): Consumer<T> {
    // Default callbacks are detected by reference, so only the stub instances themselves map to
    // RxJava's built-in no-op objects. A lambda that does the same thing is still wrapped.
    if (this === onNextStub) {
        return Functions.emptyConsumer()
    }
    return Consumer { this(it) }
}

private fun ((Throwable) -> Unit).asOnErrorConsumer(): Consumer<Throwable> {
    if (this === onErrorStub) {
        return Functions.ON_ERROR_MISSING
    }
    return Consumer { e -> this(e) }
}

private fun (() -> Unit).asOnCompleteAction(): Action {
    if (this === onCompleteStub) {
        return Functions.EMPTY_ACTION
    }
    return Action { this() }
}


@Suppress("unused")
fun <T> Flowable<T>.backpressureBuffer(): Flowable<T> {
    // The buffer is bounded to Flowable.bufferSize() (unbounded = false). An overflow signals an
    // error, and delayError = true holds any error back until the buffered items are drained.
    return onBackpressureBuffer(
        Flowable.bufferSize(),
        true,
        false
    )
}

fun <T> Context.broadcasts(
    filter: IntentFilter,
    block: (Context, Intent) -> T
): Flowable<T> = Flowable.create({ emitter ->
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            emitter.onNext(block(context, intent))
        }
    }
    // The disposable is set before registering, so cancelling the Flowable always unregisters the
    // receiver from this same Context.
    emitter.setDisposable(Disposable.fromRunnable {
       unregisterReceiver(receiver)
    })
    // RECEIVER_EXPORTED lets broadcasts sent by other apps reach this receiver as well.
    ContextCompat.registerReceiver(this, receiver, filter, null, null, ContextCompat.RECEIVER_EXPORTED)
}, BackpressureStrategy.BUFFER)

/**
 * 将媒体文件同步到相册：私有目录中的文件复制到公共目录，其余文件通知媒体库更新
 */
suspend fun File.albumSync(context: Context = AppContext.context): AlbumResult {
    // Each check returns a failed AlbumResult with a reason instead of throwing. The existence
    // check comes before the MIME lookup.
    if (!exists() || !isFile) {
        return AlbumResult(false, null, "文件不存在或不是有效文件")
    }
    val mimeType = getMimeType(this)
    if (!isMediaFile(mimeType)) {
        return AlbumResult(false, null, "不支持的媒体文件类型: $mimeType")
    }
    // Files under the private root are copied to public storage. Any other file is only announced
    // to the media store.
    if (isInPrivateDirectory(this, context)) {
        return copyToPublicDirectory(context, mimeType)
    }
    notifyMediaStore(context, absolutePath, mimeType)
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
        systemLanguage = getCurrentLanguage(this), // 系统语言
        systemRegion = getCurrentRegion(this),     // 系统地区（如"CN"）
        screenResolution = getScreenResolution(this), // 屏幕分辨率（如"1080x2340"）
        pushStatus = getNotificationStatus(this)      // 消息通知状态（1=开启，0=关闭）
    )

    // 3. DeviceInfo（非功能模块，设备硬件信息，必须存在）
    val deviceInfo = ActivationReportRequest.Attributes.DeviceInfo(
        brandModel = DeviceUtils.getFullDeviceInfo(), // 品牌型号（功能模块）
        timeZone = getCurrentTimezone(), // 时区（如"Asia/Shanghai"）
    )

    // 4. SdkInfo（非功能模块，系统级信息，不可或缺）
    val sdkInfo = ActivationReportRequest.Attributes.SdkInfo(
        sdkVersion = android.os.Build.VERSION.SDK_INT.toString(), // SDK版本（如"30"）
        sdkVersionShort = "Android" // SDK短版本（默认"Android"）
    )

    // 5. AppInfo（非功能模块，应用/渠道信息，不可或缺；渠道需动态计算，避免硬编码）

    val channel: CharSequence? = ChannelReaderUtil.getChannel(App.instance)
    // A null or empty channel falls back to "official". Otherwise the channel is read a second
    // time.
    val code = if (channel.isNullOrEmpty()) "official" else ChannelReaderUtil.getChannel(App.instance)
    val appInfo = ActivationReportRequest.Attributes.AppInfo(
        versionName = getVersionName(this), // 应用版本名
        versionCode = packageName, // 应用包名
        customChannel = code // 自定义渠道（未读取到渠道时为"official"）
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
        version = "", // 固定版本号
        appId = "YOUR_APP_ID", // 应用唯一标识
        event = action, // 外部传入的事件类型
        attributes = attributes // 封装好的属性信息
    )
}


/**
 * 获取OAID
 */
fun OAID(): String {
    val callback = BDConvert.config.customOaidCallback
    // This returns "" when no custom OAID callback is configured or the callback returns null.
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
    // The sheet view is looked up when the dialog is shown. A Dialog holds one show listener, so
    // this replaces any listener set earlier, and a later setOnShowListener replaces this one.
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
            // The sheet's elevation is copied so the new background keeps the same shadow depth.
            elevation = ViewCompat.getElevation(bottomSheet)
        }
        bottomSheet.background = shapeDrawable
    }
}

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
    // The action runs before the content is attached and before the dialog is shown, so it can
    // bind data and listeners ahead of the first layout.
    t.action(dialog)
    dialog.setContentView(t.root)
    dialog.setCanceledOnTouchOutside(outsideAble)
    // Height and state are applied only for a positive ratio. With 0 the sheet keeps
    // BottomSheetDialog's default behaviour.
    if (ratio > 0) dialog.bindBehavior(ratio, draggable)
    dialog.applyRoundedCorners()
    t.root.setOnTouchListener { _, event ->
        if (MotionEvent.ACTION_DOWN == event.action) {
            val currentFocus = dialog.window?.currentFocus
            Timber.d("dispatchTouchEvent currentFocus:$currentFocus")
            if (currentFocus != null && currentFocus is EditText) {
                val outRect = Rect()
                currentFocus.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    currentFocus.clearFocus()
                    hideKeyboard(currentFocus)
                }
            }
        }

        // Returning false lets the touch continue to child views. Focus is cleared only for a down
        // event outside the focused EditText.
        false
    }
    return dialog
}

/**
 * 按屏幕高度比例设置弹窗高度并展开
 */
fun BottomSheetDialog.bindBehavior(ratio: Float = 0.6f ,draggable:Boolean=true){
    val dialogView = this.findViewById<FrameLayout>(R.id.design_bottom_sheet)
    dialogView?.let {
        val sheetBehavior = BottomSheetBehavior.from(it)
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        val deviceHeight: Int = displayMetrics.heightPixels
        val layoutParams = it.layoutParams
        // For example, a 2400 px screen and ratio 0.6 give a height of 1440 px. Any fraction is
        // truncated.
        layoutParams.height = (deviceHeight * ratio).toInt()
        it.layoutParams = layoutParams
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheetBehavior.isDraggable=draggable
        // Hideable follows draggable, so a sheet that cannot be dragged also cannot be swiped
        // away.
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
 * 获取当前地区（如"CN"）
 */
fun getCurrentRegion(context: Context): String {
        // The region is taken from the first, highest-priority locale.
        return context.resources.configuration.locales[0].country

}

/**
 * 获取通知权限状态
 * 返回值：1=开启，0=关闭（符合产品指定的统一状态码）
 */
fun getNotificationStatus(context: Context): String {
    // 1. 检查 应用级别通知开关（基础）
    val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()

    if (!areNotificationsEnabled) return "0"

    return "1"
}



/**
 * 获取屏幕分辨率（WindowMetrics方式，API 30+适用，更精准，含系统栏区域）
 */
fun getScreenResolution(context: Context): String {
    val windowMetrics = (context as? android.app.Activity)?.window?.windowManager?.currentWindowMetrics
    val bounds = windowMetrics?.bounds
    // This needs an Activity context and API 30 or later. With any other context both values are
    // null, and the result is "nullxnull".
    return "${bounds?.width()}x${bounds?.height()}"
}

/**
 * 获取系统语言
 */
fun getCurrentLanguage(context: Context): String{
    val listA = ConfigurationCompat.getLocales(context.resources.configuration)
    // The first locale in the priority list is used. The !! throws if the list is empty.
    return listA[0]!!.language

}

/**
 * 获取应用版本名（如"2.1.1"）
 */
fun getVersionName(context: Context): String {
    return context.packageManager.getPackageInfo(context.packageName, 0).versionName
}

fun <T : ViewDataBinding> Context.dialog(
    binding: T,
    mode: Int = 0,
    flag: Boolean = false,
    action: T.(dialog: Dialog) -> Unit
): AppCompatDialog {
    val dialog = AppCompatDialog(this).apply {
        setContentView(binding?.root!!)
    }
    setDialogFullScreen(this, dialog)
    dialog.setOnDismissListener { di ->
        // 公共的 dismiss 监听器，处理键盘隐藏和效果
        binding?.root?.onDialogDismiss(di)
    }

    // The action runs only after the dialog is shown. The dialog is shown before this function
    // returns.
    dialog.setOnShowListener { di ->
        binding.action(dialog)
    }
    dialog.show()

    return dialog
}

fun Context.alertDialog(
    m: DataAlertDialog,
    onConfirm: (DialogAlertBinding, Dialog) -> Unit,
    onCancel: (DialogAlertBinding, Dialog) -> Unit
): AppCompatDialog {
    return dialog(DialogAlertBinding.inflate(LayoutInflater.from(this))) { dialog ->
        val binding = this
        binding.setModel(m)
        // Neither callback dismisses the dialog, so onConfirm and onCancel must close it
        // themselves.
        binding.setCallback(object : AlertDialogCallback {
            override fun onConfirm() {
                onConfirm.invoke(binding, dialog)
            }

            override fun onCancel() {
                onCancel.invoke(binding, dialog)
            }
        })
    }
}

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

    // Views are bound inside the show listener. The action runs last, so its listeners replace the
    // defaults set here; showDeleteConfirm rebinds btnClose this way.
    dialog.setOnShowListener { di ->
        di.onDialogShow(dialog)
        btnClose.throttleClickable {
            dialog.dismiss()
        }

        btnCancel.throttleClickable {
            dialog.dismiss()
        }

        btnYes.throttleClickable {
            // block runs before dismiss, so it still sees the dialog as showing.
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
    // ADJUST_PAN keeps the window from resizing. The insets listener below does the lifting
    // instead.
    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) // 确保弹窗正确调整位置

    // 为弹窗的根视图设置监听器来检测键盘高度变化
    binding?.root?.rootView?.setOnApplyWindowInsetsListener { v, insets ->
        val navBarHeight = insets.getInsets(WindowInsets.Type.navigationBars()).bottom
        // The IME inset includes the navigation bar, so the bar height is subtracted to get the
        // keyboard part only. For example, IME 900 and nav bar 120 lift the dialog by 780 px. With
        // the keyboard hidden the result is zero or negative, and the dialog goes back to 0.
        bottomInsets = insets.getInsets(WindowInsets.Type.ime()).bottom - navBarHeight // 获取键盘高度
        // 应用底部偏移量来调整弹窗位置
        if (bottomInsets > 0) {
            // 如果键盘高度大于0，说明键盘可见，将弹窗位置向上调整
            dialog.window?.decorView?.translationY = -bottomInsets.toFloat()
        } else {
            dialog.window?.decorView?.translationY = 0f
        }
        // Returning CONSUMED stops these insets from reaching child views, so the translation is
        // the only keyboard adjustment applied.
        WindowInsetsCompat.CONSUMED.toWindowInsets()!!
    }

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
    val regex = "^((134[0-8])|(139)|(147)|(15([0-2]|[7-9]))|(165)|(178)|(18[2-4])|(18[7-8])|(198))\\d{7}\$"
    // Null and empty input return false before the regex is built. The pattern is compiled again
    // on every call.
    return if (TextUtils.isEmpty(this)) {
        false
    } else this.orEmpty().matches(regex.toRegex())
}

fun TextView.setCodeDrawable(
    @DrawableRes tmpDrawId: Int,
    sizePx: Int = 0,
    @ColorInt tmpColor: Int
) {
    // setCompoundDrawables draws nothing without bounds, so the intrinsic size is used when sizePx
    // is 0 or negative.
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
    // Any number from 10 upward shows "99+".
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
    val android_id = AndroidId
    return android_id
}

/**
 * 隐藏软键盘
 */
fun hideKeyboard(view: View) {
    view.context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
        val inputMethod = it as InputMethodManager
        // Both hide calls use the same window token.
        inputMethod.hideSoftInputFromWindow(view.windowToken, 0)
        inputMethod.hideSoftInputFromInputMethod(view.windowToken, 0)
    }
}

// Activity扩展函数：快速注册能力
fun FragmentActivity.registerStoragePermission(callback: (granted: Boolean) -> Unit,sdk30:Boolean=false) {
    registerStoragePermissionLauncher(this, callback,sdk30)
}


/**
 * 判断文件是否在应用私有目录
 */
private fun isInPrivateDirectory(file: File, context: Context): Boolean {
    // When external storage is unavailable, internal filesDir is used as the private root. Only a
    // path prefix match is checked.
    val privateDirPath = context.getExternalFilesDir(null)?.absolutePath
        ?: context.filesDir.absolutePath
    return file.absolutePath.startsWith(privateDirPath)
}

/**
 * 为视图设置防抖点击
 * @param mill 防抖间隔（毫秒）
 * @param action 点击回调
 */
fun View.throttleClickable(mill: Int = 500, action: () -> Unit) {
    // The timestamp starts at 0, so the first click always passes. Calling this again installs a
    // new listener with a fresh timestamp.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= mill) {
            lastClickTime = now
            action.invoke()
        }
    }
}

/**
 * 判断文件是否为媒体文件（图片/视频/音频）
 */
private fun isMediaFile(mimeType: String): Boolean {
    return mimeType.startsWith("image/") || mimeType.startsWith("video/") || mimeType.startsWith("audio/")
}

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
    return dialog(title, text, block = block) { dialog, _ ->
        btnClose.throttleClickable { dialog.dismiss() }
    }
}

fun DialogInterface.onDialogShow(dialog: AppCompatDialog) {
    onDialogShown(dialog, this)
}

/**
 * 判断当前账号的搜索内容项是否允许增加
 */
fun checkUserCost2(): Boolean {
    return checkUserCostInternal2()
}

fun View.onDialogDismiss(dialog: DialogInterface?) {
    onDialogDismiss(this, dialog)
}
