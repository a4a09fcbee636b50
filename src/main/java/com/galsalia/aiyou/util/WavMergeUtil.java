/*
 * Merges in two passes: readInfo first walks each file's RIFF chunks to find its format and the
 * byte range of its samples, and every file is checked against the first before anything is
 * written. mergeWav then writes one 44-byte header sized for the summed data and copies each
 * file's sample bytes in list order. writeHeader and updateHeader also work on their own for a
 * file being recorded: write a header with any length, append PCM, then call updateHeader to patch
 * the two length fields from the file size. Small little-endian helpers read and write the header
 * fields.
 */
package com.galsalia.aiyou.util;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.List;

/**
 * Joins PCM WAV files into one WAV file, in list order. All files must share the first file's
 * format (sample rate, channels, bits per sample).
 */
public class WavMergeUtil {

    /**
     * Format and data position of one WAV file.
     */
    private static class WavInfo {
        int channels;
        int sampleRate;
        int bitsPerSample;
        /**
         * Absolute byte offset of the first sample, just past the data chunk's 8-byte header.
         */
        long dataOffset;
        /**
         * Number of sample bytes to copy; it may have been corrected from the chunk's declared
         * size.
         */
        long dataLength;
    }

    /**
     * Every input is checked before the output is opened, so a bad file or a format mismatch
     * throws without creating or truncating out.
     */
    public static void mergeWav(List<File> inputs, File out) throws IOException {
        // An empty list leaves no format for the header, so it is refused.
        if (inputs == null || inputs.isEmpty()) {
            throw new IOException("no wav files to merge");
        }
        WavInfo format = null;
        long total = 0;
        WavInfo[] infos = new WavInfo[inputs.size()];
        for (int i = 0; i < inputs.size(); i++) {
            WavInfo info = readInfo(inputs.get(i));
            if (format == null) {
                format = info;
            } else if (info.channels != format.channels || info.sampleRate != format.sampleRate
                    || info.bitsPerSample != format.bitsPerSample) {
                throw new IOException("wav format differs: " + inputs.get(i).getName());
            }
            infos[i] = info;
            // Summed before writing because the header, which goes first, must already hold the
            // total; for example, 1000 + 2500 bytes gives a data length of 3500 and a RIFF size of
            // 3536.
            total += info.dataLength;
        }
        // getAbsoluteFile gives even a bare file name a parent directory that can be created.
        File parent = out.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream os = new BufferedOutputStream(new FileOutputStream(out));
        try {
            // The header takes the first file's format; the loop above made sure the rest match
            // it.
            writeHeader(os, format.sampleRate, format.channels, format.bitsPerSample, total);
            byte[] buffer = new byte[8192];
            for (int i = 0; i < inputs.size(); i++) {
                InputStream is = new FileInputStream(inputs.get(i));
                try {
                    // Steps past the header and any chunks before the data chunk, so only sample
                    // bytes are copied.
                    skipFully(is, infos[i].dataOffset);
                    long left = infos[i].dataLength;
                    while (left > 0) {
                        // Reads no more than the bytes still owed, so any chunk after the data is
                        // never copied; the int cast is bounded by the buffer size.
                        int n = is.read(buffer, 0, (int) Math.min(buffer.length, left));
                        if (n < 0) {
                            // A file that ends before its data length is reached stops being
                            // copied here, and the next file follows.
                            break;
                        }
                        os.write(buffer, 0, n);
                        left -= n;
                    }
                } finally {
                    is.close();
                }
            }
        } finally {
            // Closing also flushes the BufferedOutputStream, so the last buffered bytes reach the
            // file.
            os.close();
        }
    }

    /**
     * Writes the 44-byte header of a PCM WAV file whose data is dataLength bytes long.
     */
    public static void writeHeader(OutputStream os, int sampleRate, int channels, int bitsPerSample, long dataLength)
            throws IOException {
        byte[] header = new byte[44];
        // For example, 16000 Hz mono 16-bit gives 16000 * 1 * 16 / 8 = 32000 bytes per second.
        int byteRate = sampleRate * channels * bitsPerSample / 8;
        putAscii(header, 0, "RIFF");
        // The RIFF size counts everything after this field: the 36 remaining header bytes plus the
        // data.
        putInt(header, 4, (int) (dataLength + 36));
        putAscii(header, 8, "WAVE");
        putAscii(header, 12, "fmt ");
        // A fmt chunk size of 16 and format tag 1 mark plain PCM.
        putInt(header, 16, 16);
        putShort(header, 20, 1);
        putShort(header, 22, channels);
        putInt(header, 24, sampleRate);
        putInt(header, 28, byteRate);
        // Block align is the byte count of one sample frame, for example 4 for 2 channels at 16
        // bits.
        putShort(header, 32, channels * bitsPerSample / 8);
        putShort(header, 34, bitsPerSample);
        putAscii(header, 36, "data");
        putInt(header, 40, (int) dataLength);
        os.write(header);
    }

