/*
 * Picks one of five paging pipelines from the session state, tab and request scene, and forwards
 * everything that pipeline emits to the given collector. A state that is not Ready yields nothing,
 * and an account id of zero on MY, TEAM or FAVORITE yields one empty page. In every other case a
 * Pager is built whose remote mediator and paging-source factory receive the same feed key, and
 * its flow is wrapped in a DigitalHumanRpDhPagingMap flow of DigitalHumanListItem values. When
 * several conditions hold at once, the order of the branches decides which pipeline is used.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import unnamed.ComposeHelpers2
import unnamed.MiscUtils

/** Emits the paging feed matching the tab and scene of the ready session. */
internal class DigitalHumanRpDhPagingFlatMapLatest(
    private val tab: MediaTab,
    private val digitalHumanRp: DigitalHumanRp,
    private val scene: DigitalHumanRequestScene,
    private val effectiveFilterIds: Set<Long>,
    private val surface: DigitalHumanPagingSurface,
    private val allowUnavailableEditorAggregates: Boolean,
) :
    suspend (FlowCollector<PagingData<DigitalHumanListItem>>, DigitalHumanRp.DigitalHumanSessionState) -> Unit {
    /**
     * The opt-in is needed because every branch that builds a Pager passes a remoteMediator, which
     * the Paging library marks as experimental.
     */
    @OptIn(ExperimentalPagingApi::class)
    override suspend fun invoke(
        collector: FlowCollector<PagingData<DigitalHumanListItem>>,
        state: DigitalHumanRp.DigitalHumanSessionState
    ) {
        // emitAll suspends until the chosen flow completes, and a Pager flow does not complete on
        // its own. This call therefore keeps collecting until the surrounding coroutine is
        // cancelled.
        collector.emitAll(
            when (val sess = (state as? DigitalHumanRp.DigitalHumanSessionState.Ready)?.session) {
                // Any state other than Ready maps to a flow that completes at once without
                // emitting, so the collector receives no PagingData at all for that state.
                null -> emptyFlow()
                else -> {
                    val accountId = sess.accountId
                    when {
                        // Checked first, so a zero account id never reaches the MY, TEAM or
                        // FAVORITE pipelines in any scene. This emits exactly one empty
                        // PagingData, and no Pager, mediator or query is created. Other tabs fall
                        // through and are paged even when the account id is zero.
                        accountId == 0L && tab in setOf(
                            MediaTab.MY,
                            MediaTab.TEAM,
                            MediaTab.FAVORITE,
                        ) -> flowOf(PagingData.empty())

                        // MY and TEAM are matched before any scene check, so they always use the
                        // legacy runtime mediator, whatever the scene is.
                        tab == MediaTab.MY || tab == MediaTab.TEAM -> {
                            // Built from a fixed prefix, the tab name and the session's
                            // feedSuffix. The mediator and DigitalHumanRpDhPaging1 both receive
                            // this key and must agree on it.
                            val feedKey =
                                ComposeHelpers2.concatFourStrings("dhDialogFeed_RUNTIME_", tab.name, "_", sess.feedSuffix)
                            // Every branch uses the same config: pages of 20 items, placeholders
                            // enabled, and an initial load of 20 instead of the library default of
                            // three pages.
                            DigitalHumanRpDhPagingMap1(
                                Pager(
                                    config = PagingConfig(
                                        pageSize = 20,
                                        enablePlaceholders = true,
                                        initialLoadSize = 20,
                                    ),
                                    remoteMediator = digitalHumanRp.LegacyMediaTabRemoteMediator(
                                        tab,
                                        feedKey,
                                        sess,
                                    ),
                                    pagingSourceFactory = DigitalHumanRpDhPaging1(
                                        digitalHumanRp,
                                        feedKey
                                    ),
                                ).flow
                            )
                        }

                        // Must stay above the general DEFAULT branch; otherwise FAVORITE in the
                        // default scene would go to the public SPU mediator.
                        scene == DigitalHumanRequestScene.DEFAULT && tab == MediaTab.FAVORITE -> {
                            // Derived only from the account id and a fixed prefix; unlike the
                            // other branches, the key ignores feedSuffix, the tab and the filter
                            // ids.
                            val feedKey = MiscUtils.concatLongString(
                                sess.accountId,
                                "dhDialogFeed_PUBLIC_FAVORITE_SKU_u:",
                            )
                            // The mediator gets no tab argument, because this branch serves only
                            // FAVORITE.
                            DigitalHumanRpDhPagingMap2(
                                Pager(
                                    config = PagingConfig(
                                        pageSize = 20,
                                        enablePlaceholders = true,
                                        initialLoadSize = 20,
                                    ),
                                    remoteMediator = digitalHumanRp.DefaultFavoriteSkuRemoteMediator(
                                        feedKey,
                                        sess,
                                    ),
                                    pagingSourceFactory = DigitalHumanRpDhPaging3(
                                        digitalHumanRp,
                                        feedKey,
                                        accountId,
                                    ),
                                ).flow
                            )
                        }

                        // Reached in the default scene by any tab other than MY, TEAM and
                        // FAVORITE.
                        scene == DigitalHumanRequestScene.DEFAULT -> {
                            val feedKey =
                                DigitalHumanRp.pagingKey(tab, effectiveFilterIds, scene, sess, surface)
                            // The surface also goes to DigitalHumanRpDhPaging5, which turns it
                            // into the boolean argument of pageFavoriteSkus.
                            DigitalHumanRpDhPagingMap3(
                                Pager(
                                    config = PagingConfig(
                                        pageSize = 20,
                                        enablePlaceholders = true,
                                        initialLoadSize = 20,
                                    ),
                                    remoteMediator = digitalHumanRp.DefaultPublicSpuRemoteMediator(
                                        tab,
                                        feedKey,
                                        effectiveFilterIds,
                                        sess,
                                    ),
                                    pagingSourceFactory = DigitalHumanRpDhPaging5(
                                        digitalHumanRp,
                                        feedKey,
                                        accountId,
                                        sess,
                                        surface,
                                    ),
                                ).flow
                            )
                        }

                        // Only scenes other than DEFAULT reach this branch, so it serves FAVORITE
                        // outside the default scene through the editor favorite runtime mediator.
                        tab == MediaTab.FAVORITE -> {
                            // Built only from a fixed prefix and the session's feedSuffix; neither
                            // the tab nor the filters are part of it.
                            val feedKey =
                                ComposeHelpers2.concatStrings(
                                    "dhDialogFeed_EDITOR_FAVORITE_RUNTIME_",
                                    sess.feedSuffix,
                                )
                            DigitalHumanRpDhPagingMap4(
                                Pager(
                                    config = PagingConfig(
                                        pageSize = 20,
                                        enablePlaceholders = true,
                                        initialLoadSize = 20,
                                    ),
                                    remoteMediator = digitalHumanRp.EditorFavoriteRuntimeRemoteMediator(
                                        feedKey,
                                        sess,
                                    ),
                                    pagingSourceFactory = DigitalHumanRpDhPaging7(
                                        digitalHumanRp,
                                        feedKey,
                                        accountId,
                                        sess,
                                    ),
                                ).flow
                            )
                        }

                        else -> {
                            // Example: if pagingKey returns k, the key becomes k_oral-unavailable
                            // when allowUnavailableEditorAggregates is true and stays k when it is
                            // false, so the two modes never share a feed key.
                            val feedKey =
                                DigitalHumanRp.pagingKey(tab, effectiveFilterIds, scene, sess, surface)
                                        .plus(
                                            (if (allowUnavailableEditorAggregates) "_oral-unavailable" else ""),
                                        )
                            // The mediator receives the same flag, so the key suffix and the
                            // mediator's argument always follow one value.
                            DigitalHumanRpDhPagingMap5(
                                Pager(
                                    config = PagingConfig(
                                        pageSize = 20,
                                        enablePlaceholders = true,
                                        initialLoadSize = 20,
                                    ),
                                    remoteMediator = digitalHumanRp.EditorAggregateRemoteMediator(
                                        allowUnavailableEditorAggregates,
                                        tab,
                                        feedKey,
                                        effectiveFilterIds,
                                        sess,
                                    ),
                                    pagingSourceFactory = DigitalHumanRpDhPaging9(
                                        digitalHumanRp,
                                        feedKey,
                                        accountId,
                                        sess,
                                    ),
                                ).flow
                            )
                        }
                    }
                }
            },
        )
    }
}
