/*
 * Carries a total count and a list of word entries, each entry an id, a name and a content string,
 * all read only through getters.
 */
package com.galsalia.aiyou.entity.student;

import java.util.List;

/**
 * Words of the wrong-word book.
 */
public class SWrongWordListResult {
    /**
     * total is a field of its own, not computed from list, so it need not equal list.size().
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String content;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
