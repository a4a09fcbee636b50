/*
 * Caches the list of students in a live session so a nickname can be looked up by student id. Both
 * setters append to one shared list held by a single app-wide instance, and clear empties it.
 */
package com.galsalia.aiyou.util.cachepool;

import com.galsalia.aiyou.entity.common.COnlineStudentListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 正在直播的学生集合的缓存池
 */
public class LiveStudentListCachePool {

    List<COnlineStudentListResult.ListBean> studentList = new ArrayList<>();

    private LiveStudentListCachePool() {
    }

    /**
     * 懒加载单例模式
     */
    private static class Singleton {
        private static final LiveStudentListCachePool INSTANCE = new LiveStudentListCachePool();
    }

    public static LiveStudentListCachePool get() {
        return LiveStudentListCachePool.Singleton.INSTANCE;
    }

    public void setStudentLists(List<COnlineStudentListResult.ListBean> listBeans) {
        // Appends rather than replaces, so calling it again without clear keeps the older entries
        // and may hold the same student twice.
        studentList.addAll(listBeans);
    }

    public void setStudentList(COnlineStudentListResult.ListBean listBean) {
        studentList.add(listBean);
    }

    public String getUsernameByOnlyId(String onlyId) {
        for (int i = 0; i < studentList.size(); i++) {
            COnlineStudentListResult.ListBean listBean = studentList.get(i);
            // The stored id is turned into text with %s and compared exactly, so 1024 matches
            // "1024" but not " 1024"; the first match wins, and "" is returned when none does.
            if (String.format("%s", listBean.getStudentOnlyId()).equals(onlyId)) {
                return listBean.getNickName();
            }
        }
        return "";
    }

    /**
     * 清空缓存
     */
    public void clear() {
        studentList.clear();
    }
}
