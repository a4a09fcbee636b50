// Stand-in for idealrecorder (not obtainable here): records 16-bit PCM through android.media.AudioRecord on a
// worker thread into a WAV file; hands each buffer and its volume (0-100) to the listener, stops by itself at the
// maximum record time, then reports the saved file (onFileSaveSuccess) and onStopRecording. All callbacks run on
// the main thread. Without the microphone permission AudioRecord cannot start: onRecordError.
package tech.oom.idealrecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.RandomAccessFile;

public class IdealRecorder {
    private static final IdealRecorder INSTANCE = new IdealRecorder();
    private final Handler main = new Handler(Looper.getMainLooper());
    private RecordConfig config = new RecordConfig(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    private long maxRecordTime = 6000;
    private String filePath;
    private StatusListener listener;
    private volatile boolean recording;
    private volatile int generation;

    public static IdealRecorder getInstance() {
        return INSTANCE;
    }

    public IdealRecorder setRecordConfig(RecordConfig config) {
        this.config = config;
        return this;
    }

    public IdealRecorder setMaxRecordTime(long ms) {
        maxRecordTime = ms;
        return this;
    }

    public IdealRecorder setRecordFilePath(String path) {
        filePath = path;
        return this;
    }

    public IdealRecorder setStatusListener(StatusListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean start() {
        if (recording) return false;
        final StatusListener l = listener;
        final RecordConfig c = config;
        final String path = filePath;
        int min = AudioRecord.getMinBufferSize(c.sampleRate, c.channelConfig, c.audioFormat);
        final int size = Math.max(min, c.sampleRate / 10);
        final AudioRecord record;
        try {
            record = new AudioRecord(c.audioSource, c.sampleRate, c.channelConfig, c.audioFormat, size * 2);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) throw new IllegalStateException("AudioRecord not initialized (microphone permission?)");
            record.startRecording();
        } catch (Exception e) {
            post(() -> { if (l != null) l.onRecordError(1, String.valueOf(e.getMessage())); });
            return false;
        }
        recording = true;
        final int gen = ++generation;
        post(() -> { if (l != null) l.onStartRecording(); });
        new Thread(() -> run(gen, record, size, c, path, l), "IdealRecorder").start();
        return true;
    }

    public void stop() {
        recording = false;
    }

    private void run(int gen, AudioRecord record, int size, RecordConfig c, String path, StatusListener l) {
        short[] buf = new short[size];
        int channels = c.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        long started = SystemClock.elapsedRealtime();
        RandomAccessFile out = null;
        String saveError = null;
        try {
            if (path != null) {
                File f = new File(path);
                if (f.getParentFile() != null) f.getParentFile().mkdirs();
                out = new RandomAccessFile(f, "rw");
                out.setLength(0);
                out.write(new byte[44]);
            }
        } catch (Exception e) {
            saveError = e.getMessage();
            out = null;
        }
        long dataBytes = 0;
        byte[] bytes = new byte[size * 2];
        while (recording && gen == generation) {
            int n = record.read(buf, 0, buf.length);
            if (n < 0) {
                final int code = n;
                post(() -> { if (l != null) l.onRecordError(code, "read failed " + code); });
                break;
            }
            if (n > 0) {
                double sum = 0;
                for (int i = 0; i < n; i++) {
                    sum += (double) buf[i] * buf[i];
                    bytes[2 * i] = (byte) buf[i];
                    bytes[2 * i + 1] = (byte) (buf[i] >> 8);
                }
                double rms = Math.sqrt(sum / n);
                final int volume = rms < 1 ? 0 : (int) Math.max(0, Math.min(100, 20 * Math.log10(rms / 32768.0) + 100));
                final short[] copy = java.util.Arrays.copyOf(buf, n);
                post(() -> {
                    if (l != null) {
                        l.onRecordData(copy, copy.length);
                        l.onVoiceVolume(volume);
                    }
                });
                if (out != null) {
                    try {
                        out.write(bytes, 0, n * 2);
                        dataBytes += n * 2;
                    } catch (Exception e) {
                        saveError = e.getMessage();
                    }
                }
            }
            if (SystemClock.elapsedRealtime() - started >= maxRecordTime && gen == generation) recording = false;
        }
        try {
            record.stop();
        } catch (Exception ignored) {
        }
        record.release();
        if (out != null) {
            try {
                out.seek(0);
                out.write(wavHeader(dataBytes, c.sampleRate, channels));
                out.close();
            } catch (Exception e) {
                saveError = e.getMessage();
            }
        }
        final String err = path == null ? "no record file path" : saveError;
        post(() -> {
            if (l == null) return;
            if (err == null) l.onFileSaveSuccess(path);
            else l.onFileSaveFailed(err);
            l.onStopRecording();
        });
    }

    private static byte[] wavHeader(long dataLen, int rate, int channels) {
        long byteRate = (long) rate * channels * 2;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt((int) (36 + dataLen)).put("WAVE".getBytes()).put("fmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) channels).putInt(rate).putInt((int) byteRate)
                .putShort((short) (channels * 2)).putShort((short) 16).put("data".getBytes()).putInt((int) dataLen);
        return b.array();
    }

    private void post(Runnable r) {
        main.post(r);
    }

    public static class RecordConfig {
        final int audioSource, sampleRate, channelConfig, audioFormat;

        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }
    }
}
