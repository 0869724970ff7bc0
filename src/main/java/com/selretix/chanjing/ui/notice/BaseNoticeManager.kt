/*
 * Fetches notice items from the repository, turns each into a UI through the subclass's
 * createNoticeUI, and shows them one at a time in the home fragment's notice container.
 * requestMakeNotices feeds enqueueNotices, which starts a single polling coroutine guarded by
 * started. That loop takes the head of the shared synchronized queue, shows it on Main, and waits
 * on the notice's mutex until its dismiss callback runs. The loop stops when the queue empties or
 * the owner detaches, and the next enqueue starts it again.
 */
package com.selretix.chanjing.ui.notice

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.repo.HomeRepository
import timber.log.Timber
import com.selretix.chanjing.ui.fragment.HomeComposeFragmentSimple
import com.selretix.component.dh.entity.notice.MakeNoticeItem
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//队列管理器
abstract class BaseNoticeManager(val owner: LifecycleOwner) {
    val homeRepository = HomeRepository()

    // 通知队列
    protected val noticeQueue: MutableList<NoticeCustomUI<*>> = Collections.synchronizedList(ArrayList())

    // 是否正在处理队列
    var started = AtomicBoolean(false)
    // 上次请求时间
    private var lastRequestTime: Long = 0
    // 创建对应的通知 UI
    abstract fun createNoticeUI(item: MakeNoticeItem?): NoticeCustomUI<*>?

    // 入队
    open fun enqueueNotices(list: List<NoticeCustomUI<*>>) {
        list.size
        list.forEach {
            // Duplicates are dropped by the element's equals, so notices that compare equal are
            // not queued twice while still waiting.
            if (noticeQueue.contains(it).not()) {
                noticeQueue.add(it)
            }
        }
        // 如果队列有数据且没正在处理，就启动处理
        if (noticeQueue.isNotEmpty() && started.getAndSet(true).not()) {
            startNoticeShow()
        }
    }

    // 轮询队列，逐个展示通知
    private fun startNoticeShow() {
        owner.lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                while (started.get()) {
                    // Only this fragment type exposes the binding used below. Any other owner
                    // throws, and the outer runCatching catches and prints it.
                    if (owner !is HomeComposeFragmentSimple) {
                        throw RuntimeException("暂时不支持此Owner=${owner}")
                    }
                    delay(600L)
                    // 等待页面可见
                    while (!(owner.isResumed && owner.isAdded)) {
                        if (owner.isDetached) {
                            //停止轮询
                            started.set(false)
                            return@launch
                        }
                        delay(600L)
                    }
                    val ui = noticeQueue.firstOrNull()
                    if (ui != null && owner.isResumed && owner.isAdded) {
                        // The head is removed before it is shown, so the next pass moves on to the
                        // following item.
                        noticeQueue.remove(ui)
                        withContext(Dispatchers.Main) {
                            runCatching {
                                val view = ui.createView(owner.requireContext())
                                owner.binding.homeNotice.addView(view)
                                owner.binding.homeNotice.visibility = View.VISIBLE
                                if (ui.deleteNoticeFlag) {
                                    deleteMakeNotice(ui.noticeId, ui.noticeType.orEmpty())
                                }
                                if (!ui.hasShown) {
                                    ui.hasShown = true
                                }
                                // 展示时间到后自动关闭
                                val job = launch {
                                    delay(ui.showTimeMs)
                                    ui.dismissCall?.invoke()
                                }
                                // Dismissing cancels the timer, unlocks the mutex and clears the
                                // container. The lock() call after this block and this unlock use
                                // the same mutex, so the loop moves to the next notice only after
                                // a dismissal.
                                ui.dismissCall = {
                                    job.cancel()
                                    owner.lifecycleScope.launch {
                                        ui.mutex.unlock(null)
                                        owner.binding.homeNotice.removeAllViews()
                                        owner.binding.homeNotice.visibility = View.GONE
                                        delay(500L)
                                    }
                                }
                                // 等待当前通知关闭
                                ui.mutex.lock()
                            }.onFailure {
                                it.printStackTrace()
                            }
                        }
                    }
                    // This is checked after each pass. An empty queue clears started, so the next
                    // enqueueNotices launches a fresh loop.
                    if (noticeQueue.isEmpty()) {
                        started.set(false)
                        break
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    private fun deleteMakeNotice(id: String, type: String) {
        // Without a token nothing is deleted. Errors are swallowed, so a failed delete never
        // affects the display.
        if (UserManager.hasToken().not()) return
        owner.lifecycleScope.launch {
            try {
                HomeRepository.deleteMakeNotice(id, type)
                    .collect {
                        // 删除结果无需处理
                    }
            } catch (e: Exception) {
                // 删除失败时忽略
            }
        }
    }

    fun requestMakeNotices() {
        if (UserManager.hasToken().not()) return
        val currentTimeMillis = System.currentTimeMillis()
        // Fetches are limited to one per 2 s. A call at 10_000 ms records that time, and a call at
        // 11_500 ms returns early because 1_500 < 2_000.
        if (currentTimeMillis - lastRequestTime < 2_000L) return

        lastRequestTime = currentTimeMillis
        owner.lifecycleScope.launch {
            HomeRepository.obtainMakeNotice(homeRepository)
                .catch {
                    // 请求失败时忽略
                }
                .collect {
                    val data = it.data
                    val code = it.code

                    // A non-zero code or null data is ignored. Items for which createNoticeUI
                    // returns null are skipped.
                    if (code != 0 || data == null) {
                    } else {
                        Timber.tag("通知消息").d(data.toString())
                        val queueList = ArrayList<NoticeCustomUI<*>>()
                        data.forEach { item ->
                            createNoticeUI(item)?.let {
                                queueList.add(it)
                            }
                        }

                        enqueueNotices(queueList)
                    }
                }
        }
    }

}
