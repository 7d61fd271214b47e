/*
 * Writes an animated GIF89a stream one frame at a time. setOutput arms the encoder and resets it
 * to expect a first frame. The first addFrame writes the header, the logical screen, a fixed
 * 256-entry palette and, when a repeat count is set, the looping extension. Each frame then writes
 * a control block, an image descriptor and its LZW-compressed palette indexes. finishEncoding
 * writes the trailer and disarms the encoder, so frames added after it are refused; width and
 * height come from the first frame, and later frames are cropped or padded to them.
 */
package gif;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Encodes bitmaps as an animated GIF: setOutput, then addFrame for each frame and finishEncoding
 * once. Colours are mapped to a fixed 6x7x6 palette; the first frame sets the image size.
 */
public class GifEncoder {
    private OutputStream out;
    private int repeat = -1;
    /**
     * In hundredths of a second, the GIF delay unit; setDelay sets it and each frame's control
     * block writes it unchanged.
     */
    private int delay;
    private int width;
    private int height;
    private boolean started;
    private boolean firstFrame = true;

    /** The stream the GIF is written to; finishEncoding flushes it and the caller closes it. */
    public void setOutput(OutputStream os) {
        out = os;
        // A null stream leaves the encoder disarmed, so addFrame and finishEncoding return false.
        started = os != null;
        firstFrame = true;
    }

    /** 0 loops forever, a positive number loops that many times, -1 (the default) plays once. */
    public void setRepeat(int iter) {
        repeat = iter;
    }

    /** The delay after each frame, in milliseconds. */
    public void setDelay(int ms) {
        // Rounds to hundredths of a second: 125 ms gives 12.5, which rounds to 13, and anything
        // under 5 ms becomes 0.
        delay = Math.round(ms / 10.0f);
    }

