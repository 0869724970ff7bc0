/*
 * Starts a quick-modify regeneration for the activity's topic. A coroutine runs the staged
 * progress steps while an Rx chain streams the response. Each streamed body is logged, turned into
 * a lenient JsonReader and flattened into DataResponse items. Those items reach
 * ScriptResponseHandler on the main thread, errors go to ScriptResultCallback, and
 * ResultResetAction runs on termination.
 */
package com.selretix.chanjing.ui.script

import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.ext.ioUp
import com.selretix.chanjing.ext.subscribeBy
import com.selretix.chanjing.repo.script.SubmitQuickModifyRequest
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ResultResetAction
import unnamed.ScriptResponseHandler
import unnamed.ScriptResultCallback

internal fun ScriptResultActivity.regenerateScriptRequest(
    createNum: Int,
    commercializationReportData: CommercializationReportData,
) {
    try {
        // An empty topic falls back to unlimitedLabel, so a blank topic still submits a label.
        val scriptTopic = topic.ifEmpty { unlimitedLabel }
        val submitQuickModifyRequest = SubmitQuickModifyRequest(scriptTopic)
        // The progress steps run in their own lifecycle-bound coroutine, independent of the
        // network result, and are cancelled with the activity.
        lifecycleScope.launch(Dispatchers.IO) {
            delayedGenerateSteps(this)
        }
        val disposable = HttpManager.instance.controller.submitQuickModify(request = submitQuickModifyRequest)
            .ioUp()
            .doOnEach(OnEachLogger)
            .doOnSubscribe(QuickModifySubscribeHandler(this@ScriptResultActivity))
            .doOnNext(BodyIgnorer)
            .map(JsonReaderMapper)
            .flatMap(ReaderFlattener(this@ScriptResultActivity))
            .doOnEach(OnItemLogger)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate(ResultResetAction(this@ScriptResultActivity, 0))
            .subscribeBy(onError = ScriptResultCallback(this@ScriptResultActivity, 1), onNext = ScriptResponseHandler(this@ScriptResultActivity, createNum, commercializationReportData, 4))
        disposables.add(disposable)
    } catch (e: Exception) {
        // Only exceptions thrown while building or subscribing the chain land here. Errors emitted
        // by the stream go to the onError callback instead.
        generating.value = false
        postOnMainThread()
        toast("生成失败：${e.message}")
    }
}
