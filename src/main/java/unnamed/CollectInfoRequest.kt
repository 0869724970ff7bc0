/*
 * Builds one update object from a text value and a selector kind, using the current collect-info
 * view state, and passes it to the view model's d method. Kinds 0, 2 and 4, and any kind above 7
 * or below 0, wrap the text in a CollectInfoUpdate with a fixed code. Kinds 1, 3, 5, 6 and 7 test
 * the text against the matching category field of the state. They send a CollectStateUpdate when
 * the test holds and a CollectValueUpdate when it fails. The two constructors take the same three
 * values in a different order, and both set every field.
 */
package unnamed

import com.selretix.chanjing.ui.collect.UserCollectInfoViewModel
import com.selretix.chanjing.ui.collect.UserCollectInfoViewState

class CollectInfoRequest : Function1<UserCollectInfoViewState, Unit> {
    private val kind: Int
    private val model: UserCollectInfoViewModel
    private val text: String

    constructor(model: UserCollectInfoViewModel, text: String, kind: Int) {
        this.kind = kind
        this.model = model
        this.text = text
    }

    constructor(text: String, model: UserCollectInfoViewModel, kind: Int) {
        this.kind = kind
        this.text = text
        this.model = model
    }

    override fun invoke(state: UserCollectInfoViewState) {
        when (kind) {
            0 -> {
                val result = CollectInfoUpdate(text, 25)
                model.d(result)
            }
            1 -> {
                // The k check against the industry category content picks the state-based update
                // with code 3; otherwise the text is carried in a value update with the same code.
                if (StringsKt.k(state.industryCategoryContent, text, false)) {
                    val result = CollectStateUpdate(state, 3)
                    model.d(result)
                } else {
                    val result = CollectValueUpdate(text, state, 3)
                    model.d(result)
                }
            }
            2 -> {
                val result = CollectInfoUpdate(text, 26)
                model.d(result)
            }
            3 -> {
                // Same pattern as kind 1, but on the purpose category, with code 0.
                if (StringsKt.k(state.purposeCategoryContent, text, false)) {
                    val result = CollectStateUpdate(state, 0)
                    model.d(result)
                } else {
                    val result = CollectValueUpdate(text, state, 0)
                    model.d(result)
                }
            }
            4 -> {
                val result = CollectInfoUpdate(text, 23)
                model.d(result)
            }
            5 -> {
                if (StringsKt.k(state.teamScaleCategoryContent, text, false)) {
                    val result = CollectStateUpdate(state, 4)
                    model.d(result)
                } else {
                    val result = CollectValueUpdate(text, state, 4)
                    model.d(result)
                }
            }
            6 -> {
                if (StringsKt.k(state.channelCategoryContent, text, false)) {
                    val result = CollectStateUpdate(state, 1)
                    model.d(result)
                } else {
                    val result = CollectValueUpdate(text, state, 1)
                    model.d(result)
                }
            }
            7 -> {
                // Unlike the other category kinds, this one uses plain equality, and its value
                // update takes the state and text with no code.
                if (state.industryTypeCategoryContent == text) {
                    val result = CollectStateUpdate(state, 2)
                    model.d(result)
                } else {
                    val result = CollectValueUpdate(state, text)
                    model.d(result)
                }
            }
            else -> {
                val result = CollectInfoUpdate(text, 24)
                model.d(result)
            }
        }
    }
}
