/*
 * Builds an event named "skip" that carries an empty parameter map.
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo

class SkipEvent : EventInfo(name = "skip", params = mapOf())
