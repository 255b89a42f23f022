/*
 * Declares a response class with no properties or behavior of its own.
 */
package com.solrilin.invoicemaker.base_lib.data.remote.response

class BaseResponse
