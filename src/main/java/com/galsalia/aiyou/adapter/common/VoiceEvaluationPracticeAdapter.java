/*
 * Binds the pages of a read-aloud practice list. Only the row at currentIndex is expanded, with a
 * controller, a score and a report link; every other row is a collapsed summary. Controller,
 * stop-recording and word taps go to host listeners, any of which may be null, along with the
 * row's position and item. Evaluation JSON on the item is parsed with Gson into a local or remote
 * result, and its per-character scores become colored HTML. The host changes rows through
 * setCurrentIndex and setMode, keeps audio paths per index in a string-keyed map, and tracks
 * completion through the inherited selection marks.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.entity.common.CRemoteEvaluationResult;
import com.galsalia.aiyou.entity.student.SVoiceCheckpointResult;
import com.galsalia.aiyou.mvp.student.view.ReportWebViewActivity;
import com.galsalia.aiyou.widget.VoicePracticeControllerView;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.ToastUtil;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.widget.textview.SelectWordTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 朗读练习Adapter
 */

public class VoiceEvaluationPracticeAdapter extends GoAdapter<SVoiceCheckpointResult.ContentListBean> {
    /**
     * Read by every bound row: EASY shows the text views, anything else makes them INVISIBLE, and
     * the collapsed rows choose between ll_easy and ll_hard from it.
     */
    private Constants.VoiceMode mode = Constants.VoiceMode.EASY;//默认简单模式
    /**
     * Position of the single expanded row; getCurrentItemData, notifyItemDate and the file-path
     * map all act on whatever index this holds.
     */
    private int currentIndex = 0;
    private OnControllerClickListener onControllerClickListener;
    private OnStopRecordinListener onStopRecordinListener;
    /**
     * Recorded audio paths keyed by the decimal string of a position, e.g. index 3 is stored under
     * "3".
     */
    private Map<String, String> map = new HashMap<String, String>();
    private OnWordClickListener onWordClickListener;

    public VoiceEvaluationPracticeAdapter(Context context, List<SVoiceCheckpointResult.ContentListBean> mDatas, int layoutResId) {
        super(context, mDatas, layoutResId);
    }

