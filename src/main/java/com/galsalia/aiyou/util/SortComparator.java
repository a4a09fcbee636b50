/*
 * Compares two phones by score alone, so a list sorted with it runs from the lowest score up, for
 * example 40.5 before 72.0.
 */
package com.galsalia.aiyou.util;

import com.galsalia.aiyou.adapter.common.LocalEvaluationResult;

import java.util.Comparator;

/**
 * Orders evaluated phones from the lowest score up, so the weakest sound comes first.
 */
public class SortComparator implements Comparator<LocalEvaluationResult.ResultBean.DetailsBean.PhoneBean> {

    @Override
    public int compare(LocalEvaluationResult.ResultBean.DetailsBean.PhoneBean o1,
                       LocalEvaluationResult.ResultBean.DetailsBean.PhoneBean o2) {
        return Double.compare(o1.getScore(), o2.getScore());
    }
}
