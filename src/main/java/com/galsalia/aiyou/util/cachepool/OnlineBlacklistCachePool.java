/*
 * Holds the live-session blacklist as a string-keyed map in one app-wide instance; ids are
 * compared as exact strings, with no trimming or parsing.
 */
package com.galsalia.aiyou.util.cachepool;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播黑名单缓存池
 */
public class OnlineBlacklistCachePool {

    private Map<String, String> backListMap = new HashMap<>();

    private OnlineBlacklistCachePool() {
    }

    /**
     * 懒加载单例模式
     */
    private static class Singleton {
        private static final OnlineBlacklistCachePool INSTANCE = new OnlineBlacklistCachePool();
    }

    public static OnlineBlacklistCachePool get() {
        return OnlineBlacklistCachePool.Singleton.INSTANCE;
    }

    public void put(String only_id) {
        backListMap.put(only_id, only_id);
    }

    public String get(String only_id) {
        // Returns the id itself when it was put earlier and null otherwise, so callers check
        // membership by testing the result against null.
        return backListMap.get(only_id);
    }
}
