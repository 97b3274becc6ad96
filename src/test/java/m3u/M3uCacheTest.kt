/*
 * Tests of M3uCache against the local StubBackend. load fetches and parses a served playlist, and
 * parse reads raw M3U text. A playlist name the backend does not know must end in IOException.
 */
package m3u

import com.app.data.repository.database.model.LocalPackageModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class M3uCacheTest {
    /**
     * Port 0 picks a free port. JUnit builds a new instance for each test method, so each test
     * gets its own backend, stopped in tearDown.
     */
    private val backend = StubBackend.start(0)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun playlistIsParsedIntoEntriesWithTheirGroups() {
        val entries = M3uCache(LocalPackageModel()).load("${backend.baseUrl()}/m3u/demo.m3u")
        assertEquals(6, entries.size)
        // distinct keeps first-seen order, so the groups must come out in the order the playlist
        // lists them.
        assertEquals(listOf("News", "Sports", "Movies"), entries.map { it.group }.distinct())
        val first = entries.first()
        assertEquals(true, first.url!!.startsWith(backend.baseUrl()))
        assertEquals(false, first.name.isNullOrEmpty())
        assertEquals(true, first.logo!!.startsWith(backend.baseUrl()))
    }

    @Test
    fun titleFollowsTheAttributesAndLinesWithoutUrlAreDropped() {
        val entries = M3uCache.parse(
            "#EXTM3U\n#EXTINF:-1 tvg-logo=\"a,b.png\" group-title=\"Kids, Family\",Cartoons, Daily\n" +
                "#EXTVLCOPT:http-user-agent=x\nhttp://h/1.m3u8\n#EXTINF:-1,No url\n"
        )
        // Commas inside quoted attributes do not split the title, which is everything after the
        // comma that ends the attributes. The #EXTVLCOPT line is skipped, and the trailing #EXTINF
        // with no URL line yields nothing, which leaves one entry.
        assertEquals(1, entries.size)
        assertEquals("Cartoons, Daily", entries[0].name)
        assertEquals("Kids, Family", entries[0].group)
        assertEquals("a,b.png", entries[0].logo)
        assertEquals("http://h/1.m3u8", entries[0].url)
    }

    @Test(expected = IOException::class)
    fun missingPlaylistFails() {
        // "none" is not a key of the catalogue's playlists, so the stub answers 404.
        M3uCache(LocalPackageModel()).load("${backend.baseUrl()}/m3u/none.m3u")
    }
}
