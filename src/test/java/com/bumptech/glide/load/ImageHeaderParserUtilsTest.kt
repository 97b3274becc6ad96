/*
 * Checks ImageHeaderParserUtils' orientation and type lookups with a DefaultImageHeaderParser. The
 * inputs are a JPEG built byte by byte and a 2x2 PNG written by ImageIO. Streams are read with the
 * shared LruArrayPool and buffers through ByteBuffer.wrap. A null input and an empty parser list
 * both give -1 or UNKNOWN.
 */
package com.bumptech.glide.load

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FilterInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ImageHeaderParserUtilsTest {

    private val pool = LruArrayPool()
    private val parsers = listOf<ImageHeaderParser>(DefaultImageHeaderParser())

    /** SOI, then an APP1 segment whose big-endian EXIF block holds one entry: orientation [value]. */
    private fun jpegWithOrientation(value: Int): ByteArray {
        val tiff = byteArrayOf(
            'M'.code.toByte(), 'M'.code.toByte(), 0, 42, 0, 0, 0, 8, // header, first IFD at 8
            0, 1, // one entry
            0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, value.toByte(), 0, 0, // orientation, SHORT, 1
            0, 0, 0, 0 // no next IFD
        )
        // The APP1 payload: the six-byte Exif identifier, then the TIFF block.
        val exif = "Exif\u0000\u0000".toByteArray(Charsets.ISO_8859_1) + tiff
        // A JPEG segment length counts its own two length bytes: 6 + 26 payload bytes make 32, so
        // the length is 34, written high byte first as 0 and then 34.
        val length = exif.size + 2
        return byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE1.toByte(),
            (length shr 8).toByte(), length.toByte()) + exif +
            byteArrayOf(0xFF.toByte(), 0xD9.toByte())
    }

    private fun png(): ByteArray = ByteArrayOutputStream().also {
        // ImageIO supplies real PNG bytes, signature included.
        ImageIO.write(BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()

    @Test
    fun orientationIsReadFromStreamAndBuffer() {
        val jpeg = jpegWithOrientation(6)
        val stream = ByteArrayInputStream(jpeg)
        // Orientation 6 is read from a stream that supports mark.
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, stream, pool))
        // The caller's stream is handed back at its start.
        assertEquals(0xFF, stream.read())
        // A stream without mark support is wrapped, and still answers.
        val plain = object : FilterInputStream(ByteArrayInputStream(jpeg)) {
            override fun markSupported() = false
        }
        // The same answer comes from a stream that refuses mark.
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, plain, pool))
        // The buffer form reads the same bytes without a stream.
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, ByteBuffer.wrap(jpeg), pool))
    }

    @Test
    fun typeIsReadFromStreamAndBuffer() {
        val png = png()
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderParserUtils.getType(parsers, ByteArrayInputStream(png), pool))
        // getType also has a buffer overload that takes no pool.
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(png)))
        assertEquals(ImageHeaderParser.ImageType.JPEG,
            ImageHeaderParserUtils.getType(parsers, ByteArrayInputStream(jpegWithOrientation(1)), pool))
    }

    @Test
    fun noInputOrNoParserGivesNoAnswer() {
        // The casts pick the stream or the buffer overload for a null argument.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, null as InputStream?, pool))
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, null as ByteBuffer?, pool))
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, null, pool))
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, null))

        val jpeg = jpegWithOrientation(6)
        // With no parser to ask, even a valid JPEG gives -1 and UNKNOWN.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(emptyList(), ByteArrayInputStream(jpeg), pool))
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserUtils.getType(emptyList(), ByteBuffer.wrap(jpeg)))
    }
}
