// Stand-in for SVGAPlayer (com.opensource.svgaplayer): reads an SVGA file's movie header (zlib protobuf, or a zip with movie.binary / movie.spec) off the main thread and calls back on it; anything it cannot decode ends in onError().
package com.opensource.svgaplayer;

import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Each decode runs on a new thread and posts exactly one callback to the main looper: onComplete
 * with the header values, or onError, including when reading or parsing throws.
 */
public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final SVGAParser shareParser = new SVGAParser();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static SVGAParser shareParser() {
        return shareParser;
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        new Thread(() -> {
            SVGAVideoEntity entity = null;
            try (InputStream in = url.openStream()) {
                entity = decode(readAll(in));
            } catch (Exception ignored) {
            }
            deliver(entity, callback);
        }, "SVGAParser").start();
    }

    /** Reads the named file; with no asset manager at hand, a name that is no readable file fails. */
    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        new Thread(() -> {
            SVGAVideoEntity entity = null;
            File file = new File(name);
            if (file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    entity = decode(readAll(in));
                } catch (Exception ignored) {
                }
            }
            deliver(entity, callback);
        }, "SVGAParser").start();
    }

    private void deliver(final SVGAVideoEntity entity, final ParseCompletion callback) {
        mainHandler.post(() -> {
            if (entity != null) callback.onComplete(entity);
            else callback.onError();
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static SVGAVideoEntity decode(byte[] data) throws Exception {
        // Data that starts with the zip signature is scanned entry by entry; the first
        // movie.binary or movie.spec entry decides the result, and a zip with neither gives null.
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K') {
            try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(data))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if (entry.getName().endsWith("movie.binary")) return fromProto(readAll(zip));
                    if (entry.getName().endsWith("movie.spec")) return fromSpec(new String(readAll(zip), StandardCharsets.UTF_8));
                }
            }
            return null;
        }
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buf);
            // Truncated zlib data stops here with finished() still false, so the result is null
            // instead of an endless loop.
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
            out.write(buf, 0, n);
        }
        boolean done = inflater.finished();
        inflater.end();
        return done ? fromProto(out.toByteArray()) : null;
    }

    /** MovieEntity field 2 is MovieParams: 1 viewBoxWidth, 2 viewBoxHeight, 3 fps, 4 frames. */
    private static SVGAVideoEntity fromProto(byte[] movie) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(movie);
        int tag;
        while ((tag = in.readTag()) != 0) {
            if (WireFormat.getTagFieldNumber(tag) == 2 && WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                CodedInputStream p = CodedInputStream.newInstance(in.readByteArray());
                float width = 0, height = 0;
                int fps = 0, frames = 0, t;
                while ((t = p.readTag()) != 0) {
                    switch (WireFormat.getTagFieldNumber(t)) {
                        case 1: width = p.readFloat(); break;
                        case 2: height = p.readFloat(); break;
                        case 3: fps = p.readInt32(); break;
                        case 4: frames = p.readInt32(); break;
                        default: p.skipField(t);
                    }
                }
                // Only the first field-2 message is read; a missing fps or frame count stays zero
                // and rejects the movie.
                return fps > 0 && frames > 0 ? new SVGAVideoEntity(width, height, fps, frames) : null;
            }
            in.skipField(tag);
        }
        return null;
    }

    private static SVGAVideoEntity fromSpec(String spec) throws Exception {
        JSONObject movie = new JSONObject(spec).getJSONObject("movie");
        JSONObject viewBox = movie.optJSONObject("viewBox");
        int fps = movie.optInt("fps", 20);
        int frames = movie.optInt("frames", 0);
        if (fps <= 0 || frames <= 0) return null;
        return new SVGAVideoEntity(viewBox == null ? 0 : viewBox.optDouble("width", 0),
                viewBox == null ? 0 : viewBox.optDouble("height", 0), fps, frames);
    }
}
