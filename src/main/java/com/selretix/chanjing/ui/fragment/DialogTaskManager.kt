/*
 * Shows popups one at a time from a single shared queue, ordered so the lowest priority number
 * runs first. addDialogTask adds a task or replaces one with the same taskName, then calls
 * executeNextTask 500 ms later. executeNextTask takes the head of the queue only when no popup is
 * in progress, runs it by its subtype and sets executing. The executing flag and the current
 * Dialog and DialogFragment references are the shared state. onDialogDismissed or forceClear must
 * reset that state before any later task can start.
 */
package com.selretix.chanjing.ui.fragment

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selretix.chanjing.ui.MainPageDialogManager
import com.selretix.chanjing.ui.dialog.UserGuideDialog
import kotlin.jvm.internal.Ref
import timber.log.Timber
import unnamed.DispatchRunnable

/**
 * 弹窗任务管理器
 * 
 * 统一管理所有弹窗的显示顺序，确保：
 * 1. 避免多个弹窗同时弹出
 * 2. 支持优先级管理
 * 3. 提供统一的弹窗生命周期管理
 */
object DialogTaskManager {
    
    // 弹窗任务类型
    sealed class DialogTask {
        abstract val priority: Int
        abstract val taskName: String
    }
    
    // 特殊弹窗任务
    data class SpecialDialogTask(
        val dialogId: String,
        val showAction: () -> Unit,
        override val priority: Int = 4,
        val name: String = "SpecialDialog_$dialogId"
    ) : DialogTask() {
        override val taskName: String get() = name
    }
    
    // 悬浮通知任务
    data class FloatingNoticeTask(
        val hasCreated: Boolean
    )
    
    /**
     * 通用的 DialogFragment 任务
     * 所有继承自 DialogFragment 的弹窗都可以使用这个任务类型
     */
    data class GenericDialogFragmentTask(
        val fragment: DialogFragment,
        val show: () -> Unit,
        override val priority: Int = 2,
        val name: String = "GenericDialogFragmentTask_${fragment::class.java.simpleName}"
    ) : DialogTask() {
        override val taskName: String get() = name
    }

    // Activity弹窗任务
    data class ActivityDialogTask(
        val config: MainPageDialogManager.ActivityDialogConfig,
        override val priority: Int = 3,
        val name: String = "ActivityDialog_${config.activityId}"
    ) : DialogTask() {
        override val taskName: String get() = name
    }
    
    /**
     * Lambda弹窗任务
     * 支持外部Lambda添加到队列
     */
    data class LambdaTask(
        val name: String,
        override val priority: Int = 3,
        val run: () -> Unit
    ): DialogTask() {
        override val taskName: String get() = name
    }
    
    /**
     * addDialogTask keeps this list sorted by ascending priority, so a task with priority 1 comes
     * before one with priority 4.
     */
    private val taskQueue = mutableListOf<DialogTask>()

    /**
     * Returns the live list, so changes made by callers skip the sorting and replacement done in
     * addDialogTask.
     */
    fun getTaskQueue(): MutableList<DialogTask> = taskQueue
    private var currentDialog: Dialog? = null
    private var currentDialogFragment: DialogFragment? = null
    var executing = false
    
    /**
     * 添加弹窗任务到队列
     */
    fun addDialogTask(task: DialogTask) {
        Timber.d("添加弹窗任务: ${task.taskName}, 优先级: ${task.priority}")
        
        // 检查是否已存在同名任务，如果存在则替换
        val existingIndex = taskQueue.indexOfFirst { it.taskName == task.taskName }
        // A replacement keeps the old task's slot and is not re-sorted. For example, with [A(2),
        // B(3)], adding B with priority 1 gives [A(2), B(1)].
        if (existingIndex != -1) {
            Timber.d("替换已存在的任务: ${task.taskName}")
            taskQueue[existingIndex] = task
        } else {
            // 添加新任务
            taskQueue.add(task)
            // 按优先级数值升序排序
            if (taskQueue.size > 1) taskQueue.sortBy { it.priority }
            // sortBy is stable, so equal priorities run in the order they were added. For example,
            // adding X(3), then Y(4), then Z(3) gives [X, Z, Y].
            Timber.d("添加新任务: ${task.taskName}")
        }
        
        Timber.d("当前任务队列: ${taskQueue.map { "${it.taskName}(优先级:${it.priority})" }}")
        
        // 延迟执行下一个任务
        Handler().postDelayed({ executeNextTask() }, 500)
    }
    
    /**
     * 强制清除当前dialog状态（用于异常情况处理）
     */
    fun forceClear() { 
        Timber.w("强制清除当前dialog状态")
        currentDialog = null
        currentDialogFragment = null
        executing = false
    }
    
    /**
     * 检查是否正在显示弹窗
     */
    fun isShowingDialog(): Boolean {
        val dialogAlive = currentDialog?.isShowing == true
        val fragmentAlive = currentDialogFragment?.isVisible == true

        // Only executing decides the result. When executing is false but a dialog or fragment is
        // still alive, just the references are dropped; the dialog itself is not dismissed.
        if (executing) return true
        if (dialogAlive || fragmentAlive) {
            Timber.w("发现异常状态: executing=false 但 dialog=$dialogAlive, fragment=$fragmentAlive，强制清除引用")
            forceClear()
        }
        return false
    }
    
