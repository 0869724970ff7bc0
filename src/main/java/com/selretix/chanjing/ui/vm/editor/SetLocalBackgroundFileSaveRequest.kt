/*
 * Saves an uploaded background's full path, taken from the signature response, through the view
 * model's current clone repository.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.ext.net.OssSignDto
import com.selretix.chanjing.ext.net.ResponseDto

internal class SetLocalBackgroundFileSaveRequest(
    val viewModel: VideoEditorViewModel,
    val response: ResponseDto<OssSignDto.Response>
) {
    suspend operator fun invoke(): DataResponse<String> {
        // The repository is read from the state flow when invoke runs.
        return viewModel.cloneRepositoryState.value.saveBackgroundUrl(response.data.fullPath)
    }

}
