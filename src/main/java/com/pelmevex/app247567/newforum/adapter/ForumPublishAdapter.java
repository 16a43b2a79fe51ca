/*
 * Feeds a RecyclerView with a post's items, with an optional header at adapter position 0, so an
 * item's adapter position is its list index plus getHeaderCount. Each body holder's text watcher
 * writes every edit back to its item as plain text and as escaped HTML. The body EditText that
 * last gained focus is remembered in currentEdit, which insert uses as its target. The item list
 * is shared by reference, so edits, insertions and reordering done elsewhere all change the same
 * list that is drafted and published.
 */
package com.pelmevex.app247567.newforum.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.List;

import image.ImageLoader;

/**
 * The items of a post in the editor under a header (title, types): a body item (type 7) is its
 * text, typed into content (HTML) and contentWithOutHtml, with its pictures and videos; other items
 * show their content. Emoji, topics and @ people go into the body being typed (else the first).
 */
public class ForumPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: any position below the header count is the header, and other rows split into
     * body and non-body items.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_OTHER = 2;

    /**
     * Kept by reference, not copied. Changes made elsewhere, such as drag swaps, show once the
     * matching notify call runs.
     */
    private final List<ForumItemEntity> items;
    private View headerView;
    /**
     * The last body EditText to gain focus. It may belong to a holder that has since been recycled
     * off screen, which is why insert checks that it is attached.
     */
    private EditText currentEdit;

    public ForumPublishAdapter(List<ForumItemEntity> items, RecyclerView recyclerView) {
        this.items = items;
    }

    public void addHeaderView(View view) {
        headerView = view;
        // A full refresh is needed because adding a header shifts every item down by one row.
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    public void addEmojicon(Emojicon emojicon) {
        insert(emojicon.getEmojiStr());
    }

    public void addTopic(InfoFlowTopicEntity topic) {
        insert("#" + topic.getName() + "#");
    }

    public void addAtPerson(ContactsDetailEntity person) {
        // The trailing space ends the mention, so the next typed text stays separate from the
        // nickname.
        insert("@" + person.getNickname() + " ");
    }

    /**
     * With an attached editor, the text goes in at the cursor. getSelectionStart returns -1 when
     * there is no selection, and the clamp makes that insert at the start. The insert fires the
     * holder's TextWatcher, which stores the new text in the item.
     */
    private void insert(String text) {
        if (currentEdit != null && currentEdit.isAttachedToWindow()) {
            int start = Math.max(currentEdit.getSelectionStart(), 0);
            currentEdit.getText().insert(start, text);
            return;
        }
        // Fallback: the text is appended to the first body item only, and its row is refreshed. If
        // there is no body item, the text is dropped.
        for (int i = 0; i < items.size(); i++) {
            ForumItemEntity item = items.get(i);
            if (item.getItemType() == ForumItemEntity.TYPE_CONTENT) {
                setText(item, (item.contentWithOutHtml == null ? "" : item.contentWithOutHtml) + text);
                // i is a list index, so it is shifted by the header: with a header, item 0 is row
                // 1.
                notifyItemChanged(i + getHeaderCount());
                return;
            }
        }
    }

    private static void setText(ForumItemEntity item, String text) {
        item.contentWithOutHtml = text;
        // Example: "a<b" then a newline then "c" becomes "a&lt;b<br>c". htmlEncode escapes the
        // markup characters first, so the <br> added afterwards stays unescaped.
        item.content = TextUtils.htmlEncode(text).replace("\n", "<br>");
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        return items.get(position - getHeaderCount()).getItemType() == ForumItemEntity.TYPE_CONTENT ? TYPE_CONTENT : TYPE_OTHER;
    }

    @Override
    public int getItemCount() {
        return items.size() + getHeaderCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // A view can have only one parent, so the header is detached from any earlier parent
            // before it is reused.
            if (headerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            // RecyclerView requires its own LayoutParams on item views; the header spans the full
            // width.
            headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        if (viewType == TYPE_CONTENT) {
            return new ContentHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_forum_publish_content, parent, false));
        }
        // Non-body items use a plain padded TextView built in code.
        TextView text = new TextView(parent.getContext());
        text.setPadding(30, 20, 30, 20);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header has no data to bind.
        if (position < getHeaderCount()) {
            return;
        }
        // Subtracting the header count turns the adapter position into a list index.
        ForumItemEntity item = items.get(position - getHeaderCount());
        if (holder instanceof ContentHolder) {
            ((ContentHolder) holder).bind(item);
        } else {
            ((TextView) holder.itemView).setText(item.getItemType() == ForumItemEntity.TYPE_VOTE
                    ? "投票：" + item.content : item.contentWithOutHtml);
        }
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private final EditText content;
        private final LinearLayout attaches;
        private ForumItemEntity item;

        ContentHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.et_content);
            attaches = itemView.findViewById(R.id.ll_attaches);
            // Focus marks this holder's editor as the target for insert.
            content.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    currentEdit = content;
                }
            });
            content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // item is null only while bind is loading text, so that loaded text is not
                    // written back.
                    if (item != null) {
                        setText(item, s.toString());
                    }
                }
            });
        }

        void bind(ForumItemEntity entity) {
            // Cleared first so the setText below cannot trigger afterTextChanged and copy the new
            // entity's text into the previously bound entity.
            item = null;
            content.setText(entity.contentWithOutHtml == null ? "" : entity.contentWithOutHtml);
            item = entity;
            attaches.removeAllViews();
            // Converts 64 dp to pixels; at a density of 2.0 that gives 128-pixel square
            // thumbnails.
            int size = (int) (64 * itemView.getResources().getDisplayMetrics().density);
            for (CommonAttachEntity attach : entity.attaches) {
                ImageView image = new ImageView(itemView.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                attaches.addView(image, new LinearLayout.LayoutParams(size, size));
                ImageLoader.INSTANCE.loadImage(image, attach.getUrl());
            }
            // Hides the thumbnail strip when the item has no attachments.
            attaches.setVisibility(entity.attaches.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
