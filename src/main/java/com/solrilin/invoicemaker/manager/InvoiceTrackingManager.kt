/*
 * Turns user actions and counts from the invoice app into event objects for a shared analytics
 * tracker. Callers reach the single manager through the companion's getInstance(), then call one
 * log method per action. Each method builds the matching event from enum values or counts and
 * forwards it at once. The only state is the base tracker reference captured when the manager is
 * first built, so the log methods can be called in any order.
 */
package com.solrilin.invoicemaker.manager

import co.solvaza.library.managers.BaseEventTrackingManager
import com.solrilin.invoicemaker.base_lib.localevent.ScreenType
import com.solrilin.invoicemaker.base_lib.management.AddClientEvent
import com.solrilin.invoicemaker.base_lib.management.AddEstimateEvent
import com.solrilin.invoicemaker.base_lib.management.AddItemEvent
import com.solrilin.invoicemaker.base_lib.management.AllSetActionEvent
import com.solrilin.invoicemaker.base_lib.management.BusinessDetailEvent
import com.solrilin.invoicemaker.base_lib.management.BusinessInfoAction
import com.solrilin.invoicemaker.base_lib.management.ButtonInvoiceType
import com.solrilin.invoicemaker.base_lib.management.ClientActionEvent
import com.solrilin.invoicemaker.base_lib.management.ClientCountEvent
import com.solrilin.invoicemaker.base_lib.management.CreateClientEvent
import com.solrilin.invoicemaker.base_lib.management.CreateInvoiceEvent
import com.solrilin.invoicemaker.base_lib.management.CreateItemEvent
import com.solrilin.invoicemaker.base_lib.management.DirectStoreEvent
import com.solrilin.invoicemaker.base_lib.management.DirectStoreEventType
import com.solrilin.invoicemaker.base_lib.management.EstimateActionEvent
import com.solrilin.invoicemaker.base_lib.management.GetStartedEvent
import com.solrilin.invoicemaker.base_lib.management.HomeActionEvent
import com.solrilin.invoicemaker.base_lib.management.HomeActionType
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionEvent
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionType
import com.solrilin.invoicemaker.base_lib.management.InvoiceCaptureEvent
import com.solrilin.invoicemaker.base_lib.management.InvoiceCountEvent
import com.solrilin.invoicemaker.base_lib.management.InvoiceCreateStatusEvent
import com.solrilin.invoicemaker.base_lib.management.InvoiceEnableType
import com.solrilin.invoicemaker.base_lib.management.InvoiceNextActionEvent
import com.solrilin.invoicemaker.base_lib.management.InvoiceNumberEvent
import com.solrilin.invoicemaker.base_lib.management.InvoiceSourceType
import com.solrilin.invoicemaker.base_lib.management.ItemActionEvent
import com.solrilin.invoicemaker.base_lib.management.ItemCountEvent
import com.solrilin.invoicemaker.base_lib.management.NextActionEventType
import com.solrilin.invoicemaker.base_lib.management.ReportEvent
import com.solrilin.invoicemaker.base_lib.management.ReportEventType
import com.solrilin.invoicemaker.base_lib.management.ScreenInvoiceType
import com.solrilin.invoicemaker.base_lib.management.ScreenReportType
import com.solrilin.invoicemaker.base_lib.management.SettingAction
import com.solrilin.invoicemaker.base_lib.management.SkipEvent
import com.solrilin.invoicemaker.base_lib.management.StatusEventType

/**
 * Only one shared instance exists, reached through getInstance(). Each log method wraps its
 * arguments in one event object and passes it to the shared base tracker. Nothing is checked,
 * deduplicated or stored here.
 */
class InvoiceTrackingManager private constructor() {
    /**
     * Looked up once when the manager is built and never reassigned. If getInstance() returns null
     * at that moment, every log call below stays a silent no-op for the life of this manager.
     */
    private val baseEventTrackingManager: BaseEventTrackingManager? = BaseEventTrackingManager.getInstance()
    /**
     * Each log method builds a fresh event object per call, so no state is shared between calls.
     * Logging the same action twice sends two events to the tracker.
     */
    fun logCreateInvoiceEvent(buttonType: ButtonInvoiceType, screenType: ScreenInvoiceType) {
        val invoiceEvent = CreateInvoiceEvent(buttonType, screenType)
        baseEventTrackingManager?.logEvent(invoiceEvent)
    }

