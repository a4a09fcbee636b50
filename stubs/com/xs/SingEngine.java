// Stand-in for the com.xs speech scoring SDK (not obtainable here). It scores a recorded 16-bit
// PCM WAV file against the reference text from the audio itself, on a worker thread, callbacks on
// the main thread: onBegin, then onResult(json) and onEnd(0, ""), or onEnd(code, msg) on failure.
// Start config: BaseSingEngine.buildStartJson(userId, {refText, rank (scale, default 100)}); refAudio is not used.
// The reference is split into words (CJK: characters); the voiced part of the recording (20 ms
// frames above -45 dBFS) is cut into one equal slice per word; a word scores
// 100 x (voiced share of its slice) x (loudness, -50..-25 dBFS mapped to 0..1), each letter likewise
// in its sub-slice; overall = mean word score x pace (voiced length against 0.35 s per word).
// JSON: {refText, audioUrl, duration, result:{overall, fluency, integrity,
//        details:[{char, score, start, end, phone:[{char, score}]}]}}.
package com.xs;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class SingEngine extends BaseSingEngine {
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile int generation;
    private JSONObject startCfg = new JSONObject();
    private String wavPath;

    SingEngine() {
    }

    @Override
    public void setStartCfg(JSONObject cfg) {
        startCfg = cfg != null ? cfg : new JSONObject();
    }

    @Override
    public void setWavPath(String wavPath) {
        this.wavPath = wavPath;
    }

    /** Scores the WAV file set by setWavPath against request.refText of the start config. */
    @Override
    public void start() {
        // Every start and stop raises generation, and both posted callbacks check their gen
        // against it. A later start or stop therefore silences an earlier run, though that run's
        // thread still finishes scoring.
        final int gen = ++generation;
        final OnRealTimeResultListener l = listener;
        final JSONObject request = startCfg.optJSONObject("request") != null ? startCfg.optJSONObject("request") : new JSONObject();
        final String path = wavPath;
        main.post(() -> { if (l != null && gen == generation) l.onBegin(); });
        new Thread(() -> {
            JSONObject result = null;
            int code = 0;
            String msg = "";
            try {
                result = score(request.optString("refText"), path, request.optInt("rank", 100));
                result.put("tokenId", startCfg.optJSONObject("app") != null ? startCfg.optJSONObject("app").optString("userId") : "");
            } catch (Exception e) {
                code = 1;
                msg = String.valueOf(e.getMessage());
            }
            final JSONObject r = result;
            final int c = code;
            final String m = msg;
            main.post(() -> {
                if (l == null || gen != generation) return;
                if (r != null) l.onResult(r);
                l.onEnd(c, m);
            });
        }, "SingEngine").start();
    }

    /** Drops a running evaluation; no result follows. */
    @Override
    public void stop() {
        generation++;
    }

    static JSONObject score(String refText, String wavPath, int rank) throws Exception {
        List<String> words = tokens(refText);
        if (words.isEmpty()) throw new IllegalArgumentException("empty reference text");
        if (wavPath == null || !new File(wavPath).isFile()) throw new IllegalArgumentException("audio file not found: " + wavPath);
        byte[] all;
        try (RandomAccessFile f = new RandomAccessFile(wavPath, "r")) {
            all = new byte[(int) f.length()];
            f.readFully(all);
        }
        ByteBuffer b = ByteBuffer.wrap(all).order(ByteOrder.LITTLE_ENDIAN);
        int rate = 16000, channels = 1, offset = 0;
        // Only a header starting with "RIFF" is read, with channels and rate at fixed offsets and
        // samples from byte 44. Any other file is taken as raw 16 kHz mono PCM from byte 0.
        if (all.length >= 44 && new String(all, 0, 4, "US-ASCII").equals("RIFF")) {
            channels = Math.max(1, b.getShort(22));
            rate = Math.max(1, b.getInt(24));
            offset = 44;
        }
        int samples = (all.length - offset) / 2 / channels;
        // Each frame is rate / 50 samples, that is 20 ms; at 16000 Hz that is 320 samples.
        int frame = Math.max(1, rate / 50);
        int frames = samples / frame;
        double[] db = new double[frames];
        for (int i = 0; i < frames; i++) {
            double sum = 0;
            for (int j = 0; j < frame; j++) {
                double s = b.getShort(offset + ((i * frame + j) * channels) * 2);
                sum += s * s;
            }
            double rms = Math.sqrt(sum / frame);
            db[i] = rms < 1 ? -96 : 20 * Math.log10(rms / 32768.0);
        }
        int first = -1, last = -1;
        for (int i = 0; i < frames; i++) if (db[i] > -45) { if (first < 0) first = i; last = i; }
        JSONArray details = new JSONArray();
        double total = 0;
        int spoken = 0;
        int n = words.size();
        for (int w = 0; w < n; w++) {
            // For example, voiced frames 10..59 and two words give word 0 frames [10, 35) and word
            // 1 frames [35, 60), reported as 200..700 and 700..1200 ms.
            int from = first < 0 ? 0 : first + (last - first + 1) * w / n;
            int to = first < 0 ? 0 : first + (last - first + 1) * (w + 1) / n;
            int s = part(db, from, to) * rank / 100;
            total += s;
            if (s > 0) spoken++;
            JSONArray phones = new JSONArray();
            String word = words.get(w);
            int letters = word.length();
            for (int k = 0; k < letters; k++) {
                int pf = from + (to - from) * k / letters, pt = from + (to - from) * (k + 1) / letters;
                phones.put(new JSONObject().put("char", String.valueOf(word.charAt(k))).put("score", part(db, pf, pt) * rank / 100));
            }
            details.put(new JSONObject().put("char", word).put("score", s)
                    .put("start", from * 20).put("end", to * 20).put("phone", phones));
        }
        double voiced = first < 0 ? 0 : (last - first + 1) * 0.02, expected = n * 0.35;
        // With 4 words, expected is 1.4 s. Voiced 0.7 s gives pace 0.5, anything from 1.4 to 4.2 s
        // gives 1, and 8.4 s gives 0.5.
        double pace = voiced <= 0 ? 0 : voiced < expected ? voiced / expected : voiced > 3 * expected ? 3 * expected / voiced : 1;
        JSONObject result = new JSONObject()
                .put("overall", (int) Math.round(total / n * pace))
                .put("fluency", (int) Math.round(pace * 100))
                .put("integrity", spoken * 100 / n)
                .put("details", details);
        return new JSONObject().put("refText", refText).put("audioUrl", wavPath)
                .put("duration", Math.round(samples * 100.0 / rate) / 100.0).put("result", result);
    }

    /** Score 0..100 of the frames [from, to). */
    private static int part(double[] db, int from, int to) {
        if (to <= from) return 0;
        int voiced = 0;
        double level = 0;
        for (int i = from; i < to && i < db.length; i++) {
            if (db[i] > -45) voiced++;
            level += db[i];
        }
        level /= Math.max(1, to - from);
        // A mean level of -50 dBFS maps to 0, -37.5 to 0.5 and -25 or louder to 1.
        double loud = Math.max(0, Math.min(1, (level + 50) / 25));
        return (int) Math.round(100.0 * voiced / (to - from) * loud);
    }

    private static List<String> tokens(String text) {
        List<String> out = new ArrayList<>();
        if (text == null) return out;
        StringBuilder word = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            boolean cjk = ch >= 0x4E00 && ch <= 0x9FFF;
            if (Character.isLetterOrDigit(ch) && !cjk || ch == '\'') {
                word.append(ch);
                continue;
            }
            if (word.length() > 0) out.add(word.toString());
            word.setLength(0);
            if (cjk) out.add(String.valueOf(ch));
        }
        if (word.length() > 0) out.add(word.toString());
        return out;
    }
}
