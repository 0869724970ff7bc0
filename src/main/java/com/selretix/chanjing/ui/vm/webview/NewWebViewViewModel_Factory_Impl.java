/*
 * Adapts the Mavericks factory interface by casting the incoming state to NewWebViewViewState and
 * constructing the view model directly; the delegate factory is stored, but create never reads it.
 */
package com.selretix.chanjing.ui.vm.webview;

import com.airbnb.mvrx.MavericksState;
import com.airbnb.mvrx.MavericksViewModel;

public final class NewWebViewViewModel_Factory_Impl implements NewWebViewViewModel.Factory {
    public final NewWebViewViewModel_Factory delegateFactory;

    public NewWebViewViewModel_Factory_Impl(NewWebViewViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final MavericksViewModel create(MavericksState state) {
        NewWebViewViewState viewState = (NewWebViewViewState) state;
        return new NewWebViewViewModel(viewState);
    }
}
