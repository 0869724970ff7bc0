/*
 * Runs the profile edit screen. On creation it loads the current user; it then validates nickname
 * edits and checks a picked avatar for format, size and squareness before uploading it and passing
 * it through a compliance check. A save sends nickname and avatar together. Every outcome is
 * written into UserProfileViewState through setState. One-shot prompts go out as a UIEffect that
 * stays in state until consumeUiEffect clears it, and avatar upload failures share the saveRequest
 * field with save results.
 */
package com.selretix.chanjing.ui.profile

import android.graphics.BitmapFactory
import android.net.Uri
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.selretix.chanjing.base.mvrx.AssistedViewModelFactory
import com.selretix.chanjing.base.mvrx.HiltMavericksViewModelFactory
import com.selretix.chanjing.entity.user.UserProfileModifyRequest
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.chanjing.ext.updateFile
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.chanjing.repo.user.updateUserProfile
import com.selretix.chanjing.utils.ImageUtils
import com.selretix.component.dh.entity.UploadCommonCheck
import com.selretix.component.dh.m.DhCommonRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

class UserProfileViewModel @AssistedInject constructor(
    @Assisted state: UserProfileViewState,
    private val userRepository: UserRepository,
    private val httpController: HttpController,
) : MavericksViewModel<UserProfileViewState>(state) {

    /** setState for the actions and callbacks outside this class. */
    fun updateState(reducer: UserProfileViewState.() -> UserProfileViewState) = setState(reducer)

    /**
     * While the request loads or after it fails, userInfo and avatar keep their previous values
     * through the elvis fallbacks.
     */
    init {
        suspend { httpController.userInfo().data }
            .execute {
                copy(userInfoDataRequest = it, userInfo = it() ?: userInfo, avatar = it()?.avatar ?: avatar)
            }
    }

    private val dhCommonRepository = DhCommonRepository()

    /**
     * Uses one state snapshot, so it sends the name and avatar as they were at call time; an empty
     * avatar is sent as null.
     */
    fun saveUserProfile() = withState { state ->
        viewModelScope.launch {
            flow {
                emit(state.avatar)
            }.flatMapConcat {
                val request = UserProfileModifyRequest(
                    nickName = state.name,
                    avatar = it.ifEmpty { null }
                )
                userRepository.updateUserProfile(request)
            }.execute {
                copy(
                    saveRequest = it,
                )
            }
        }
    }

    /**
     * Checks run in order: format and size, then squareness, then upload and compliance; any
     * thrown error ends up as a Fail in saveRequest.
     */
    fun updateAvatar(path: String, uri: Uri?) = withState { state ->
        viewModelScope.launch {
            runCatching {
                val isNormalImage = try {
                    // Only the header is read, so outMimeType is set without allocating pixels; an
                    // unreadable file leaves it null, which fails the format check.
                    val options = BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                    }
                    BitmapFactory.decodeFile(path, options)
                    val mimeType = options.outMimeType
                    if (mimeType in listOf("image/jpeg", "image/png", "image/jpg")) {
                        true
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                val size = File(path).length()
                // The limit is 20 * 1024 * 1024 = 20,971,520 bytes, so a 21,000,000-byte file is
                // rejected.
                val isOverSize = size > 20 * 1024 * 1024L // 20M
                if (!isNormalImage || isOverSize) {
                    Timber.d("上传图片不是普通图片格式，转换......")

                    // When both checks fail, the size message is shown. return@launch leaves the
                    // coroutine directly, so onFailure is not reached.
                    setState { copy(uiEffect = FormatIllegal(if (isOverSize) "上传超过20M的头像图片，请重新选择" else "头像仅支持png、jpg、jpeg格式")) }
                    return@launch
                } else {
                    Timber.d("上传图片是普通图片格式，无需转换")
                }

                val isSquareImage = ImageUtils.isSquareImage(path, 2)
                // A null uri, as passed by onAvatarUpdate, uploads a non-square image as it is;
                // return@runCatching ends the block as a success.
                if (!isSquareImage && uri != null) {
                    setState {//跳转裁剪
                        copy(uiEffect = ToCrop(uri))
                    }
                    return@runCatching
                }

                //上传头像
                val file = File(path)
                if (!file.exists()) throw IllegalArgumentException("头像文件不存在")

                // The returned value becomes the stored avatar; a null result throws through !!
                // into onFailure.
                val params = file.updateFile("user_upload_resource_avatar", maxBytes = 20 * 1024 * 1024L)!!
                dhCommonRepository.apiService.checkCompliance(
                    dhCommonRepository.mediaType[2],
                    UploadCommonCheck.Request(params)
                ).run {
                    val data = body()?.data
                    // An HTTP error, a missing body or data, or isLegal false throws via error
                    // with errInfo or the HTTP message.
                    if (!isSuccessful || body() == null || data == null || !data.isLegal) {
                        val errInfo = body()?.data?.errInfo ?: message()
                        error(errInfo)
                    }
                }

                // userInfo is smart-cast to non-null once its avatar equals the uploaded one
                val change = state.userInfo?.avatar != params || state.userInfo.nickname != state.name
                setState {
                    copy(
                        avatar = params,
                        saveEnable = change
                    )
                }
            }.onFailure {
                // Cancellation is rethrown so it is not shown as a failure.
                if (it is CancellationException) throw it
                setState { copy(saveRequest = Fail(it)) }
            }
        }
    }

    /**
     * An invalid name always disables saving. A valid one enables it only if the name or avatar
     * differs from the loaded user; "ab" passes, but "a" and "a_b" do not.
     */
    fun onNameChange(name: String) = withState { state ->
        // 2 to 24 characters, each a CJK ideograph, an ASCII letter or a digit.
        if (!Regex("^[\\u4E00-\\u9FA5A-Za-z0-9]{2,24}\$").matches(name)) {
            setState { copy(name = name, nameError = "昵称仅支持2-24位中文、字母或数字", saveEnable = false) }
        } else {
            val changed = state.userInfo?.avatar != state.avatar || state.userInfo?.nickname != name
            setState { copy(name = name, nameError = "", saveEnable = changed) }
        }
    }

    /** [path]: the picked image copied to a local file; a non-square one goes to cropping first. */
    fun onSelectImage(path: String?) {
        // A null path does nothing; the file Uri lets a non-square pick go to cropping.
        updateAvatar(path ?: return, Uri.fromFile(File(path)))
    }

    fun onAvatarUpdate(path: String?) {
        // With no Uri, the image is uploaded even if it is not square.
        updateAvatar(path ?: return, null)
    }

    fun consumeUiEffect() = setState { copy(uiEffect = null) }

    /**
     * Lets Mavericks build this view model through Hilt, with Factory supplying the initial state.
     */
    companion object : MavericksViewModelFactory<UserProfileViewModel, UserProfileViewState>
    by HiltMavericksViewModelFactory(UserProfileViewModel::class.java)

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<UserProfileViewModel, UserProfileViewState>
}
