package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Runs a list of {@link ImageHeaderParser}s over image data from a {@link
 * ParcelFileDescriptorRewinder}, {@link java.io.InputStream} or {@link java.nio.ByteBuffer} and
 * returns the first known result.
 */
public final class ImageHeaderParserUtils {

    /**
     * Callers must be on API level 21 or higher.
     */
    @RequiresApi(21)
    public static int getOrientation(
            @NonNull List<ImageHeaderParser> parsers, @NonNull ParcelFileDescriptorRewinder rewinder,
            @NonNull ArrayPool options)
            throws IOException {
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                // Each parser gets its own stream, built from the file descriptor returned by
                // rewinder.rewindAndGet(). The finally block calls rewinder.rewindAndGet() again after every attempt,
                // even when opening or parsing threw.
                try {
                    is = new RecyclableBufferedInputStream(
                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), options);
                    return parser.getOrientation(is, options);
                } finally {
                    if (is != null) {
                        // A failure to close is swallowed so it cannot replace the parser's result
                        // or its exception.
                        try {
                            is.close();
                        } catch (IOException e) { /* ignored */ }
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static int getOrientation(
            @NonNull List<ImageHeaderParser> parsers, @Nullable final InputStream is,
            @NonNull final ArrayPool options)
            throws IOException {
        // A null stream gives -1 without consulting any parser.
        if (is == null) {
            return -1;
        }
        // mark() and reset() below need mark support, so a stream whose markSupported() is false
        // is wrapped in a RecyclableBufferedInputStream first. Otherwise the caller's own stream is used.
        final InputStream reusableStream =
                !is.markSupported() ? new RecyclableBufferedInputStream(is, options) : is;
        // Mark the stream with a large enough offset (5 MB) that we're confident we'll be able to read
        // as much data as we need to.
        reusableStream.mark(5 * 1024 * 1024);
        // The read limit is 5 * 1024 * 1024 = 5,242,880 bytes. If a parser reads further, reset()
        // may throw IOException, which ends the search.
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                // Every parser, including the last, ends with the stream reset to the mark, so the
                // caller gets it back at the position it had on entry.
                try {
                    return parser.getOrientation(reusableStream, options);
                } finally {
                    // Reset the stream so that successive parsers read it from the marked start.
                    reusableStream.reset();
                }
            }
        });
    }

    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers,
                        @Nullable final ByteBuffer buffer, @NonNull final ArrayPool options)
            throws IOException {
        // A null buffer gives -1 without consulting any parser.
        if (buffer == null) {
            return -1;
        }
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                // The same buffer goes to every parser, and nothing here resets its position
                // between parsers.
                return parser.getOrientation(buffer, options);
            }
        });
    }

    /**
     * Adapts one input source to a single parser call, so getOrientationInternal can run the same search over
     * descriptors, streams and buffers.
     */
    public interface OrientationReader {
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Asks each parser in list order and returns the first result other than -1. -1 means no
     * parser knew, and is also the result for an empty list. The size is read once, so the list
     * must not shrink while this runs.
     */
    public static int getOrientationInternal(
            @NonNull List<ImageHeaderParser> parsers, OrientationReader reader)
            throws IOException {
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int result = reader.getOrientation(parsers.get(i));
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    @RequiresApi(21)
    @NonNull
    public static ImageHeaderParser.ImageType getType(
            @NonNull List<ImageHeaderParser> parsers, @NonNull ParcelFileDescriptorRewinder rewinder,
            @NonNull ArrayPool options)
            throws IOException {
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(
                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), options);
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) { /* ignored */ }
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType getType(
            @NonNull List<ImageHeaderParser> parsers, @Nullable final InputStream is,
            @NonNull final ArrayPool options)
            throws IOException {
        // A null stream gives UNKNOWN without consulting any parser.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final InputStream reusableStream =
                !is.markSupported() ? new RecyclableBufferedInputStream(is, options) : is;
        // Mark the stream with a large enough offset (5 MB) that we're confident we'll be able to read
        // as much data as we need to.
        reusableStream.mark(5 * 1024 * 1024);
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(reusableStream);
                } finally {
                    // Reset the stream to allow successive parsers to determine the type with a fresh stream.
                    reusableStream.reset();
                }
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType getType(
            @NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer buffer)
            throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                return parser.getType(buffer);
            }
        });
    }

    public interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Same search as getOrientationInternal, with UNKNOWN as the "no answer" value: returns the first type other than
     * UNKNOWN, or UNKNOWN if none matched or the list is empty.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getTypeInternal(
            @NonNull List<ImageHeaderParser> parsers, TypeReader reader)
            throws IOException {
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser.ImageType type = reader.getType(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
