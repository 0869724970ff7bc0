package com.selretix.chanjing.ui.navigation.faceauthorization

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationRequiredException
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * identityProvider is called on every check. Any change in its pair resets page state and makes
 * all existing owners stale.
 */
class FaceAuthorizationGate(
    private val identityProvider: () -> Pair<Long, String> = {
        (UserManager.userId ?: 0L) to UserManager.token.orEmpty()
    },
) {
    data class ImageMatchFailure(
        val id: Long,
        val message: String,
        val requiresImageReplacement: Boolean = false,
    )

    // Only ever grows, and reset() leaves it alone. The first request gets id 1, and ids never
    // repeat within one gate.
    private var requestCounter = 0L
    private var pageRevision = 0L
    private var identityRevision = 0L
    private var identity: Pair<Long, String>? = null
    private val imageMatchFailureState = MutableStateFlow<ImageMatchFailure?>(null)
    private val requestState = MutableStateFlow<Long?>(null)
    internal var currentOwner: FaceAuthorizationRequestOwner? = null
    // The request whose authorization screen is being shown, set by the effect that presents it.
    internal var pendingRequestId = null as Long?
    var authorized = false
    var authorizationRequired = false

    val imageMatchFailure: StateFlow<ImageMatchFailure?> = imageMatchFailureState.asStateFlow()
    val request: StateFlow<Long?> = requestState.asStateFlow()

    // The same flag as authorized, under the name the presenting effect uses.
    var isAuthorized: Boolean
        @JvmName("isAuthorizedFlag") get() = authorized
        @JvmName("setAuthorizedFlag") set(value) {
            authorized = value
        }

    // The pending request, which the presenting effect takes (clears) when it launches it.
    internal val requestFlow: MutableStateFlow<Long?> get() = requestState

    var presentedRequestId: Long?
        get() = pendingRequestId
        set(value) {
            pendingRequestId = value
        }

    fun requestOwner(): FaceAuthorizationRequestOwner = createOwner()

    // The authorization screen presented for id has returned. Whatever its result, the request is
    // over, so a later authorization error can raise a new one.
    @Synchronized
    fun completeActivity(id: Long, resultCode: Int) {
        if (pendingRequestId != id) return
        reset()
    }

    // Drops the pending request, the presented one and any failure.
    @Synchronized
    fun clearSession() {
        reset()
    }

    // The user replaces the image, which ends this failure.
    fun changeImageAfterMatchFailure(failure: ImageMatchFailure): Boolean = clearImageMatchFailure(failure.id)

    fun cancelImageMatchFailure(failure: ImageMatchFailure): Boolean = clearImageMatchFailure(failure.id)

    // Turns the failure into an authorization request under the same id, so the effect presents the
    // authorization screen.
    @Synchronized
    fun checkAuthorizationAfterMatchFailure(failure: ImageMatchFailure) {
        refreshIdentity()
        if (imageMatchFailureState.value?.id != failure.id || !canPresentCurrent()) return
        imageMatchFailureState.value = null
        requestState.value = failure.id
    }

    // Bumping pageRevision stops every owner created before this call from being current. Any
    // pending request or failure is also dropped.
    @Synchronized
    fun reset() {
        pageRevision = pageRevision.plus(1L)
        requestState.value = null
        imageMatchFailureState.value = null
        currentOwner = null
        pendingRequestId = null
    }

    // canPresent is fixed at creation. An owner made while authorization is required but not
    // granted is never current, even if authorized later becomes true.
    @Synchronized
    fun createOwner(): FaceAuthorizationRequestOwner {
        val currentIdentity = refreshIdentity()
        return FaceAuthorizationRequestOwner(
            pageRevision = pageRevision,
            identityRevision = identityRevision,
            identity = currentIdentity,
            canPresent = authorized || !authorizationRequired,
        )
    }

    @Synchronized
    fun canPresent(owner: FaceAuthorizationRequestOwner): Boolean {
        refreshIdentity()
        return isOwnerCurrent(owner) && (authorized || !authorizationRequired)
    }

    // Stricter than canPresent. It needs authorized to be true, and there must be a current owner.
    @Synchronized
    fun canPresentCurrent(): Boolean {
        refreshIdentity()
        val owner = this.currentOwner ?: return false
        return isOwnerCurrent(owner) && authorized
    }

    internal fun isOwnerCurrent(owner: FaceAuthorizationRequestOwner): Boolean = owner.canPresent &&
        owner.pageRevision == pageRevision &&
        owner.identityRevision == identityRevision &&
        owner.identity == identity

    // A changed identity invalidates every owner created before it
    internal fun refreshIdentity(): Pair<Long, String> {
        val latest = identityProvider()
        // identity starts as null, so the first call always counts as a change and bumps
        // identityRevision to 1.
        if (identity != latest) {
            identity = latest
            identityRevision = identityRevision.plus(1L)
            reset()
        }
        return latest
    }

    // Returns true for any authorization error, even when no new request is raised
    @Synchronized
    fun handleAuthorizationError(
        error: Throwable,
        owner: FaceAuthorizationRequestOwner,
        avoidToastOnSpecificError: Boolean,
    ): Boolean {
        val imageCheckError = error as? ImageCheckException
        // This local shadows the property. The property is read through this on the check below.
        val authorizationRequired = error is FaceAuthorizationRequiredException ||
            imageCheckError?.kind == ImageCheckException.Kind.AUTHORIZATION_REQUIRED ||
            imageCheckError?.requiresImageReplacement == true
        if (!authorizationRequired) return false
        refreshIdentity()
        // A stale owner, or a gate already waiting for authorization, still counts the error as
        // handled but raises nothing.
        if (!isOwnerCurrent(owner) || (this.authorizationRequired && !authorized)) return true
        // Only one request at a time. Later errors are absorbed until reset() clears currentOwner.
        if (currentOwner != null) return true

        currentOwner = owner
        val requestId = requestCounter + 1L
        requestCounter = requestId
        // Match failures, image replacement and toast-avoiding callers go to imageMatchFailure.
        // Everything else goes to request. Both draw ids from the same counter.
        if ((imageCheckError?.isMatchFailure == true) ||
            imageCheckError?.requiresImageReplacement == true ||
            avoidToastOnSpecificError
        ) {
            imageMatchFailureState.value = ImageMatchFailure(
                id = requestId,
                message = error.message.orEmpty(),
                requiresImageReplacement = imageCheckError?.requiresImageReplacement == true,
            )
        } else {
            requestState.value = requestId
        }
        return true
    }

    fun clearImageMatchFailure(id: Long): Boolean {
        synchronized(this) {
            refreshIdentity()
            // A mismatched id, or an owner that is no longer current or allowed to present, leaves
            // state untouched.
            val owner = currentOwner
            if (imageMatchFailureState.value?.id != id || owner == null || !canPresent(owner)) return false
            reset()
            return true
        }
    }
}
