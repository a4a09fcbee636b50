/*
 * Binds question rows for a live lesson, laid out by the stored user type. A teacher sees the
 * count after question_with and an answer button; anyone else sees it after question_begging with
 * a like button. The count is the size of the question's dianzan list, or 0 when that list is null
 * or empty. The asker's name comes from LiveStudentListCachePool by getOnlyId(). Answer taps reach
 * OnAnswerClickListener only while the question is unanswered, and like taps always reach
 * OnLikeClickListener. Both pass the question id as a string.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.entity.teacher.TLessonQuestionResult;
import com.galsalia.aiyou.util.cachepool.LiveStudentListCachePool;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.UserSP;

import java.util.List;

public class OnlinePusherChatProblemAdapter extends GoAdapter<TLessonQuestionResult.ListBean> {

    private OnLikeClickListener onLikeClickListener = null;
    private OnAnswerClickListener onAnswerClickListener = null;

    public OnlinePusherChatProblemAdapter(Context context, List<TLessonQuestionResult.ListBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final TLessonQuestionResult.ListBean result, int position) {
        // A null item returns before any view is set.
        if (result == null) return;

        // equals is called on getUserType(), so it must be non-null. The teacher constant becomes
        // text through concatenation, so the comparison is between strings.
        String userType = UserSP.get().getUserType();
        // For example, a teacher viewing a question with three likes sees question_with followed
        // by "3". ll_like and ll_answer use the opposite teacher test, so exactly one of them
        // shows. isAnswer() switches both the answer label and its background.
        holder.setText(R.id.tv_content, result.getContent())
                .setText(R.id.tv_user_id, LiveStudentListCachePool.get().getUsernameByOnlyId(result.getOnlyId()))
                .setText(R.id.tv_count, userType.equals("" + Constants.USER_TYPE.TEACHER.getUserType()) ? String.format("%s%s", mContext.getResources().getString(R.string.question_with), (result.getDianzanList() == null || result.getDianzanList().isEmpty()) ? 0 : result.getDianzanList().size()) : String.format("%s%s", mContext.getResources().getString(R.string.question_begging), (result.getDianzanList() == null || result.getDianzanList().isEmpty()) ? 0 : result.getDianzanList().size()))
                .setVisibility(R.id.ll_like, userType.equals(Constants.USER_TYPE.TEACHER.getUserType() + "") ? View.GONE : View.VISIBLE)
                .setVisibility(R.id.ll_answer, userType.equals(Constants.USER_TYPE.TEACHER.getUserType() + "") ? View.VISIBLE : View.GONE)
                .setText(R.id.tv_answer_status, mContext.getString(result.isAnswer() ? R.string.answered : R.string.answer))
                .setBackgroundRes(R.id.ll_answer, result.isAnswer() ? R.drawable.bg_online_pusher_problem_answer_ : R.drawable.bg_online_pusher_problem_answer)
                .setChildClickListener(R.id.ll_answer, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A question that is already answered ignores taps on the answer button.
                        if (onAnswerClickListener != null && !result.isAnswer()) {
                            onAnswerClickListener.onAnswer("" + result.getId());
                        }
                    }
                })
                .setChildClickListener(R.id.ll_like, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onLikeClickListener != null) {
                            // The id becomes a string by concatenation, and no check is made for
                            // an earlier like.
                            onLikeClickListener.onLike("" + result.getId());
                        }
                    }
                });
    }

    /**
     * Returns false as soon as a trimmed getOnlyid() equals the trimmed userId. Returns true when
     * no entry matches or when the list is null or empty.
     */
    private boolean isLike(String userId, List<TLessonQuestionResult.ListBean.DianzanListBean> dianzanList) {
        if (dianzanList != null && !dianzanList.isEmpty()) {
            for (int i = 0; i < dianzanList.size(); i++) {
                if (dianzanList.get(i).getOnlyid().trim().equals(userId.trim())) return false;
            }
        }
        return true;
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    /**
     * 给赞的
     */
    public interface OnLikeClickListener {
        /**
         * agendaId receives the question's getId() as a string.
         */
        void onLike(String agendaId);
    }

    public void setOnAnswerClickListener(OnAnswerClickListener onAnswerClickListener) {
        this.onAnswerClickListener = onAnswerClickListener;
    }

    /**
     * 回答问题的
     */
    public interface OnAnswerClickListener {
        /**
         * agendaId receives the question's getId() as a string; this is called only for unanswered
         * questions.
         */
        void onAnswer(String agendaId);
    }
}
