package com.selretix.chanjing.ext

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.hjq.toast.Toaster
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.annotations.BackpressureKind
import io.reactivex.rxjava3.annotations.BackpressureSupport
import io.reactivex.rxjava3.annotations.CheckReturnValue
import io.reactivex.rxjava3.annotations.SchedulerSupport
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import org.koin.java.KoinJavaComponent
import org.reactivestreams.Publisher

private val onNextStub: (Any?) -> Unit = {}

private val onErrorStub: (Throwable) -> Unit = {}

private val onCompleteStub: () -> Unit = {}

fun RecyclerView.smoothScrollToTop(
    position: Int,
    millisecondsPerInch: Float = 100f
) {
    // Any layout manager other than LinearLayoutManager makes this return without scrolling.
    val layoutManager =
        this.layoutManager as? LinearLayoutManager ?: return
    val smoothScroller = object : LinearSmoothScroller(context.applicationContext) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per inch divided by dpi gives milliseconds per pixel. For example, 100
            // / 440 ≈ 0.23 ms per pixel, so 1000 px takes about 230 ms.
            return millisecondsPerInch / displayMetrics.densityDpi
        }

        override fun getVerticalSnapPreference(): Int {
            // Aligns the target item with the top edge of the list, not the nearest edge.
            return LinearSmoothScroller.SNAP_TO_START
        }
    }
    smoothScroller.targetPosition = position
    layoutManager.startSmoothScroll(smoothScroller)
}


/**
 * Only an underscore followed by a letter matches. "user_name" becomes "userName", while "a_1" and
 * a trailing "_" stay as they are.
 */
private val snakeRegex = "_[a-zA-Z]".toRegex()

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
    return when {
        // Both handlers left at their defaults: the plain subscribe() is used, so RxJava reports
        // any error to RxJavaPlugins instead of swallowing it.
        onError === onErrorStub && onComplete === onCompleteStub -> subscribe()
        // Only onError is the stub: this overload still leaves errors to RxJavaPlugins.
        onError === onErrorStub -> subscribe(onComplete)
        else -> subscribe(onComplete.asOnCompleteAction(), onError)
    }
}

fun TabLayout.tabSpacing(
    margin: Int,
) {
    for (i in 0..<this.tabCount) {
        if (this.getTabAt(i) != null) {
            // Tab views are taken from the first child of the TabLayout, indexed the same as the
            // tabs.
            val tabView = (this.getChildAt(0) as ViewGroup).getChildAt(i)
            val tabParams = tabView.layoutParams as? ViewGroup.MarginLayoutParams
            if (tabParams != null) {
                // Only a right margin of half the value is set. For example, margin 20 gives 10 on
                // the right of every tab, including the last.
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
    // Each call keeps its own timestamp and replaces any earlier click listener on the view.
    val lastClickTime = Ref.LongRef()
    this.setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // The ref starts at 0, so the first click always passes. The test is strictly greater:
        // with timeout 600, a click exactly 600 ms after the last one is dropped and one at 601 ms
        // runs.
        if (currentTime - lastClickTime.element > timeout) {
            lastClickTime.element = currentTime
            onClick.invoke()
        }
    }
}

fun <T> Publisher<T>.toFlowable(): Flowable<T> {
    return Flowable.fromPublisher(this)
}

inline fun <reified T : Any> T.toJsonString(
    moshi: Moshi = KoinJavaComponent.a(Moshi::class.java, null),
): String {
    // Serializes with the adapter for Any, so the runtime type of the value decides the output,
    // not T.
    return moshi.adapter(Any::class.java).toJson(this)
}

fun <T> Publisher<T>.toObservable(): Observable<T> {
    return Observable.fromPublisher(this)
}

fun Bundle.toPrettyString(): String {
    return keySet().joinToString(
        separator = ", ",
        prefix = "Bundle: { ",
        postfix = " }",
    ) { key ->
        "$key: ${get(key)}"
    }
}

fun String.toast() {
    // Blank or whitespace-only text shows no toast.
    if (!isBlank()) {
        Toaster.c(this)
    }
}

inline fun <T> Single<T>.ioUp(): Single<T> {
    // subscribeOn applies to the upstream wherever it sits in the chain.
    return subscribeOn(Schedulers.io())
}

inline fun <T> Single<T>.lazyUI(): Single<T> {
    // observeOn only moves the steps after this call onto the main thread.
    return observeOn(AndroidSchedulers.mainThread())
}

inline fun <T> Observable<T>.ioUp(): Observable<T> {
    return subscribeOn(Schedulers.io())
}

inline fun <T> Observable<T>.lazyUI(): Observable<T> {
    return observeOn(AndroidSchedulers.mainThread())
}

inline fun <T> Flowable<T>.ioUp(): Flowable<T> {
    return subscribeOn(Schedulers.io())
}

inline fun <T> Flowable<T>.lazyUI(): Flowable<T> {
    return observeOn(AndroidSchedulers.mainThread())
}

inline fun Completable.ioUp(): Completable {
    return subscribeOn(Schedulers.io())
}

inline fun Completable.lazyUI(): Completable {
    return observeOn(AndroidSchedulers.mainThread())
}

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
fun <T> Flowable<T>.blockingSubscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onNext: (T) -> Unit = onNextStub
) {
    // Blocks the calling thread until the stream terminates.
    blockingSubscribe(onNext.asConsumer(), onError.asOnErrorConsumer(), onComplete.asOnCompleteAction())
}

@SchedulerSupport(SchedulerSupport.NONE)
fun <T> Maybe<T>.blockingSubscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onSuccess: (T) -> Unit = onNextStub
) {
    blockingSubscribe(onSuccess.asConsumer(), onError.asOnErrorConsumer(), onComplete.asOnCompleteAction())
}

