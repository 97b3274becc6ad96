/*
 * Fetches a bundle through PackageRepository.getIptvApp from the local backend and checks the
 * status, name, address and M3u flag of the result. It also checks that a bundle asked for at
 * another address is refused with 403.
 */
package app.repository.pkg

import app.network.AppOkHttp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
class PackageRepositoryTest {
    private val backend = StubBackend.start(0)
    private val repository = PackageRepository(RuntimeEnvironment.getApplication(), AppOkHttp())

    @After
    fun tearDown() {
        System.clearProperty(AppOkHttp.BACKEND_PROPERTY)
        backend.stop()
    }

    @Test
    fun bundleIsFetchedWithTheHashOfItsAddress() {
        // No backend property is set here: the address passed is the backend's own base URL.
        val result = repository.getIptvApp(backend.baseUrl()).blockingFirst()
        assertEquals(200, result.status)
        val bundle = result.firstModel()!!
        assertEquals("Demo bundle", bundle.name)
        // The bundle's uri is host and port, without the scheme of the base URL.
        assertEquals("127.0.0.1:${backend.port()}", bundle.uri)
        assertEquals(0, bundle.isM3u)
    }

    @Test
    fun bundleSignedForAnotherAddressIsRefused() {
        // The request is sent to the local backend, which signs with its own address.
        System.setProperty(AppOkHttp.BACKEND_PROPERTY, backend.baseUrl())
        val result = repository.getIptvApp("https://bundle.example.com").blockingFirst()
        // The backend answered, yet the result is 403 and holds no models.
        assertEquals(403, result.status)
        assertEquals(false, result.isNotEmpty())
    }
}
