package delegate;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * How the base library builds and fills the top part of a forum plate page: the application
 * registers the callback that makes the app's delegate adapter.
 */
public class TopDelegateRegistry {

    public static final TopDelegateRegistry instance = new TopDelegateRegistry();

    public interface Callback {
        TopDelegateHolder createHolder(Context context, RecyclerView.RecycledViewPool pool,
                                       VirtualLayoutManager layoutManager);

        void addData(RecyclerView.Adapter<?> delegateAdapter, List<ModuleItemEntity> itemEntities);

        void cleanData(RecyclerView.Adapter<?> delegateAdapter);
    }

    private Callback callback;

    public void register(Callback callback) {
        this.callback = callback;
    }

    /**
     * A new top part; null before a callback is registered.
     */
    public TopDelegateHolder createHolder(Context context, RecyclerView.RecycledViewPool pool,
                                          VirtualLayoutManager layoutManager) {
        return callback == null ? null : callback.createHolder(context, pool, layoutManager);
    }

    public void addData(RecyclerView.Adapter<?> delegateAdapter, List<ModuleItemEntity> itemEntities) {
        if (callback != null) {
            callback.addData(delegateAdapter, itemEntities);
        }
    }

    public void cleanData(RecyclerView.Adapter<?> delegateAdapter) {
        if (callback != null) {
            callback.cleanData(delegateAdapter);
        }
    }
}
