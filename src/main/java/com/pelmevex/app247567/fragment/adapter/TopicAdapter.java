/*
 * Lists topics in a RecyclerView as padded, centred TextViews that read "#name#"; a tap routes to
 * the topic's link when it has one. closeCover is shared by all rows. setCloseCover changes it and
 * rebinds every row, and onBindViewHolder picks each row's background from it.
 */
package com.pelmevex.app247567.fragment.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.entity.pai.PaiRecommendEntity;
import com.pelmevex.app247567.util.LinkRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended topics of the moments tab, in a row: "#name#"; a tap opens the topic. With the
 * cover closed, no picture is drawn behind the name.
 */
public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<PaiRecommendEntity.DataEntity.TopicsEntity> topics = new ArrayList<>();
    public boolean closeCover;

    public TopicAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PaiRecommendEntity.DataEntity.TopicsEntity> list) {
        topics.clear();
        topics.addAll(list);
        notifyDataSetChanged();
    }

    public void setCloseCover(boolean closeCover) {
        this.closeCover = closeCover;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // This is 10dp in pixels, with the cast truncating: density 2.0 gives 20px, and 2.625
        // gives 26.25, cut to 26.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        // An empty anonymous holder is enough, since the row is the TextView itself and is read
        // back from itemView when bound.
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PaiRecommendEntity.DataEntity.TopicsEntity topic = topics.get(position);
        TextView textView = (TextView) holder.itemView;
        textView.setText("#" + topic.getName() + "#");
        // Colour 0 is fully transparent, so with the cover closed the parent shows through.
        // Otherwise the background is opaque light grey. It is set on every bind because a
        // recycled row keeps its last colour.
        textView.setBackgroundColor(closeCover ? 0 : 0xFFF2F2F2);
        // The listener is set again on each bind, so a recycled row opens its current topic, not
        // the one it showed before.
        textView.setOnClickListener(v -> {
            if (topic.getDirect() != null && !topic.getDirect().isEmpty()) {
                LinkRouter.openUrl(context, topic.getDirect(), false);
            }
        });
    }
}
