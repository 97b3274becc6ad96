/*
 * Reads download models from pages the local backend serves: for xv1, XVidRepository.loadModel
 * gives the media URL and a Mozilla user agent, and for other pages an empty uri.
 */
package app.repository.xvid

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
class XVidRepositoryTest {
    private val backend = StubBackend.start(0)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun pageGivesItsDownloadUrlOrAnEmptyModel() {
        val found = XVidRepository().loadModel("${backend.baseUrl()}/xvid/xv1").blockingFirst()
        assertEquals("${backend.baseUrl()}/media/xvid-1.mp4", found.uri)
        assertEquals(true, found.userAgent!!.startsWith("Mozilla/5.0"))

        // Both xv2 and an unknown page come back as an empty uri rather than as an error.
        assertEquals("", XVidRepository().loadModel("${backend.baseUrl()}/xvid/xv2").blockingFirst().uri)
        assertEquals("", XVidRepository().loadModel("${backend.baseUrl()}/xvid/none").blockingFirst().uri)
    }
}
