/*
 * Wraps one row view and finds its children by id once, caching each lookup in a sparse array so
 * repeated binds of the same holder skip findViewById. Every setter goes through getView and casts
 * the result to the type it needs. Each setter then returns this, so a convert method can chain
 * several settings on one row.
 */
package com.galsalia.go.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder that caches the row's views by id; the setters return the holder for chaining.
 */
public class GoViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public GoViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A lookup that found nothing is stored as null, and the null check repeats the search on
        // the next call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned, not here.
        return (T) view;
    }

    public GoViewHolder setText(int viewId, CharSequence text) {
        // The id must name a TextView in this row; the same holds for the other typed setters and
        // their view types.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public GoViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public GoViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public GoViewHolder setEnable(int viewId, boolean enable) {
        getView(viewId).setEnabled(enable);
        return this;
    }

    public GoViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public GoViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /** resId -1 (as adapters pass for "no picture") clears the image. */
    public GoViewHolder setImageResources(int viewId, int resId) {
        ImageView iv = getView(viewId);
        if (resId == -1) iv.setImageDrawable(null);
        else iv.setImageResource(resId);
        return this;
    }

    /** Shows the drawable in the row's image view, tinted with the given colour resource. */
    public GoViewHolder setImageTint(Context context, int drawableRes, int viewId, int colorRes) {
        // mutate gives this image its own drawable state, so the tint does not spread to other
        // views showing the same drawable resource.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        ImageView iv = getView(viewId);
        iv.setImageDrawable(drawable);
        return this;
    }

    public GoViewHolder setChecked(int viewId, boolean checked) {
        CompoundButton button = getView(viewId);
        button.setChecked(checked);
        return this;
    }

    /**
     * Hands the row's image view to the caller's loader, which does the loading. The holder does
     * not clear the image shown for a previous row.
     */
    public GoViewHolder setImageLoader(int viewId, ImageLoader loader) {
        ImageView iv = getView(viewId);
        loader.loadImage(iv);
        return this;
    }

    /**
     * Replaces any listener the child had, including one set while this holder showed another row.
     */
    public GoViewHolder setChildClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /** Loads a picture into the row's image view (e.g. with GlideUtil). */
    public interface ImageLoader {
        void loadImage(ImageView imageView);
    }
}
