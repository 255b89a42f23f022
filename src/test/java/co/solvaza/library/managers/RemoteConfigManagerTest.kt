package co.solvaza.library.managers

import android.os.Looper
import co.solvaza.library.objects.MyPair
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigManagerTest {
    @After
    fun clearConfigFile() {
        stopKoin()
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY)
    }

    @Test
    fun fetchedValuesReplaceTheDefaultsInTheirTypeAndAFailedFetchKeepsThem() {
        val threshold = MyPair<String, Any?>("add_invoice_threshold", 2L)
        val segment = MyPair<String, Any?>("user_segment_name", "")
        val results = mutableListOf<Triple<Boolean, Boolean, Boolean>>()
        val reload = {
            RemoteConfigManager.reloadConfig(FirebaseRemoteConfig.getInstance(), listOf(threshold, segment)) { previous, updated, fetched ->
                results += Triple(previous, updated, fetched)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        reload()
        assertEquals(Triple(false, false, false), results.last())
        assertEquals(2L, threshold.second)

        val file = File.createTempFile("remote-config", ".json").apply {
            writeText("""{"add_invoice_threshold": 5, "user_segment_name": "pro"}""")
            deleteOnExit()
        }
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, file.path)
        reload()
        assertEquals(Triple(false, true, true), results.last())
        assertEquals(5L, threshold.second)
        assertEquals("pro", segment.second)
    }
}
