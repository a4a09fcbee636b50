/*
 * Shows saved accounts as rows, followed by one extra row for adding an account. The item count is
 * the account count plus one, and getItemViewType treats the position equal to the list size as
 * that extra row. So with three accounts, positions 0 to 2 are account rows and position 3 is the
 * add entry. Tapping an account row reports its view, position and account to the optional item
 * listener, and tapping the add icon opens the login screen.
 */
package com.galsalia.aiyou.adapter.student;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.database.entity.Account;
import com.galsalia.aiyou.mvp.common.view.LoginActivity;
import com.galsalia.go.common.utils.image.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SwitchAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener onItemClickListener;

    private Context context;
    private List<Account> data;

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_END = 2;

    class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView tvUsername;
        TextView tvPhone;
        CircleImageView civAvatar;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class EndViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAddAccount;

        public EndViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SwitchAccountAdapter(Context context, List<Account> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View more_view = null;

        // The add entry gets its own layout and no row click listener; its tap is handled on the
        // icon in onBindViewHolder.
        if (viewType == TYPE_END) {
            more_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_switch_account_switch, parent, false);
            viewHolder = new EndViewHolder(more_view);
            return viewHolder;
        }

        more_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_switch_account, parent, false);
        viewHolder = new NormalViewHolder(more_view);
        // This listener is attached once, when the holder is created, so it reads the position
        // from the view tag that onBindViewHolder refreshes on every bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, (Integer) v.getTag(), data.get((Integer) v.getTag()));
                }
            }
        });
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null or empty input is ignored; otherwise the accounts are appended and the whole list is
     * redrawn, trailing add row included.
     */
    public void addAll(List<Account> data) {
        if (data != null && !data.isEmpty()) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * A null account is ignored; otherwise it is appended and shown just before the add row.
     */
    public void add(Account data) {
        if (data == null) {
            return;
        }

        this.data.add(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns before data.get could fail when a normal holder meets an empty list.
        if (holder instanceof NormalViewHolder && (data == null || data.isEmpty())) {
            return;
        }
        if (holder instanceof NormalViewHolder) {
            // Stores the position that the click listener from onCreateViewHolder reads back.
            holder.itemView.setTag(position);
            Account account = data.get(position);
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            normalViewHolder.tvUsername.setText(account.getUsername());
            normalViewHolder.tvPhone.setText(account.getPhone());
            GlideUtil.loadAvatar(context, account.getAvatar(), normalViewHolder.civAvatar);
        } else if (holder instanceof EndViewHolder) {
            EndViewHolder endViewHolder = (EndViewHolder) holder;
            // The listener is set again on each bind of the add row, and a tap starts
            // LoginActivity from the adapter's context.
            endViewHolder.ivAddAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The extra item after the accounts is the add-account entry
        if (position == data.size()) {
            return TYPE_END;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row, the add entry; for example, two accounts give
        // three rows.
        return data == null || data.isEmpty() ? 1 : (data.size() + 1);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, Account account);
    }
}
