package unnamed

import com.selretix.chanjing.ui.collect.UserCollectInfoViewState

// Writes the picked content into the field chosen by mode and flips the update flag of the captured state.
class CollectInfoStateReducer(val content: String, val state: UserCollectInfoViewState, val mode: Int) : Function1<UserCollectInfoViewState, UserCollectInfoViewState> {

    /**
     * This constructor always uses mode 2, which sets the industry-type field and clears the
     * industry field.
     */
    constructor(state: UserCollectInfoViewState, content: String) : this(content, state, 2)

    override fun invoke(current: UserCollectInfoViewState): UserCollectInfoViewState = when (mode) {
        // Every branch negates the update flag of the captured state, not of current, so the result
        // depends on the state captured at construction.
        0 -> current.copy(channelCategoryContent = content, update = !state.update)
        1 -> current.copy(teamScaleCategoryContent = content, update = !state.update)
        2 -> current.copy(industryCategoryContent = "", industryTypeCategoryContent = content, update = !state.update)
        3 -> current.copy(industryCategoryContent = content, update = !state.update)
        else -> current.copy(purposeCategoryContent = content, update = !state.update)
    }
}