    public boolean addFrame(Bitmap im) {
        if (im == null || !started) {
            return false;
        }
        try {
            // The header, screen, palette and loop blocks are written only before the first image,
            // so setRepeat has to be called before the first frame to take effect.
            if (firstFrame) {
                width = im.getWidth();
                height = im.getHeight();
                writeString("GIF89a");
                writeLogicalScreen();
                writePalette();
                if (repeat >= 0) {
                    writeNetscapeExt();
                }
            }
            byte[] indexed = indexPixels(im);
            writeGraphicCtrlExt();
            writeImageDesc();
            new LzwWriter(indexed).encode(out);
            // Cleared only once the whole frame has been written without an IOException.
            firstFrame = false;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the trailer and flushes; later calls do nothing. */
    public boolean finishEncoding() {
        if (!started) {
            return false;
        }
        // Cleared before writing, so even a failed write leaves the encoder finished and later
        // calls return false.
        started = false;
        try {
            // 0x3b is the GIF trailer byte that ends the stream.
            out.write(0x3b);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Quantises each pixel to 6 red, 7 green and 6 blue levels and packs them as r*42 + g*6 + b,
     * matching writePalette; alpha is ignored. Example: white gives levels 5, 6, 5 and index 251,
     * and grey 128 gives 3, 3, 3 and index 147. Pixels outside a smaller frame stay 0 and map to
     * index 0, black.
     */
    private byte[] indexPixels(Bitmap im) {
        int[] argb = new int[width * height];
        int w = Math.min(width, im.getWidth());
        int h = Math.min(height, im.getHeight());
        // The stride is the first frame's width, so a wider or taller frame is cropped to the
        // first frame's area.
        im.getPixels(argb, 0, width, 0, 0, w, h);
        byte[] indexed = new byte[width * height];
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            int r = (((c >> 16) & 0xff) * 5 + 127) / 255;
            int g = (((c >> 8) & 0xff) * 6 + 127) / 255;
            int b = ((c & 0xff) * 5 + 127) / 255;
            // The largest value is 5*42 + 6*6 + 5 = 251, so the index fits an unsigned byte and
            // never reaches the four padding entries.
            indexed[i] = (byte) (r * 42 + g * 6 + b);
        }
        return indexed;
    }

    private void writeLogicalScreen() throws IOException {
        writeShort(width);
        writeShort(height);
        // Global colour table of 256 entries, 8 bits per primary.
        out.write(0x80 | 0x70 | 7);
        // Background colour index 0, then pixel aspect ratio 0, meaning no aspect information.
        out.write(0);
        out.write(0);
    }

    /**
     * Inverts the packing in indexPixels: entry i has r = i/42, g = (i%42)/6 and b = i%6, each
     * scaled to 0-255, so entry 147 becomes 153, 127, 153. Entries 252 to 255 are black padding
     * that fills the table to 256.
     */
    private void writePalette() throws IOException {
        for (int i = 0; i < 256; i++) {
            if (i < 252) {
                int r = i / 42;
                int g = (i % 42) / 6;
                int b = i % 6;
                out.write(r * 255 / 5);
                out.write(g * 255 / 6);
                out.write(b * 255 / 5);
            } else {
                out.write(0);
                out.write(0);
                out.write(0);
            }
        }
    }

    /**
     * The application extension that makes viewers loop: block size 11 and the identifier, then a
     * 3-byte sub-block holding 1 and the little-endian loop count, then a 0 terminator.
     */
    private void writeNetscapeExt() throws IOException {
        out.write(0x21);
        out.write(0xff);
        out.write(11);
        writeString("NETSCAPE2.0");
        out.write(3);
        out.write(1);
        writeShort(repeat);
        out.write(0);
    }

    private void writeGraphicCtrlExt() throws IOException {
        out.write(0x21);
        out.write(0xf9);
        out.write(4);
        // Packed byte 0 means no transparency and no disposal method; it is followed by the delay,
        // transparent index 0 and the block terminator.
        out.write(0);
        writeShort(delay);
        out.write(0);
        out.write(0);
    }

    private void writeImageDesc() throws IOException {
        out.write(0x2c);
        // Each frame is placed at 0,0 with the first frame's full size; the final 0 means no local
        // colour table and no interlacing.
        writeShort(0);
        writeShort(0);
        writeShort(width);
        writeShort(height);
        out.write(0);
    }

    /**
     * GIF stores 16-bit values little-endian; only the low 16 bits of value are kept.
     */
    private void writeShort(int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    private void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            // Each char is written as its low byte, which matches ASCII for the signatures passed
            // here.
            out.write((byte) s.charAt(i));
        }
    }

    /** LZW compression of one image's 8-bit indexes, written as data sub-blocks. */
    private static class LzwWriter {
        /**
         * Codes grow from 9 bits up to GIF's limit of 12, so at most 4096 codes exist at once.
         */
        private static final int MAX_BITS = 12;
        private static final int MAX_CODE = 1 << MAX_BITS;
        private static final int INIT_BITS = 8;

        private final byte[] pixels;
        /**
         * The dictionary is indexed by prefix code * 256 + next byte and holds that string's code
         * or -1; 4096 * 256 entries cover every prefix and byte pair.
         */
        private final int[] table = new int[MAX_CODE * 256];
        /**
         * One data sub-block; at most 255 bytes are used, because a sub-block's length is a single
         * byte.
         */
        private final byte[] block = new byte[256];
        private int blockSize;
        private int bitBuffer;
        private int bitCount;

        LzwWriter(byte[] pixels) {
            this.pixels = pixels;
        }

        /**
         * Writes minimum code size 8, so clear is 256, end of information is 257 and the first
         * free code is 258. The prefix is extended while prefix+byte is in the table. On a miss,
         * it writes the prefix, adds the new string and restarts from that byte. Once 4096 codes
         * are in use, it writes a clear code at the current width and resets the table and the
         * width.
         */
        void encode(OutputStream os) throws IOException {
            os.write(INIT_BITS);
            int clearCode = 1 << INIT_BITS;
            int eoiCode = clearCode + 1;
            int codeSize = INIT_BITS + 1;
            int nextCode = eoiCode + 1;
            java.util.Arrays.fill(table, -1);
            writeCode(os, clearCode, codeSize);
            // An empty image produces only a clear code and the end code.
            if (pixels.length > 0) {
                int prefix = pixels[0] & 0xff;
                for (int i = 1; i < pixels.length; i++) {
                    int k = pixels[i] & 0xff;
                    int key = prefix * 256 + k;
                    int found = table[key];
                    if (found >= 0) {
                        prefix = found;
                        continue;
                    }
                    codeSize = writeDataCode(os, prefix, codeSize, nextCode);
                    if (nextCode < MAX_CODE) {
                        table[key] = nextCode;
                        nextCode++;
                    } else {
                        // Written at 12 bits, the width still in force, before the width drops
                        // back to 9.
                        writeCode(os, clearCode, codeSize);
                        java.util.Arrays.fill(table, -1);
                        codeSize = INIT_BITS + 1;
                        nextCode = eoiCode + 1;
                    }
                    prefix = k;
                }
                codeSize = writeDataCode(os, prefix, codeSize, nextCode);
            }
            writeCode(os, eoiCode, codeSize);
            // Pads the last partial byte with zero bits.
            if (bitCount > 0) {
                addByte(os, bitBuffer & 0xff);
            }
            flushBlock(os);
            // A zero-length sub-block ends the image data.
            os.write(0);
        }

        /**
         * Writes a code; once the next free code no longer fits the size, the following codes
         * are one bit wider (the decoder widens after adding its entry one code later).
         */
        private int writeDataCode(OutputStream os, int code, int size, int nextCode) throws IOException {
            writeCode(os, code, size);
            // Example: at width 9, a write made while nextCode is 512 puts this code in 9 bits and
            // every later one in 10. The width stops growing at 12.
            if (nextCode >= (1 << size) && size < MAX_BITS) {
                return size + 1;
            }
            return size;
        }

        private void writeCode(OutputStream os, int code, int size) throws IOException {
            // Packs codes least significant bit first. At most 7 bits are left over from before,
            // so with a 12-bit code the buffer holds at most 19 bits.
            bitBuffer |= code << bitCount;
            bitCount += size;
            while (bitCount >= 8) {
                addByte(os, bitBuffer & 0xff);
                bitBuffer >>>= 8;
                bitCount -= 8;
            }
        }

        private void addByte(OutputStream os, int b) throws IOException {
            block[blockSize++] = (byte) b;
            // A full sub-block is written out at once.
            if (blockSize == 255) {
                flushBlock(os);
            }
        }

        private void flushBlock(OutputStream os) throws IOException {
            if (blockSize > 0) {
                // The length byte goes first, then the data.
                os.write(blockSize);
                os.write(block, 0, blockSize);
                blockSize = 0;
            }
        }
    }
}
