package delegate;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A forum plate's top part: its delegate adapter and the module adapters inside it.
 */
public class TopDelegateHolder {

    private final RecyclerView.Adapter<?> delegateAdapter;
    private final List<?> adapters;

    public TopDelegateHolder(RecyclerView.Adapter<?> delegateAdapter, List<?> adapters) {
        this.delegateAdapter = delegateAdapter;
        this.adapters = adapters == null ? new ArrayList<>() : adapters;
    }
}
