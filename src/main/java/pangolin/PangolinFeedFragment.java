/*
 * Lists the content SDK's items for one scene, or the user's favourites, either as a snapping
 * full-height column or as a grid, and tracks one tapped item as playing. load asks DPSdk for a
 * page and merges the answer into items, firing listener events on the way. The adapter binds each
 * item with tap and remove handlers that lead to onItemTap and remove. Pause and resume come from
 * the fragment's own onPause and onResume and from PangolinVideoManager. Here, play state is only
 * the playing map and the paused flag, shown as a label.
 */
package pangolin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdk;
import com.pelmevex.app247567.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import novel.NovelPageManager;

/**
 * A page of the Pangolin content SDK: the items of one scene (draw or grid videos, short dramas,
 * novels) or the user's collected videos, page by page. A tap plays a video (a novel opens), the
 * collected page's remove button removes one; the listener hears each step.
 */
public class PangolinFeedFragment extends Fragment {

    /**
     * The mode sets the layout, the close and remove buttons, which SDK request load makes, and
     * what a tap does.
     */
    public static final int MODE_DRAW = 0;
    public static final int MODE_GRID = 1;
    public static final int MODE_COLLECT = 2;
    public static final int MODE_NOVEL = 3;

    public String scene;
    public int mode;
    /**
     * An empty default, so the many listener calls never need a null check; setListener ignores
     * null to keep it.
     */
    public VideoListener listener = new VideoListener() {
    };
    /**
     * Holds the pages loaded so far: a page-1 answer replaces the list and later pages are
     * appended.
     */
    public final List<Map<String, Object>> items = new ArrayList<>();
    /**
     * The last page loaded successfully; the "more" button asks for page + 1.
     */
    public int page = 1;
    public boolean hasMore;
    /** The video playing (or paused), null before the first tap. */
    public Map<String, Object> playing;
    /**
     * Only meaningful while playing is non-null.
     */
    public boolean paused;

    private TextView stateTv;
    private TextView moreTv;
    private TextView playingTv;
    private final FeedAdapter adapter = new FeedAdapter();

