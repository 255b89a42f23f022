/*
 * Walks the first-run path from the splash screen into onboarding on the real app. The tests check
 * what the business-page form stores in the User row, including a logo picked from the gallery,
 * and where Create invoice and skip lead. The profile save and the logo copy complete off the main
 * thread, so waitFor polls for them, and storedUser reads the row on a worker thread.
 * endAppProcess runs after each test.
 */
package com.solrilin.invoicemaker.features.onboarding

import com.solrilin.invoicemaker.endAppProcess
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.data.local.IStorage
import com.solrilin.invoicemaker.base_lib.data.local.dao.UserDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.User
import com.solrilin.invoicemaker.features.addinvoice.AddInvoiceFragment
import com.solrilin.invoicemaker.features.main.MainActivity
import com.solrilin.invoicemaker.features.onboarding.intro.IntroFragment
import com.solrilin.invoicemaker.features.splash.SplashActivity
import com.solrilin.invoicemaker.manager.UserManager
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {
    /**
     * Robolectric's application, used to grant permissions, reach the cache and files directories
     * and read started activities.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() {
        endAppProcess()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for the work the app runs on its io threads. */
    private fun <T> waitFor(read: () -> T?): T {
        repeat(100) {
            idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** First run: splash -> onboarding -> Get started, on the business page. */
    private fun openBusinessPage(): OnBoardingActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper clock five seconds, so anything the splash posts with a delay
        // has run before its started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Builds onboarding from the exact intent the splash started, so anything that intent
        // carries reaches the activity.
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(splash).nextStartedActivity)
            .setup().visible().get()
        onboarding.findViewById<View>(R.id.btnGetStarted)!!.performClick()
        idle()
        // The business page is not used until UserManager reports a current user.
        waitFor { koin.get<UserManager>().getCurrentUser() }
        return onboarding
    }

    /** The stored User row once a profile save has reached it (Room refuses the main thread). */
    private fun storedUser(): User? {
        var user: User? = null
        // Finds the row by the uid kept under pref_uid in IStorage, with an empty string when none
        // is kept.
        thread { user = koin.get<UserDao>().getUserByUid(koin.get<IStorage>().getString("pref_uid", "")) }.join()
        // A row without updateAt counts as not yet saved, so waitFor keeps polling until the
        // profile save has written it.
        return user?.takeIf { it.updateAt != null }
    }

    @Test
    fun businessPageIsStoredWithItsLogoAndCreateInvoiceOpensTheEditor() {
        val activity = openBusinessPage()
        activity.findViewById<EditText>(R.id.edtBuzName)!!.setText("Acme Repairs")
        activity.findViewById<EditText>(R.id.edtEmail)!!.setText("acme@example.com")
        activity.findViewById<EditText>(R.id.edtPhone)!!.setText("555-0100")
        activity.findViewById<EditText>(R.id.edtAddress1)!!.setText("1 Main St")

        // Logo from the gallery: the picker is answered with an image file.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.findViewById<View>(R.id.ivTakePhoto)!!.performClick()
        idle()
        val choices = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvChoice)!!
        // The dialog's list is measured and laid out by hand so its view holders exist; position 1
        // is the choice that sends ACTION_PICK, as asserted below.
        choices.measure(0, 0)
        choices.layout(0, 0, 400, 400)
        choices.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        val image = File(app.cacheDir, "logo.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Answers the pick request with a file URI to a 40 by 40 PNG written to the cache
        // directory.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // The picked image ends up as a non-empty file under captured in the files directory, and
        // its path is what the User row must store as the logo.
        val logo = waitFor { File(app.filesDir, "captured").listFiles()?.firstOrNull()?.takeIf { it.length() > 0 } }
        Thread.sleep(200) // the io thread records the path once the file is closed

        activity.findViewById<View>(R.id.btnNext)!!.performClick()
        val user = waitFor { storedUser() }
        assertEquals("Acme Repairs", user.buzName)
        assertEquals("acme@example.com", user.email)
        assertEquals("555-0100", user.phone)
        // Three address lines are stored; the two left blank are empty strings.
        assertEquals(listOf("1 Main St", "", ""), user.listOfAddress)
        assertEquals(logo.absolutePath, user.buzLogoPath)
        assertTrue(File(user.buzLogoPath!!).length() > 0)

        activity.findViewById<View>(R.id.btnCreateInvoice)!!.performClick()
        // Create invoice finishes onboarding and starts the main screen, which must open straight
        // on the invoice editor.
        assertTrue(activity.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity)
            .setup().visible().get()
        idle()
        assertEquals(
            listOf(AddInvoiceFragment::class.java),
            main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }
        )
    }

    @Test
    fun anEmptyBusinessNameIsStoredEmptyAndOnboardingGoesOn() {
        val activity = openBusinessPage()
        activity.findViewById<View>(R.id.btnNext)!!.performClick()
        val user = waitFor { storedUser() }
        // With nothing typed and no logo, both fields are stored as empty strings rather than
        // null, and the pager still moves on to page 1.
        assertEquals("", user.buzName)
        assertEquals("", user.buzLogoPath)
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.pager)!!.currentItem)
    }

    /** A recreation on the business page starts again at one intro, and a skip saves the page typed after it. */
    @Test
    fun aRecreatedOnboardingShowsOneIntroAndSkipSavesTheNewBusinessPage() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val controller = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(splash).nextStartedActivity).setup().visible()
        controller.get().findViewById<View>(R.id.btnGetStarted)!!.performClick()
        idle()
        // Recreated after Get started, the activity shows only the intro again, with no business
        // page and no second copy.
        val activity = controller.recreate().get()
        idle()
        assertEquals(listOf(IntroFragment::class.java), activity.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
        activity.findViewById<View>(R.id.btnGetStarted)!!.performClick()
        idle()
        activity.findViewById<EditText>(R.id.edtBuzName)!!.setText("Acme Repairs")
        // tvRight acts as skip here; it must still save the name typed after the recreation.
        activity.findViewById<View>(R.id.tvRight)!!.performClick()
        assertEquals("Acme Repairs", waitFor { storedUser() }.buzName)
    }
}
