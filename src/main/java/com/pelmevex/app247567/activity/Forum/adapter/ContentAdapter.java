/*
 * Shows each item as an edit text with a row of picture thumbnails and keeps the entity in step
 * with what is typed. Mentions inserted through insertAtUser are tracked per position and turned
 * into tagged at-content after every text change. Adding pictures goes through the app-wide
 * selection list: the adapter fills that list, starts the picker and posts the item position. The
 * adapter itself never adds the chosen files to the item.
 */
package com.pelmevex.app247567.activity.Forum.adapter;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.entity.forum.ForumQiNiuKeyEntity;
import com.pelmevex.app247567.event.forum.EmojiSelectEvent;
import com.pelmevex.app247567.event.forum.ReplyEvent;
import com.pelmevex.app247567.util.AppSettings;
import com.pelmevex.app247567.wedgit.PasteEditText;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.AddImgTextEntity;

import java.util.ArrayList;
import java.util.List;

import picker.PhotoSelector;

/**
 * The items of a post being written (text and pictures): typing fills the item's text, a focus
 * change posts an EmojiSelectEvent "type_focus" (the first item "TYPE_FIRST_ITEM" when bound), and
 * an item with room for pictures (photo_count) holds an "add" entry last, shown as its add cell,
 * which opens the app's picker for the pictures left; the chosen ones join the item's pictures
 * (MyApplication.getmSeletedImg) and a ReplyEvent with the item's position tells the editor.
 */
