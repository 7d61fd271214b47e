/*
 * Decodes a whole GIF in one read call. The stream is buffered into a byte array, and the header
 * sets the canvas size and global palette. readContents then walks the blocks, with
 * graphic-control blocks setting disposal, transparency and delay for the next image. Each image
 * is LZW-decoded and drawn onto a shared ARGB canvas, then a full-canvas Bitmap is stored with its
 * delay, and disposal readies the canvas for the next image. All parsing state lives in fields
 * shared by the private readers, and advance, getFrame and getDelay step through the stored frames
 * afterwards.
 */
package gif;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes a GIF file into its full-size frames: read the stream, then advance() to each frame and
 * take it with getFrame(); getDelay() gives the current frame's delay in milliseconds.
 */
public class GifDecoder {
    public static final int STATUS_OK = 0;
    public static final int STATUS_FORMAT_ERROR = 1;
    public static final int STATUS_OPEN_ERROR = 2;

    /**
     * Sets the size of the LZW code table, since GIF codes are at most 12 bits, giving 4096
     * entries.
     */
    private static final int MAX_STACK_SIZE = 4096;

    /**
     * Holds the buffered file only while read runs and is set to null at its end. pos is the next
     * byte to parse.
     */
    private byte[] data;
    private int pos;
    private int status;
    private int width;
    private int height;
    private int[] globalTable;
    private int bgIndex;

    // Graphic control of the next image.
    private int dispose;
    private boolean transparency;
    private int transIndex;
    private int delay;

    /**
     * Holds the composited picture, width*height ARGB pixels, that each new image is drawn over;
     * stored frames are snapshots of it.
     */
    private int[] canvas;
    private final List<Bitmap> frames = new ArrayList<>();
    private final List<Integer> delays = new ArrayList<>();
    /**
     * -1 means advance has not run yet, so getFrame returns null and getDelay uses frame 0.
     */
    private int framePointer = -1;

