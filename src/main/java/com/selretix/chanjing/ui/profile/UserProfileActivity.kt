/*
 * Lets the user change an avatar and a name, then saves them through UserProfileViewModel, with
 * this activity only forwarding input and drawing state. Each edit of the name goes to
 * onNameChange, and a picked image goes to onSelectImage. When the view model emits ToCrop, a
 * square UCrop crop is launched, and its result path comes back through onActivityResult to
 * onAvatarUpdate. Subscriptions set up in onCreate redraw the avatar, save button, name error and
 * save progress from UserProfileViewState, each with uniqueOnly. A successful save closes the
 * screen and asks UserManager to refresh user info.
 */
package com.selretix.chanjing.ui.profile

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.core.view.isVisible
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.viewModel
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.databinding.ActivityUserProfileBinding
import com.selretix.chanjing.ext.api.RetrofitThrowable
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.extension.ImageExtension.loadCircleImage
import com.selretix.chanjing.utils.InputUtils
import com.selretix.component.dh.utils.MediaPickerUtil
import com.hjq.toast.Toaster
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import unnamed.UserProfileClickListener
import java.io.File

@AndroidEntryPoint
class UserProfileActivity : Hilt_UserProfileActivity<ActivityUserProfileBinding>() {
    /**
     * Mavericks view model whose UserProfileViewState drives every subscription registered in
     * onCreate.
     */
    val viewModel: UserProfileViewModel by viewModel()

    override fun createViewBinding(): ActivityUserProfileBinding {
        return ActivityUserProfileBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar, avatar and save button share UserProfileClickListener, told apart only by
        // the integer passed with the activity.
        viewBinding.toolbar.setOnClickListener(
            UserProfileClickListener(
                this,
                0
            )
        )
        viewBinding.ivAvatar.setOnClickListener(
            UserProfileClickListener(
                this,
                1
            )
        )

        viewBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Trimmed before forwarding, so surrounding spaces never count toward the name;
                // the setText of the loaded nickname in onCreate also passes through here.
                val name = s.toString().trim()
                viewModel.onNameChange(name)
            }
        })

        viewBinding.tvSave.setOnClickListener(
            UserProfileClickListener(
                this,
                2
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only UCrop's request code is handled; any other result just reaches super.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                try {
                    // 获取裁剪后的图片路径
                    val resultUri = UCrop.getOutput(data!!)
                    // The path comes from the file URI built for destinationUri, so it names the
                    // cropped file in the cache crop folder; a null data or output throws inside
                    // the try, is printed, and leaves the avatar unchanged.
                    val croppedImagePath = resultUri!!.path
                    Timber.i("裁剪后的图片路径：$croppedImagePath")
                    viewModel.onAvatarUpdate(croppedImagePath)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                // A cancelled crop matches neither branch and is silently ignored.
                val cropError = UCrop.getError(data!!)
                Timber.e(cropError)
                Toaster.show(cropError?.message ?: "未知错误")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarAppearance(false)
        window.statusBarColor = Color.parseColor("#17171A")
        window.navigationBarColor = Color.parseColor("#080C14")
        // The picker is registered during onCreate, and whatever it returns is handed straight to
        // onSelectImage.
        pickMediaLauncher =
            MediaPickerUtil.registerPickImg(
                this
            ) { viewModel.onSelectImage(it) }
        // Only a Success triggers this, and a null result is skipped, so the name field stays as
        // it was.
        viewModel.onAsync(UserProfileViewState::userInfoDataRequest, uniqueOnly(), onSuccess = {
            it?.let {
                viewBinding.etName.setText(it.nickname)
            }
        })

        viewModel.onEach(UserProfileViewState::avatar, uniqueOnly()) {
            loadCircleImage(viewBinding.ivAvatar, this, it)
        }
        viewModel.onEach(UserProfileViewState::saveEnable, uniqueOnly()) {
            viewBinding.tvSave.apply {
                // A disabled button is drawn at 30% opacity and also stops taking clicks.
                alpha = if (it) 1.0f else 0.3f
                isClickable = it
                isEnabled = it
            }
        }
        // An empty string means no error: the label is hidden and clName loses its selected state.
        viewModel.onEach(UserProfileViewState::nameError, uniqueOnly()) { nameError ->
            val hasError = nameError.isNotEmpty()

            viewBinding.tvNameError.run {
                isVisible = hasError

                text = nameError
            }
            viewBinding.clName.isSelected = hasError
        }
        viewModel.onEach(UserProfileViewState::uiEffect, uniqueOnly()) { effect ->
            when (effect) {
                is ToCrop -> {
                    // Crops are written under the app cache in a crop folder, created on first
                    // use.
                    val dir: String =
                        this.cacheDir.path + File.separator + "crop"
                    val dirFile = File(dir)
                    if (!dirFile.exists()) { //如果不存在
                        dirFile.mkdirs() //创建目录
                    }
                    // A timestamp in the name gives each crop its own file, so a new avatar path
                    // always differs from the last and is not dropped by uniqueOnly.
                    val destinationUri: Uri =
                        Uri.fromFile(File(dirFile.path, "cropped_${System.currentTimeMillis()}.jpg"))
                    // Default options; the chain below forces a 1:1 ratio, caps output at 1000 by
                    // 1000, and returns through onActivityResult with REQUEST_CROP.
                    val options = UCrop.Options()
                    // 启动裁剪
                    UCrop.of(effect.uri, destinationUri)
                        .withOptions(options)
                        .withAspectRatio(1F, 1F)
                        .withMaxResultSize(1000, 1000)
                        .start(this)
                }

                is FormatIllegal -> {
                    Toaster.show(effect.msg ?: "未知错误")
                }

                else -> {}
            }
            // Runs after every branch, the empty one included, so each emitted effect is reported
            // back to the view model once handled.
            viewModel.consumeUiEffect()
        }

        viewModel.onEach(UserProfileViewState::saveRequest, uniqueOnly()) { async ->
            when (async) {
                is Loading -> {
                    showLoading("正在保存信息")
                }

                is Fail -> {
                    hideLoading()
                    val error = async.error
                    // An IllegalStateException's message is shown as is; other errors get a
                    // failure prefix, with RetrofitThrowable giving its msg and anything else its
                    // toString.
                    if (error is IllegalStateException) {
                        error.message?.let { it1 -> it1.toast() }
                    } else {
                        ToastUtil.showToast(
                            "保存用户信息失败：" + if (error is RetrofitThrowable) {
                                error.msg
                            } else {
                                error.toString()
                            }
                        )
                    }
                }

                is Success -> {
                    // The keyboard is hidden and focus cleared before finish, then the success
                    // toast shows and user info is refreshed from the server.
                    hideLoading()
                    InputUtils.hideKeyboard(this, viewBinding.etName)
                    viewBinding.etName.clearFocus()
                    finish()
                    ToastUtil.showToast("保存用户信息成功")
                    UserManager.updateUserInfoFromServer()
                }

                else -> {}
            }
        }
    }
}
