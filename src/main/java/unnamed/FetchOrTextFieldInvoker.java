/*
 * Holds two objects and two booleans and, when invoked with no arguments, passes them to one of
 * two static calls: index 0 sends a FetchImpl and a FetchListener to FetchImpl.R0, and every other
 * index sends a StyleScope and a TextFieldColors to TextFieldDefaults.f.
 */
package unnamed;

import androidx.compose.foundation.style.StyleScope;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;

import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.fetch.FetchImpl;

import kotlin.jvm.functions.Function0;

public final class FetchOrTextFieldInvoker implements Function0 {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final boolean firstFlag;
    public final boolean secondFlag;

    /**
     * The types of first and second must suit the chosen index; they are cast only in invoke, so a
     * mismatch surfaces there as a ClassCastException.
     */
    public FetchOrTextFieldInvoker(Object first, Object second, boolean firstFlag, boolean secondFlag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return FetchImpl.R0((FetchImpl) this.first, (FetchListener) this.second, this.firstFlag, this.secondFlag);
            default:
                return TextFieldDefaults.f((StyleScope) this.first, (TextFieldColors) this.second, this.firstFlag, this.secondFlag);
        }
    }
}