    /**
     * 包装Fragment的show和dismiss逻辑，确保流程顺序一致
     */
    fun showDialogFragmentWithAutoDismiss(
        d: DialogFragment,
        show: () -> Unit
    ) {
        Timber.d("准备显示DialogFragment: ${d::class.java.simpleName}")
        currentDialogFragment = d
        // executing is set before show(), so a reentrant executeNextTask call sees that a popup is
        // in progress.
        executing = true
        // 如果是UserGuideDialog，设置dismiss回调
        if (d is UserGuideDialog) {
            // UserGuideDialog reports its own dismissal through this callback, so it returns
            // before the listener and observer below are attached.
            d.dismissCallback = {
                onDialogDismissed()
            }
            show()
            Timber.d("DialogFragment已显示: ${d::class.java.simpleName}")
            return
        }
        show()
        Timber.d("DialogFragment已显示: ${d::class.java.simpleName}")
        
        // 标记是否已处理dismiss事件
        val dismissHandled = Ref.BooleanRef()
        
        // 统一的dismiss处理逻辑
        fun handleDismiss(source: String) {
            // 防止重复处理dismiss事件
            if (dismissHandled.element) return
            // The dialog listener and onDestroy can both fire, but this guard lets
            // onDialogDismissed run at most once per show.
            dismissHandled.element = true
            
            Timber.d("处理dismiss回调(source=$source): ${d::class.java.simpleName}")
            onDialogDismissed()
        }
        
        // 监听dialog关闭事件
        d.dialog?.let { dialog ->
            currentDialog = dialog
            // The dialog is read after show(). If it is still null here, only the lifecycle
            // observer reports the dismissal.
            dialog.setOnDismissListener {
                Timber.d("Dialog dismiss listener: ${d::class.java.simpleName}")
                handleDismiss("dialog_listener")
            }
        }
        
        // 生命周期观察者
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                Timber.d("DialogFragment lifecycle onDestroy: ${d::class.java.simpleName}")
                handleDismiss("lifecycle_onDestroy")
                // The observer removes itself once it has reported, so it does not stay attached
                // to the fragment.
                d.lifecycle.removeObserver(this)
            }
        }
        
        d.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * 执行下一个弹窗任务
     */
    fun executeNextTask() {
        Timber.d("executeNextTask 开始执行")
        Timber.d("当前状态: isShowingDialog=${isShowingDialog()}, 任务队列大小=${taskQueue.size}")
        
        // This check can also clear stale references as a side effect of isShowingDialog.
        if (isShowingDialog()) {
            Timber.d("当前有dialog正在显示，跳过执行下一个任务")
            return
        }
        if (taskQueue.isEmpty()) {
            Timber.d("没有待执行的弹窗任务")
            return
        }
        // The head of the sorted list is the task with the lowest priority value.
        val task = taskQueue.removeAt(0)
        Timber.d("准备执行弹窗任务: ${task.taskName}, 剩余任务数: ${taskQueue.size}")
        
        try {
            when (task) {
                is GenericDialogFragmentTask -> {
                    showDialogFragmentWithAutoDismiss(task.fragment, task.show)
                }
                is ActivityDialogTask -> {
                    // Only executing is set here, so the queue stays blocked until something calls
                    // onDialogDismissed or forceClear.
                    executing = true
                }
                is SpecialDialogTask -> {
                    executing = true
                    task.showAction()
                    // executing stays true after showAction returns, and this post is queued on
                    // the main looper one second later.
                    Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(task, 1), 1000)
                }
                // 执行lambda
                is LambdaTask -> {
                    executing = true
                    // executing stays true after run returns, so the popup that the lambda starts
                    // must end with onDialogDismissed or forceClear.
                    task.run()
                }
            }
            Timber.d("成功执行弹窗任务: ${task.taskName}")
        } catch (e: Exception) {
            // 异常情况下重置状态
            Timber.e(e, "执行弹窗任务失败: ${task.taskName}")
            // Each failed task has already been removed from the queue, so this retry recursion
            // goes at most as deep as the queue is long.
            forceClear()
            // 尝试执行下一个任务
            executeNextTask()
        }
    }
    
    /**
     * 弹窗关闭回调
     */
    fun onDialogDismissed() {
        // The references and the flag are cleared first, so the executeNextTask call below finds
        // no popup in progress.
        currentDialog = null
        currentDialogFragment = null
        executing = false
        
        // 执行下一个任务
        executeNextTask()
    }
    
    /**
     * 获取当前状态信息
     */
    fun getTaskStatus(): String {
        val queueInfo = taskQueue.map { "${it.taskName}" }
        val currentDialogInfo = currentDialog?.let { "Dialog: ${it::class.java.simpleName} (showing: ${it.isShowing})" } 
            ?: currentDialogFragment?.let { "DialogFragment: ${it::class.java.simpleName} (visible: ${it.isVisible})" } 
            ?: "无"
        // The floating window value is always reported as false. Calling isShowingDialog here can
        // also clear stale references.
        return "当前显示状态: ${isShowingDialog()}, 当前dialog: $currentDialogInfo, 待执行任务数: ${taskQueue.size}, 任务列表: $queueInfo, 悬浮窗口: false, 执行中: $executing"
    }
}
