/*
 * Tracks which user ids are marked online, as an in-memory set held by one app-wide instance built
 * when get first loads the holder class; each id is stored as its own value, so putting an id
 * twice leaves one entry.
 */
package com.galsalia.aiyou.util.cachepool;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户是否在线 缓存池
 */
public class IsOnlineCachePool {

    private Map<Integer, Integer> onlins = new HashMap<>();

    private IsOnlineCachePool() {
    }

    /**
     * 懒加载单例模式
     */
    private static class Singleton {
        private static final IsOnlineCachePool INSTANCE = new IsOnlineCachePool();
    }

    public static IsOnlineCachePool get() {
        return IsOnlineCachePool.Singleton.INSTANCE;
    }

    /**
     * 添加缓存
     *
     * @param only_id 用户的唯一id
     */
    public void put(int only_id) {
        onlins.put(only_id, only_id);
    }

    /**
     * 删除缓存
     *
     * @param only_id 用户的唯一id
     */
    public void remove(int only_id) {
        onlins.remove(only_id);
    }

    /**
     * 检查本地数据源中是否包含对应索引的内容
     *
     * @param only_id 用户的唯一id
     */
    public boolean isContain(String only_id) {
        // Trims and parses the text id before the lookup, so "7" and " 7" both match a stored 7;
        // text that is not an int throws NumberFormatException.
        return onlins.containsKey(Integer.parseInt(only_id.trim()));
    }

    /**
     * 清空缓存
     */
    public void clear() {
        onlins.clear();
    }
}
