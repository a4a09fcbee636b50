/*
 * Lists a lesson's students so a teacher can give each a star score and a written evaluation,
 * keeping the edits in a comments list indexed in parallel with the student rows. addAll seeds one
 * default comment per student before the rows are added, and convert reads and writes that list by
 * row position. Rating and text listeners replace the whole comment entry at their position,
 * keeping its lesson and student ids. getComments returns the live list, so a caller sees every
 * edit made so far.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.teacher.TOnlinePusherCommentEntity;
import com.galsalia.aiyou.entity.teacher.TOnlinePusherStudentListResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class TeacherToStudentEvaluationAdapter extends GoAdapter<TOnlinePusherStudentListResult> {

    /**
     * Must hold an entry for each row position, since convert and both listeners index it
     * directly; addAll is what fills it.
     */
    private List<TOnlinePusherCommentEntity> comments = new ArrayList<>();

    public TeacherToStudentEvaluationAdapter(Context mContext, List<TOnlinePusherStudentListResult> mData, int mLayoutId) {
        super(mContext, mData, mLayoutId);
    }

    /**
     * Maps the attendance code to a label: codes 1 to 6 get a string resource, while 0 and any
     * unknown code give an empty string.
     */
    private String setCheckedStatus(int checkStatus) {
        String statusStr = "";
        switch (checkStatus) {
            case 0:
                statusStr = "";
                break;
            case 1:
                statusStr = mContext.getResources().getString(R.string.not_started);
                break;
            case 2:
                statusStr = mContext.getResources().getString(R.string.attendance);
                break;
            case 3:
                statusStr = mContext.getResources().getString(R.string.absence);
                break;
            case 4:
                statusStr = mContext.getResources().getString(R.string.be_late);
                break;
            case 5:
                statusStr = mContext.getResources().getString(R.string.leave_early);
                break;
            case 6:
                statusStr = mContext.getResources().getString(R.string.leave);
                break;
        }
        return statusStr;
    }

    @Override
    public void convert(GoViewHolder holder, final TOnlinePusherStudentListResult result, final int position) {
        // An empty status is treated as "0", and a non-numeric one throws, is caught and leaves 0,
        // so in both cases the status label is hidden.
        int checkStatus = 0;
        try {
            checkStatus = Integer.parseInt(TextUtils.isEmpty(result.getCheckStatus()) ? "0" : result.getCheckStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
            @Override
            public void loadImage(ImageView imageView) {
                GlideUtil.loadAvatar(mContext, result.getAvatar(), imageView);
            }
        }).setText(R.id.tv_student_name, result.getNickName())
                .setVisibility(R.id.tv_status, checkStatus == 0 ? View.GONE : View.VISIBLE)
                .setText(R.id.tv_status, setCheckedStatus(checkStatus));
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.rb_star);
        // Detaching the old listener first keeps setRating from firing a listener captured for
        // another position when the row is recycled.
        ratingBar.setOnRatingBarChangeListener(null);
        ratingBar.setRating(comments.get(position).getScore());
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                TOnlinePusherCommentEntity comment = new TOnlinePusherCommentEntity();
                // The rating is truncated to an int, so 3.5 stars is stored as 3.
                comment.setScore((int) ratingBar.getRating());
                comment.setComments(comments.get(position).getComments());
                comment.setLessonId(comments.get(position).getLessonId());
                comment.setStudentId(comments.get(position).getStudentId());
                comments.set(position, comment);
            }
        });
        EditText editText = (EditText) holder.getView(R.id.et_evaluation);
        // The tag holds the watcher from the previous binding; removing it stops the setText below
        // from writing this row's text into another position's comment.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        editText.setText(comments.get(position).getComments());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                TOnlinePusherCommentEntity comment = new TOnlinePusherCommentEntity();
                comment.setScore(comments.get(position).getScore());
                comment.setComments(s.toString());
                comment.setLessonId(comments.get(position).getLessonId());
                comment.setStudentId(comments.get(position).getStudentId());
                comments.set(position, comment);
            }
        };
        editText.addTextChangedListener(watcher);
        // The watcher is stored on the view so the next binding of this recycled EditText can find
        // and remove it.
        editText.setTag(watcher);


    }

    /**
     * Each student gets a default comment with score 10 before the base class adds the rows, so
     * positions are valid by the time convert runs.
     */
    @Override
    public void addAll(List<TOnlinePusherStudentListResult> list) {
        for (int i = 0; i < list.size(); i++) {
            TOnlinePusherCommentEntity comment = new TOnlinePusherCommentEntity();
            comment.setLessonId(list.get(i).getLessonId());
            comment.setStudentId(list.get(i).getStudentId());
            comment.setScore(10);
            comments.add(comment);
        }
        super.addAll(list);
    }

    public List<TOnlinePusherCommentEntity> getComments() {
        return comments;
    }
}
