/*
 * Lists the setting entries that SettingScreenEvent logs in lowercase.
 */
package com.solrilin.invoicemaker.base_lib.management

enum class SettingType {
    STORE, SETUP_GUIDE, REVIEW_APP, SHARE_APP, CONTACT_US, PRIVACY_POLICY, TERMS
}