    /** Reads the whole GIF; returns STATUS_OK, STATUS_FORMAT_ERROR or STATUS_OPEN_ERROR. */
    public int read(InputStream is, int contentLength) {
        // Clears the results of an earlier read so frames from two files never mix.
        frames.clear();
        delays.clear();
        framePointer = -1;
        if (is == null) {
            status = STATUS_OPEN_ERROR;
            return status;
        }
        try {
            // Sets only the starting capacity, since the buffer grows as needed. A known length of
            // 1000 gives 5096, and an unknown or zero length gives 16384.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(contentLength > 0 ? contentLength + 4096 : 16384);
            byte[] chunk = new byte[16384];
            int n;
            while ((n = is.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            data = buffer.toByteArray();
            is.close();
        } catch (Exception e) {
            status = STATUS_OPEN_ERROR;
            return status;
        }
        pos = 0;
        status = STATUS_OK;
        // readByte throws IllegalStateException past the end, so truncated data lands in this
        // catch as a format error. Frames decoded before that point stay in the list.
        try {
            readHeader();
            if (status == STATUS_OK) {
                readContents();
            }
        } catch (RuntimeException e) {
            status = STATUS_FORMAT_ERROR;
        }
        // A file that parses but holds no image still counts as a format error.
        if (frames.isEmpty() && status == STATUS_OK) {
            status = STATUS_FORMAT_ERROR;
        }
        // Frees the raw bytes, keeping only the decoded frames.
        data = null;
        return status;
    }

    public int getFrameCount() {
        return frames.size();
    }

    /** Moves to the next frame, back to the first after the last. */
    public void advance() {
        if (frames.isEmpty()) {
            return;
        }
        // With three frames, the pointer goes -1, 0, 1, 2, 0 and so on.
        framePointer = (framePointer + 1) % frames.size();
    }

    /** The current frame, or null before the first advance(). */
    public Bitmap getFrame() {
        if (framePointer < 0 || framePointer >= frames.size()) {
            return null;
        }
        return frames.get(framePointer);
    }

    public Bitmap getNextFrame() {
        advance();
        return getFrame();
    }

    /** The delay of the current frame (of the first before any advance()), in milliseconds. */
    public int getDelay() {
        return getDelay(Math.max(framePointer, 0));
    }

    public int getDelay(int n) {
        // Any out-of-range index gives 0, including every index after a read that produced no
        // frames.
        if (n < 0 || n >= delays.size()) {
            return 0;
        }
        return delays.get(n);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    private int readByte() {
        if (pos >= data.length) {
            throw new IllegalStateException("end of data");
        }
        return data[pos++] & 0xff;
    }

    private int readShort() {
        // Combines two bytes little-endian, as GIF stores them: bytes 0x10 then 0x01 give 0x0110,
        // which is 272.
        return readByte() | (readByte() << 8);
    }

    private int[] readColorTable(int ncolors) {
        // Always has 256 entries, so any 8-bit pixel index is in bounds even with a smaller table.
        // Unused entries stay 0, which is transparent black.
        int[] tab = new int[256];
        for (int i = 0; i < ncolors; i++) {
            int r = readByte();
            int g = readByte();
            int b = readByte();
            tab[i] = 0xff000000 | (r << 16) | (g << 8) | b;
        }
        return tab;
    }

    private void readHeader() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            id.append((char) readByte());
        }
        // Checks only the GIF prefix and not the version bytes.
        if (!id.toString().startsWith("GIF")) {
            status = STATUS_FORMAT_ERROR;
            return;
        }
        width = readShort();
        height = readShort();
        int packed = readByte();
        boolean gctFlag = (packed & 0x80) != 0;
        // Takes the table size as 2^(n+1) for the low three bits n, so 0 gives 2 colours and 7
        // gives 256.
        int gctSize = 2 << (packed & 7);
        bgIndex = readByte();
        readByte(); // pixel aspect ratio
        if (gctFlag) {
            globalTable = readColorTable(gctSize);
        }
        if (width <= 0 || height <= 0) {
            status = STATUS_FORMAT_ERROR;
            return;
        }
        // Uses one int per pixel: a 100x100 GIF takes 10,000 entries, and each stored Bitmap adds
        // another 40,000 bytes.
        canvas = new int[width * height];
    }

    private void readContents() {
        while (status == STATUS_OK && pos < data.length) {
            // Follows the GIF block introducers: an image descriptor, an extension, or the
            // trailer. Stray zero bytes are skipped, and any other byte stops parsing as a format
            // error.
            int code = readByte();
            if (code == 0x2C) {
                readImage();
            } else if (code == 0x21) {
                int label = readByte();
                // Uses only the graphic-control extension; every other extension is skipped
                // sub-block by sub-block.
                if (label == 0xF9) {
                    readGraphicControl();
                } else {
                    skipBlocks();
                }
            } else if (code == 0x3B) {
                return;
            } else if (code != 0x00) {
                status = STATUS_FORMAT_ERROR;
            }
        }
    }

    private void readGraphicControl() {
        readByte(); // block size
        int packed = readByte();
        // Reads the disposal method from bits 2-4 of the packed byte and the transparency flag
        // from bit 0.
        dispose = (packed & 0x1c) >> 2;
        transparency = (packed & 1) != 0;
        // Converts the delay from hundredths of a second, so 5 becomes 50 ms.
        delay = readShort() * 10;
        transIndex = readByte();
        readByte(); // block terminator
    }

    private void skipBlocks() {
        int size;
        do {
            // Each sub-block starts with its length, and a zero length ends the chain. The
            // end-of-data test stops a damaged length from running on past the buffer.
            size = readByte();
            pos += size;
        } while (size > 0 && pos < data.length);
    }

    private void readImage() {
        int ix = readShort();
        int iy = readShort();
        int iw = readShort();
        int ih = readShort();
        int packed = readByte();
        boolean lctFlag = (packed & 0x80) != 0;
        boolean interlace = (packed & 0x40) != 0;
        int lctSize = 2 << (packed & 7);
        // A local palette replaces the global one for this image only. With neither, the image
        // cannot be coloured.
        int[] act = lctFlag ? readColorTable(lctSize) : globalTable;
        if (act == null) {
            status = STATUS_FORMAT_ERROR;
            return;
        }
        byte[] pixels = decodeImageData(iw * ih);

        // Disposal 3 restores the canvas afterwards, so it is copied before this image is drawn.
        int[] previous = dispose == 3 ? canvas.clone() : null;
        // Rows of an interlaced image come in four passes.
        int pass = 1;
        int inc = 8;
        int iline = 0;
        for (int i = 0; i < ih; i++) {
            int line = i;
            if (interlace) {
                if (iline >= ih) {
                    pass++;
                    switch (pass) {
                        case 2:
                            iline = 4;
                            break;
                        case 3:
                            iline = 2;
                            inc = 4;
                            break;
                        default:
                            iline = 1;
                            inc = 2;
                            break;
                    }
                }
                line = iline;
                iline += inc;
            }
            int y = iy + line;
            // Rows and columns beyond the logical screen are clipped instead of written out of
            // bounds.
            if (y >= height) {
                continue;
            }
            int sx = i * iw;
            for (int x = 0; x < iw; x++) {
                int cx = ix + x;
                if (cx >= width) {
                    break;
                }
                int index = pixels[sx + x] & 0xff;
                // Transparent pixels leave the canvas untouched, so the earlier picture shows
                // through.
                if (transparency && index == transIndex) {
                    continue;
                }
                canvas[y * width + cx] = act[index];
            }
        }
        // createBitmap copies the pixel array, so later drawing on canvas does not change stored
        // frames.
        frames.add(Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888));
        delays.add(delay);

        // Disposal prepares the canvas for the next image.
        if (dispose == 2) {
            // Disposal 2 clears this image's area to the background colour. It uses 0, fully
            // transparent, when the image used transparency or there is no global table.
            int fill = (transparency || globalTable == null) ? 0 : globalTable[bgIndex];
            for (int y = iy; y < Math.min(iy + ih, height); y++) {
                for (int x = ix; x < Math.min(ix + iw, width); x++) {
                    canvas[y * width + x] = fill;
                }
            }
        } else if (dispose == 3 && previous != null) {
            canvas = previous;
        }
        // Graphic-control values apply to one image only. An image without its own control block
        // gets no disposal, no transparency and a delay of 0.
        dispose = 0;
        transparency = false;
        delay = 0;
    }

