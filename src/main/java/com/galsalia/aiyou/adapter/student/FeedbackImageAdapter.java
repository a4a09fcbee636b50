/*
 * RecyclerView adapter that shows the picked images followed by one extra trailing slot showing an
 * upload drawable. getItemCount stores list size plus one in mMaxPosition, and onBindViewHolder
 * compares each position against it to decide whether a row is an image or the trailing slot. Item
 * clicks report the position stored in the row view's tag, and delete clicks notify the remove
 * listener before dropping the entry. The list passed to the constructor is kept and changed in
 * place by the add, clear and remove paths, and getData returns that same list.
 */
package com.galsalia.aiyou.adapter.student;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

public class FeedbackImageAdapter extends RecyclerView.Adapter<FeedbackImageAdapter.ViewHolder> {

    private List<LocalMedia> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnRemoveClickListener onRemoveClickListener;
    /**
     * Holds the count last returned by getItemCount. onBindViewHolder reads it to find the
     * trailing slot, so it depends on getItemCount having run first.
     */
    private int mMaxPosition;

    public FeedbackImageAdapter(Context context, List<LocalMedia> list) {
        this.context = context;
        this.list = list;
    }

    public void addData(String url) {
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(url);
        list.add(localMedia);
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored, so no refresh is triggered.
     */
    public void addDataAll(List<LocalMedia> localMedia) {
        if (null != localMedia && !localMedia.isEmpty()) {
            this.list.addAll(localMedia);
            notifyDataSetChanged();
        }
    }

    public void addData(LocalMedia localMedia) {
        list.add(localMedia);
        notifyDataSetChanged();
    }

    public List<LocalMedia> getData() {
        return list;
    }

    @NonNull
    @Override
    public FeedbackImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_image, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        // The listener is attached once per created holder and reads the position from the tag at
        // click time, so it follows the holder when it is rebound to another position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick((Integer) v.getTag());
                }
            }
        });
        return viewHolder;
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final FeedbackImageAdapter.ViewHolder holder, final int position) {
        // The tag is what the item click listener from onCreateViewHolder reads back as an
        // Integer.
        holder.itemView.setTag(position);
        // The last position has no list entry, so it shows the upload drawable instead of calling
        // list.get. For example, with 2 images the count is 3 and position 2 is this slot.
        if (position == mMaxPosition - 1) {
            Glide.with(context)
                    .load(R.drawable.b5_ic_uploading_d)
                    .dontAnimate()
                    .centerCrop()
                    .into(holder.ivPhoto);
            holder.ivPhoto.setVisibility(View.VISIBLE);
            holder.ivDel.setVisibility(View.GONE);
            // With exactly one image the count is 2, so the slot at position 1 also hides its
            // photo, and only the single image stays visible.
            if (position == 1 && mMaxPosition == 2) {
                holder.ivPhoto.setVisibility(View.GONE);
            }
        } else {
            // Only real entries show the delete icon and load their stored path.
            holder.ivDel.setVisibility(View.VISIBLE);
            GlideUtil.load(context, list.get(position).getPath(), holder.ivPhoto);
        }
        // The click uses the position captured at this bind. The entry is removed only when a
        // remove listener is set, but the refresh runs either way.
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onRemoveClickListener) {
                    // The listener is called before the removal, so it can still see the entry at
                    // this position through getData.
                    onRemoveClickListener.onRemove(position);
                    list.remove(position);
                }
                notifyDataSetChanged();
            }
        });
    }

    public void setOnRemoveClickListener(OnRemoveClickListener onRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener;
    }

    @Override
    public int getItemCount() {
        // The count is always one more than the list size, so an empty list still yields one row:
        // the trailing slot at position 0.
        mMaxPosition = list.size() + 1;
        return mMaxPosition;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPhoto;
        ImageView ivDel;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills ivPhoto and ivDel through the generated ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnRemoveClickListener {
        void onRemove(int position);
    }
}