    /**
     * Rewrites the length fields of a WAV file written with {@link #writeHeader} once its data
     * length is known.
     */
    public static void updateHeader(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        try {
            // Relies on the 44-byte layout writeHeader produces; a file shorter than the header
            // gets a data length of 0 rather than a negative one.
            long dataLength = Math.max(0, raf.length() - 44);
            byte[] b = new byte[4];
            putInt(b, 0, (int) (dataLength + 36));
            // Offsets 4 and 40 are the RIFF size and data size fields that writeHeader lays out.
            raf.seek(4);
            raf.write(b);
            putInt(b, 0, (int) dataLength);
            raf.seek(40);
            raf.write(b);
        } finally {
            raf.close();
        }
    }

    /**
     * Reads chunk headers one after another and returns at the first data chunk; pos tracks the
     * absolute file offset because the stream reports no position.
     */
    private static WavInfo readInfo(File file) throws IOException {
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            byte[] id = new byte[4];
            in.readFully(id);
            if (!"RIFF".equals(new String(id, "US-ASCII"))) {
                throw new IOException("not a wav file: " + file.getName());
            }
            // The RIFF size is read only to step past it; the data chunk's own size and the file
            // length are what count.
            readIntLE(in);
            in.readFully(id);
            if (!"WAVE".equals(new String(id, "US-ASCII"))) {
                throw new IOException("not a wav file: " + file.getName());
            }
            // 12 bytes read so far: "RIFF", its size and "WAVE".
            long pos = 12;
            WavInfo info = new WavInfo();
            boolean hasFormat = false;
            while (true) {
                try {
                    in.readFully(id);
                } catch (EOFException e) {
                    throw new IOException("no data chunk: " + file.getName());
                }
                // Masked so the size is read as unsigned 32-bit and values above 2 GB do not turn
                // negative.
                long size = readIntLE(in) & 0xffffffffL;
                pos += 8;
                String chunk = new String(id, "US-ASCII");
                if ("fmt ".equals(chunk)) {
                    // The format tag, and below the byte rate and block align, are read only to
                    // step past them.
                    readShortLE(in);
                    info.channels = readShortLE(in);
                    info.sampleRate = readIntLE(in);
                    readIntLE(in);
                    readShortLE(in);
                    info.bitsPerSample = readShortLE(in);
                    // Skips any extension beyond the 16 basic bytes, plus the pad byte that
                    // follows an odd-sized chunk; for example, size 18 skips 2 and size 17 also
                    // skips 2.
                    skipFully(in, size - 16 + (size & 1));
                    hasFormat = true;
                } else if ("data".equals(chunk)) {
                    // A data chunk ahead of any fmt chunk would leave the format unknown, so the
                    // file is refused.
                    if (!hasFormat) {
                        throw new IOException("no format chunk: " + file.getName());
                    }
                    info.dataOffset = pos;
                    // A recorder that did not finish its header leaves the length at 0 or too
                    // large: the data then runs to the end of the file.
                    long rest = file.length() - pos;
                    // For example, in a 10,044-byte file with data at offset 44, a declared size
                    // of 0 or 20,000 becomes 10,000, while 8,000 is kept.
                    info.dataLength = size == 0 || size > rest ? rest : size;
                    return info;
                } else {
                    // Any other chunk is skipped whole, including its pad byte.
                    skipFully(in, size + (size & 1));
                }
                // Advances by the whole chunk plus its pad byte, the same amount both branches
                // above consumed.
                pos += size + (size & 1);
            }
        } finally {
            in.close();
        }
    }

    /**
     * InputStream.skip may skip fewer bytes or none; when it makes no progress, one read tells the
     * end of the stream (EOFException) apart from a stall and moves on by a byte.
     */
    private static void skipFully(InputStream in, long n) throws IOException {
        while (n > 0) {
            long skipped = in.skip(n);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    throw new EOFException();
                }
                skipped = 1;
            }
            n -= skipped;
        }
    }

    private static int readIntLE(DataInputStream in) throws IOException {
        int b0 = in.readUnsignedByte();
        int b1 = in.readUnsignedByte();
        int b2 = in.readUnsignedByte();
        int b3 = in.readUnsignedByte();
        // Least significant byte first; for example, bytes 0x44 0xAC 0x00 0x00 give 44100.
        return b0 | (b1 << 8) | (b2 << 16) | (b3 << 24);
    }

    private static int readShortLE(DataInputStream in) throws IOException {
        int b0 = in.readUnsignedByte();
        int b1 = in.readUnsignedByte();
        // Gives 0 to 65535, with no sign extension.
        return b0 | (b1 << 8);
    }

    /**
     * Writes exactly four characters as single bytes, so s must have at least four ASCII
     * characters.
     */
    private static void putAscii(byte[] b, int off, String s) {
        for (int i = 0; i < 4; i++) {
            b[off + i] = (byte) s.charAt(i);
        }
    }

    /**
     * Low byte first, as WAV requires; each cast keeps only the low eight bits of its shift.
     */
    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
    }
}
