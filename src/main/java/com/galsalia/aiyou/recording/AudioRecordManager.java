/*
 * A shared instance starts one RecordTask per recording on its own thread. The task reads the
 * microphone and writes PCM after a WAV header. When it ends, it hands the file to deliver, which
 * posts the outcome to the main thread. stopRecord and destroyRecord only set flags that the
 * task's loop reads, and they drop the task at once, so a new startRecord may begin while the old
 * thread is still closing its file. A task that ends by itself, at the time limit or on an error,
 * clears itself through onTaskEnded. Listener calls made in startRecord run on the caller's
 * thread; all others are posted.
 */
package com.galsalia.aiyou.recording;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.galsalia.aiyou.util.WavMergeUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Records the microphone (16 kHz, mono, 16-bit PCM) into a WAV file in the save directory, one
 * recording at a time, for at most the set number of seconds. Callbacks go to the one listener
 * on the main thread: a finished recording of at least one second arrives in onFinish with its
 * file and length; shorter ones are dropped (setAudioShortTipView).
 */
public class AudioRecordManager {

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * 16000 samples of 2 bytes each on one channel gives 32000 bytes per second of audio.
     */
    private static final int BYTES_PER_SECOND = SAMPLE_RATE * 2;
    /** Limit used when none (or none above zero) is set, in seconds. */
    private static final int DEFAULT_MAX_SECONDS = 60;
    /** The timeout tip counts down the last seconds. */
    private static final int TIMEOUT_TIP_SECONDS = 10;
    private static final int MIN_MILLIS = 1000;

    private static AudioRecordManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IAudioRecordListener listener;
    private String audioSavePath;
    private int maxVoiceDuration = DEFAULT_MAX_SECONDS;

    private RecordTask task;

    private AudioRecordManager(Context context) {
        // The application context is kept when there is one, so the singleton holds no activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AudioRecordManager getInstance(Context context) {
        // Only the first caller's context is used; later getInstance arguments are ignored.
        if (instance == null) {
            instance = new AudioRecordManager(context);
        }
        return instance;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        this.listener = listener;
    }

    /**
     * Directory the recordings are written to.
     */
    public void setAudioSavePath(String audioSavePath) {
        this.audioSavePath = audioSavePath;
    }

    /**
     * Longest recording in seconds; 0 or less means the default of 60 seconds.
     */
    public void setMaxVoiceDuration(int seconds) {
        // For example, setMaxVoiceDuration(0) gives 60. The value is read in startRecord, so a
        // change affects only the next recording.
        this.maxVoiceDuration = seconds > 0 ? seconds : DEFAULT_MAX_SECONDS;
    }

