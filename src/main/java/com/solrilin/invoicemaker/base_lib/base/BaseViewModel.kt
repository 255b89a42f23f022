package com.solrilin.invoicemaker.base_lib.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.solrilin.invoicemaker.base_lib.utils.Event

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Base view model: keeps its subscriptions until it is cleared and hands behaviors to its screen
 * as one-time events.
 */
open class BaseViewModel : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading

    private val _behavior = MutableLiveData<Event<BaseBehavior>>()
    val behavior: LiveData<Event<BaseBehavior>> = _behavior

    /**
     * May be called from any thread. A LoadingState goes to loading, anything else to behavior.
     */
    fun postEvent(behavior: BaseBehavior) {
        if (behavior is BaseBehavior.LoadingState) {
            // postValue hands the value over on the main thread. If several posts arrive before it
            // runs, only the last is delivered.
            _loading.postValue(Event(behavior.isShow))
        } else {
            _behavior.postValue(Event(behavior))
        }
    }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        // clear disposes current subscriptions but, unlike dispose, keeps the container usable for
        // later adds.
        compositeDisposable.clear()
        super.onCleared()
    }
}
