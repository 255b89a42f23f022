/*
 * Extension helpers that make an Observable, Completable or Single do its subscription work on the
 * io scheduler and deliver its results on the Android main thread. They also give a shortcut that
 * hands a Disposable to a CommonBaseViewModel through its addDisposable.
 */
package co.solvaza.library.extension

import co.solvaza.library.views.base.CommonBaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

fun <T : Any> Observable<T>.runOnNewThread(): Observable<T> {
    // subscribeOn moves the upstream work to io, while observeOn switches only downstream
    // emissions to the main thread.
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun Completable.runOnNewThread(): Completable {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> Single<T>.runOnNewThread(): Single<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun Disposable.add(commonBaseViewModel: CommonBaseViewModel) {
    commonBaseViewModel.addDisposable(this)
}
