/*
 * A bottom sheet that looks up a word through SVoiceApi and shows its phonetics, meaning and
 * collected state. Calling translation() stores the word, shows it trimmed and requests the
 * translation; the reply is handled on the main thread. The reply's text field is itself JSON,
 * which is parsed into STranslationResult and shown by showTranslation. The collection toggle and
 * the details button both send the stored word, so translation() must be called before they are
 * useful. All views are bound in the constructor via initView, before initListener attaches
 * handlers.
 */
package com.galsalia.aiyou.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.api.student.SVoiceApi;
import com.galsalia.aiyou.entity.common.TranslationResult;
import com.galsalia.aiyou.entity.student.STranslationResult;
import com.galsalia.aiyou.mvp.common.view.WordDetailsActivity;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TranslationSheetDialog extends BottomSheetDialog {

    private ImageView ivCollection;
    private TextView tvDetails;
    private TextView tvWords;
    private TextView tvTranslation;
    private TextView tvUsa;
    private TextView tvUsk;
    /**
     * The word last passed to translation(), reused by the details and collection actions. It
     * starts as an empty string.
     */
    private String translation = "";
    private TextView tvCollection;
    private LinearLayout llCollection;

    public TranslationSheetDialog(Context container) {
        super(container);
        initView();
        initListener();
    }

    public void translation(String translation) {
        this.translation = translation;
        if (tvWords != null)
            tvWords.setText(translation.trim());
        // The request runs on the io scheduler, and its callbacks are delivered on the Android
        // main thread, so the views can be touched there.
        Http.get().apiService(SVoiceApi.class).translation(translation)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String errorMsg) {
                        ToastUtil.toast(errorMsg);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        if (httpResult == null)
                            return;
                        TranslationResult result = (TranslationResult) httpResult.getObject();
                        if (result == null)
                            return;
                        // An isCollect value of 1 means the word is already collected: the view
                        // shows the collected text, primary colour and filled icon. Any other
                        // value shows the plain collection label.
                        tvCollection.setText(result.getIsCollect() == 1 ? getContext().getResources().getString(R.string.collected) : getContext().getResources().getString(R.string.collection));
                        tvCollection.setTextColor(result.getIsCollect() == 1 ? getContext().getResources().getColor(R.color.color_primary) : getContext().getResources().getColor(R.color.color_font_F3));
                        if (result.getIsCollect() == 1)
                            ivCollection.setImageResource(R.drawable.f_icon_shoucang);
                        else
                            ivCollection.setImageResource(R.drawable.c_icon_collection);
                        // The result's text is a JSON string. It is trimmed and decoded with Gson
                        // before display.
                        STranslationResult data = new Gson().fromJson(result.getText().trim(), STranslationResult.class);
                        showTranslation(data);
                    }
                });
    }

    /**
     * If explanations exist, only the first is shown. Otherwise the translation list is joined
     * with a trailing ";" after each item, so ["hi", "hello"] becomes "hi;hello;". Phonetics are
     * wrapped in brackets, for example "[həˈləʊ]".
     */
    private void showTranslation(STranslationResult data) {
        if (data == null)
            return;
        STranslationResult.ShowapiResBodyBean showapi_res_body = data.getShowapi_res_body();
        if (showapi_res_body == null)
            return;
        List<String> translation1 = showapi_res_body.getTranslation();
        STranslationResult.ShowapiResBodyBean.BasicBean basic = showapi_res_body.getBasic();
        if (basic != null) {
            tvUsa.setText(String.format("[%s]", basic.getUsPh()));
            tvUsk.setText(String.format("[%s]", basic.getUkPh()));
            List<String> explains = basic.getExplains();
            if (explains != null && !explains.isEmpty()) {
                tvTranslation.setText(explains.get(0));
            } else if (tvTranslation != null) {
                StringBuffer buffer = new StringBuffer();
                for (String s : translation1) {
                    buffer.append(s).append(";");
                }
                tvTranslation.setText(buffer.toString());
            }
        } else if (tvTranslation != null) {
            StringBuffer buffer = new StringBuffer();
            for (String s : translation1) {
                buffer.append(s).append(";");
            }
            tvTranslation.setText(buffer.toString());
        }
    }

    private void initListener() {
        tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WordDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("translation", translation);
                // WordDetailsActivity receives the word under "translation" and the integer 1
                // under "flag". The sheet is then dismissed.
                bundle.putInt("flag", 1);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
                dismiss();
            }
        });
        llCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read from the label text. If the label reads the not-collected
                // string, type 1 (collect) is sent; otherwise type 2 is sent.
                if (tvCollection.getText().toString().equals(getContext().getResources().getString(R.string.collection)))
                    collection(translation, 1);
                else
                    collection(translation, 2);
            }
        });
    }

    /**
     * The icon, label and colour change only after the server reports success. On error a toast is
     * shown and the previous state stays.
     */
    private void collection(String translation, int type) {
        Http.get().apiService(SVoiceApi.class).collection(translation, type)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String errorMsg) {
                        ToastUtil.toast(errorMsg);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        // Type 1 moves the view to the collected look, and type 2 moves it back to
                        // the plain collection look, matching the mapping used for isCollect.
                        if (type == 1)
                            ivCollection.setImageResource(R.drawable.f_icon_shoucang);
                        else
                            ivCollection.setImageResource(R.drawable.c_icon_collection);
                        tvCollection.setText(type == 1 ? getContext().getResources().getString(R.string.collected) : getContext().getResources().getString(R.string.collection));
                        tvCollection.setTextColor(type == 1 ? getContext().getResources().getColor(R.color.color_primary) : getContext().getResources().getColor(R.color.color_font_F3));
                    }
                });
    }

    private void initView() {
        // Inflated with a null parent and set as the sheet content. Every view field is filled
        // here, before any listener or request can use it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_sheet_translation, null);
        setContentView(view);
        tvDetails = (TextView) view.findViewById(R.id.tv_details);
        tvWords = (TextView) view.findViewById(R.id.tv_words);
        tvTranslation = (TextView) view.findViewById(R.id.tv_translation);
        tvUsa = (TextView) view.findViewById(R.id.tv_usa);
        tvUsk = (TextView) view.findViewById(R.id.tv_usk);
        ivCollection = (ImageView) view.findViewById(R.id.iv_collection_logo);
        tvCollection = (TextView) view.findViewById(R.id.tv_collection);
        llCollection = (LinearLayout) view.findViewById(R.id.ll_collection);
    }

}
