/*
 * Builds an event named "get_started" that carries an empty parameter map.
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo

class GetStartedEvent : EventInfo(name = "get_started", params = mapOf())
