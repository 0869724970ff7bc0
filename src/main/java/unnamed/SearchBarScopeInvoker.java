/*
 * A no-argument callback that holds a SearchBarState and a CoroutineScope and forwards both to one
 * of four static calls chosen by caseIndex: SearchBarDefaults.A for 0, then SearchBarKt.k, V or n0
 * for 1, 2 and any other value. The chosen call's result is returned unchanged.
 */
package unnamed;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class SearchBarScopeInvoker implements Function0 {
    public final int caseIndex;
    public final SearchBarState searchBarState;
    public final CoroutineScope scope;

    /**
     * Always selects case 0; its parameters come state first, then scope, the reverse of the
     * three-argument constructor.
     */
    public SearchBarScopeInvoker(SearchBarState searchBarState, CoroutineScope coroutineScope) {
        this.caseIndex = 0;
        this.searchBarState = searchBarState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return SearchBarDefaults.A(this.searchBarState, this.scope);
            case 1: {
                CoroutineScope coroutineScope = this.scope;
                return SearchBarKt.k(this.searchBarState, coroutineScope);
            }
            case 2: {
                CoroutineScope coroutineScope = this.scope;
                return SearchBarKt.V(this.searchBarState, coroutineScope);
            }
            default: {
                CoroutineScope coroutineScope = this.scope;
                return SearchBarKt.n0(this.searchBarState, coroutineScope);
            }
        }
    }

    /**
     * The caller picks the index; values above 2 or below 0 reach SearchBarKt.n0.
     */
    public SearchBarScopeInvoker(CoroutineScope coroutineScope, SearchBarState searchBarState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = coroutineScope;
        this.searchBarState = searchBarState;
    }
}