    /** LZW-decodes the image's data sub-blocks into npix colour indexes. */
    private byte[] decodeImageData(int npix) {
        byte[] pixels = new byte[npix];
        short[] prefix = new short[MAX_STACK_SIZE];
        byte[] suffix = new byte[MAX_STACK_SIZE];
        byte[] pixelStack = new byte[MAX_STACK_SIZE + 1];

        // Reads the minimum code size. A value of 8 gives clear code 256, end code 257, first free
        // code 258, and 9-bit codes with mask 511.
        int dataSize = readByte();
        int clear = 1 << dataSize;
        int endOfInformation = clear + 1;
        int available = clear + 2;
        int oldCode = -1;
        int codeSize = dataSize + 1;
        int codeMask = (1 << codeSize) - 1;
        // Codes below clear stand for single pixels of that index.
        for (int code = 0; code < clear; code++) {
            prefix[code] = 0;
            suffix[code] = (byte) code;
        }

        // datum holds unread bits, lowest first, and count bytes remain in the current sub-block
        // from index bi. top is how full pixelStack is, and its entries come out in reverse.
        int datum = 0;
        int bits = 0;
        int count = 0;
        int first = 0;
        int top = 0;
        int pi = 0;
        int bi = 0;
        byte[] block = new byte[256];
        boolean terminated = false;

        while (pi < npix) {
            if (top == 0) {
                // Pulls in one more byte at a time until a whole code is available.
                if (bits < codeSize) {
                    if (count == 0) {
                        count = readBlock(block);
                        // A zero-length sub-block ends the data, and its terminator has then been
                        // consumed already.
                        if (count <= 0) {
                            terminated = true;
                            break;
                        }
                        bi = 0;
                    }
                    datum += (block[bi] & 0xff) << bits;
                    bits += 8;
                    bi++;
                    count--;
                    continue;
                }
                int code = datum & codeMask;
                datum >>= codeSize;
                bits -= codeSize;
                // A code beyond the next free one stops decoding, as does end-of-information.
                // Pixels not reached keep index 0.
                if (code > available || code == endOfInformation) {
                    break;
                }
                if (code == clear) {
                    codeSize = dataSize + 1;
                    codeMask = (1 << codeSize) - 1;
                    available = clear + 2;
                    oldCode = -1;
                    continue;
                }
                // The first code after a clear is output directly and begins the chain.
                if (oldCode == -1) {
                    pixelStack[top++] = suffix[code];
                    oldCode = code;
                    first = code;
                    continue;
                }
                int inCode = code;
                // A code not yet in the table means the previous string plus that string's own
                // first pixel.
                if (code == available) {
                    pixelStack[top++] = (byte) first;
                    code = oldCode;
                }
                // Walks the prefix chain back to a root code while pushing suffixes, so popping
                // the stack yields pixels in forward order.
                while (code > clear) {
                    pixelStack[top++] = suffix[code];
                    code = prefix[code];
                }
                first = suffix[code] & 0xff;
                pixelStack[top++] = (byte) first;
                // A full table takes no more entries until the next clear code.
                if (available < MAX_STACK_SIZE) {
                    prefix[available] = (short) oldCode;
                    suffix[available] = (byte) first;
                    available++;
                    // Widens codes by one bit when the table fills the current width. At 512
                    // entries, 9 bits become 10 and the mask 511 becomes 1023, never going past 12
                    // bits.
                    if ((available & codeMask) == 0 && available < MAX_STACK_SIZE) {
                        codeSize++;
                        codeMask += available;
                    }
                }
                oldCode = inCode;
            }
            // Emits one pixel per pass from the stack; new codes are read only once it is empty.
            top--;
            pixels[pi++] = pixelStack[top];
        }
        // Whatever is left of the image's sub-blocks is skipped.
        if (!terminated) {
            skipBlocks();
        }
        return pixels;
    }

    private int readBlock(byte[] block) {
        // block has 256 bytes, enough for the largest size one byte can state, 255.
        int size = readByte();
        for (int i = 0; i < size; i++) {
            block[i] = (byte) readByte();
        }
        return size;
    }
}
