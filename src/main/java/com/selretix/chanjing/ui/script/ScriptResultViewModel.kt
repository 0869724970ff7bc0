/*
 * Saves and removes a user's script through the repository and reports each step as a UI effect on
 * one state flow. Saving adds the script's text to savedTexts and maps that text to the id the
 * server returns. Removing looks up that id by text, so a script can only be removed after a save
 * in this view model succeeded. Scripts with identical text share one cache entry.
 */
package com.selretix.chanjing.ui.script

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.ext.db.entity.DeleteMyScriptRequestBody
import com.selretix.chanjing.ext.db.entity.SaveMyScriptRequestBody
import com.selretix.chanjing.repo.script.ScriptTask
import com.selretix.chanjing.response.UserResourceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class ScriptResultViewModel @Inject constructor(
    val userResourceRepository: UserResourceRepository
) : ViewModel() {

    private val _uiEffect = MutableStateFlow<UIEffect?>(null)
    val uiEffect: StateFlow<UIEffect?> = _uiEffect
    /**
     * Same backing flow as uiEffect, writable from inside the module so the effect can be set or
     * reset there.
     */
    internal val mutableUiEffect: MutableStateFlow<UIEffect?> get() = _uiEffect

    val savedTexts = mutableListOf<String>()
    var stateMaps: MutableMap<String, Int> = linkedMapOf()

    /** Actions ("onSaveScript", "onLikeScript") waiting, per child task id, for the result screen to run them. */
    val pendingActions = hashMapOf<String, MutableList<String>>()

    /** The latest script tasks of the generation and whether it has finished; an empty list shows nothing. */
    val scriptsFlow = MutableStateFlow<Pair<List<ScriptTask>, Boolean>>(emptyList<ScriptTask>() to false)

    // cache saved id
    val scriptIdMap = hashMapOf<String, Long>()

    internal fun addMyScript(scriptTask: ScriptTask) {
        viewModelScope.launch {
            _uiEffect.value = UIEffect.SaveLoading

            userResourceRepository.saveMyScript(
                SaveMyScriptRequestBody(
                    title = scriptTask.title,
                    structure = scriptTask.structure,
                    text = scriptTask.text
                )
            )
                .catch {
                    // Upstream errors end the save here, passing their message (possibly null) to
                    // the UI.
                    _uiEffect.value = UIEffect.SaveFail(msg = it.message)
                }
                .collect { data ->
                    if (data != null) {
                        savedTexts.add(scriptTask.text)
                        _uiEffect.value = UIEffect.SaveSuccess
                        // removeMyScript finds the server id only through this text-keyed entry.
                        scriptIdMap[scriptTask.text] = data.id
                        return@collect
                    }
                    _uiEffect.value = UIEffect.SaveFail()
                }
        }
    }

    internal fun removeMyScript(scriptTask: ScriptTask) {
        viewModelScope.launch {
            // Without a cached id no request is sent and no effect is emitted.
            val scriptId = scriptIdMap[scriptTask.text] ?: return@launch

            _uiEffect.value = UIEffect.RemoveLoading

            userResourceRepository.deleteMyScript(
                DeleteMyScriptRequestBody(scriptId)
            )
                .catch {
                    _uiEffect.value = UIEffect.RemoveFail
                }
                .collect { success ->

                    if (success) {
                        savedTexts.remove(scriptTask.text)
                        // Both caches are cleared together, so a second remove of the same text
                        // returns early.
                        scriptIdMap.remove(scriptTask.text)
                        _uiEffect.value = UIEffect.RemoveSuccess
                        return@collect
                    }
                    _uiEffect.value = UIEffect.RemoveFail
                }
        }
    }

    /**
     * Because the flow is a StateFlow, setting the value it already holds (such as RemoveFail
     * twice) does not notify collectors again.
     */
    sealed class UIEffect {
        data object SaveLoading : UIEffect()
        data object SaveSuccess : UIEffect()
        data class SaveFail(val msg: String? = null) : UIEffect()

        data object RemoveLoading : UIEffect()
        data object RemoveSuccess : UIEffect()
        data object RemoveFail : UIEffect()

    }

}
