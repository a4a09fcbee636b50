/*
 * Keeps an in-memory set of blocked user ids, shared app-wide through one instance created when
 * get first loads the holder class. The map stores each id as both key and value, so put, remove
 * and isContain act as set operations and clear empties it.
 */
package com.galsalia.aiyou.util.cachepool;

import java.util.HashMap;
import java.util.Map;

/**
 * 黑名单缓存池
 */
public class BlacklistCachePool {

    private Map<Integer, Integer> backlist = new HashMap<>();

    private BlacklistCachePool() {
    }

    /**
     * 懒加载单例模式
     */
    private static class Singleton {
        private static final BlacklistCachePool INSTANCE = new BlacklistCachePool();
    }

    public static BlacklistCachePool get() {
        return BlacklistCachePool.Singleton.INSTANCE;
    }

    /**
     * 添加缓存
     *
     * @param only_id 用户的唯一id
     */
    public void put(int only_id) {
        backlist.put(only_id, only_id);
    }

    /**
     * 删除缓存
     *
     * @param only_id 用户的唯一id
     */
    public void remove(int only_id) {
        backlist.remove(only_id);
    }

    /**
     * 检查本地数据源中是否包含对应索引的内容
     *
     * @param only_id 用户的唯一id
     */
    public boolean isContain(String only_id) {
        // The id arrives as text and is trimmed and parsed, so " 42 " finds a stored 42, while a
        // non-numeric string makes Integer.parseInt throw NumberFormatException.
        return backlist.containsKey(Integer.parseInt(only_id.trim()));
    }

    /**
     * 清空缓存
     */
    public void clear() {
        backlist.clear();
    }
}
