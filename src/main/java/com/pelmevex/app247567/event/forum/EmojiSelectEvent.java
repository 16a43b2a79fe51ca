package com.pelmevex.app247567.event.forum;

import android.widget.EditText;
import android.widget.GridView;

import com.pelmevex.app247567.entity.forum.ForumQiNiuKeyEntity;

import java.util.List;

/**
 * What happened in the post editor, by type: "type_emoji" (an emoji cell at position of
 * emojiList in gridView), "type_focus" / "TYPE_FIRST_ITEM" (editText of item position got focus),
 * "type_hide_emoji", "qiniu_image_key" (an image uploaded), "comment_image_fail".
 */
public class EmojiSelectEvent {
    private String type;
    private int position;
    private List<?> emojiList;
    private GridView gridView;
    private boolean hasFocus;
    private EditText editText;
    private ForumQiNiuKeyEntity qiNiuKeyEntity;

    public EmojiSelectEvent(String type) {
        this.type = type;
    }

    public String getType() { return type; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public List<?> getEmojiList() { return emojiList; }
    public void setEmojiList(List<?> emojiList) { this.emojiList = emojiList; }
    public GridView getGridView() { return gridView; }
    public void setGridView(GridView gridView) { this.gridView = gridView; }
    public boolean isHasFocus() { return hasFocus; }
    public void setHasFocus(boolean hasFocus) { this.hasFocus = hasFocus; }
    public EditText getEditText() { return editText; }
    public void setEditText(EditText editText) { this.editText = editText; }
    public ForumQiNiuKeyEntity getQiNiuKeyEntity() { return qiNiuKeyEntity; }
    public void setQiNiuKeyEntity(ForumQiNiuKeyEntity qiNiuKeyEntity) { this.qiNiuKeyEntity = qiNiuKeyEntity; }
}
