/*
 * Loads the person_image model list through the controller, turns usable entries into contracts in
 * the shared state flow, caches them in the DAO and then replays any deferred model selection. A
 * second loop drains save effects from a channel into user preferences. Priced results come back
 * through the pricing collector, which writes them into state only while the owner and draft still
 * match.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.toAigcModel
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.PricingState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfigPreferenceState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageModelContract
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class TextImageCustomPersonRp(
    private val effects: ReceiveChannel<TextImageConfigSaveEffect>,
    internal val aigcDao: AigcDao,
    internal val aigcController: AigcController,
    internal val userPreferences: UserPreferenceDataStore,
    internal val mutableState: MutableStateFlow<TextImageCustomPersonState>,
) {
    /**
     * Model code held until the next successful load; it is cleared before being applied, so it is
     * used at most once.
     */
    private var pendingMessage: String? = null

    suspend fun loadModels() {
        runCatching {
            val value = aigcController.aigcModelsListAuthed(AigcModelsList.Request("person_image"))
            val data = value.data
            if (!value.success || data == null) error(value.msg.ifBlank { "模型加载失败" })
            // A null models list counts as empty; entries need a positive id and the person_image
            // type.
            val filteredModels = (data.models ?: emptyList()).filter { it.id > 0L && it.modelType == "person_image" }
            val contracts = filteredModels.mapNotNull(TextImageModelContract.Companion::fromModel)
            val availableContracts = contracts.filter { it.unsupportedReason == null }
            // Unsupported contracts still go into models, but when none is usable the same message
            // fills both modelsError and error.
            val emptyMessage = if (availableContracts.isEmpty()) "暂无可用模型" else null
            mutableState.update { state ->
                val projection = projectionOf(state, contracts)
                // modelsLoading stays true only while the preference is not Ready and some
                // contract is usable; two usable models with a Ready preference give false.
                state.copy(reference = projection.reference, models = contracts, modelsLoading = state.configPreference !is TextImageConfigPreferenceState.Ready && availableContracts.isNotEmpty(), modelsError = emptyMessage, committed = projection.committed, draft = projection.draft, settingsOpen = projection.settingsOpen, error = projection.error ?: emptyMessage, message = null)
            }
            // Caching the models is best effort; only cancellation escapes.
            runCatching { aigcDao.upsertModelsByCode(filteredModels.map { it.toAigcModel() }, "aigcModel_person_image_default") }
                .onFailure { throwable -> if (throwable is CancellationException) throw throwable }
            // Runs after the state update so the selection sees the new list; a code that is no
            // longer listed sets an error instead.
            pendingMessage?.let { code ->
                pendingMessage = null
                val contract = contracts.firstOrNull { it.model.id == code }
                if (contract != null) selectModel(contract) else setError("所选模型已不可用，请重新选择")
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            // Earlier models stay in state; the exception message, or the fallback, fills both
            // error fields.
            mutableState.update { it.copy(modelsLoading = false, modelsError = throwable.message ?: "模型加载失败", error = throwable.message ?: "模型加载失败") }
        }
    }

    suspend fun observeConfigSaves() {
        // Suspends until the channel is closed; effects are saved one at a time, and a failed save
        // does not end the loop.
        for (effect in effects) {
            runCatching { userPreferences.saveTextImageConfig(effect.ownerUserId, effect.preference) }
                .onFailure { throwable -> if (throwable is CancellationException) throw throwable; showErrorForUser(effect.ownerUserId, "创作需求偏好保存失败") }
        }
    }
}

internal class CalculatePriceReference(
    private val rp: TextImageCustomPersonRp,
) {
    suspend operator fun invoke(input: TextImagePriceInput): PricingState = with(rp) { calculatePrice(input) }
}

// Applies a price result only while it still matches the owner and the current draft of its target.
internal class TextImageCustomPersonRpPricingCollector(
    private val rp: TextImageCustomPersonRp,
) : FlowCollector<TextImagePriceResult> {
    override suspend fun emit(value: TextImagePriceResult) {
        val request = value.request
        val priceInput = value.request.input
        rp.mutableState.update { state ->
            val preference = state.configPreference as? TextImageConfigPreferenceState.Ready ?: return@update state
            // Drops stale results: a price computed for an older draft or for a previous user
            // leaves state untouched.
            if (preference.ownerUserId != request.ownerUserId || draftFor(state, priceInput.target) != priceInput) return@update state
            val target = priceInput.target
            val config = configFor(state, target) ?: return@update state
            withConfig(target, state, config.copy(pricing = value.pricing), null)
        }
    }
}
