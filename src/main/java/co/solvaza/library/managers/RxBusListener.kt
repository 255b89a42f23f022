package co.solvaza.library.managers

/**
 * A bus subscriber; its subscriptions are kept in RxBus.tracking under viewUUID.
 */
interface RxBusListener {
    /**
     * Must stay the same for the listener's lifetime, or unRegister misses its subscriptions.
     */
    val viewUUID: Int
}
