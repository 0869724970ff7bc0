/*
 * Polls a person's custom progress every ten seconds until the given scope is cancelled, and moves
 * that person between the in-progress map and the finished list in cloneUiState according to the
 * status band.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.LogPrinter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

/**
 * Each pass asks for a fresh flow and collects it to completion before the ten-second pause; the
 * loop ends once scope is no longer active, which a success or failure status brings about.
 */
internal suspend fun HomeViewModel.startPolling(personId: String, scope: CoroutineScope) {
    while (scope.isActive) {

        val progressFlow = cloneRepository.getCustomDpProgress(personId)

        progressFlow.collect { customDp ->
            if (customDp.code == 0 && customDp.data?.isNotEmpty() == true) {
                customDp.data.forEach { person ->
                    LogPrinter.d("getCustomDpProgress", person.toString())
                    // Bands 0–19 and 20–29 both store the entry under personId, not person.id;
                    // failure leaves that entry in place, and a status outside 0–49 changes
                    // nothing. Example: status 25 sets inGenDp[personId] to this person.
                    when (person.status) {
                        in 0..19 -> {
                            //资产列表中
                            cloneUiState.update {
                                // toMutableMap builds a new map, so the copied state holds a
                                // different map instead of a mutated shared one.
                                it.copy(
                                    inGenDp = it.inGenDp.toMutableMap().also { dps ->
                                        dps[personId] = person
                                    }
                                )
                            }
                        }

                        in 20..29 -> {
                            // 正在生成
                            cloneUiState.update {
                                it.copy(
                                    inGenDp = it.inGenDp.toMutableMap().also { dps ->
                                        dps[personId] = person
                                    },
                                )
                            }
                        }

                        in 30..39 -> {
                            // 生成成功
                            // 移除轮询
                            scope.cancel()
                            // On success, for example status 31, the person becomes a ProfileVO
                            // appended to genDpList and is removed from inGenDp; a null id becomes
                            // an empty string.
                            val profile = ProfileVO(
                                id = person.id ?: "",
                                name = person.name,
                                sim_dp_status = person.status,
                                sim_dp_id = person.id ?: "",
                            )
                            cloneUiState.update {
                                it.copy(
                                    genDpList = it.genDpList + profile,
                                    inGenDp = it.inGenDp.minus(personId)
                                )
                            }
                        }

                        in 40..49 -> {
                            // 生成失败
                            scope.cancel()
                        }

                    }
                }
            }
        }
        delay(10000L)
    }
}
