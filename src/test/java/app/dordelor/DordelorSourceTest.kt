/*
 * Loads video files through DordelorSource, with the backend property pointing its requests at the
 * local backend while the URLs keep the public host.
 */
package app.dordelor

import app.network.AppOkHttp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
class DordelorSourceTest {
    private val backend = StubBackend.start(0)

    @After
    fun tearDown() {
        System.clearProperty(AppOkHttp.BACKEND_PROPERTY)
        backend.stop()
    }

    @Test
    fun videoFilesAreLoadedByTheIdInItsUrl() {
        System.setProperty(AppOkHttp.BACKEND_PROPERTY, backend.baseUrl())
        val video = DordelorSource().loadVideo("https://www.dordelor.com/v/dd0001").blockingFirst()
        assertEquals(true, video.success)
        // Both qualities come back, labelled, in this order.
        assertEquals(listOf("720p", "480p"), video.data!!.map { it.label })

        // An id the backend does not know gives success false.
        assertEquals(false, DordelorSource().loadVideo("https://www.dordelor.com/v/unknown").blockingFirst().success)
    }
}
