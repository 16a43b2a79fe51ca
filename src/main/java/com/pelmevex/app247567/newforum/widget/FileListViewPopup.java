/*
 * Shows the post's attachments in a popup and lets the user add or delete them. The list given to
 * the constructor is kept as it is, not copied, so every add and delete changes the post's own
 * attachment list. While the popup is shown it is registered on the app's event bus, and
 * upload-state events for its files redraw the rows; dismiss unregisters it. A delete also cancels
 * that file's upload in the activity's publish task and saves the draft. The popup closes itself
 * once the list is empty.
 */
package com.pelmevex.app247567.newforum.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.newforum.activity.NewForumPublish2Activity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

/**
 * The attachments of the post (the post's own list, fujianFiles) in a popup above the editor's
 * bottom bar: each with its upload state and a delete button, and a button to add another file.
 */
public class FileListViewPopup extends PopupWindow {

    private final NewForumPublish2Activity activity;
    /**
     * The caller's list itself: addData and the delete button change it in place.
     */
    private final List<FileEntity> files;
    private final FileAdapter adapter;

    public FileListViewPopup(Context context, NewForumPublish2Activity activity, List<FileEntity> files) {
        // The fourth argument makes the popup focusable, so it takes touches and key presses while
        // it is open.
        super(LayoutInflater.from(context).inflate(R.layout.popup_file_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.files = files;
        setOutsideTouchable(true);
        // A transparent background (colour 0) is set together with setOutsideTouchable so that a
        // tap outside the popup can dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        View root = getContentView();
        RecyclerView recyclerView = root.findViewById(R.id.rv_files);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FileAdapter();
        recyclerView.setAdapter(adapter);
        // Opens the same system picker as the bar; the picked file comes back through the
        // activity's onActivityResult, not straight to this popup.
        root.findViewById(R.id.tv_add_file).setOnClickListener(v -> PostDetailBottomTextNav2.pickFile(this.activity));
    }

    /**
     * Shows the popup above anchor, bottomOffset pixels up from the bottom of the screen.
     */
    public void showPopup(View anchor, int bottomOffset) {
        // Rows are redrawn before showing because the list may have changed while the popup was
        // hidden.
        adapter.notifyDataSetChanged();
        // The check keeps a second showPopup call from registering the popup a second time.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        showAtLocation(anchor, Gravity.BOTTOM, 0, bottomOffset);
    }

    @Override
    public void dismiss() {
        // Unregistering stops a closed popup from reacting to upload events.
        if (MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().unregister(this);
        }
        super.dismiss();
    }

    /**
     * Adds a picked file to the post's attachments.
     */
    public void addData(FileEntity file) {
        files.add(file);
        adapter.notifyDataSetChanged();
    }

    /**
     * An attachment's upload state changed (posted by the publish task).
     */
    public void onEvent(FileEntity file) {
        // Only events about files in this list cause a redraw; the match uses FileEntity's equals.
        if (files.contains(file)) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps the upload state to a label: 1 uploading, 2 uploaded, 3 upload failed; 0 and any other
     * value read as waiting to upload.
     */
    private static String stateText(FileEntity file) {
        switch (file.getUploadState()) {
            case 1:
                return "上传中";
            case 2:
                return "已上传";
            case 3:
                return "上传失败";
            default:
                return "等待上传";
        }
    }

    class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileHolder> {

        @NonNull
        @Override
        public FileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_list_popup, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FileHolder holder, int position) {
            // The entity is captured rather than the position, so the delete button removes the
            // right file even after rows shift.
            final FileEntity file = files.get(position);
            holder.name.setText(file.getFileName());
            holder.state.setText(stateText(file));
            holder.delete.setOnClickListener(v -> {
                files.remove(file);
                // The publish task may not exist yet, so there may be no upload to cancel.
                if (activity.backgroundPublishTask != null) {
                    activity.backgroundPublishTask.removeUploadTask(file);
                }
                notifyDataSetChanged();
                // Saving the draft here keeps the deleted file out of the saved draft.
                activity.updateOrInsertMyDraft();
                // With no attachments left the popup closes; the bar's attachment button then
                // opens the picker directly.
                if (files.isEmpty()) {
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        class FileHolder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView state;
            final TextView delete;

            FileHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_file_name);
                state = itemView.findViewById(R.id.tv_file_state);
                delete = itemView.findViewById(R.id.tv_file_delete);
            }
        }
    }
}
