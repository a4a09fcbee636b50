/*
 * Measures the playback length of each recitation audio clip and caches the per-clip results and
 * their summed duration in one app-wide instance. calculation resets the cache and probes each
 * clip's URL with a MediaPlayer on an IO thread, in input order. It collects the results on the
 * main thread and, once every clip is counted, stores the list and notifies OnCalculationListener.
 * Readers then use getResults, getResult and getTotalDuration.
 */
package com.galsalia.aiyou.util.cachepool;

import android.media.MediaPlayer;

import com.galsalia.aiyou.entity.student.SVoiceCheckpointResult;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 语音背诵缓存池
 */
public class VoiceCachePool {

    /**
     * Sum of the clip durations returned by getDuration, in milliseconds; clear resets it to 0.
     */
    private long totalDuration = 0;
    private List<Result> results = new ArrayList<>();

    private VoiceCachePool() {
    }

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    private static class Singleton {
        private static final VoiceCachePool INSTANCE = new VoiceCachePool();
    }

    public static VoiceCachePool getInstance() {
        return VoiceCachePool.Singleton.INSTANCE;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public Result getResult(int index) {
        return results.get(index);
    }

    /**
     * Empties the current list object in place, so a list obtained earlier from getResults is
     * emptied as well.
     */
    public void clear() {
        this.totalDuration = 0;
        this.results.clear();
    }

    public void calculation(List<SVoiceCheckpointResult.ContentListBean> results, OnCalculationListener l) {
        clear();
        List<Result> vcpResults = new ArrayList<>();
        // concatMap measures one clip at a time and keeps input order, so the results line up with
        // the input list.
        Observable.fromIterable(results)
                .concatMap(contentListBean -> Observable.create((ObservableOnSubscribe<Result>) e -> {
                    long duration = getDuration(contentListBean.getAudio());
                    Result result = new Result();
                    result.setDuration(duration);
                    result.setAudio(contentListBean.getAudio());
                    result.setTextId(contentListBean.getTextId() + "");
                    e.onNext(result);
                    e.onComplete();
                }).subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                    vcpResults.add(result);
                    setTotalDuration(getTotalDuration() + result.getDuration());
                    // Compares against the size of the input list: for clips of 2000, 3500 and
                    // 1500 ms, success fires after the third with totalDuration 7000. An empty
                    // input emits nothing, so neither callback runs.
                    if (vcpResults.size() == results.size()) {
                        if (l != null) {
                            setResults(vcpResults);
                            l.success();
                        }
                    }

                }, throwable -> {
                    // An exception thrown while building a result ends the whole stream, so later
                    // clips are not measured and only its message reaches l.
                    if (l != null)
                        l.error(throwable.getMessage());
                });
    }

    /**
     * Blocks while MediaPlayer prepares the source, which is why calculation calls it on an IO
     * thread; it returns 0 when setDataSource or prepare throws IOException.
     */
    private static long getDuration(String url) {

        long duration = 0;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            duration = (long) mediaPlayer.getDuration();
            mediaPlayer.release();//记得释放资源
        } catch (IOException e) {
            e.printStackTrace();
        }
        return duration;
    }

    public interface OnCalculationListener {
        void success();

        void error(String error);
    }

    /**
     * One measured clip: its text id as a string, its audio URL and its duration in milliseconds.
     */
    public static class Result {
        private long duration;
        private String textId;
        private String audio;

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public String getTextId() {
            return textId;
        }

        public void setTextId(String textId) {
            this.textId = textId;
        }

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }
    }

}
