/*
 * Read-only points account: the balance and a list of entries, each with a name, time, type and
 * amount.
 */
package com.galsalia.aiyou.entity.common;

import java.util.List;

/**
 * Points balance and its history.
 */
public class CIntegralResult {
    /**
     * The balance is a double but each entry's integral is an int; the two mix under Java's
     * widening to double.
     */
    private double integral;
    private List<ListBean> list;

    public double getIntegral() {
        return integral;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String time;
        private int type;
        private int integral;

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
