/*
 * Shows a list of notification settings, each a title with a toggle, where a toggle that is on
 * means notices for that item are not ignored. addData appends entries, and binding sets each
 * toggle from the entry's ignore_notice flag. It also attaches a listener that calls
 * setIgnoreNotice with status 0 for on or 1 for off. A response with ret 0 writes the new state
 * into the entry; a failure or any other ret rebinds the rows from the entries, which puts the
 * toggle back to the stored state.
 */
package com.pelmevex.app247567.activity.Setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.ToggleButton;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.SettingEMChatEntity;
import com.wangjing.utilslibrary.Logger;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;

import api.ForumApi;

import retrofit2.Call;

import network.ApiClient;

//设置detailadapter
public class SettingEMChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Only ever appended to by addData; entries are changed in place once a request is saved.
     */
    private List<SettingEMChatEntity.SettingEMChatData> data;
    private String tag;
    /**
     * onCreateViewHolder maps 1204 to the item layout and 1203 to the footer layout.
     */
    private final int TYPE_ITEM = 1204;
    private final int TYPE_FOOTER = 1203;

    public SettingEMChatAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
        tag = getClass().getName();
    }


    /**
     * A null or empty list adds nothing, but the list is still redrawn.
     */
    public void addData(List<SettingEMChatEntity.SettingEMChatData> list) {
        if (list != null && list.size() != 0) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is reported as an item row.
        return TYPE_ITEM;
    }

    private void bindItemView(final MyViewHolder holder, final int position) {
        //content
        if (!(data.get(position).getItem_name().equals(""))) {
            holder.title.setText(data.get(position).getItem_name());
        } else {
            Logger.e(tag, "没有获取到名称");
        }
        //switch
        if (!data.get(position).isIgnore_notice()) {
            holder.setting_togglebutton.setToggleOn();
        } else {
            holder.setting_togglebutton.setToggleOff();
        }
        final ToggleButton toggleButton = holder.setting_togglebutton;
        // The listener is set again on each bind, so a recycled holder always acts on the entry at
        // the position it was last bound to.
        toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                if (on) {
                    toggleButton.setToggleOn();
                    // Status 0 stores ignore_notice false and 1 stores true, matching
                    // setIgnore_notice(status == 1) in onSuc.
                    requestIgnoreNotice(data.get(position), 0);
                } else {
                    toggleButton.setToggleOff();
                    requestIgnoreNotice(data.get(position), 1);
                }

            }
        });
        // The last row hides its separator line.
        if (position == getItemCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The toggle has already changed when this runs. A saved setting is written to the data entry;
     * a failed request shows a toast and rebinds the list from the data entries.
     */
    private void requestIgnoreNotice(final SettingEMChatEntity.SettingEMChatData entry, final int status) {
        ForumApi forumApi = ApiClient.getInstance().create(ForumApi.class);
        forumApi.setIgnoreNotice(entry.getItem(), status).enqueue(new ApiCallback<BaseEntity<SettingEMChatEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<SettingEMChatEntity>> call, Throwable t, int errorNo) {
                Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                SettingEMChatAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onOtherRet(BaseEntity<SettingEMChatEntity> data, int ret) {
                SettingEMChatAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onSuc(BaseEntity<SettingEMChatEntity> data) {
                // ret 0 stores the new state in the entry. Any other ret is logged and the list is
                // rebound.
                if (data.getRet() == 0) {
                    entry.setIgnore_notice(status == 1);
                } else {
                    Logger.e(tag, "no such ret");
                    SettingEMChatAdapter.this.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are bound by holder class; a footer holder is only logged.
        if (holder instanceof MyViewHolder) {
            bindItemView((MyViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            Logger.e("onBindViewHolder", "FooterViewHolder");
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife.bind fills these three fields from the item view and throws if any id is
         * missing from the layout.
         */
        @butterknife.BindView(R.id.line)
        View line;
        @butterknife.BindView(R.id.setting_title)
        TextView title;
        @butterknife.BindView(R.id.setting_togglebutton)
        ToggleButton setting_togglebutton;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no bound fields, so binding only attaches it to the inflated footer view.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //创建viewholder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type returns null.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_setting_emchat, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_setting_emchat_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            return null;
        }
    }
}
