package com.solrilin.invoicemaker

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README "Start"), not part of the normal test run: starts the app's launcher
 * activity from the manifest, lets each screen run for 5 s, follows every activity the app starts
 * and writes a PNG of each screen into target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun start() {
        assumeTrue("run with -DstartApp=true", System.getProperty("startApp") == "true")
        val app = RuntimeEnvironment.getApplication()
        val screens = File("target/screens").apply { mkdirs() }
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var index = 1
        while (intent != null && index <= 10) {
            @Suppress("UNCHECKED_CAST")
            val clazz = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(clazz, intent).setup().visible().get()
            shadowOf(Looper.getMainLooper()).idle()
            val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
                ?.filter { it.isVisible }?.joinToString { it.javaClass.simpleName }.orEmpty()
            val name = "%02d-%s".format(index, clazz.simpleName)
            val decor = activity.window.decorView
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            File(screens, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen $index: activity ${clazz.simpleName}" +
                (if (fragments.isNotEmpty()) ", fragments $fragments" else "") + " -> target/screens/$name.png")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            intent = shadowOf(activity).nextStartedActivity
            index++
        }
    }
}
