/*
 * Builds BeanDetailViewModel by pairing the Mavericks state it is given with a repository taken
 * from the delegate factory's provider.
 */
package com.selretix.chanjing.ui.activity.bean;

import com.airbnb.mvrx.MavericksState;
import com.airbnb.mvrx.MavericksViewModel;
import com.selretix.chanjing.response.SubscribeRepository;

public final class BeanDetailViewModel_Factory_Impl implements BeanDetailViewModel.Factory {
    public final BeanDetailViewModel_Factory delegateFactory;

    public BeanDetailViewModel_Factory_Impl(BeanDetailViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final MavericksViewModel create(MavericksState state) {
        // The cast assumes a BeanDetailViewState, so any other MavericksState type throws
        // ClassCastException; the provider is asked for a repository on every create call.
        return new BeanDetailViewModel((BeanDetailViewState) state, (SubscribeRepository) this.delegateFactory.repositoryProvider.get());
    }
}