public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ItemHolder> {

    private final Activity activity;
    /**
     * This is the caller's list itself: addItem appends to it, and binding may append an "add"
     * entry to an item's picture list.
     */
    private final List<AddImgTextEntity> items;
    /**
     * Indexed by adapter position, parallel to items. Each entry holds [nickname, userId] pairs
     * for that item, and mentionsOf creates the entries lazily.
     */
    private final List<List<String[]>> mentions = new ArrayList<>();
    private boolean editable;
    /**
     * The last position whose edit text gained focus. It starts at 0, so a mention inserted before
     * any focus goes into the first item.
     */
    private int focusedPosition;

    /** type is the editor kind (2: a reply); handler is the editor's. */
    public ContentAdapter(Activity activity, List<AddImgTextEntity> items, int type, Handler handler) {
        this.activity = activity;
        this.items = items;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Every row must be rebound, because the edit text's enabled state and the add cell's
        // visibility are set only during binding.
        notifyDataSetChanged();
    }

    public void addItem(AddImgTextEntity item) {
        items.add(item);
        // Only the new last row is bound; earlier positions, and the mention lists indexed by
        // them, stay as they were.
        notifyItemInserted(items.size() - 1);
    }

    public void refreshImages(int position) {
        // Rebinding rebuilds that row's thumbnails from the item's picture list.
        notifyItemChanged(position);
    }

    /**
     * Writes "@nickname " into the focused item (after a typed "@" when type is 0) and keeps the
     * mention as "[at]userId[/at]" in the item's at-content.
     */
    public void insertAtUser(String nickname, int userId, int type) {
        AddImgTextEntity item = items.get(focusedPosition);
        // With nickname Ann, type 0 and the text "hi @" give "hi @Ann ", while any other type and
        // the text "hi" give "hi@Ann ". The text is always appended at the end, not at the cursor.
        item.setInputContent(item.getInputContent() + (type == 0 ? "" : "@") + nickname + " ");
        mentionsOf(focusedPosition).add(new String[]{nickname, String.valueOf(userId)});
        updateAtContent(focusedPosition);
        // The rebind writes the new text into the edit text; because bound is cleared during
        // setText, the watcher does not react to that change.
        notifyItemChanged(focusedPosition);
    }

    private List<String[]> mentionsOf(int position) {
        // Pads the list with empty entries up to position, so get(position) is valid. For example,
        // size 1 and position 3 adds three lists.
        while (mentions.size() <= position) {
            mentions.add(new ArrayList<>());
        }
        return mentions.get(position);
    }

    private void updateAtContent(int position) {
        AddImgTextEntity item = items.get(position);
        String at = item.getInputContent();
        List<String> done = new ArrayList<>();
        for (String[] mention : mentionsOf(position)) {
            // String.replace changes every occurrence, so a nickname mentioned twice must be
            // handled once, or its tag would be added twice.
            if (done.contains(mention[0])) {
                continue;
            }
            done.add(mention[0]);
            // For example, the text "@Ann hi @Ann" with mention (Ann, 7) becomes "@Ann[at]7[/at]
            // hi @Ann[at]7[/at]". A mention whose "@nickname" has been deleted from the text finds
            // nothing to replace.
            at = at.replace("@" + mention[0], "@" + mention[0] + "[at]" + mention[1] + "[/at]");
        }
        // With no mentions at all, the at-content is empty rather than a copy of the text.
        item.setAtContent(mentionsOf(position).isEmpty() ? "" : at);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ItemHolder(LayoutInflater.from(activity).inflate(R.layout.item_post_public_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemHolder holder, int position) {
        final AddImgTextEntity item = items.get(position);
        // bound stays null while setText runs, so the watcher neither writes the text back nor
        // rebuilds at-content for this programmatic change; it is set again right after.
        holder.bound = null;
        holder.editText.setText(item.getInputContent());
        // Only the first item shows the entity's hint; the others get an empty hint so that a
        // recycled row does not keep it.
        holder.editText.setHint(position == 0 ? item.getHintName() : "");
        holder.editText.setEnabled(editable);
        holder.bound = item;
        // A recycled holder still carries the previous item's thumbnails, so they are cleared
        // before new ones are added.
        holder.images.removeAllViews();
        int size = activity.getResources().getDimensionPixelSize(R.dimen.forum_content_image_size);
        for (ForumQiNiuKeyEntity image : item.getImagePath()) {
            if ("add".equals(image.getUrl())) {
                continue;
            }
            SimpleDraweeView view = new SimpleDraweeView(activity);
            String url = image.getUrl();
            view.setImageURI(Uri.parse(url.contains("://") ? url : "file://" + url));
            holder.images.addView(view, new LinearLayout.LayoutParams(size, size));
        }
        List<ForumQiNiuKeyEntity> images = item.getImagePath();
        // The "add" entry counts only when it is the last entry in the list.
        boolean hasAdd = !images.isEmpty() && "add".equals(images.get(images.size() - 1).getUrl());
        int max = AppSettings.getInstance().getMaxSelectImageCount();
        // With a limit of 9, three pictures and no "add" entry get one appended (size 4), while
        // nine pictures get none and the add cell stays hidden. This changes the entity's own list
        // during binding.
        if (!hasAdd && images.size() < max) {
            ForumQiNiuKeyEntity add = new ForumQiNiuKeyEntity();
            add.setUrl("add");
            images.add(add);
            hasAdd = true;
        }
        // The first item never shows the add cell, whatever its pictures.
        holder.addImage.setVisibility(editable && position > 0 && hasAdd ? View.VISIBLE : View.GONE);
        holder.addImage.setOnClickListener(v -> {
            // The app-wide selection is rebuilt from this item's current pictures, so entries left
            // over from another item are dropped.
            MyApplication.getmSeletedImg().clear();
            for (ForumQiNiuKeyEntity image : item.getImagePath()) {
                if (!"add".equals(image.getUrl())) {
                    MyApplication.getmSeletedImg().add(image.getUrl());
                }
            }
            JsUploadOptions options = new JsUploadOptions();
            // The picker may return only what is left: with a limit of 9 and 3 pictures, it allows
            // 6.
            options.setNum(max - MyApplication.getmSeletedImg().size());
            // Read at click time, so it is the row's current position rather than the one it had
            // when bound.
            int at = holder.getAdapterPosition();
            PhotoSelector.getInstance().setOptions(options).start(files -> {
                for (FileEntity file : files) {
                    MyApplication.getmSeletedImg().add(file.getPath());
                }
                // The ReplyEvent carries the row position; by this point the app-wide selection
                // holds the item's old pictures followed by the new ones.
                MyApplication.getBus().post(new ReplyEvent(at, 0, 0));
            });
        });
        if (position == 0) {
            // Posted on every bind of the first row, so its edit text is handed over each time it
            // is rebound.
            EmojiSelectEvent event = new EmojiSelectEvent("TYPE_FIRST_ITEM");
            event.setEditText(holder.editText);
            MyApplication.getBus().post(event);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        final PasteEditText editText;
        final LinearLayout images;
        final TextView addImage;
        /**
         * The entity this row shows, or null while binding; the text watcher writes only into it.
         */
        AddImgTextEntity bound;

        ItemHolder(View view) {
            super(view);
            editText = view.findViewById(R.id.et_content);
            images = view.findViewById(R.id.ll_images);
            addImage = view.findViewById(R.id.tv_add_image);
            // Added once per holder here rather than in onBindViewHolder, so recycled rows never
            // stack watchers.
            editText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    if (bound != null) {
                        bound.setInputContent(s.toString());
                        // Rebuilds the tags on every keystroke, so editing an "@nickname" until it
                        // no longer matches drops its tag from the at-content.
                        updateAtContent(getAdapterPosition());
                    }
                }
            });
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    // Recorded only when focus is gained, so losing focus leaves insertAtUser
                    // aimed at the last focused item.
                    focusedPosition = getAdapterPosition();
                }
                // Posted both when focus is gained and when it is lost; hasFocus tells the two
                // apart.
                EmojiSelectEvent event = new EmojiSelectEvent("type_focus");
                event.setPosition(getAdapterPosition());
                event.setHasFocus(hasFocus);
                event.setEditText(editText);
                MyApplication.getBus().post(event);
            });
        }
    }
}
