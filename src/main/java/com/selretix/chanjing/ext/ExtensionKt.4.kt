package com.selretix.chanjing.ext

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.databinding.DialogAccountPositionBinding
import com.selretix.chanjing.databinding.DialogReferenceVideoBinding
import com.selretix.chanjing.databinding.DialogReferenceVideoBlackBinding
import com.selretix.chanjing.ext.net.HotSpotListDto
import com.selretix.chanjing.ext.net.LabelsAddDto
import com.selretix.chanjing.ext.rp.CopywritingRp
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.rxjava3.annotations.CheckReturnValue
import io.reactivex.rxjava3.annotations.SchedulerSupport
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

private val onNextStub: (Any) -> Unit = {}
private val onErrorStub: (Throwable) -> Unit = { Timber.e(it) }

fun RecyclerView.decoration(
    ivX: Int = 0,
    ivY: Int = 0,
    skipLineOutRing: Boolean = true
): RecyclerView {
    when {
        // Pulling the padding in by half a gap cancels the half-gap each edge item gets from the
        // decoration below, so items sit flush with the list bounds. For example, ivX = 12 gives
        // each item 6 px per side, a 12 px gap between neighbours, and 6 − 6 = 0 at the outer
        // edge.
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

fun <T> Flow<T>.defCatch(
    action: suspend FlowCollector<T>.(Throwable) -> Unit = { _ -> }
) = catch { cause: Throwable ->
    action(cause)
    // The caller's action runs first; the toast appears only when the cause has a message.
    cause.message?.toast()
    Timber.f(cause)
}

fun <T> String.deserializedObject(
    moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
) = moshi.adapter(Any::class.java).fromJson(this) as T

fun <T : ViewDataBinding> Context.dialog(
    binding: T,
    themesId: Int = 2132017167,
    outsideAble: Boolean = true,
    configure: T.(Dialog) -> Unit
): AppCompatDialog = AppCompatDialog(this, themesId).apply {
    setContentView(binding.root)
    setCanceledOnTouchOutside(outsideAble)
    window?.setBackgroundDrawable(ColorDrawable(0)) // 透明
    // -2 is WRAP_CONTENT. The size is applied once the dialog is showing, so the window fits its
    // content.
    setOnShowListener { window?.setLayout(-2, -2) }
    binding.configure(this)
}

// 账号定位的弹窗
fun LifecycleOwner.dialogAccountPosition(context: Context, vm: CopywritingRp): BottomSheetDialog {
    val binding = DialogAccountPositionBinding.inflate(LayoutInflater.from(context))
    return context.bottomDialog(binding, 0.484f) { dialog: BottomSheetDialog ->
        lifecycleOwner = this@dialogAccountPosition // 让我也 lifecycle
        this.vm = vm
        // 临时状态需要初始化为 userLabels
        vm.tempLabels.value = vm.userLabels.value.filter { it.saveWay == 2 }
            .map { LabelsAddDto.Request.Label(it.name, it.parentName, it.code, 2) }
        vm.requestUserLabels()
        cltTitle = MutableStateFlow("") // 配置 UI
        clt = MutableStateFlow(vm.userLabels.value.filter { it.saveWay == 1 }.map { it.code }.toSet()) // 点击标签对应样式的数据源
        // drop(1) skips clt's first value, so the state starts from userLabelsUiState1 until a
        // label is actually tapped.
        cltString = clt.map { codes -> cltToLabels(codes, vm) }.drop(1).flowOn(Dispatchers.IO).defCatch()
            .stateIn(lifecycleScope, SharingStarted.Eagerly, vm.userLabelsUiState1.value) // 转换点击标签样式为直接展示的标签内容
        txt = MutableLiveData("") // 输入框的值订阅
        // Input waits for a 1024 ms pause, and blank text never hits the network. flatMapLatest
        // cancels the previous request when newer text arrives.
        val input = txt.asFlow().debounce(1024L) // 输入防抖
            .filter { it.isNotBlank() }.flatMapLatest { vm.netSafeRequestLabels(it) }.flowOn(Dispatchers.IO)
        input.onEach { vm.labelsOnEach(it) }.onEach { executePendingBindings() }.defCatch()
            .launchIn(lifecycleOwner!!.lifecycleScope)
        // combine emits nothing until clt, tempLabelsUiState and txt have each produced a value.
        val selector = combine(flow { emitAll(clt) }, vm.tempLabelsUiState, txt.asFlow()) { codes, uiState, text ->
            Triple(codes, uiState, text)
        }.flowOn(Dispatchers.IO)
        selector.onEach { executePendingBindings() }.onStart { binding.vm = vm }.launchIn(lifecycleScope) // 临时状态渲染
        control = AccountPositionControl(dialog, vm, context, binding, this@dialogAccountPosition, this)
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
    val control = ReferenceVideoControl(context, clt, dialog)
    lifecycleOwner = this@dialogReferenceVideo
    setVariable(10, control) // 把 control 交给布局
    val adapter = control.adapter()
    rvReferenceVideo?.adapter = adapter
    rvReferenceVideo?.decoration(6.dp.toInt(), 6.dp.toInt())
    // Without an item animator, list updates render without change animations.
    rvReferenceVideo?.itemAnimator = null
    adapter.submitList(clt)
}

@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T : Any> Single<T>.disposableSubscribeBy(onError: (Throwable) -> Unit = onErrorStub, onSuccess: (T) -> Unit = onNextStub) {
    subscribe(object : DisposableSingleObserver<T>() {
        override fun onSuccess(t: T) = onSuccess.invoke(t)
        override fun onError(e: Throwable) = onError.invoke(e)
    })
}
