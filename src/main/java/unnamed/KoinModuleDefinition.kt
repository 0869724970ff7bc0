/*
 * Builds or looks up the objects behind the app's Koin definitions, one instance of the class per
 * definition, with caseIndex choosing which object invoke returns. The cases form a chain. Moshi
 * (case 1) and OkHttpClient (case 11) feed the three Retrofit builders (12, 14, 15). The Retrofit
 * registered under RetrofitQualifier.API yields the API and controller interfaces (0, 8, 16–19),
 * and some of those feed repositories (3, 4, 9). DAOs all come from the one AppDatabase. Every
 * scope.get here needs a matching definition in the module, or resolution fails when the object is
 * first requested.
 */
package unnamed

import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.http.HeaderInterceptor
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.http.NoNetworkInterceptor
import com.selretix.chanjing.common.app.RetrofitQualifier
import com.selretix.chanjing.datastore.AppDataStore
import com.selretix.chanjing.db.AppDatabase
import com.selretix.chanjing.db.dao.DownloadStatusDao
import com.selretix.chanjing.db.dao.VideoProjectDao
import com.selretix.chanjing.di.buildTypesConfig
import com.selretix.chanjing.di.createRetrofit
import com.selretix.chanjing.di.fetch.fetch.FetchFileManager
import com.selretix.chanjing.domain.download.ProjectVideoDownloader
import com.selretix.chanjing.entity.editor.RawJsonAdapterFactory
import com.selretix.chanjing.ext.api.MaterialApi
import com.selretix.chanjing.ext.api.UnshelvePolicyApi
import com.selretix.chanjing.ext.api.UserApi
import com.selretix.chanjing.ext.api.WaterApi
import com.selretix.chanjing.itf.routeMapProvide
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.AppstoreController
import com.selretix.chanjing.net.controller.HotFollowController
import com.selretix.chanjing.net.controller.TeamTemplateController
import com.selretix.chanjing.repo.template.TemplateRepository
import com.selretix.chanjing.repo.unshelvepolicy.UnshelvePolicyRepository
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.chanjing.repo.water.WaterRepository
import com.selretix.chanjing.response.MaterialRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function2
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.ModuleExtKt
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

// Koin definitions of the app module, selected by index
class KoinModuleDefinition(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any?> {
        /**
         * The parameters holder is never read, and the result is typed Any? so that Koin casts it
         * to the type the definition declares.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
            return when(caseIndex) {
                // Looks up the API-qualified Retrofit and lets it build a proxy for the interface;
                // each such case follows this pattern.
                0 -> { scope.get<Retrofit>(RetrofitQualifier.API.qualifier).create(UnshelvePolicyApi::class.java)
                }
                // Because RawJsonAdapterFactory is added with add and KotlinJsonAdapterFactory
                // with addLast, the reflective Kotlin adapter serves only as a fallback after
                // Moshi's built-in adapters.
                1 -> { val moshi: Moshi = Moshi.Builder()
                            .add(RawJsonAdapterFactory())
                            .addLast(KotlinJsonAdapterFactory())
                            .build()
                        moshi
                }
                // Each DAO case reads a property of the shared AppDatabase, so all DAOs use the
                // same database instance.
                2 -> { scope.get<AppDatabase>().contextDao
                }
                3 -> { UnshelvePolicyRepository(scope.get<UnshelvePolicyApi>())
                }
                4 -> { WaterRepository(scope.get<WaterApi>())
                }
                5 -> { TemplateRepository()
                }
                6 -> { MaterialRepository(scope.get<MaterialApi>(), scope.get<DownloadStatusDao>())
                }
                // Returns the controller already held by HttpManager, so Koin hands out that same
                // object rather than building a new one.
                7 -> { HttpManager.controller
                }
                8 -> { scope.get<Retrofit>(RetrofitQualifier.API.qualifier).create(UserApi::class.java)
                }
                // UserRepository is built empty and its userApi is set after construction, so the
                // field is filled before the repository is returned.
                9 -> { scope.get<UserApi>().let { UserRepository().apply { this.userApi = it } }
                }
                10 -> { AppDataStore(ModuleExtKt.a(scope))
                }
                // Connect, read and write each get 300 seconds, which is five minutes. The
                // interceptors run in the order they are added: NoNetworkInterceptor first, then
                // the logging interceptor, then HeaderInterceptor.
                11 -> { OkHttpClient.Builder()
                            .connectTimeout(300L, TimeUnit.SECONDS)
                            .readTimeout(300L, TimeUnit.SECONDS)
                            .writeTimeout(300L, TimeUnit.SECONDS)
                            .addInterceptor(NoNetworkInterceptor())
                            .addInterceptor(App.instance.mHttpLoggingInterceptor)
                            .addInterceptor(HeaderInterceptor())
                            .build()
                }
                // Cases 12, 14 and 15 differ only in the host taken from buildTypesConfig, and
                // they share one Moshi and one OkHttpClient.
                12 -> { createRetrofit(buildTypesConfig.apiHost, scope.get<Moshi>(), scope.get<OkHttpClient>())
                }
                13 -> { scope.get<AppDatabase>().videoProjectDao
                }
                14 -> { createRetrofit(buildTypesConfig.adApiHost, scope.get<Moshi>(), scope.get<OkHttpClient>())
                }
                15 -> { createRetrofit(buildTypesConfig.baseHost, scope.get<Moshi>(), scope.get<OkHttpClient>())
                }
                16 -> { scope.get<Retrofit>(RetrofitQualifier.API.qualifier).create(AppstoreController::class.java)
                }
                17 -> { scope.get<Retrofit>(RetrofitQualifier.API.qualifier).create(AigcController::class.java)
                }
                18 -> { scope.get<Retrofit>(RetrofitQualifier.API.qualifier).create(TeamTemplateController::class.java)
                }
                19 -> { scope.get<Retrofit>(RetrofitQualifier.API.qualifier).create(HotFollowController::class.java)
                }
                // Downloaders get the object returned by ModuleExtKt.a together with their DAO, so
                // their download state is stored in the shared database.
                20 -> { FetchFileManager(ModuleExtKt.a(scope), scope.get<DownloadStatusDao>())
                }
                21 -> { ProjectVideoDownloader(ModuleExtKt.a(scope), scope.get<VideoProjectDao>())
                }
                22 -> { routeMapProvide()
                }
                23 -> { scope.get<AppDatabase>().downloadStatusDao
                }
                24 -> { scope.get<AppDatabase>().meicamOnlineTemplateDao
                }
                25 -> { scope.get<AppDatabase>().roomKeyValueDao
                }
                26 -> { scope.get<AppDatabase>().comfyDao
                }
                27 -> { scope.get<AppDatabase>().mediaDao
                }
                28 -> { scope.get<AppDatabase>().digitalHumanCatalogDao
                }
                else -> { scope.get<AppDatabase>().aigcDao
                }
            }
        }
    }