    /**
     * The values go into arguments so that they survive when the system re-creates the fragment;
     * onCreateView reads them back.
     */
    public static PangolinFeedFragment newInstance(String scene, int mode, boolean hideClose) {
        Bundle args = new Bundle();
        args.putString("scene", scene);
        args.putInt("mode", mode);
        args.putBoolean("hide_close", hideClose);
        PangolinFeedFragment fragment = new PangolinFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(VideoListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read here so that scene and mode are set before load(1) below uses them.
        scene = requireArguments().getString("scene");
        mode = requireArguments().getInt("mode");
        View view = inflater.inflate(R.layout.fragment_pangolin_feed, container, false);
        RecyclerView rv = view.findViewById(R.id.rv_pangolin_feed);
        stateTv = view.findViewById(R.id.tv_pangolin_state);
        moreTv = view.findViewById(R.id.tv_pangolin_more);
        playingTv = view.findViewById(R.id.tv_pangolin_playing);
        // Draw mode shows full-height rows (see onCreateViewHolder) with a PagerSnapHelper, so
        // each swipe settles on one item.
        if (mode == MODE_DRAW) {
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            new PagerSnapHelper().attachToRecyclerView(rv);
        } else {
            // Two columns for grid pages, three for collect and novel pages.
            rv.setLayoutManager(new GridLayoutManager(getContext(), mode == MODE_GRID ? 2 : 3));
        }
        rv.setAdapter(adapter);
        View closeTv = view.findViewById(R.id.tv_pangolin_close);
        // The close button shows only in draw mode when hide_close is false.
        closeTv.setVisibility(mode == MODE_DRAW && !requireArguments().getBoolean("hide_close") ? View.VISIBLE : View.GONE);
        closeTv.setOnClickListener(v -> {
            listener.onClose();
            // Finishing the activity closes the whole host screen, not only this fragment.
            requireActivity().finish();
        });
        // page advances only when a load succeeds, so after a failed load another tap asks for the
        // same page again.
        moreTv.setOnClickListener(v -> load(page + 1));
        load(1);
        return view;
    }

    public void load(int toPage) {
        // The loading text appears only over an empty list; later pages load behind the items
        // already shown.
        if (items.isEmpty()) {
            showState(getString(R.string.pangolin_loading));
        }
        listener.onLoadStart();
        listener.onRequestStart(null);
        listener.onLoadingChanged(true);
        DPSdk.DPCallback callback = new DPSdk.DPCallback() {
            @Override
            public void onSuccess(List<Map<String, Object>> list, boolean more) {
                // The answer can arrive after the fragment is detached, and then getString would
                // throw IllegalStateException, so the answer is dropped.
                if (!isAdded()) {
                    return;
                }
                // Page 1 comes from the first load or a refresh, so it replaces: 20 items on
                // screen and a refresh answer of 10 leaves 10.
                if (toPage == 1) {
                    items.clear();
                }
                items.addAll(list);
                page = toPage;
                hasMore = more;
                adapter.notifyDataSetChanged();
                // The empty text is always set, but showState makes it visible only when items is
                // still empty after the merge.
                showState(getString(mode == MODE_COLLECT ? R.string.pangolin_collect_empty : R.string.pangolin_feed_empty));
                listener.onLoadingChanged(false);
                // cover_list holds only the page just loaded, not all items.
                Map<String, Object> container = new HashMap<>();
                container.put("cover_list", list);
                container.put("page", toPage);
                listener.onDataLoaded(container);
                listener.onListLoaded(list);
                listener.onRequestSuccess(list);
            }

            @Override
            public void onError(int code, String msg) {
                if (!isAdded()) {
                    return;
                }
                // With nothing on screen the error replaces the loading text as msg(code);
                // otherwise the items stay and a toast shows msg.
                if (items.isEmpty()) {
                    showState(msg + "(" + code + ")");
                } else {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
                listener.onLoadingChanged(false);
                listener.onError(code, msg, null);
                listener.onRequestFail(code, msg, null);
            }
        };
        // Collect mode ignores scene and asks for the user's favourites.
        if (mode == MODE_COLLECT) {
            DPSdk.requestFavourites(toPage, callback);
        } else {
            DPSdk.requestFeed(scene, toPage, callback);
        }
    }

    /** Shows emptyText over the page while it has no items, and the "more" button while more pages follow. */
    private void showState(String emptyText) {
        // The views are null until onCreateView has run.
        if (stateTv == null) {
            return;
        }
        stateTv.setText(emptyText);
        stateTv.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // The "more" button needs both a further page and at least one item shown.
        moreTv.setVisibility(hasMore && !items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onItemTap(Map<String, Object> item) {
        // A novel opens in NovelActivity and leaves playing unchanged.
        if (mode == MODE_NOVEL) {
            NovelPageManager.getInstance().openNovel(getContext(), text(item, "id"), text(item, "title"));
            return;
        }
        // A new tap replaces the playing item and clears paused, then fires the click event and
        // both start events.
        playing = item;
        paused = false;
        listener.onItemClick(item);
        listener.onPlayStart(item);
        listener.onVideoPlay(item);
        showPlaying();
    }

    public void pausePlay() {
        // The guard makes repeated pauses, for example onPause followed by a Pause from the
        // manager, fire the events once.
        if (playing != null && !paused) {
            paused = true;
            listener.onPlayPause(playing);
            listener.onVideoPause(playing);
            showPlaying();
        }
    }

    public void resumePlay() {
        // Resuming only undoes a pause; with nothing tapped or nothing paused it does nothing.
        if (playing != null && paused) {
            paused = false;
            listener.onVideoContinue(playing);
            showPlaying();
        }
    }

    public void refresh() {
        // The manager can call refresh while the fragment is not attached.
        if (!isAdded()) {
            return;
        }
        listener.onRefresh();
        load(1);
    }

    private void showPlaying() {
        if (playingTv != null && playing != null) {
            playingTv.setVisibility(View.VISIBLE);
            // The label string takes the item's title as its format argument.
            playingTv.setText(getString(paused ? R.string.pangolin_paused : R.string.pangolin_playing, text(playing, "title")));
        }
    }

    /** Asks the SDK to drop item from the user's collection; the list loses it once that succeeds. */
    public void remove(Map<String, Object> item) {
        // A missing id is sent as "" (see text).
        DPSdk.removeFavourite(text(item, "id"), new DPSdk.DPCallback() {
            @Override
            public void onSuccess(List<Map<String, Object>> list, boolean more) {
                if (!isAdded()) {
                    return;
                }
                // List.remove uses equals, so the first map with equal content is removed.
                items.remove(item);
                adapter.notifyDataSetChanged();
                // Removing the last item brings up the collect-empty text.
                showState(getString(R.string.pangolin_collect_empty));
                // false means the item is no longer collected.
                listener.onFavouriteChange(false, item);
                Toast.makeText(getContext(), R.string.pangolin_collect_removed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure only a toast shows, and the list keeps the item.
                if (isAdded()) {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back resumes an item that onPause paused; this keeps pause and resume paired with
        // the fragment's life.
        resumePlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the playing item, so its listener hears onPlayPause and
        // onVideoPause.
        pausePlay();
    }

    /**
     * A missing key gives "" and other values use toString, so a numeric id 42 becomes "42".
     */
    private static String text(Map<String, Object> item, String key) {
        Object value = item.get(key);
        return value == null ? "" : value.toString();
    }

    private class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pangolin_feed, parent, false);
            if (mode == MODE_DRAW) {
                // MATCH_PARENT makes each draw row as tall as the list, which the snap helper then
                // centres one at a time.
                view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Handlers are bound again on each bind because recycled holders move between
            // positions and items.
            Map<String, Object> item = items.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.tv_pangolin_title)).setText(text(item, "title"));
            ((TextView) view.findViewById(R.id.tv_pangolin_author)).setText(text(item, "author"));
            view.setOnClickListener(v -> onItemTap(item));
            View removeTv = view.findViewById(R.id.tv_pangolin_remove);
            // The remove button shows only in collect mode; its handler is set in every mode.
            removeTv.setVisibility(mode == MODE_COLLECT ? View.VISIBLE : View.GONE);
            removeTv.setOnClickListener(v -> remove(item));
        }

        @Override
        public int getItemCount() {
            // The count follows items, so each change to items is followed by
            // notifyDataSetChanged.
            return items.size();
        }
    }
}
