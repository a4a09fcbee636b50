/*
 * Lists the meanings of the current word in a RecyclerView. The list starts empty and is filled
 * only when a TranslationEvent arrives, whose result setTranslation turns into the adapter's
 * contents. The page registers with EventBus in initView and unregisters in onDestroy.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.TranslationAdapter;
import com.galsalia.aiyou.entity.event.TranslationEvent;
import com.galsalia.aiyou.entity.student.STranslationResult;
import com.galsalia.go.common.mvp.view.frg.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 中文翻译界面
 */
public class WordExplanationFragment extends BaseFragment {


    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    private TranslationAdapter translationAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_word_explanation;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The subscription is not marked sticky, so the page receives only events posted while it
        // is registered, not ones posted earlier.
        EventBus.getDefault().register(this);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list, and each row uses item_translation.
        translationAdapter = new TranslationAdapter(getContext(), new ArrayList<>(), R.layout.item_translation);
        rvRecyclerView.setAdapter(translationAdapter);

    }

    /**
     * Empty arguments; the page gets its content from events rather than from arguments.
     */
    public static WordExplanationFragment newInstance() {
        WordExplanationFragment fragment = new WordExplanationFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void fetchData() {

    }

    @Subscribe
    public void onEvent(TranslationEvent event) {
        setTranslation(event.getResult());
    }

    /**
     * Picks the content by what the result holds: basic explains when basic exists, otherwise the
     * body's translation list, otherwise an empty list. A null result leaves the list unchanged.
     */
    public void setTranslation(STranslationResult result) {
        if (result == null) {
            return;
        }
        STranslationResult.ShowapiResBodyBean showapiResBodyBean = result.getShowapi_res_body();
        if (showapiResBodyBean != null) {
            STranslationResult. ShowapiResBodyBean.BasicBean basic = showapiResBodyBean.getBasic();
            if (basic != null) {
                // Clearing before adding makes each new result replace the list instead of
                // appending to it.
                translationAdapter.clear();
                translationAdapter.addAll(basic.getExplains());
            } else {
                translationAdapter.clear();
                translationAdapter.addAll(result.getShowapi_res_body().getTranslation());
            }
        } else {
            translationAdapter.clear();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
