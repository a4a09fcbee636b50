/*
 * Holds the row list and inflates every row from the one layout id. On each bind it wires click
 * and long-click listeners that resolve the row's current position before reporting it, then lets
 * the subclass fill the row through convert. Both choices are kept by position, so the
 * list-changing methods move them: inserts shift them up, and removals clear the multiple choice
 * and move or drop the single one. setItemChecked(int, boolean), setSelectedAll, clear and close
 * tell the multiple-selection listener.
 */
package com.galsalia.go.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.adapter.callback.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T, every row inflated from one layout and filled in by
 * {@link #convert(GoViewHolder, Object, int)}. Keeps a single choice ({@link #mCurrentIndex},
 * -1 for none) and a multiple choice ({@link #setItemChecked(int, boolean)}).
 */
public abstract class GoAdapter<T> extends RecyclerView.Adapter<GoViewHolder> {
    protected Context mContext;
    /**
     * The caller's list is kept rather than copied, so the add and remove methods change it and
     * getDataAll returns that same list. A null list is replaced by an empty one.
     */
    protected List<T> mData;
    protected int mLayoutId;
    protected int mCurrentIndex = -1;
    /** Multiple choice: position -> checked. */
    protected SparseBooleanArray mSelectedPosition = new SparseBooleanArray();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnMultipleSelectionChangeListener onMultipleSelectionChangeListener;

    public GoAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutId = layoutId;
    }

    public abstract void convert(GoViewHolder holder, T t, int position);

    @NonNull
    @Override
    public GoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new GoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GoViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than the bound one, since inserts and
                // removes can move the row after binding. NO_POSITION, seen while such a change is
                // pending, is ignored.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, getItemData(pos), pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                // Returns false, leaving the long click unconsumed, when no listener is set or the
                // position is unknown. Otherwise the listener's result decides.
                return onItemLongClickListener != null && pos != RecyclerView.NO_POSITION
                        && onItemLongClickListener.onItemLongClick(v, getItemData(pos), pos);
            }
        });
        convert(holder, getItemData(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItemData(int position) {
        // Out-of-range positions, including -1 for no single choice, give null instead of
        // throwing.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public List<T> getDataAll() {
        return mData;
    }

    public void add(T item) {
        mData.add(item);
        // Appends at the end, so no choice needs shifting.
        notifyItemInserted(mData.size() - 1);
    }

    /** Puts the item at the position; with notifyAll the whole list is redrawn. */
    public void insert(int position, T item, boolean notifyAll) {
        mData.add(position, item);
        // Moves the choices before the redraw so rows at or after the insert point keep their
        // check marks.
        shiftChoices(position, 1);
        if (notifyAll) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(position);
        }
    }

    public void set(int position, T item) {
        mData.set(position, item);
        notifyItemChanged(position);
    }

    public void addAll(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void addAllAt(int position, List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mData.addAll(position, data);
        shiftChoices(position, data.size());
        notifyItemRangeInserted(position, data.size());
    }

    private void shiftChoices(int position, int count) {
        // Builds a new array because rewriting keys in place could overwrite entries not yet
        // moved. For example, inserting 2 rows at position 3 turns checked {1, 3, 4} into {1, 5,
        // 6}, and a single choice at 3 becomes 5.
        SparseBooleanArray shifted = new SparseBooleanArray();
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            int key = mSelectedPosition.keyAt(i);
            shifted.put(key >= position ? key + count : key, mSelectedPosition.valueAt(i));
        }
        mSelectedPosition = shifted;
        if (mCurrentIndex >= position) {
            mCurrentIndex += count;
        }
    }

    /** The single choice follows its row past a removed one, or is lost with it. */
    private void unshiftCurrentIndex(int position) {
        // For example, with the single choice at 4, removing row 2 moves it to 3, removing row 4
        // clears it, and removing row 6 leaves it at 4.
        if (position == mCurrentIndex) {
            mCurrentIndex = -1;
        } else if (position < mCurrentIndex) {
            mCurrentIndex--;
        }
    }

    /** Removes the row at the position and redraws the list. */
    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        // The multiple choice is dropped on every removal rather than shifted.
        mSelectedPosition.clear();
        unshiftCurrentIndex(position);
        notifyDataSetChanged();
    }

    /** Removes the row at the position with the remove animation. */
    public void removeAt(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        mSelectedPosition.clear();
        unshiftCurrentIndex(position);
        notifyItemRemoved(position);
        // Rebinds every row after the removed one so convert sees their new positions. For
        // example, removing row 2 of 10 leaves 9 rows and refreshes positions 2 to 8.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public void clear() {
        mData.clear();
        mSelectedPosition.clear();
        mCurrentIndex = -1;
        notifyDataSetChanged();
        multipleChanged();
    }

    /** Single choice: marks the row at the position (-1 for none). */
    public void setItemChecked(int position) {
        // The position is not checked against the list. Any value that is not a valid row makes
        // getSingleSelectedItem fall back to the multiple choice.
        mCurrentIndex = position;
        notifyDataSetChanged();
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    /** The single choice, else the first of the multiple choice, else null. */
    public T getSingleSelectedItem() {
        T item = getItemData(mCurrentIndex);
        if (item != null) {
            return item;
        }
        // Falls back in list order, so the lowest checked position wins.
        List<T> selected = getSelectedItem();
        return selected.isEmpty() ? null : selected.get(0);
    }

    /** Multiple choice: checks or unchecks the row at the position. */
    public void setItemChecked(int position, boolean checked) {
        // Unchecking stores false rather than removing the key; isItemChecked and getSelectedItem
        // treat the two the same.
        mSelectedPosition.put(position, checked);
        notifyItemChanged(position);
        multipleChanged();
    }

    public boolean isItemChecked(int position) {
        return mSelectedPosition.get(position, false);
    }

    public void setSelectedAll() {
        for (int i = 0; i < mData.size(); i++) {
            // Sets only the rows present now; rows added later start unchecked.
            mSelectedPosition.put(i, true);
        }
        notifyDataSetChanged();
        multipleChanged();
    }

    public List<T> getSelectedItem() {
        List<T> selected = new ArrayList<>();
        // Keys at or beyond the list size are ignored, so only existing rows are returned, in list
        // order.
        for (int i = 0; i < mData.size(); i++) {
            if (mSelectedPosition.get(i, false)) {
                selected.add(mData.get(i));
            }
        }
        return selected;
    }

    /** Ends choosing: clears both the single and the multiple choice. */
    public void close() {
        mSelectedPosition.clear();
        mCurrentIndex = -1;
        notifyDataSetChanged();
        multipleChanged();
    }

    private void multipleChanged() {
        if (onMultipleSelectionChangeListener != null) {
            onMultipleSelectionChangeListener.onMultipleChange();
        }
    }

    public void setOnMultipleSelectionChangeListener(OnMultipleSelectionChangeListener listener) {
        this.onMultipleSelectionChangeListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /** Told whenever the multiple choice changes. */
    public interface OnMultipleSelectionChangeListener {
        void onMultipleChange();
    }
}
