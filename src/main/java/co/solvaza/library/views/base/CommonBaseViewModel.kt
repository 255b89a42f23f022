package co.solvaza.library.views.base

import android.app.Application

import androidx.lifecycle.ViewModel

import co.solvaza.library.R
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.UUID

/**
 * Base view model that gathers RxJava subscriptions and clears them, together with its RxBus
 * registration, in `onCleared`. `isTablet` reads the resource through the application.
 */
open class CommonBaseViewModel(val app: Application) : ViewModel(), RxBusListener {
    override val viewUUID: Int
        get() = uuid

    fun isTablet(): Boolean {
        return app.resources.getBoolean(R.bool.is_tablet)
    }

    private var compositeDisposable: CompositeDisposable? = null
    private val uuid by lazy { UUID.randomUUID().hashCode() }

    fun addDisposable(disposable: Disposable) {
        // The composite is created lazily and replaced once disposed, since a disposed composite
        // would dispose anything added to it.
        if (compositeDisposable == null || compositeDisposable?.isDisposed == true)
            compositeDisposable = CompositeDisposable()
        compositeDisposable?.add(disposable)
    }

    override fun onCleared() {
        // `clear` disposes the held subscriptions but leaves the composite usable.
        compositeDisposable?.clear()
        RxBus.unRegister(this)
        super.onCleared()
    }
}