    @Override
    public void convert(GoViewHolder helper, final SVoiceCheckpointResult.ContentListBean result, final int position) {
        if (result == null) {
            return;
        }
        // The current row gets the full player layout and fresh listeners on every bind; all other
        // rows fall through to the compact layout below.
        if (currentIndex == position) {
            helper.getView(R.id.ll_current_playing).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_current_page, String.format("%s/%s", (position + 1), mData.size()));
            //简单模式
            helper.getView(R.id.ll_easy).setVisibility(View.GONE);

            //困难模式
            helper.getView(R.id.ll_hard).setVisibility(View.GONE);

            //单词view
            final SelectWordTextView gtv_word = helper.getView(R.id.gtv_word);

            //分数view
            TextView tv_easy_score = helper.getView(R.id.tv_easy_score);

            //控制器
            final VoicePracticeControllerView cpv_controller = helper.getView(R.id.cpv_controller);
            // Each bind replaces the controller's listener, so callbacks always carry the position
            // and item of the latest bind.
            cpv_controller.setOnControllerClickListener(new VoicePracticeControllerView.OnControllerClickListener() {
                @Override
                public void onStartOrStopPlay(CheckBox checkBox) {
                    if (onControllerClickListener != null) {
                        onControllerClickListener.onStartOrStopPlay(checkBox, position, result);
                    }
                }

                @Override
                public void onStartOrStopRecording(Boolean isCheck) {
                    if (onControllerClickListener != null) {
                        onControllerClickListener.onStartOrStopRecording(isCheck, position, result);
                    }
                }

                @Override
                public void onStartOrStopReplay(CheckBox checkBox) {
                    if (onControllerClickListener != null) {
                        onControllerClickListener.onStartOrStopReplay(checkBox, position, result);
                    }
                }
            });
            //停止录音回调
            cpv_controller.setOnStopRecordingListener(new VoicePracticeControllerView.OnStopRecordingListener() {
                @Override
                public void onStop() {
                    if (onStopRecordinListener != null) {
                        onStopRecordinListener.onStopRecording(position, result);
                    }
                }
            });
            // Stays null unless the local branch parses successfully; the report click below
            // relies on that to decide whether a local report can open.
            LocalEvaluationResult localEvaluationResult = null;
            // Only when both the remote and the local JSON are empty is the row treated as
            // unevaluated, hiding score, report, color legend and replay.
            if ((TextUtils.isEmpty(result.getJson())) && TextUtils.isEmpty(result.getLocalJson())) {//无评测结果
                tv_easy_score.setVisibility(View.GONE);
                helper.setVisibility(R.id.tv_evaluation_report, View.GONE);
                helper.setVisibility(R.id.ll_score_color, View.GONE);
                helper.setVisibility(R.id.cb_replay, View.GONE);
                gtv_word.setVisibility(mode == Constants.VoiceMode.EASY ? View.VISIBLE : View.INVISIBLE);
                gtv_word.setText("" + result.getContent());
            } else {//有评测结果
                helper.setVisibility(R.id.tv_evaluation_report, View.VISIBLE);
                helper.setVisibility(R.id.ll_score_color, View.VISIBLE);
                helper.setVisibility(R.id.cb_replay, View.VISIBLE);
                gtv_word.setVisibility(mode == Constants.VoiceMode.EASY ? View.VISIBLE : View.INVISIBLE);

                try {
                    // isLocal chooses which JSON field is parsed, so a row holding only one kind
                    // of JSON depends on this flag matching it.
                    if (result.isLocal()) {
                        localEvaluationResult = new Gson().fromJson(result.getLocalJson(), LocalEvaluationResult.class);
                        gtv_word.setText(Html.fromHtml(updateTextColorFromLocal(localEvaluationResult.getResult().getDetails())));
                        gtv_word.setHtmlStr(Html.fromHtml(updateTextColorFromLocal(localEvaluationResult.getResult().getDetails())));
                        tv_easy_score.setVisibility(View.VISIBLE);
                        // Only the local path writes the overall score back into the item; the
                        // remote path only displays it.
                        result.setScore(localEvaluationResult.getResult().getOverall());
                        tv_easy_score.setText(String.format("%s", localEvaluationResult.getResult().getOverall()));
                        tv_easy_score.setTypeface(ResourcesCompat.getFont(mContext, R.font.zhan_ku_happy));
                    } else {
                        CRemoteEvaluationResult remoteEvaluationResult = new Gson().fromJson(result.getJson(), CRemoteEvaluationResult.class);
                        gtv_word.setText(Html.fromHtml(updateTextColorFromService(remoteEvaluationResult.getResult().getDetails())));
                        gtv_word.setHtmlStr(Html.fromHtml(updateTextColorFromService(remoteEvaluationResult.getResult().getDetails())));
                        tv_easy_score.setVisibility(View.VISIBLE);
                        tv_easy_score.setText(String.format("%s", remoteEvaluationResult.getResult().getOverall()));
                        tv_easy_score.setTypeface(ResourcesCompat.getFont(mContext, R.font.zhan_ku_happy));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    gtv_word.setText(result.getContent());
                }
            }
            // Copied into a final variable so the click listener below can capture it.
            final LocalEvaluationResult finalLocalEvaluationResult = localEvaluationResult;
            helper.setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                @Override
                public void loadImage(ImageView imageView) {
                    GlideUtil.load(mContext, result.getImage(), imageView);
                }
            }).setChildClickListener(R.id.tv_evaluation_report, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no record id, a toast is shown and no report opens.
                    if (TextUtils.isEmpty(result.getRecordId())) {
                        ToastUtil.toast(mContext.getResources().getString(R.string.no_evaluation_report));
                        return;
                    }
                    // An empty file path means a local evaluation, which passes id "0", the local
                    // JSON and the parsed result's audio URL. If the local result was never parsed
                    // (a remote-only item), the click does nothing.
                    if (TextUtils.isEmpty(result.getFilePath())) {
                        if (finalLocalEvaluationResult != null) {
                            Intent intent = new Intent(mContext, ReportWebViewActivity.class);
                            Bundle mBundle = new Bundle();
                            mBundle.putString("id", "0");
                            mBundle.putString("textId", result.getTextId() + "");
                            mBundle.putString("json", result.getLocalJson());
                            mBundle.putString("filePath", finalLocalEvaluationResult.getAudioUrl());
                            intent.putExtras(mBundle);
                            mContext.startActivity(intent);
                        }
                    } else {
                        //跳转web页
                        Intent intent = new Intent(mContext, ReportWebViewActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("id", result.getRecordId());
                        mBundle.putString("textId", result.getTextId() + "");
                        mBundle.putString("json", result.getJson());
                        mBundle.putString("filePath", result.getFilePath());
                        intent.putExtras(mBundle);
                        mContext.startActivity(intent);
                    }
                }
            });
            //点击词语回调
            gtv_word.setOnClickWordListener(new SelectWordTextView.OnClickWordListener() {
                @Override
                public void onClickWord(String word) {
                    if (onWordClickListener != null) {
                        onWordClickListener.onWordClick(word);
                    }
                }
            });
        } else {
            // Compact row for non-current positions.
            final VoicePracticeControllerView cpv_controller = helper.getView(R.id.cpv_controller);
            // Clears the play and replay check state so a row that is no longer current does not
            // keep showing playback as active.
            cpv_controller.setCbStartOrStopPlay(false);
            cpv_controller.setCbStartOrStopRePlay(false);
            helper.getView(R.id.ll_current_playing).setVisibility(View.GONE);

            //简单模式
            LinearLayout ll_easy = helper.getView(R.id.ll_easy);

            //困难模式
            LinearLayout ll_hard = helper.getView(R.id.ll_hard);

            //单词view
            SelectWordTextView gtv_word_ = helper.getView(R.id.gtv_word_);

            //分数
            TextView tv_difficultcore = helper.getView(R.id.tv_difficult_score);

            // The paragraph label shows the 1-based position, e.g. position 0 formats as paragraph
            // 1.
            helper.setText(R.id.tv_current_index, String.format(mContext.getString(R.string.paragraph), position + 1));

            // There is no emptiness check here. An empty JSON parses to null, and the next call
            // throws into the catch, which hides the score.
            try {
                if (result.isLocal()) {
                    LocalEvaluationResult localEvaluationResult = new Gson().fromJson(result.getLocalJson(), LocalEvaluationResult.class);
                    tv_difficultcore.setVisibility(View.VISIBLE);
                    result.setScore(localEvaluationResult.getResult().getOverall());
                    tv_difficultcore.setText(String.format("%s", localEvaluationResult.getResult().getOverall()));
                    tv_difficultcore.setTypeface(ResourcesCompat.getFont(mContext, R.font.zhan_ku_happy));
                } else {
                    CRemoteEvaluationResult remoteEvaluationResult = new Gson().fromJson(result.getJson(), CRemoteEvaluationResult.class);
                    tv_difficultcore.setVisibility(View.VISIBLE);
                    tv_difficultcore.setText(String.format("%s", remoteEvaluationResult.getResult().getOverall()));
                    tv_difficultcore.setTypeface(ResourcesCompat.getFont(mContext, R.font.zhan_ku_happy));
                }
            } catch (Exception e) {
                e.printStackTrace();
                tv_difficultcore.setVisibility(View.GONE);
            }
            // Applied again after the try so the font is set even when the catch hid the score.
            tv_difficultcore.setTypeface(ResourcesCompat.getFont(mContext, R.font.zhan_ku_happy));
            gtv_word_.setVisibility(mode == Constants.VoiceMode.EASY ? View.VISIBLE : View.INVISIBLE);
            gtv_word_.setText(result.getContent());
            gtv_word_.setOnClickWordListener(new SelectWordTextView.OnClickWordListener() {
                @Override
                public void onClickWord(String word) {
                    if (onWordClickListener != null) {
                        onWordClickListener.onWordClick(word);
                    }
                }
            });
            // Any other mode value leaves both containers' visibility as it was.
            switch (mode) {
                case EASY:
                    ll_easy.setVisibility(View.VISIBLE);
                    ll_hard.setVisibility(View.GONE);
                    break;
                case HARD:
                    ll_easy.setVisibility(View.GONE);
                    ll_hard.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Replaces the item at currentIndex, marks that index as done in the selection marks read by
     * isAllChecked, and redraws every row.
     */
    public void notifyItemDate(SVoiceCheckpointResult.ContentListBean result) {
        mData.set(currentIndex, result);
        mSelectedPosition.put(currentIndex, true);
        notifyDataSetChanged();
    }

    /**
     * Returns the item at currentIndex; on an empty list the List.get call throws
     * IndexOutOfBoundsException.
     */
    public SVoiceCheckpointResult.ContentListBean getCurrentItemData() {
        return mData.get(currentIndex);
    }

    /**
     * 设置当前position对应的录音结果文件路径
     */
    public void setLocalFilePath(String filePath) {
        // A later call for the same index overwrites the earlier path.
        map.put("" + currentIndex, filePath);
    }

    /**
     * 获取当前position对应的录音结果文件路径
     */
    public String getLocalFilePath() {
        // Returns null when no path was recorded for the current index.
        return map.get("" + currentIndex);
    }

    /**
     * Reads keys "0" up to map.size()-1 in order. For example, paths stored at 0 and 2 give a size
     * of 2, so the result is the path at 0 followed by null for 1.
     */
    public List<String> getAllLocalFilePath() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < map.size(); i++) {

            list.add(map.get("" + i));
        }
        return list;
    }

    /**
     * Same lookup as getLocalFilePath() but for an explicit index; returns null when nothing was
     * stored.
     */
    public String getLocalFilePath(int index) {
        return map.get("" + index);
    }

    /**
     * Builds HTML with one font-wrapped token per detail, each followed by a space. A score of 0
     * gets the first color, 1 to 59 the second, and anything else, including 60 and up or a
     * negative score, the third. For example, scores 0, 45 and 80 give three differently colored
     * tokens. A null or empty list gives an empty string.
     */
    private String updateTextColorFromLocal(List<LocalEvaluationResult.ResultBean.DetailsBean> list) {
        if ((list == null) || (list.isEmpty())) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (LocalEvaluationResult.ResultBean.DetailsBean charBean : list) {
            int score = charBean.getScore();
            if (score == 0) {
                stringBuffer.append("<font color='#FD9827'>");
                stringBuffer.append(charBean.getCharX());
                stringBuffer.append("</font>");
                stringBuffer.append(" ");
            } else if (score > 0 && score < 60) {
                stringBuffer.append("<font color='#FF0D0D'>");
                stringBuffer.append(charBean.getCharX());
                stringBuffer.append("</font>");
                stringBuffer.append(" ");
            } else {
                stringBuffer.append("<font color='#1FCA23'>");
                stringBuffer.append(charBean.getCharX());
                stringBuffer.append("</font>");
                stringBuffer.append(" ");
            }

        }
        return stringBuffer.toString();
    }

    /**
     * Same coloring rules as updateTextColorFromLocal, applied to the remote result's detail
     * beans.
     */
    private String updateTextColorFromService(List<CRemoteEvaluationResult.ResultBean.DetailsBean> list) {
        if ((list == null) || (list.isEmpty())) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (CRemoteEvaluationResult.ResultBean.DetailsBean charBean : list) {
            int score = charBean.getScore();
            if (score == 0) {
                stringBuffer.append("<font color='#FD9827'>");
                stringBuffer.append(charBean.getCharX());
                stringBuffer.append("</font>");
                stringBuffer.append(" ");
            } else if (score > 0 && score < 60) {
                stringBuffer.append("<font color='#FF0D0D'>");
                stringBuffer.append(charBean.getCharX());
                stringBuffer.append("</font>");
                stringBuffer.append(" ");
            } else {
                stringBuffer.append("<font color='#1FCA23'>");
                stringBuffer.append(charBean.getCharX());
                stringBuffer.append("</font>");
                stringBuffer.append(" ");
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public void addAll(List<SVoiceCheckpointResult.ContentListBean> datas) {
        // Does nothing for a null or empty batch. Otherwise it appends and marks each new index
        // unchecked; e.g. 5 existing items plus 3 new marks indices 5, 6 and 7 false, then
        // notifies an insertion of 3 at 5.
        if (mData != null && datas != null && datas.size() > 0) {
            int lastIndex = mData.size();
            mData.addAll(datas);
            for (int i = 0; i < datas.size(); i++) {
                mSelectedPosition.put(lastIndex + i, false);
            }
            notifyItemRangeInserted(lastIndex, datas.size());
        }
    }

    /**
     * True only if every index from 0 to size-1 is marked; with no marks at all it returns true.
     */
    public boolean isAllChecked() {
        boolean flag = true;
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            if (!mSelectedPosition.get(i)) {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Resets every mark to false but does not refresh the views.
     */
    public void cancelChecked() {
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            mSelectedPosition.put(i, false);
        }

    }

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setOnStopRecordinListener(OnStopRecordinListener onStopRecordinListener) {
        this.onStopRecordinListener = onStopRecordinListener;
    }

    public void setOnControllerClickListener(OnControllerClickListener onControllerClickListener) {
        this.onControllerClickListener = onControllerClickListener;
    }

    /**
     * Triggers a full refresh because every row's text visibility and easy or hard container
     * depends on the mode.
     */
    public void setMode(Constants.VoiceMode mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    /**
     * Triggers a full refresh so the old current row collapses and the new one expands.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        notifyDataSetChanged();
    }

    public void setOnWordClickListener(OnWordClickListener onWordClickListener) {
        this.onWordClickListener = onWordClickListener;
    }

    /**
     * Each callback passes the controller's own argument plus the position and item the row was
     * bound with.
     */
    public interface OnControllerClickListener {
        void onStartOrStopPlay(CheckBox checkBox, int pos, SVoiceCheckpointResult.ContentListBean contentListBean);

        void onStartOrStopRecording(Boolean isCheck, int pos, SVoiceCheckpointResult.ContentListBean contentListBean);

        void onStartOrStopReplay(CheckBox checkBox, int pos, SVoiceCheckpointResult.ContentListBean contentListBean);
    }

    /**
     * Fired when the current row's controller reports that recording stopped.
     */
    public interface OnStopRecordinListener {
        void onStopRecording(int pos, SVoiceCheckpointResult.ContentListBean contentListBean);
    }

    public interface OnWordClickListener {
        void onWordClick(String word);
    }
}
