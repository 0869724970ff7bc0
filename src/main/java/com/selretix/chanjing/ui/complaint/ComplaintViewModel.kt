/*
 * Backs the complaint form. Each edit comes in through an update method, which stores the text,
 * clears that field's error and recomputes uploadEnable. upload() checks the current state and,
 * only when every check passes, sends the request and mirrors its progress into uploadRequest.
 */
package com.selretix.chanjing.ui.complaint

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.selretix.chanjing.base.mvrx.AssistedViewModelFactory
import com.selretix.chanjing.base.mvrx.HiltMavericksViewModelFactory
import com.selretix.chanjing.entity.user.UserComplaintRequest
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.chanjing.repo.user.uploadUserComplaint
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

class ComplaintViewModel @AssistedInject constructor(
    @Assisted state: ComplaintViewState,
    val userRepository: UserRepository,
) : MavericksViewModel<ComplaintViewState>(state) {

    // Submits the complaint and tracks the request in uploadRequest. The checks run in the order
    // name, email, content; the first failure sets its error and nothing is uploaded.
    fun upload() = withState { state ->
        // The name is optional, but when given it must be 2 to 24 Chinese characters, letters or digits.
        if (state.name.isNotEmpty() && !Regex("^[\\u4E00-\\u9FA5A-Za-z0-9]{2,24}$").matches(state.name)) {
            setState { copy(nameError = "请设置2-24个字符，可输入中文、英文、数字") }
            return@withState
        }
        // The + quantifiers need at least one character on each side of the @, so an empty email
        // fails here and gets its own message instead of the format one.
        if (!Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$").matches(state.email)) {
            setState { copy(emailError = if (state.email.isEmpty()) "请输入联系邮箱" else "邮箱格式有误") }
            return@withState
        }
        if (state.content.isEmpty()) {
            setState { copy(contentError = "请输入举报内容") }
            return@withState
        }
        // The coroutine uses the state snapshot taken by withState, so edits made after this call
        // are not part of this request.
        viewModelScope.launch {
            val result = userRepository.uploadUserComplaint(UserComplaintRequest(state.name, state.email, state.content))
            // execute sets uploadRequest to Loading, then to Success or Fail once the result
            // arrives.
            result.execute { copy(uploadRequest = it) }
        }
    }

    fun nickUpdate(name: String) {
        setState { copy(name = name, nameError = "") }
        // Mavericks runs pending setState reducers before withState blocks, so updateUploadEnable
        // sees the value just stored.
        updateUploadEnable()
    }

    fun emailUpdate(email: String) {
        setState { copy(email = email, emailError = "") }
        updateUploadEnable()
    }

    fun contentUpdate(content: String) {
        setState { copy(content = content, contentError = "") }
        updateUploadEnable()
    }

    // Upload is enabled once both email and content hold text
    private fun updateUploadEnable() = withState { state ->
        setState { copy(uploadEnable = state.email.isNotEmpty() && state.content.isNotEmpty()) }
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<ComplaintViewModel, ComplaintViewState>

    /**
     * Mavericks uses this companion to build the view model and its first state, and both calls
     * are passed to the Hilt-backed factory for this class.
     */
    companion object : MavericksViewModelFactory<ComplaintViewModel, ComplaintViewState> {
        val factory = HiltMavericksViewModelFactory<ComplaintViewModel, ComplaintViewState>(ComplaintViewModel::class.java)
        override fun create(viewModelContext: ViewModelContext, state: ComplaintViewState): ComplaintViewModel? {
            return factory.create(viewModelContext, state)
        }

        override fun initialState(viewModelContext: ViewModelContext): ComplaintViewState? {
            return factory.initialState(viewModelContext)
        }
    }
}
