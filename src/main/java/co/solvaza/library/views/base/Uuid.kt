package co.solvaza.library.views.base

import co.solvaza.library.managers.RxBus

/**
 * A new view id for RxBus listeners.
 */
fun createUuid(): Int = RxBus.newUUID
