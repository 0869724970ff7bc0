/*
 * ViewModel base that gathers Rx subscriptions in one CompositeDisposable and disposes of them
 * when the ViewModel is cleared.
 */
package com.selretix.chanjing.ext.lib

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseVM : ViewModel() {
    val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
