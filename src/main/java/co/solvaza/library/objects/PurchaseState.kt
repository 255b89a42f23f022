/*
 * Three outcomes a purchase can have: purchased, subscribed or cancelled.
 */
package co.solvaza.library.objects

enum class PurchaseState {
    Purchased,
    Subscribed,
    Cancelled
}
