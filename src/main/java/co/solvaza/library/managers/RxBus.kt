package co.solvaza.library.managers

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.UUID

/**
 * App-wide event bus: listeners subscribe to publisher.ofType(...) and keep the subscription in
 * tracking under their viewUUID; unRegister disposes them all.
 */
object RxBus {
    /**
     * Serialized so events can be posted from any thread; subscribers get only events posted after
     * they subscribe.
     */
    val publisher: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    val tracking: MutableMap<Int, CompositeDisposable> = HashMap()

    /**
     * Each read gives a new random id, so a listener keeps the one it read.
     */
    val newUUID: Int
        get() = UUID.randomUUID().hashCode()

    fun post(event: Any) {
        publisher.onNext(event)
    }

    fun unRegister(listener: RxBusListener) {
        // Unknown ids are ignored.
        tracking.remove(listener.viewUUID)?.dispose()
    }
}