    public synchronized void startRecord() {
        // A second start while recording is ignored, with no callback.
        if (task != null) {
            return;
        }
        // Without a save path the app cache directory is used; the file is named by the current
        // time in milliseconds.
        File dir = new File(audioSavePath != null ? audioSavePath : context.getCacheDir().getAbsolutePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".wav");
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        // The buffer is at least 3200 bytes, or 100 ms of audio. getMinBufferSize returns a
        // negative error code for unsupported settings, and max also replaces that with 3200.
        int bufferSize = Math.max(minBuffer, BYTES_PER_SECOND / 10);
        AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // A microphone that cannot be opened ends here with no listener call at all and nothing
        // stored in task.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            return;
        }
        if (listener != null) {
            listener.initTipView();
            listener.setRecordingTipView();
        }
        task = new RecordTask(audioRecord, file, bufferSize, maxVoiceDuration);
        new Thread(task, "audio-record").start();
        if (listener != null) {
            listener.onStartRecord();
        }
    }

    /**
     * Ends the recording; the file is delivered in onFinish (or dropped when too short).
     */
    public synchronized void stopRecord() {
        if (task != null) {
            // Only a flag is set. The loop sees it on its next pass, then the finally block
            // releases the microphone and deliver keeps or drops the file.
            task.finish(false);
            task = null;
        }
    }

    /**
     * Ends the recording without keeping it and releases the microphone.
     */
    public synchronized void destroyRecord() {
        if (task != null) {
            task.finish(true);
            task = null;
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private synchronized void onTaskEnded(RecordTask ended) {
        // The tasks are compared by identity, so an ended task never clears a newer one started
        // after stopRecord.
        if (task == ended) {
            task = null;
        }
    }

    private class RecordTask implements Runnable {
        private final AudioRecord audioRecord;
        private final File file;
        private final int bufferSize;
        private final int maxSeconds;
        private volatile boolean stopped;
        private volatile boolean cancelled;

        RecordTask(AudioRecord audioRecord, File file, int bufferSize, int maxSeconds) {
            this.audioRecord = audioRecord;
            this.file = file;
            this.bufferSize = bufferSize;
            this.maxSeconds = maxSeconds;
        }

        void finish(boolean cancel) {
            // cancelled is written before the volatile stopped, so a loop that sees stopped also
            // sees the right cancelled value.
            cancelled = cancel;
            stopped = true;
        }

        @Override
        public void run() {
            long written = 0;
            long startNanos = System.nanoTime();
            int lastCounter = -1;
            long lastDbMillis = -1;
            boolean ok = true;
            OutputStream os = null;
            try {
                os = new BufferedOutputStream(new FileOutputStream(file));
                // The header goes first so the audio follows it; WavMergeUtil.updateHeader
                // rewrites it only for a recording that is kept.
                WavMergeUtil.writeHeader(os, SAMPLE_RATE, 1, 16, 0);
                audioRecord.startRecording();
                byte[] buffer = new byte[bufferSize];
                while (!stopped) {
                    // Elapsed time is monotonic and in milliseconds; the loop ends at maxSeconds *
                    // 1000, for example 60000 ms for the default.
                    long elapsed = (System.nanoTime() - startNanos) / 1000000L;
                    if (elapsed >= maxSeconds * 1000L) {
                        break;
                    }
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    // A negative read is an AudioRecord error code, and the recording is then
                    // dropped.
                    if (read < 0) {
                        ok = false;
                        break;
                    }
                    // Never more data than the time recorded so far (a read may return at once).
                    long allowed = elapsed * BYTES_PER_SECOND / 1000L - written;
                    // For example, at elapsed 250 ms the total allowed is 8000 bytes; with 6400
                    // written and 3200 read, 1600 are kept. A negative allowance keeps 0, and & ~1
                    // rounds down to whole 2-byte samples.
                    int keep = (int) Math.max(0, Math.min(read, allowed)) & ~1;
                    if (keep > 0) {
                        os.write(buffer, 0, keep);
                        written += keep;
                    }
                    if (keep == 0 || read == 0) {
                        // A short pause keeps a reader that returns nothing, or a loop that may
                        // keep nothing yet, from spinning.
                        Thread.sleep(10);
                    }
                    // The level is sent at most every 100 ms; lastDbMillis starts at -1 so the
                    // first kept chunk reports.
                    if (keep > 0 && elapsed - lastDbMillis >= 100) {
                        lastDbMillis = elapsed;
                        final int db = decibel(buffer, keep);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onAudioDBChanged(db);
                            }
                        });
                    }
                    // For example, with 60 s, elapsed 50000 to 50999 ms gives 10. Each new value
                    // is posted once, so the tip counts from 10 down to 1 and never shows 0,
                    // because the loop stops at 60000.
                    final int counter = (int) (maxSeconds - elapsed / 1000L);
                    if (counter <= TIMEOUT_TIP_SECONDS && counter != lastCounter) {
                        lastCounter = counter;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.setTimeoutTipView(counter);
                            }
                        });
                    }
                }
            } catch (IOException | InterruptedException | IllegalStateException e) {
                e.printStackTrace();
                ok = false;
            } finally {
                try {
                    // stop can throw when startRecording never ran, for example when the file
                    // could not be opened; release and close still follow.
                    audioRecord.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                audioRecord.release();
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        ok = false;
                    }
                }
            }
            // The task is cleared before the outcome is posted, so by the time any listener
            // callback runs, startRecord is free again.
            onTaskEnded(this);
            deliver(ok, written);
        }

        private void deliver(boolean ok, long written) {
            // For example, 48000 bytes gives 1500 ms. A recording needs at least 1000 ms, or 32000
            // bytes, to be kept.
            final int millis = (int) (written * 1000L / BYTES_PER_SECOND);
            if (ok && !cancelled && millis >= MIN_MILLIS) {
                try {
                    WavMergeUtil.updateHeader(file);
                } catch (IOException e) {
                    ok = false;
                }
            }
            // Three cases drop the file. tooShort means a clean recording under one second, and a
            // cancel gets the cancel tip. A read, write or header failure gets neither tip, only
            // destroyTipView.
            if (!ok || cancelled || millis < MIN_MILLIS) {
                file.delete();
                final boolean tooShort = ok && !cancelled;
                final boolean wasCancelled = cancelled;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) return;
                        if (tooShort) {
                            listener.setAudioShortTipView();
                        } else if (wasCancelled) {
                            listener.setCancelTipView();
                        }
                        listener.destroyTipView();
                    }
                });
                return;
            }
            // Lengths are rounded to whole seconds, so 1500 ms is reported as Math.round(1.5f) =
            // 2.
            final int seconds = Math.round(millis / 1000f);
            final Uri uri = Uri.fromFile(file);
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener == null) return;
                    listener.destroyTipView();
                    listener.onFinish(uri, seconds);
                }
            });
        }

        private int decibel(byte[] data, int length) {
            double sum = 0;
            int samples = length / 2;
            for (int i = 0; i + 1 < length; i += 2) {
                // Each little-endian 16-bit sample takes its low byte masked to 0 to 255, while
                // the high byte keeps its sign.
                short s = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
                sum += (double) s * s;
            }
            if (samples == 0 || sum == 0) {
                return 0;
            }
            double rms = Math.sqrt(sum / samples);
            // The RMS level is in dB relative to one sample unit: rms 100 gives 40 and full scale
            // 32767 about 90. Anything below 1 would be negative and is clamped to 0.
            return (int) Math.max(0, 20 * Math.log10(rms));
        }
    }
}
