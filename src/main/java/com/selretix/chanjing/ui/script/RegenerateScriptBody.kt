/*
 * Regenerates the script list for this activity and picks one of two request paths from the
 * intent's deep-think flag. With the flag set, it subscribes to a streaming RxJava request and
 * returns at once. The response body is read as a sequence of JSON objects, and each object is
 * handed to setDeepThinkOrderList on the main thread. The subscription is kept in disposables.
 * Otherwise the function suspends while it collects a Flow from scriptRepository and appends each
 * task to scriptTasks. Non-cancellation exceptions thrown here clear generating and show a toast.
 */
package com.selretix.chanjing.ui.script

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.R
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.ext.ioUp
import com.selretix.chanjing.ext.subscribeBy
import com.selretix.chanjing.repo.script.ScriptV4Response
import com.selretix.chanjing.repo.script.SubmitScriptV4Request
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.google.gson.stream.JsonReader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 执行再次生成逻辑
 */
suspend fun ScriptResultActivity.regenerateScriptBody() {
    // Any source other than VIDEO_EDITOR falls back to the second label, so the report always
    // carries one of two entry values.
    fun buildEntryValue(source: ScriptSource): String {
        return if (source == ScriptSource.VIDEO_EDITOR) "视频编辑器" else "智能脚本"
    }
    val from = buildEntryValue(source)
    val commercializationReportData =
        CommercializationReportData(
            Pair("入口", from),
            Pair("一级权益", "再次生成"),
        )
    try {
        // An empty topic or tone is replaced with unlimitedLabel, so title and styleStr are never
        // sent empty.
        val topicValue = topic.ifEmpty { unlimitedLabel }
        val toneValue = tone.ifEmpty { unlimitedLabel }
        // 提交V4接口请求
        val scriptResult = SubmitScriptV4Request(
            isAppend = createNum,
            textWords = textWords,
            reference = "",
            rewriteId = roleId,
            styleStr = toneValue,
            title = topicValue,
            style = hotspot,
            version = "lingGanVersion"
        )
        // 是否开启深度思考
        val isDeep = intent.getBooleanExtra("arg_is_deep_think", false)
        // 根据开关选择接口
        if (isDeep) {
            // This is launched without being awaited and runs alongside the stream below, so its
            // order relative to the first streamed response is not fixed.
            lifecycleScope.launch(Dispatchers.IO) {
                regenerateScriptRefresh(isAppend = true)
            }
            // 调用流式接口
            val disposableThink = HttpManager.getController()
                .submitV4Think(request = scriptResult)
                .ioUp() //设置线程
                .doOnEach { notification ->
                    Log.d("ScriptResultActivity", "submitV4Think: $notification")
                }
                .doOnSubscribe {
                    // 刷新积分
                    getCurrentPoint()
                }
                .doOnNext { response ->
                    // 当接收到 HTTP 响应（Response 对象）时触发
                    // 检查响应的 HTTP 状态码（如 200、404、500 等）
                    if (!response.isSuccessful) {
                        // 若响应状态码非成功（如错误码），抛出异常
                        throw IOException("Unexpected code $response")
                    }
                }
                .map { response ->
                    // 将 HTTP 响应的「请求体（Body）」的输入流转换为字符输入流
                    // 假设服务器返回的是文本数据，通过 in 获取输入流并转换
                    response.body?.byteStream()?.bufferedReader()
                        ?: throw IOException("Response body or reader is null")
                }.flatMap { reader ->
                    // 处理读取流的核心逻辑，返回一个 Flowable-类型的流
                    Flowable.create<ScriptV4Response>({ emitter ->
                        runCatching {
                            // Lenient mode lets hasNext accept several top-level JSON values in
                            // one body, so each loop pass parses one ScriptV4Response as soon as
                            // it has arrived.
                            val jsonReader = JsonReader(reader)
                            jsonReader.isLenient = true

                            val gson = HttpManager.getGson()
                            // The isCancelled check stops reading after downstream disposal.
                            // BUFFER keeps every parsed response if the main thread falls behind.
                            while (!emitter.isCancelled && jsonReader.hasNext()) {
                                val scriptResponse =
                                    gson.fromJson<ScriptV4Response>(jsonReader, ScriptV4Response::class.java)
                                emitter.onNext(scriptResponse)
                            }
                            // onComplete is reached only after the body has no more values. A
                            // parse or IO failure goes to tryOnError instead, which does not throw
                            // once the emitter is cancelled.
                            emitter.onComplete()
                        }.onFailure { t ->
                            emitter.tryOnError(t)
                        }
                        // Closed on this thread once the loop ends: on completion, on failure or after a cancel.
                        runCatching { reader.close() }
                    }, BackpressureStrategy.BUFFER)
                }.doOnEach { notification ->
                    Log.d("ScriptResultActivity", "scriptV4Response: $notification")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate {
                    // 重置输入状态
                    resetInputState()
                }.subscribeBy(
                    onError = { e ->
                        // 处理错误
                        generating.value = false
                        showToast("生成失败：${e.message}")
                    },
                    onNext = { scriptResponse ->
                        setDeepThinkOrderList(scriptResponse, scriptResult, commercializationReportData)
                    }
                )
            // 将订阅添加到disposables
            disposables.add(disposableThink)
        } else {
            // Unlike the streaming path, this suspends inside collect until the flow finishes.
            val flow = scriptRepository.submitScriptV4(scriptResult)
            flow.collect { task ->
                task?.let { scriptTask ->
                    binding.fabNewProject.setImageResource(R.drawable.ic_pencil)
                    // scriptTasks keeps every received task, but only tasks with both text and
                    // title non-empty reach the controller. For example, a task with text "a" and
                    // an empty title is stored here but not shown.
                    scriptTasks.add(scriptTask)
                    val notEmptyList = scriptTasks.filter {
                        !(it.text.isEmpty() || it.title.isEmpty())
                    }
                    controller.scriptTaskList = notEmptyList
                }
                // These lines run for every emission, a null one included, so a null task still
                // sets step 2 and clears generating.
                controller.updateGenerateStep(2, "")
                controller.requestModelBuild()
                generating.value = false
            }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so that stopping the caller's coroutine is not reported as a
        // failed generation.
        if (e is CancellationException) throw e
        generating.value = false
        postOnMainThread()
        showToast("生成失败：${e.message}")
    }
}
