/*
 * Checks that an RxBus subscription filtered by type gets only matching posts and stops after
 * unRegister, which also removes the listener's tracking entry.
 */
package co.solvaza.library.managers

import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RxBusTest {
    @Test
    fun eventsOfItsTypeReachARegisteredListenerUntilItIsUnregistered() {
        val listener = object : RxBusListener {
            override val viewUUID: Int = RxBus.newUUID
        }
        val received = mutableListOf<String>()
        // The subscription is placed by hand under the listener's id, which is where unRegister
        // looks for it.
        RxBus.tracking[listener.viewUUID] = CompositeDisposable()
        RxBus.tracking[listener.viewUUID]?.add(
            RxBus.publisher.ofType(String::class.java).subscribe { received += it }
        )

        RxBus.post("first")
        // An Int does not pass ofType(String), so it never reaches received.
        RxBus.post(1)
        RxBus.unRegister(listener)
        RxBus.post("second")

        assertEquals(listOf("first"), received)
        // unRegister removes the tracking entry as well as stopping delivery.
        assertNull(RxBus.tracking[listener.viewUUID])
    }
}