    /**
     * The action value goes straight into InvoiceNextActionEvent, so the caller alone decides
     * which next step is recorded.
     */
    fun logNextActionEvent(action: NextActionEventType) {
        val nextActionEvent =
            InvoiceNextActionEvent(action)
        baseEventTrackingManager?.logEvent(nextActionEvent)
    }

    /**
     * The raw Int goes into the event, zero included. This method reads no list itself, so the
     * caller decides when the count is taken.
     */
    fun logClientCount(count: Int) {
        val clientCountEvent =
            ClientCountEvent(count)
        baseEventTrackingManager?.logEvent(clientCountEvent)
    }

    /**
     * Shares ButtonInvoiceType with logCreateItemEvent and logAllSetActionEvent, so only the event
     * class tells the three flows apart.
     */
    fun logCreateClientEvent(buttonType: ButtonInvoiceType) {
        val createClientEvent =
            CreateClientEvent(buttonType)
        baseEventTrackingManager?.logEvent(createClientEvent)
    }

    fun logInvoiceCountEvent(count: Int) {
        val invoiceCountEvent =
            InvoiceCountEvent(count)
        baseEventTrackingManager?.logEvent(invoiceCountEvent)
    }

    /**
     * One of three outcome methods that take StatusEventType, alongside logInvoiceNumberEvent and
     * logBusinessDetailEvent.
     */
    fun logInvoiceCreateStatusEvent(status: StatusEventType) {
        val invoiceCreateStatusEvent =
            InvoiceCreateStatusEvent(status)
        baseEventTrackingManager?.logEvent(invoiceCreateStatusEvent)
    }

    fun logHomeActionEvent(action: HomeActionType) {
        val homeActionEvent =
            HomeActionEvent(action)
        baseEventTrackingManager?.logEvent(homeActionEvent)
    }

    fun logCreateItemEvent(type: ButtonInvoiceType) {
        val createItemEvent =
            CreateItemEvent(type)
        baseEventTrackingManager?.logEvent(createItemEvent)
    }

    fun logItemCountEvent(count: Int) {
        val itemCountEvent =
            ItemCountEvent(count)
        baseEventTrackingManager?.logEvent(itemCountEvent)
    }

    fun logInvoiceNumberEvent(status: StatusEventType) {
        val invoiceNumberEvent =
            InvoiceNumberEvent(status)
        baseEventTrackingManager?.logEvent(invoiceNumberEvent)
    }

    /**
     * Six methods here reuse InvoiceActionType. The same action value sent through
     * logSettingAction or logEstimateActionEvent lands in a different event class, and that class
     * is what separates the contexts.
     */
    fun logInvoiceActionEvent(action: InvoiceActionType) {
        val invoiceActionEvent =
            InvoiceActionEvent(action)
        baseEventTrackingManager?.logEvent(invoiceActionEvent)
    }

    /**
     * logAddItemEvent takes the same source and list-enable pair, and both pass them to their
     * events in parameter order.
     */
    fun logAddClientEvent(fromSource: InvoiceSourceType, listEnable: InvoiceEnableType) {
        val addClientEvent =
            AddClientEvent(fromSource, listEnable)
        baseEventTrackingManager?.logEvent(addClientEvent)
    }

    fun logAddItemEvent(fromSource: InvoiceSourceType, listEnable: InvoiceEnableType) {
        val addItemEvent =
            AddItemEvent(fromSource, listEnable)
        baseEventTrackingManager?.logEvent(addItemEvent)
    }

