/*
 * Names the two header sets NetworkInterceptor can add to outgoing requests.
 */
package com.solrilin.invoicemaker.interceptor

enum class InterceptType {
    GOOGLE,
    MS
}
