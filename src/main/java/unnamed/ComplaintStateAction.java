/*
 * Wraps a complaint view model and a string as a one-argument function that takes a complaint view
 * state, makes two calls on the model and returns Unit. The caseIndex fixed at construction
 * selects which of three StringArgLambda selectors is paired with the string; any value other than
 * 0 or 1 takes the third.
 */
package unnamed;

import com.airbnb.mvrx.MavericksViewModel;
import com.selretix.chanjing.ui.complaint.ComplaintViewModel;
import com.selretix.chanjing.ui.complaint.ComplaintViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComplaintStateAction implements Function1 {
    public final int caseIndex;
    public final ComplaintViewModel model;
    public final String text;

    public ComplaintStateAction(ComplaintViewModel complaintViewModel, String str, int i) {
        this.caseIndex = i;
        this.model = complaintViewModel;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        String text = this.text;
        MavericksViewModel this_withState = this.model;
        ComplaintViewState it = (ComplaintViewState) obj;
        int defaultCode = ComplaintViewModel.DEFAULT_CODE;
        // Each branch passes a StringArgLambda to d and then a DispatchFunction1 to e, in that
        // order. The branches differ only in the StringArgLambda selector: 17 for case 0, 16 for
        // case 1 and 18 otherwise. The DispatchFunction1 selector is 16 in all three.
        switch (i) {
            case 0:
                this_withState.d(new StringArgLambda(text, 17));
                this_withState.e(new DispatchFunction1(this_withState, 16));
                return Unit.INSTANCE;
            case 1:
                this_withState.d(new StringArgLambda(text, 16));
                this_withState.e(new DispatchFunction1(this_withState, 16));
                return Unit.INSTANCE;
            default:
                this_withState.d(new StringArgLambda(text, 18));
                this_withState.e(new DispatchFunction1(this_withState, 16));
                return Unit.INSTANCE;
        }
    }
}