    /**
     * The only method that records three values. Action, source and status reach ClientActionEvent
     * in that order.
     */
    fun logClientActionEvent(
        action: InvoiceActionType,
        source: InvoiceSourceType,
        status: StatusEventType
    ) {
        val clientActionEvent =
            ClientActionEvent(action, source, status)
        baseEventTrackingManager?.logEvent(clientActionEvent)
    }

    fun logItemActionEvent(action: InvoiceActionType, status: StatusEventType) {
        val actionEvent =
            ItemActionEvent(action, status)
        baseEventTrackingManager?.logEvent(actionEvent)
    }

    fun logBusinessDetailEvent(status: StatusEventType) {
        val businessDetailEvent =
            BusinessDetailEvent(status)
        baseEventTrackingManager?.logEvent(businessDetailEvent)
    }

    fun logSettingAction(action: InvoiceActionType) {
        val settingAction =
            SettingAction(action)
        baseEventTrackingManager?.logEvent(settingAction)
    }

    /**
     * Pairs the action with a ScreenInvoiceType, unlike logSettingAction, which sends the action
     * alone.
     */
    fun logBusinessInfoAction(action: InvoiceActionType, screen: ScreenInvoiceType) {
        val businessInfoAction =
            BusinessInfoAction(action, screen)
        baseEventTrackingManager?.logEvent(businessInfoAction)
    }

    fun logAllSetActionEvent(button: ButtonInvoiceType) {
        val allSetActionEvent =
            AllSetActionEvent(button)
        baseEventTrackingManager?.logEvent(allSetActionEvent)
    }

    /**
     * Takes no arguments, so the event carries only its type, and calling it twice logs two
     * identical events.
     */
    fun logGetStartedEvent() {
        val getStartedEvent =
            GetStartedEvent()
        baseEventTrackingManager?.logEvent(getStartedEvent)
    }

    fun logSkipEvent() {
        val skipEvent =
            SkipEvent()
        baseEventTrackingManager?.logEvent(skipEvent)
    }

    fun logInvoiceCaptureEvent(screen: ScreenInvoiceType) {
        val invoiceCaptureEvent =
            InvoiceCaptureEvent(screen)
        baseEventTrackingManager?.logEvent(invoiceCaptureEvent)
    }

    /**
     * Like logCreateInvoiceEvent, records both a button and a ScreenInvoiceType.
     */
    fun logAddEstimateEvent(button: ButtonInvoiceType, screen: ScreenInvoiceType) {
        val addEstimateEvent =
            AddEstimateEvent(button, screen)
        baseEventTrackingManager?.logEvent(addEstimateEvent)
    }

    /**
     * Uses ScreenReportType rather than ScreenInvoiceType for its screen value.
     */
    fun logReportEvent(eventType: ReportEventType, screen: ScreenReportType) {
        val reportEvent =
            ReportEvent(eventType, screen)
        baseEventTrackingManager?.logEvent(reportEvent)
    }

    /**
     * Its screen comes from the localevent package's ScreenType, not from the management package's
     * screen enums that the other methods use.
     */
    fun logDirectStoreEvent(eventType: DirectStoreEventType, screen: ScreenType) {
        val storeEvent =
            DirectStoreEvent(eventType, screen)
        baseEventTrackingManager?.logEvent(storeEvent)
    }

    /**
     * Estimate actions reuse InvoiceActionType, so only EstimateActionEvent separates them from
     * invoice actions.
     */
    fun logEstimateActionEvent(action: InvoiceActionType) {
        val estimateActionEvent =
            EstimateActionEvent(action)
        baseEventTrackingManager?.logEvent(estimateActionEvent)
    }

    companion object {
        /**
         * lazy synchronizes its first initialisation by default, so concurrent first reads still
         * create exactly one manager. The constructor, and the base tracker lookup with it, runs
         * on the first getInstance(), not at class load.
         */
        private val INSTANCE: InvoiceTrackingManager by lazy {
            // The private constructor makes this the only place a manager is built.
            InvoiceTrackingManager()
        }

        /**
         * Returns the same non-null manager even when that manager's base tracker is null.
         */
        fun getInstance(): InvoiceTrackingManager = INSTANCE
    }
}
