/*
 * Shows the details of one word: a tab strip over two pages (a pronunciation exercise and a list
 * of meanings), plus the word, its phonetics and a short meaning at the top. fetchData shows a
 * loading indicator and asks the presenter for the translation. The presenter answers through
 * getTranslationSuccess or failure, and each of these dismisses the indicator. On success the
 * result's text is parsed as JSON into STranslationResult. It is handed to the child pages through
 * two sticky EventBus events before the header views are filled.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.TranslationResult;
import com.galsalia.aiyou.entity.event.TranslationEvent;
import com.galsalia.aiyou.entity.event.TranslationExerciseEvent;
import com.galsalia.aiyou.entity.student.STranslationResult;
import com.galsalia.aiyou.mvp.common.contract.WordDetailsContract;
import com.galsalia.aiyou.mvp.common.presenter.WordDetailsPresenter;
import com.galsalia.go.common.adapter.ViewPagerAdapter;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WordDetailsFragment extends BaseMvpFragment<WordDetailsPresenter> implements WordDetailsContract.View {


    @BindView(R.id.tv_words)
    TextView tvWords;
    @BindView(R.id.tl_tab_layout)
    TabLayout tlTabLayout;

    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;
    @BindView(R.id.tv_translation)
    TextView tvTranslation;
    @BindView(R.id.tv_usa)
    TextView tvUsa;
    @BindView(R.id.tv_usk)
    TextView tvUsk;
    @BindView(R.id.tv_collection)
    TextView tvCollection;

    private ViewPagerAdapter pageAdapter;
    /**
     * Pages and their tab titles are kept in the same order: position 0 is the exercise page
     * titled practice_, position 1 the explanation page titled detailed_.
     */
    private List<Fragment> fragments;

    private List<String> title;
    /**
     * The word itself, taken from the translation argument; it is shown in tvWords, passed to the
     * exercise page and sent to the presenter.
     */
    private String translation;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_word_details_page;
    }

    @Override
    protected WordDetailsPresenter createPresenter() {
        return new WordDetailsPresenter();
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments translation stays null, and that null reaches the exercise page and
        // the presenter.
        if (bundle != null) {
            translation = bundle.getString("translation");
        }

        fragments = new ArrayList<>();
        title=new ArrayList<>();
        title.add(getContext().getResources().getString(R.string.practice_));
        title.add(getContext().getResources().getString(R.string.detailed_));
        fragments.add(WordExerciseFragment.newInstance(translation));
        fragments.add(WordExplanationFragment.newInstance());
        // Uses the child fragment manager because the pages live inside this fragment rather than
        // directly in the activity.
        pageAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, title);
        vpViewPager.setAdapter(pageAdapter);
        // Builds one tab per adapter page from the page titles and keeps tab selection and paging
        // in step.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    /**
     * Stores the word in the arguments, which Android restores when it re-creates the fragment, so
     * initView can read it back.
     */
    public static WordDetailsFragment newInstance(String translation) {
        WordDetailsFragment fragment = new WordDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("translation", translation);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void fetchData() {
        showLoading();
        mPresenter.getTranslation(translation);
    }

    @Override
    public void failure(String error) {
        dismissLoading();
        toast(error);
    }

    @Override
    public void getTranslationSuccess(TranslationResult result) {
        dismissLoading();
        if (result != null) {
            Gson gson=new Gson();
            // An isCollect of 1 shows the collection label; any other value hides it.
            tvCollection.setVisibility(result.getIsCollect()==1?View.VISIBLE:View.GONE);
            STranslationResult sTranslationResult = gson.fromJson(result.getText().trim(), STranslationResult.class);
            // Both events are posted before the body is checked. The pages therefore receive the
            // parsed result even when showapi_res_body is null, in which case the explanation page
            // clears its list.
            EventBus.getDefault().postSticky(new TranslationExerciseEvent(translation));
            EventBus.getDefault().postSticky(new TranslationEvent(sTranslationResult));
            tvWords.setText(translation);
            STranslationResult.ShowapiResBodyBean showapi_res_body = sTranslationResult.getShowapi_res_body();
            // Without a body only the word is updated; the phonetics and meaning keep whatever
            // they showed before.
            if (showapi_res_body == null) {
                return;
            }
            List<String> translations = showapi_res_body.getTranslation();
            STranslationResult.ShowapiResBodyBean.BasicBean basic = showapi_res_body.getBasic();
            if (basic != null) {
                // Phonetics are wrapped in brackets, e.g. a usPh of həˈləʊ becomes [həˈləʊ].
                tvUsa.setText(String.format("[%s]", basic.getUsPh()));
                tvUsk.setText(String.format("[%s]", basic.getUkPh()));
                List<String> explains = basic.getExplains();
                // With no explains, the short meaning falls back to every translation followed by
                // a semicolon, e.g. hello and hi give hello;hi; — otherwise only the first explain
                // is shown.
                if (explains == null || explains.isEmpty()) {
                    if (tvTranslation != null) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (String temp : translations) {
                            stringBuffer.append(temp).append(";");
                        }
                        tvTranslation.setText(stringBuffer.toString());
                    }
                } else {
                    tvTranslation.setText(explains.get(0));
                }
            } else {
                // Without basic data there are no phonetics to show, so only the joined
                // translation list is used.
                if (tvTranslation != null) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (String temp : translations) {
                        stringBuffer.append(temp).append(";");
                    }
                    tvTranslation.setText(stringBuffer.toString());
                }
            }

        }


    }

}
