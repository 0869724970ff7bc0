/*
 * Immutable UI state for the digital human resource screen. It holds the load status, the custom
 * list with its count and last-page flag, the selected type filter and the public list; blocks
 * such as SelectedTypeUpdateBlock replace it through copy.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.entity.editor.EditorDPModel
import com.selretix.chanjing.repo.custom.CustomDigitalPersonRepository
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus

data class DigitalHumanResourceViewState(
    val status: ResourceStatus = ResourceStatus.UnInit,
    val digitalHumanList: List<CustomDigitalPersonItem> = emptyList(),
    val count: Int = 0,

    /**
     * 是否是最后一页
     */
    val isLastPage: Boolean = false,

    val update: Boolean = false,

    val hasGeneratingPerson: Boolean = false,

    val selectedDigitalHumanType: CustomDigitalPersonRepository.DigitalPersonType = CustomDigitalPersonRepository.DigitalPersonType.All,

    val publicDigitalHumanList: List<EditorDPModel> = emptyList(),
)
