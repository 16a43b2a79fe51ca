package com.pelmevex.app247567.entity.live;

/**
 * One line of the live chat list: a bullet comment (content) or a gift (giftHint, giftCover,
 * giftNum), with its sender and the sender's level text.
 */
public class LiveBarrageEntity {
    public final Integer id;
    public final boolean isAdmin;
    public final String roomId;
    public final String lvText;
    public final String username;
    public final String content;
    public final String giftHint;
    public final String giftCover;
    public final int giftNum;
    public final Integer uid;

    public LiveBarrageEntity(Integer id, boolean isAdmin, String roomId, String lvText, String username, String content,
                             String giftHint, String giftCover, int giftNum, Integer uid) {
        this.id = id;
        this.isAdmin = isAdmin;
        this.roomId = roomId;
        this.lvText = lvText;
        this.username = username;
        this.content = content;
        this.giftHint = giftHint;
        this.giftCover = giftCover;
        this.giftNum = giftNum;
        this.uid = uid;
    }
}
