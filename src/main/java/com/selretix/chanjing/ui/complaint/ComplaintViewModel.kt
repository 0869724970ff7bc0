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

    // Submits the complaint and tracks the request in uploadRequest
    fun upload() = withState { state ->
        viewModelScope.launch {
            // The name, email and content come from the state read when upload() was called, so
            // edits made while the request runs are not sent.
            val result = userRepository.uploadUserComplaint(UserComplaintRequest(state.name, state.email, state.content))
            result.execute { copy(uploadRequest = it) }
        }
    }

    /** Each edit clears its field's error; the form can be sent once the email and the content are filled. */
    fun nickUpdate(name: String) = setState { copy(name = name, nameError = "").filled() }

    fun emailUpdate(email: String) = setState { copy(email = email, emailError = "").filled() }

    fun contentUpdate(content: String) = setState { copy(content = content, contentError = "").filled() }

    private fun ComplaintViewState.filled() = copy(uploadEnable = email.isNotEmpty() && content.isNotEmpty())

    /**
     * Lets Hilt supply the repository while Mavericks supplies the assisted initial state.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<ComplaintViewModel, ComplaintViewState>

    /**
     * Mavericks finds this companion to build the view model. Both overrides hand off to the Hilt
     * factory so the repository gets injected.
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
