/*
 * Binds HomepageRecordingShowDetailsActivity's view fields to the views of its layout using
 * ButterKnife helpers, and routes clicks on the comment and like labels to the activity's
 * onComment and onLike. The constructor looks up each required view by id and casts it to the
 * field's type. It keeps the two clickable views so that unbind can detach their listeners. unbind
 * may run only once: it nulls every field it set and clears both listeners.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.widget.KeyboardView;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomepageRecordingShowDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings were already cleared.
     */
    private HomepageRecordingShowDetailsActivity target;

    /**
     * The comment and like views, kept only so that unbind can remove their click listeners.
     */
    private View view2131362707;
    private View view2131362758;

    public HomepageRecordingShowDetailsActivity_ViewBinding(HomepageRecordingShowDetailsActivity target) {
        // Searches from the window's decor view, which contains the activity's whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public HomepageRecordingShowDetailsActivity_ViewBinding(final HomepageRecordingShowDetailsActivity target, View source) {
        this.target = target;

        // Each required lookup fails with a message naming the field if the id is missing or the
        // view has another type.
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        target.cbRecordingOrKeyboard = Utils.findRequiredViewAsType(source, R.id.cb_recording_or_keyboard, "field 'cbRecordingOrKeyboard'", CheckBox.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.srlRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshView'", SmartRefreshLayout.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        // The view is looked up once, then used both as the tvComment field and as the click
        // source for onComment.
        view2131362707 = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onComment'");
        target.tvComment = Utils.castView(view2131362707, R.id.tv_comment, "field 'tvComment'", TextView.class);
        // A debouncing listener drops a second click that follows the first too quickly, so a
        // double tap does not open the comment input twice.
        view2131362707.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onComment();
            }
        });
        view2131362758 = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onLike'");
        target.tvLike = Utils.castView(view2131362758, R.id.tv_like, "field 'tvLike'", TextView.class);
        view2131362758.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLike();
            }
        });
        target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
        target.kvKeyBoardView = Utils.findRequiredViewAsType(source, R.id.kv_keyboard, "field 'kvKeyBoardView'", KeyboardView.class);
        target.cbStartOrStopPlay = Utils.findRequiredViewAsType(source, R.id.cb_start_or_stop, "field 'cbStartOrStopPlay'", CheckBox.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        HomepageRecordingShowDetailsActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.rvRecyclerView = null;
        target.cbRecordingOrKeyboard = null;
        target.etContent = null;
        target.msvStatusView = null;
        target.srlRefreshView = null;
        target.tvUsername = null;
        target.civAvatar = null;
        target.tvDate = null;
        target.ivPicture = null;
        target.tvComment = null;
        target.tvLike = null;
        target.tvReview = null;
        target.kvKeyBoardView = null;
        target.cbStartOrStopPlay = null;
        target.tvContent = null;

        // Detaching the listeners frees the activity, since each anonymous listener holds a
        // reference to target.
        view2131362707.setOnClickListener(null);
        view2131362707 = null;
        view2131362758.setOnClickListener(null);
        view2131362758 = null;
    }
}
