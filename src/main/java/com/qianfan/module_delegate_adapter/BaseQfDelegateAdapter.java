/*
 * Holds the module adapters in a list and hands vlayout's DelegateAdapter a copy of that list,
 * plus the one footer, each time setQfAdapters runs, so changes to adapters show only after
 * update, setQfAdapters or cleanData. addSingleData turns each row into adapters in three steps:
 * the subclass goes first, then a follow row for type 120 when this is a ModuleDelegateAdapter,
 * then a generic ModuleRowAdapter when nothing was added yet. The footer's state lives in
 * FooterAdapter and changes only through setFooterState. Static helpers find moment rows by id or
 * remove them by user.
 */
package com.qianfan.module_delegate_adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An info-flow list: each server row (ModuleItemEntity) becomes one module adapter
 * (addExtraSingleData says which for each row type), shown one after another, with a footer that
 * shows the load state (setFooterState) and reports taps on it (OnFooterClickListener).
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {

    /** Footer states. */
    public static final int FOOTER_LOADING = 1103;
    public static final int FOOTER_MORE = 1104;
    public static final int FOOTER_NO_MORE = 1105;
    public static final int FOOTER_FAILED = 1106;
    /**
     * The footer's starting state: the footer row stays in the list but is GONE.
     */
    public static final int FOOTER_HIDDEN = 1107;
    public static final int FOOTER_EMPTY_REPLY = 1108;
    public static final int FOOTER_RELOAD = 1109;

    public interface OnFooterClickListener {
        void onFooterClick(int footerState);
    }

    public Context mContext;
    public RecyclerView.RecycledViewPool recycledViewPool;
    public VirtualLayoutManager layoutManager;
    /**
     * The live module list; setQfAdapters may replace this reference with the caller's list, which
     * from then on is this same object.
     */
    public List<QfModuleAdapter> adapters = new ArrayList<>();
    public FooterAdapter footerAdapter = new FooterAdapter();
    public OnFooterClickListener onFooterClickListener;

    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(layoutManager);
        this.mContext = context;
        this.recycledViewPool = pool;
        this.layoutManager = layoutManager;
        // Registers the empty module list plus the footer, so the footer is in place from the
        // start.
        setQfAdapters(adapters);
    }

    /**
     * Adds to moduleAdapters the module adapter(s) for row moduleItemEntity, by its type; a type
     * it doesn't know adds nothing.
     */
    public abstract void addExtraSingleData(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity moduleItemEntity);

    public Context getContext() {
        return mContext;
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return recycledViewPool;
    }

    public List<QfModuleAdapter> getAdapters() {
        return adapters;
    }

    public void addSingleData(ModuleItemEntity moduleItemEntity) {
        if (moduleItemEntity != null) {
            // Size before the subclass runs; an unchanged size afterwards means the subclass did
            // not handle this row type.
            int before = adapters.size();
            addExtraSingleData(adapters, moduleItemEntity);
            // A type the subclass doesn't handle gets the base's own row.
            if (adapters.size() == before && moduleItemEntity.getType() == 120 && this instanceof delegate.ModuleDelegateAdapter) {
                // The cast needs mContext to be a FragmentActivity; any other context throws
                // ClassCastException here.
                adapters.add(new com.pelmevex.app247567.activity.infoflowmodule.InfoFlowFollowAdapter(mContext, (com.qianfanyun.base.entity.follow.InfoFollowEntity) getInfoFlowEntity(moduleItemEntity.getData(), com.qianfanyun.base.entity.follow.InfoFollowEntity.class),
                        ((androidx.fragment.app.FragmentActivity) mContext).getSupportFragmentManager(), recycledViewPool, (delegate.ModuleDelegateAdapter) this));
            }
            // A generic row is built only when nothing was added yet; of returns null for data
            // that is not an object, and then the row is skipped.
            ModuleRowAdapter row = adapters.size() == before ? ModuleRowAdapter.of(mContext, moduleItemEntity.getData()) : null;
            if (row != null) {
                adapters.add(row.withLine(moduleItemEntity.getLine()));
            }
        }
    }

    /**
     * Appends a module for each row and shows them.
     */
    public void addData(List<ModuleItemEntity> itemEntities) {
        // A null list adds nothing but still refreshes the view.
        if (itemEntities != null) {
            for (ModuleItemEntity item : itemEntities) {
                addSingleData(item);
            }
        }
        // Re-registers the adapters and notifies once for the whole batch rather than once per
        // row.
        update();
    }

    /**
     * Shows these modules followed by the footer.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setQfAdapters(List<QfModuleAdapter> moduleAdapters) {
        // Identity check: passing the current list keeps it, and any other list becomes the live
        // one.
        if (moduleAdapters != adapters) {
            adapters = moduleAdapters;
        }
        // A fresh list on each call, so the footer is never added into adapters itself.
        List<DelegateAdapter.Adapter> all = new ArrayList<DelegateAdapter.Adapter>(adapters);
        all.add(footerAdapter);
        setAdapters(all);
    }

    public void update() {
        setQfAdapters(adapters);
        // setAdapters alone re-registers the adapters; the notify is what makes the RecyclerView
        // redraw.
        notifyDataSetChanged();
    }

    public void cleanData() {
        adapters.clear();
        // Does not notify; cleanDataWithNotify is the variant that also redraws.
        setQfAdapters(adapters);
    }

    public void cleanDataWithNotify() {
        cleanData();
        notifyDataSetChanged();
    }

    /**
     * The module adapters of class type, in list order.
     */
    public <T> List<T> findAdaptersByType(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (QfModuleAdapter adapter : adapters) {
            // isInstance also matches subclasses of type.
            if (type.isInstance(adapter)) {
                found.add(type.cast(adapter));
            }
        }
        return found;
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        this.onFooterClickListener = listener;
    }

    public void setFooterState(int state) {
        // The whole footer adapter is notified; the new text and visibility appear when it is
        // bound again.
        footerAdapter.state = state;
        footerAdapter.notifyDataSetChanged();
    }

    public int getFooterState() {
        return footerAdapter.state;
    }

    /**
     * Converts a row's data (a fastjson JSONObject) to cls; null when it is not a JSONObject or
     * does not parse.
     */
    public static Object getInfoFlowEntity(Object data, Class cls) {
        try {
            // Data that is already a cls is returned as it is, without conversion.
            if (cls.isInstance(data)) {
                return data;
            }
            // Round-trips through JSON text. Data that is not a JSONObject throws
            // ClassCastException, null data throws NullPointerException, and text that cls cannot
            // take throws too; the catch turns each of these into null.
            return JSON.parseObject(((JSONObject) data).toJSONString(), cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The footer row: its text follows the state; a tap reports the state to the listener.
     */
    public class FooterAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

        /**
         * Starts hidden until setFooterState is called.
         */
        public int state = FOOTER_HIDDEN;

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new SingleLayoutHelper();
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            // A fixed view type distinct from ModuleRowAdapter's 1300, so footer views and module
            // rows never swap views.
            return 1100;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setPadding(0, 40, 0, 40);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            // GONE rather than removed, so the item count stays 1 in every state.
            textView.setVisibility(state == FOOTER_HIDDEN ? View.GONE : View.VISIBLE);
            textView.setText(footerText(state));
            // The click handler reads state when tapped, so it reports the state at tap time, not
            // the state at bind time.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onFooterClickListener != null) {
                        onFooterClickListener.onFooterClick(state);
                    }
                }
            });
        }
    }

    /**
     * FOOTER_HIDDEN and any unknown code give an empty string.
     */
    public static String footerText(int state) {
        switch (state) {
            case FOOTER_LOADING:
                return "正在加载...";
            case FOOTER_MORE:
                return "上拉加载更多";
            case FOOTER_NO_MORE:
                return "已显示全部";
            case FOOTER_FAILED:
                return "加载失败，点击重试";
            case FOOTER_EMPTY_REPLY:
                return "暂无评论，快来抢沙发吧";
            case FOOTER_RELOAD:
                return "点击重新加载";
            default:
                return "";
        }
    }

    /** The moment row of moment id in adapter; null when there is none. */
    public static com.qianfan.module.adapter.a_121.InfoFlowPaiAdapter findPaiAdapterBySideId(BaseQfDelegateAdapter adapter, int id) {
        // Returns the first match in list order; a later row with the same id is never reached.
        for (com.qianfan.module.adapter.a_121.InfoFlowPaiAdapter pai : adapter.findAdaptersByType(com.qianfan.module.adapter.a_121.InfoFlowPaiAdapter.class)) {
            if (pai.entity.getId() == id) {
                return pai;
            }
        }
        return null;
    }

    /** Removes the moment rows of user uid from moduleAdapters. */
    public static void deleteWithUserId(List<QfModuleAdapter> moduleAdapters, int uid) {
        // An explicit iterator lets rows be removed during the walk; the view changes only after a
        // later update or setQfAdapters.
        java.util.Iterator<QfModuleAdapter> it = moduleAdapters.iterator();
        while (it.hasNext()) {
            QfModuleAdapter adapter = it.next();
            if (adapter instanceof com.qianfan.module.adapter.a_121.InfoFlowPaiAdapter
                    && ((com.qianfan.module.adapter.a_121.InfoFlowPaiAdapter) adapter).entity.getUser_id() == uid) {
                it.remove();
            } else if (adapter instanceof com.pelmevex.app247567.activity.infoflowmodule.InfoFlowFollowAdapter
                    && ((com.pelmevex.app247567.activity.infoflowmodule.InfoFlowFollowAdapter) adapter).getData().getUser_id() == uid) {
                it.remove();
            }
        }
    }
}
