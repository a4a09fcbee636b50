/*
 * Keeps a single teacher live-push data entity in one app-wide instance, so one screen can read
 * what another stored; getResult returns null until setResult is called, and again after clear.
 */
package com.galsalia.aiyou.util.cachepool;

import com.galsalia.aiyou.entity.COnlinePusherDataEntity;

/**
 * 老师直播推流数据的缓存池
 */

public class TOnlinePusherDataCachePool {

    private COnlinePusherDataEntity result;

    private TOnlinePusherDataCachePool() {
    }

    /**
     * 懒加载单例模式
     */
    private static class Singleton {
        private static final TOnlinePusherDataCachePool INSTANCE = new TOnlinePusherDataCachePool();
    }

    public static TOnlinePusherDataCachePool get() {
        return TOnlinePusherDataCachePool.Singleton.INSTANCE;
    }

    public COnlinePusherDataEntity getResult() {
        return result;
    }

    public void setResult(COnlinePusherDataEntity result) {
        this.result = result;
    }

    public void clear() {
        result = null;
    }
}
