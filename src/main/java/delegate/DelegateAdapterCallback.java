package delegate;

/**
 * What module rows ask of the list holding them: drop a moment, drop a user's rows, redraw.
 */
public interface DelegateAdapterCallback extends ModuleDelegateAdapter {

    /** Removes the moment row of moment id. */
    void deletePai(int id);

    void delegateNotifyDataSetChanged();
}
