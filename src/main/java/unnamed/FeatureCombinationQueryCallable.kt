/*
 * Runs one camera query chosen by id against fields of a FeatureCombinationQueryImpl, so the impl
 * can hand each query around as a Function0 and run it later. The branches obtain camera
 * characteristics, dynamic ranges, package metadata and device-setup objects for the camera id
 * held in impl.d.
 */
package unnamed

import android.content.pm.PackageManager
import androidx.camera.camera2.impl.FeatureCombinationQueryImpl
import androidx.camera.camera2.internal.CameraUnavailableExceptionHelper
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.params.DynamicRangesCompat
import androidx.camera.featurecombinationquery.CameraDeviceSetupCompatFactory

class FeatureCombinationQueryCallable(
    val impl: FeatureCombinationQueryImpl,
    val id: Int,
) : Function0<Any?> {

    override fun invoke(): Any? =
        when (id) {
            // A CameraAccessExceptionCompat from this lookup is rethrown as the exception
            // CameraUnavailableExceptionHelper.a builds from it; other exceptions propagate
            // unchanged.
            0 -> try {
                impl.e.b(impl.d)
            } catch (e: CameraAccessExceptionCompat) {
                throw CameraUnavailableExceptionHelper.a(e)
            }
            1 -> DynamicRangesCompat.a(impl.h.value as CameraCharacteristicsCompat).c()
            2 -> {
                val context = impl.c
                // null when the package info cannot be read
                val hasProvider: Boolean? = try {
                    // A null services array counts as no declared provider, which makes this
                    // branch return true.
                    context.packageManager.getPackageInfo(context.packageName, 132).services
                        ?.any {
                            it.metaData?.getString("androidx.camera.featurecombinationquery.PLAY_SERVICES_IMPL_PROVIDER_KEY") != null
                        } ?: false
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
                // true only when the package info was read and no service declares the provider key
                hasProvider == false
            }
            3 -> CameraDeviceSetupCompatFactory(impl.c).a(impl.d)
            else -> {
                val managerCompat = impl.e
                val cameraId = impl.d
                // Asks the platform CameraManager whether device setup is supported for this
                // camera id and returns the setup object, or null when it is not.
                if (managerCompat.a.cameraManager.isCameraDeviceSetupSupported(cameraId)) {
                    managerCompat.a.cameraManager.getCameraDeviceSetup(cameraId)
                } else {
                    null
                }
            }
        }
}
