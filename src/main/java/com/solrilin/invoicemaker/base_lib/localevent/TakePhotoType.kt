/*
 * Two plain constants, CAMERA and LIBRARY, with no attached data or behavior.
 */
package com.solrilin.invoicemaker.base_lib.localevent

enum class TakePhotoType {
    CAMERA,
    LIBRARY
}
