/*
 * Supplies, per caseIndex, either a fresh value or a side effect through a no-argument function.
 * The values are random prefixed keys, Compose state holders, JSON adapters and serializers, and
 * Retrofit instances and service interfaces built on HttpManager. The Retrofit used in cases 21
 * and 22 comes from lazy holders on HttpManager. The file-level suppressions let the code
 * reference members that Kotlin visibility rules would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.chanjing.ext.net.HttpControllerAd
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.爆款跟创页热门榜单模块曝光
import com.selretix.chanjing.nav.HotFollowOptionSelectCheck
import com.selretix.chanjing.nav.HotFollowOptionSelectItem
import com.selretix.chanjing.nav.ImageCustomPersonConfig
import com.selretix.chanjing.nav.ImageCustomPersonConfigMode
import com.selretix.chanjing.nav.StyleExtensionSource
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowMapper
import com.selretix.chanjing.ui.navigation.imagecustomperson.screen.imageReportEvents
import com.selretix.lib_base.environment.EnvironmentManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.UUID
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.EnumSerializer
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * caseIndex picks the branch. Case 5 has no branch of its own, so it and any unmatched value,
 * negative or above 28, reach the final branch and get mutableStateOf(false).
 */
class DefaultValueProvider(val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            // Cases 0, 1, 3 and 6 do nothing except return Unit.
            0 -> {
                return Unit
            }

            1 -> {
                return Unit
            }

            2 -> {
                // The only case that changes shared state: it sets the home generation sheet
                // visible before returning Unit.
                HomeGenerationStore.setSheetVisible(true)
                return Unit
            }

            3 -> {
                return Unit
            }

            4 -> {
                return null
            }

            6 -> {
                return Unit
            }

            7 -> {
                // Joins a new random UUID with a fixed prefix, so separate calls practically never
                // produce the same key. Cases 8, 9, 27 and 28 differ only in the prefix.
                return ComposeUtils.uuidConcat(UUID.randomUUID(), "hot-follow-image-model:")
            }

            8 -> {
                return ComposeUtils.uuidConcat(UUID.randomUUID(), "hot-follow-video-model:")
            }

            9 -> {
                return ComposeUtils.uuidConcat(
                    UUID.randomUUID(), "hot-follow-digital-human:"
                )
            }

            10 -> {
                return mutableStateOf("Color")
            }

            11 -> {
                reportEvent(
                    爆款跟创页热门榜单模块曝光
                )
                return Unit
            }

            12 -> {
                return 2
            }

            13 -> {
                // Naming the object on its own line forces its class to initialize before the
                // adapter is built. The bare references in cases 14, 19, 20, 24, 25 and 27 onward
                // do the same.
                HotFollowMapper
                val moshi = Moshi.Builder().build()
                // Spelling out the parameterized type lets Moshi build an adapter for List<String>
                // despite type erasure. Case 16 builds the same adapter.
                return moshi.adapter<List<String>>(
                    Types.newParameterizedType(
                        MutableList::class.java, String::class.java
                    )
                )
            }

            14 -> {
                HotFollowOptionSelectCheck.Companion
                return ListSerializer(HotFollowOptionSelectItem.serializer())
            }

            15 -> {
                return LazyListState()
            }

            16 -> {
                val moshi = Moshi.Builder().build()
                return moshi.adapter<List<String>>(
                    Types.newParameterizedType(
                        MutableList::class.java, String::class.java
                    )
                )
            }

            17 -> {
                return LazyListState()
            }

            18 -> {
                return LazyListState()
            }

            19 -> {
                HttpManager
                // The base URL is read from EnvironmentManager at call time. Responses are decoded
                // with the Moshi instance registered in Koin, and calls are adapted to RxJava 3
                // types.
                return Retrofit.Builder()
                    .baseUrl(EnvironmentManager.getBaseUrl())
                    .addCallAdapterFactory(
                        RxJava3CallAdapterFactory.create()
                    ).addConverterFactory(
                        MoshiConverterFactory.create(
                            KoinJavaComponent.get(Moshi::class.java, null) as Moshi
                        )
                    ).client(HttpManager.client).build()
            }

            20 -> {
                HttpManager
                // Same setup as case 19, but pointed at the host from getConvertADApiHost.
                return Retrofit.Builder()
                    .baseUrl(EnvironmentManager.getConvertADApiHost())
                    .addCallAdapterFactory(
                        RxJava3CallAdapterFactory.create()
                    ).addConverterFactory(
                        MoshiConverterFactory.create(
                            KoinJavaComponent.get(Moshi::class.java, null) as Moshi
                        )
                    ).client(HttpManager.client).build()
            }

            21 -> {
                // Reading .value builds the Retrofit instance on first use. create then returns an
                // implementation of the interface backed by it.
                return HttpManager.serviceLazy.value.create(
                    HttpController::class.java
                ) as HttpController
            }

            22 -> {
                return HttpManager.serviceAltLazy.value.create(
                    HttpControllerAd::class.java
                ) as HttpControllerAd
            }

            23 -> {
                return true
            }

            24 -> {
                ImageCustomPersonConfig.Companion
                // Cases 24 and 25 return the generated serializers. Case 26 builds an enum
                // serializer directly from the fully qualified name and all enum constants.
                return ImageCustomPersonConfigMode.serializer()
            }

            25 -> {
                ImageCustomPersonConfig.Companion
                return StyleExtensionSource.serializer()
            }

            26 -> {
                val modes = ImageCustomPersonConfigMode.values()
                return EnumSerializer(
                    "com.selretix.chanjing.nav.ImageCustomPersonConfigMode", modes
                )
            }

            27 -> {
                imageReportEvents
                return ComposeUtils.uuidConcat(
                    UUID.randomUUID(), "image-custom-person-model:"
                )
            }

            28 -> {
                imageReportEvents
                return ComposeUtils.uuidConcat(
                    UUID.randomUUID(), "image-custom-person-style-action-disclaimer:"
                )
            }

            else -> {
                imageReportEvents
                return mutableStateOf(false)
            }
        }
    }
}
