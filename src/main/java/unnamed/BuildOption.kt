package unnamed

/**
 * Build flags, set to their release values.
 */
object BuildOption {
    /**
     * These are const, so values are inlined and a change needs a rebuild.
     */
    const val LOG_EVENT_TRACKING = true
    const val APPLY_TEST_VERSION = false
    const val SHOW_ADS = true
    const val TESTING_ADS = false
    // Free-use quotas stay on.
    const val QUOTA_LIMIT = true
    // Purchases are real, never consumed as in test mode.
    const val TESTING_PURCHASE = false
}
