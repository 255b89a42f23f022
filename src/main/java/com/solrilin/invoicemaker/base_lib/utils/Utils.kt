package com.solrilin.invoicemaker.base_lib.utils

import android.app.DatePickerDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.exifinterface.media.ExifInterface
import com.solrilin.invoicemaker.base_lib.localevent.Time
import java.security.MessageDigest
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

object Utils {
    /**
     * Auto invoice number as shown and saved: "INV" and the counter padded to four digits, so 7
     * gives "INV0007" and 12345 gives "INV12345".
     */
    fun handleInvoiceNumber(number: Int): String = "INV" + number.toString().padStart(4, '0')

    /**
     * Same as handleInvoiceNumber with the "EST" prefix.
     */
    fun handleEstimateNumber(number: Int): String = "EST" + number.toString().padStart(4, '0')

    /**
     * Turns a shown amount back into a plain number string for BigDecimal, or "" when it holds no
     * digit. Raw input ("1234.5") and percents ("10.5%") keep their dot. Currency text ("$1,234.50",
     * "1.234,50 €") loses its symbols; its last separator is the decimal one when 1 or 2 digits
     * follow it (amounts are shown with at most 2), otherwise every separator groups thousands.
     */
    fun handleDisplayText(text: String): String {
        val trimmed = text.trim()
        val plain = trimmed.removeSuffix("%").trim()
        if (plain.matches(Regex("\\d*\\.?\\d*"))) {
            // Digits with at most one dot pass through as typed: "10.5%" gives "10.5". A lone "."
            // gives "" because it holds no digit.
            return if (plain.any { it.isDigit() }) plain else ""
        }
        // Keeps digits and separators only, so "1.234,50 €" becomes "1.234,50".
        val number = plain.replace(Regex("[^0-9.,]"), "")
        if (number.none { it.isDigit() }) return ""
        val lastSeparator = number.indexOfLast { it == '.' || it == ',' }
        // With no separator the digits are the whole amount: "$12" gives "12".
        if (lastSeparator < 0) return number
        val whole = number.substring(0, lastSeparator).replace(Regex("[.,]"), "")
        val fraction = number.substring(lastSeparator + 1)
        // "1.234,50" gives "1234.50". "$1,234" has 3 digits after its comma, so it gives "1234",
        // and "1,234,567" gives "1234567".
        return if (fraction.length in 1..2) "$whole.$fraction" else whole + fraction
    }

    /**
     * First millisecond of the month of date, in the device time zone.
     */
    fun getTimeBeginOfMonth(date: Date): Long {
        return Calendar.getInstance().apply {
            time = date
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * Last millisecond of the month of date, in the device time zone.
     */
    fun getTimeEndOfMonth(date: Date): Long {
        return Calendar.getInstance().apply {
            // The maximum is read after time is set, so it is the length of date's own month, such
            // as 29 for February of a leap year.
            time = date
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis
    }

    /**
     * Date picker that opens on selectedDate, else reportedDate, else today, and allows no day
     * before minDate. The picked day keeps the time of day of the date it opened on.
     */
    fun showCalendar(
        context: Context,
        reportedDate: Long? = null,
        selectedDate: Long? = null,
        minDate: Long? = null,
        callback: (Long) -> Unit
    ) {
        val calendar = Calendar.getInstance().apply {
            // selectedDate wins over reportedDate. Its time of day carries into the result.
            timeInMillis = selectedDate ?: reportedDate ?: System.currentTimeMillis()
        }
        // The listener writes into calendar, so only year, month and day change. The month is
        // 0-based in both the picker and Calendar.
        DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                callback(calendar.timeInMillis)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            // Without minDate any past day can be picked.
            minDate?.let { datePicker.minDate = it }
        }.show()
    }

    /**
     * Month and year picker opening on the month of current; no month before that of minTime can
     * be picked. Gives the first millisecond of the picked month for MONTH_BEGIN and the last one
     * for MONTH_END.
     */
    fun showCalendarYearAndMonth(
        context: Context,
        time: Time,
        current: Long,
        minTime: Long? = null,
        callback: (Long) -> Unit
    ) {
        val calendar = Calendar.getInstance().apply { timeInMillis = current }
        val min = minTime?.let { Calendar.getInstance().apply { timeInMillis = it } }
        // Without minTime the years run from 50 before current's year to 50 after it.
        val minYear = min?.get(Calendar.YEAR) ?: (calendar.get(Calendar.YEAR) - 50)
        val monthPicker = NumberPicker(context).apply {
            // Month names are always in US English. shortMonths has 13 entries, so only the first
            // 12, indexed like Calendar.MONTH, are kept.
            displayedValues = DateFormatSymbols(Locale.US).shortMonths.copyOfRange(0, 12)
            minValue = 0
            maxValue = 11
            value = calendar.get(Calendar.MONTH)
        }
        val yearPicker = NumberPicker(context).apply {
            minValue = minYear
            maxValue = maxOf(calendar.get(Calendar.YEAR), minYear) + 50
            // If current lies before minTime's year, the picker opens on minYear.
            value = maxOf(calendar.get(Calendar.YEAR), minYear)
        }
        // In the year of minTime only its month and later ones can be picked.
        val limitMonths = {
            if (min != null && yearPicker.value == minYear) {
                // In minTime's year a month before minTime's moves up to it: May becomes July when
                // minTime is in July.
                monthPicker.value = maxOf(monthPicker.value, min.get(Calendar.MONTH))
            }
        }
        // Applied once up front because current may itself lie before minTime's month.
        limitMonths()
        monthPicker.setOnValueChangedListener { _, _, _ -> limitMonths() }
        yearPicker.setOnValueChangedListener { _, _, _ -> limitMonths() }
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(monthPicker)
            addView(yearPicker)
        }
        AlertDialog.Builder(context)
            .setView(layout)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val picked = Calendar.getInstance().apply {
                    // Drops current's time of day and fields, so only the picked year and month
                    // reach the month-bound helpers.
                    clear()
                    set(yearPicker.value, monthPicker.value, 1)
                }.time
                // Any Time other than MONTH_END gives the first millisecond of the month.
                callback(
                    if (time == Time.MONTH_END) getTimeEndOfMonth(picked) else getTimeBeginOfMonth(picked)
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Decodes the image at uri turned upright by its EXIF orientation, or null when it cannot be
     * read.
     */
    fun rotateBitmapOrientation2(context: Context, uri: Uri): Bitmap? {
        return try {
            // decodeStream uses up the stream, so the orientation is read from a second, fresh
            // stream.
            val bitmap = context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it)
            } ?: return null
            // A null stream counts as normal orientation. An EXIF read error lands in the catch
            // and gives null.
            val orientation = context.contentResolver.openInputStream(uri)?.use {
                ExifInterface(it).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            } ?: ExifInterface.ORIENTATION_NORMAL
            // Only the three rotations are handled; flipped or transposed orientations return the
            // bitmap as decoded.
            val degrees = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> return bitmap
            }
            val matrix = Matrix().apply { postRotate(degrees) }
            // For 90 and 270 degrees the result has width and height swapped; true filters the
            // rotated pixels.
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * SHA-1 of the app's signing certificate as upper-case hex, the form Google APIs expect in
     * X-Android-Cert; null when the package or its signature cannot be read.
     */
    @Suppress("DEPRECATION")
    fun getSignature(pm: PackageManager, packageName: String): String? {
        return try {
            val packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            // Only the first signer is hashed; any other signers are ignored.
            val signature = packageInfo.signatures?.firstOrNull() ?: return null
            MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())
                .joinToString("") { String.format("%02X", it) }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
