/*
 * Backs a drop-down of saved login accounts, showing each user name in a row with a delete
 * control. Rows are reused through a ViewHolder stored as the view's tag. Taps on the delete area
 * and on the name area go with the row position to two separate listeners set by the caller. The
 * users list is held by reference, so the caller's edits to it are read on the next getView.
 */
package com.pelmevex.app247567.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.R;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

public class LoginDropDownAdapter extends BaseAdapter {

    public Context context;
    public List<UserLoginEntity> users;
    public LayoutInflater inflater;
    public OnDeleteListener deleteListener;
    public OnPhoneClickListener phoneClickListener;

    public LoginDropDownAdapter(Context context, List<UserLoginEntity> users) {
        this.context = context;
        this.users = users;
        inflater = LayoutInflater.from(context);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setOnPhoneClickListener(OnPhoneClickListener listener) {
        this.phoneClickListener = listener;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when an earlier user is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A view is inflated and bound only when none is offered for reuse. Otherwise the holder
        // saved in its tag is reused, which avoids repeating the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pop_login_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // --bind data
        viewHolder.phone.setText(users.get(position).getUserName());

        // Both click listeners are replaced on every call, so a reused row always reports its
        // current position.
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // deleteListener has no default and must be set before a delete tap.
                deleteListener.onDelete(position);
            }
        });

        viewHolder.linear_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // phoneClickListener likewise has no default and must be set before the name area
                // is tapped.
                phoneClickListener.onPhoneClick(position);
            }
        });

        return convertView;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview)
        TextView phone;
        @BindView(R.id.delete)
        LinearLayout delete;
        @BindView(R.id.linear_phone)
        LinearLayout linear_phone;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife fills phone, delete and linear_phone from the row by their ids.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public interface OnPhoneClickListener {
        void onPhoneClick(int position);
    }
}