@SchedulerSupport(SchedulerSupport.NONE)
fun <T> Single<T>.blockingSubscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onSuccess: (T) -> Unit = onNextStub
) {
    blockingSubscribe(onSuccess.asConsumer(), onError.asOnErrorConsumer())
}

@SchedulerSupport(SchedulerSupport.NONE)
fun Completable.blockingSubscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub
) {
    blockingSubscribe(onComplete.asOnCompleteAction(), onError.asOnErrorConsumer())
}

@BackpressureSupport(BackpressureKind.UNBOUNDED_IN)
@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T> Flowable<T>.subscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onNext: (T) -> Unit = onNextStub
): Disposable {
    return subscribe(onNext.asConsumer(), onError.asOnErrorConsumer(), onComplete.asOnCompleteAction())
}

@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T> Single<T>.subscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onSuccess: (T) -> Unit = onNextStub
): Disposable {
    return subscribe(onSuccess.asConsumer(), onError.asOnErrorConsumer())
}

@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T> Maybe<T>.subscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onSuccess: (T) -> Unit = onNextStub
): Disposable {
    return subscribe(onSuccess.asConsumer(), onError.asOnErrorConsumer(), onComplete.asOnCompleteAction())
}

fun <T : ViewBinding> Context.dialog(
    viewBinding: T,
    @StyleRes theme: Int = 2132017167,
    configure: T.(Dialog) -> Unit
): AppCompatDialog {
    val dialog = AppCompatDialog(this, theme)
    dialog.setContentView(viewBinding.root)
    // Transparent window background, so the binding root's own background and shape show.
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    dialog.setOnShowListener {
        // Full width and content height are applied when the dialog is shown.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    // configure runs after the content is set and before the dialog is returned unshown.
    viewBinding.configure(dialog)
    return dialog
}

@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T> Observable<T>.subscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onNext: (T) -> Unit = onNextStub
): Disposable {
    return subscribe(onNext.asConsumer(), onError.asOnErrorConsumer(), onComplete.asOnCompleteAction())
}

fun <T : ViewBinding> Context.bottomDialog(
    viewBinding: T,
    ratio: Float = 0f,
    action: T.(BottomSheetDialog) -> Unit
): BottomSheetDialog {
    // bottom sheet dialog theme style
    val dialog = BottomSheetDialog(this, 2132017460)
    // Unlike dialog(), action runs before the content view is set.
    viewBinding.action(dialog)
    dialog.setContentView(viewBinding.root)
    // The default ratio of 0, or any negative value, skips bindBehavior.
    if (ratio > 0) {
        dialog.bindBehavior(ratio)
    }
    dialog.applyRoundedCorners()
    return dialog
}

fun Uri.shareMedia(
    context: Context,
    packageName: String?,
    type: String,
    callback: (Boolean) -> Unit,
) {
    try {
        Intent(Intent.ACTION_SEND).apply {
            this.type = type
            // A null package leaves the choice of target to the system.
            this.setPackage(packageName)
            this.putExtra(Intent.EXTRA_STREAM, this@shareMedia)
            // Lets the receiving app read a content URI it has no permission of its own for.
            this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }.also { intent ->
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            // true only means the activity was started, not that sharing finished.
            callback(true)
        }
    } catch (e: Throwable) {
        // Any failure, such as no app matching the package or type, reports false instead of
        // throwing.
        callback(false)
    }
}
