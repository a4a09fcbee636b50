/*
 * A book together with its levels: cateId and bookName describe the book, and list holds one
 * ListBean per level. count is a separate number, and nothing here ties it to the size of list.
 */
package com.galsalia.aiyou.entity.student;

import java.util.List;

/**
 * A picture book and its levels.
 */
public class SPictureBookListResult {
    private int cateId;
    private String bookName;
    private int count;
    /**
     * list is null when the input has no list.
     */
    private List<ListBean> list;

    public int getCateId() {
        return cateId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int levelId;
        private String levelName;
        private String cover;
        private int wordCount;
        /**
         * wordCount and isLosk are raw ints that read as 0 when absent.
         */
        private int isLosk;

        public int getLevelId() {
            return levelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getCover() {
            return cover;
        }

        public int getWordCount() {
            return wordCount;
        }

        public int getIsLosk() {
            return isLosk;
        }
    }
}
