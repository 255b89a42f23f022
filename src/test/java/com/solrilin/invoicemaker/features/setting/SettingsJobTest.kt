/*
 * Robolectric tests that drive the settings screen of a running MainActivity through the MainRun
 * helpers. Every test first calls openSettings, then taps views, answers dialogs and feeds
 * activity results back through Robolectric shadows. Work the app finishes later (file writes,
 * database saves, view updates) is awaited with MainRun.idleUntil polling a condition rather than
 * asserted right away. MainRun.finish runs after each test.
 */
package com.solrilin.invoicemaker.features.setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.data.local.IStorage
import com.solrilin.invoicemaker.base_lib.data.local.dao.InvoiceDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.UserDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice
import com.solrilin.invoicemaker.base_lib.localevent.InvoiceStatusType
import com.solrilin.invoicemaker.features.bottomsheet.CurrencyBottomSheet
import com.solrilin.invoicemaker.features.buzdetail.BuzDetailFragment
import com.solrilin.invoicemaker.features.client.MainRun
import com.solrilin.invoicemaker.features.client.MainRun.fragment
import com.solrilin.invoicemaker.features.client.MainRun.rows
import com.solrilin.invoicemaker.features.client.MainRun.tap
import com.solrilin.invoicemaker.features.client.MainRun.v
import com.solrilin.invoicemaker.features.invoicestatus.InvoiceStatusFragment
import com.solrilin.invoicemaker.features.main.MainActivity
import com.solrilin.invoicemaker.manager.UserManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    /**
     * JUnit calls this after every test, including failing ones.
     */
    @After
    fun tearDown() = MainRun.finish()

    /**
     * Waits for UserManager to report a current user before tapping the left toolbar icon, then
     * looks up the settings fragment by tag, asserts it is shown and returns it with the activity.
     */
    private fun openSettings(): Pair<MainActivity, SettingFragment> {
        val main = MainRun.start()
        MainRun.idleUntil("user") { MainRun.get<UserManager>().getCurrentUser() != null }
        main.v<View>(R.id.ivLeft).tap()
        val settings = main.fragment("settingFragment") as SettingFragment
        assertTrue(settings.isVisible)
        return main to settings
    }

    @Test
    fun businessDetailsAndLogoAreSavedAndShownInSettings() {
        val (main, settings) = openSettings()
        // Tapping the business info card opens the business detail fragment, found by its tag.
        settings.viewbinding!!.infoContainer.tap()
        val details = main.fragment("buzDetailFragment") as BuzDetailFragment
        assertTrue(details.isVisible)
        details.requireView().apply {
            v<EditText>(R.id.edtBuzName).setText("Solar Works")
            v<EditText>(R.id.edtEmail).setText("hello@solar.test")
            v<EditText>(R.id.edtAddress1).setText("1 Main St")
        }

        // Logo from the library: the photo sheet, the picker, then the picked image
        val image = Uri.parse("content://media/external/images/media/7")
        // An 8x8 bitmap is encoded as PNG in memory, and the next line registers those bytes with
        // the shadow content resolver, so opening the picked Uri returns a real image.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(main.contentResolver).registerInputStream(image, png.toByteArray().inputStream())
        details.viewbinding!!.ivBuzLogo.tap()
        // Row 1 of the photo choice sheet leads to the library picker here, while row 0 asks for
        // the camera permission in the camera test.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvChoice)!!.rows()[1].tap()
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Robolectric never launches the picker, so the test hands back its result itself, with
        // the chosen image Uri as the intent data.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))
        // The picked image is stored as a file under filesDir/captured; the wait ends once any
        // file there is non-empty.
        MainRun.idleUntil("logo file") { File(main.filesDir, "captured").listFiles()?.any { it.length() > 0 } == true }
        MainRun.settle()

        // The right toolbar action saves the details and returns to settings, as the next
        // assertion checks.
        main.v<View>(R.id.tvRight).tap()
        assertTrue(settings.isVisible)
        // An empty default means an unset uid would query the DAO with an empty string.
        val uid = MainRun.get<IStorage>().getString("pref_uid", "")
        // The save finishes later, so the test polls the stored business name before reading the
        // whole record once more.
        MainRun.idleUntil("saved user") { MainRun.io { MainRun.get<UserDao>().getUserByUid(uid) }.buzName == "Solar Works" }
        val user = MainRun.io { MainRun.get<UserDao>().getUserByUid(uid) }
        assertEquals("hello@solar.test", user.email)
        assertEquals("1 Main St", user.listOfAddress?.first())
        // The saved logo path must name a file that exists on disk, not just be non-null.
        assertTrue(File(user.buzLogoPath!!).isFile)
        MainRun.idleUntil("settings card") { settings.viewbinding!!.tvBuzName.text == "Solar Works" }
    }

    @Test
    fun aLogoFromTheCameraWaitsForTheCameraPermission() {
        val (main, settings) = openSettings()
        settings.viewbinding!!.infoContainer.tap()
        val details = main.fragment("buzDetailFragment") as BuzDetailFragment
        details.viewbinding!!.ivBuzLogo.tap()
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvChoice)!!.rows()[0].tap()
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // Robolectric records the permission request as a started activity whose action ends in
        // REQUEST_PERMISSIONS.
        assertTrue(shadowOf(main).nextStartedActivityForResult.intent.action!!.endsWith("REQUEST_PERMISSIONS"))

        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        // Granting on the shadow application does not call back, so the result is delivered to the
        // activity by hand.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val capture = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // Without an output Uri, the camera returns its photo as a Bitmap in the "data" extra,
        // which this result imitates.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        MainRun.idleUntil("logo file") { File(main.filesDir, "captured").listFiles()?.any { it.length() > 0 } == true }
    }

    @Test
    fun changingTheCurrencyToEuroRestartsTheScreenWithEuroAmounts() {
        // The due date is one day later, since 86_400_000 ms is 24 × 60 × 60 × 1000.
        val now = System.currentTimeMillis()
        MainRun.io {
            // A total of 1234.5 gives the euro check at the end a known number to look for.
            MainRun.get<InvoiceDao>().insertInvoice(Invoice(status = InvoiceStatusType.UNPAID.toString(), invoiceNumber = "INV0001",
                dateOfIssue = now, dueDate = now + 86_400_000L, listOfItems = emptyList(), listOfPhoto = emptyList(),
                subtotal = BigDecimal("1234.5"), discountAmount = BigDecimal.ZERO, taxAmount = BigDecimal.ZERO, taxRate = BigDecimal.ZERO,
                shippingFee = BigDecimal.ZERO, total = BigDecimal("1234.5"), balanceDue = BigDecimal("1234.5"), createAt = now))
        }
        val (main, settings) = openSettings()
        settings.viewbinding!!.currencyContainer.tap()
        // single() fails the test if zero sheets or more than one sheet are attached.
        val sheet = settings.childFragmentManager.fragments.filterIsInstance<CurrencyBottomSheet>().single()
        sheet.viewbinding!!.rvCurrency.rows().first { it.v<TextView>(R.id.tvShortCurrency).text == "EUR" }.tap()
        sheet.viewbinding!!.btnSave.tap()
        assertEquals("EUR", settings.viewbinding!!.tvCurrency.text.toString())

        // After the currency change, going back starts MainActivity again rather than just closing
        // it.
        main.onBackPressed()
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // Robolectric does not run the started intent, so a new activity is built from it.
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        val all = again.fragment("invoiceFragment").childFragmentManager.fragments.filterIsInstance<InvoiceStatusFragment>()
        MainRun.idleUntil("euro total") { all.any { it.viewbinding?.tvHeader2?.text?.contains("€") == true } }
        // Only "234" is checked, so the result does not depend on grouping or decimal separators:
        // for example, both 1,234.50 and 1.234,50 pass.
        assertTrue(all.first { it.viewbinding!!.tvHeader2.text.contains("€") }.viewbinding!!.tvHeader2.text.contains("234"))
    }
}
