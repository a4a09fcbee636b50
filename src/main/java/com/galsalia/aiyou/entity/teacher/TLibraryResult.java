/*
 * Holds two lists: labels with an id and an editable name, and entries that carry only a cover
 * string.
 */
package com.galsalia.aiyou.entity.teacher;

import java.util.List;

/**
 * Resource library: labels and covers.
 */
public class TLibraryResult {
    private List<LabelListBean> labelList;
    private List<CateListBean> cateList;

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public List<CateListBean> getCateList() {
        return cateList;
    }

    /**
     * A label row; name has a setter, so the text shown can be changed after loading while id
     * stays fixed.
     */
    public static class LabelListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Carries only cover; no id or name is kept for these entries.
     */
    public static class CateListBean {
        private String cover;

        public String getCover() {
            return cover;
        }
    }
}
