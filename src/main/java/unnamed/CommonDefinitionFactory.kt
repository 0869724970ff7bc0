/*
 * Builds the instance of one Koin definition each time Koin calls it, using the scope's Android
 * context. Kinds 11 and 13 also resolve other definitions from the same scope, so those
 * definitions must be registered by the time these are first requested. Any kind other than 2 to
 * 13 throws IllegalArgumentException.
 */
package unnamed

import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.storage.StorageManager
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import coil3.ImageLoader
import com.selretix.chanjing.common.di.AppJson
import com.selretix.chanjing.common.di.CoroutineExceptionLogger
import com.selretix.chanjing.common.oss.DefaultOssUploader
import com.selretix.chanjing.common.oss.OssUploadGateway
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The Koin definitions that ModuleRegistrationAction's module kinds 21 to 25 register, chosen by
 * kind: 2 to 8 the system services, 9 the coroutine exception logger, 10 the uploads' own
 * OkHttpClient, 11 the OSS uploader, 12 the image loader and 13 the app Json.
 */
class CommonDefinitionFactory<T>(private val kind: Int) : (Scope, ParametersHolder) -> T {
    /**
     * T is picked by the registration and is never checked here, so a wrong T only fails where the
     * value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, parameters: ParametersHolder): T {
        // androidContext fails when Koin was started without an Android context, before any kind
        // is looked at.
        val context: Context = scope.androidContext()
        val value: Any? = when (kind) {
            // getSystemService can return null when the service is not available; that null is
            // passed on as T unchanged.
            2 -> context.getSystemService(AudioManager::class.java)
            3 -> context.getSystemService(ConnectivityManager::class.java)
            4 -> context.getSystemService(StorageManager::class.java)
            5 -> context.getSystemService(WindowManager::class.java)
            6 -> context.getSystemService(NotificationManager::class.java)
            7 -> context.getSystemService(InputMethodManager::class.java)
            8 -> context.getSystemService(DownloadManager::class.java)
            9 -> CoroutineExceptionLogger(key = CoroutineExceptionHandler.Key)
            // The PUTs of large files get long timeouts.
            10 -> OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS).writeTimeout(300, TimeUnit.SECONDS).build()
            // The uploader's client is resolved by the name bareOssClient, not as the default
            // OkHttpClient.
            11 -> DefaultOssUploader(context, scope.get<OssUploadGateway>(), scope.get<OkHttpClient>(named("bareOssClient")))
            12 -> ImageLoader.Builder(context).build()
            // Requires a CoroutineExceptionHandler registered under the name exceptionHandler.
            13 -> AppJson(scope.get<CoroutineExceptionHandler>(named("exceptionHandler")))
            else -> throw IllegalArgumentException("no common definition of kind $kind")
        }
        return value as T
    }
}
