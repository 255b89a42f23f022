/*
 * Three account kinds as plain constants with no data; NORMAL is declared first, so its ordinal is
 * 0.
 */
package com.solrilin.invoicemaker.base_lib.localevent

enum class UserType {
    NORMAL,
    GOOGLE,
    FACEBOOK
}
