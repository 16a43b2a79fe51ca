/*
 * Filler content for a post inside a collection: the constructor sets the text, side_id and direct
 * string together, and each setter can replace one of them afterwards.
 */
package com.pelmevex.app247567.entity;

/**
 * 合集的帖子填充内容
 */
public class AlbumContentEntity {

    /**
     * content : 测试合集内帖子1
     * side_id : 573
     * direct : {"type":55,"recommend_flow_id":578,"money":0.12,"tid":1328}
     */

    private String content;
    private int side_id;
    /**
     * Kept as a raw string; the sample above shows a JSON object, which this class stores without
     * parsing or checking.
     */
    private String direct;

    public AlbumContentEntity(String content, int side_id, String direct) {
        this.content = content;
        this.side_id = side_id;
        this.direct = direct;
    }

    public String getContent() {
        return content;
    }

    public String getDirect() {
        return direct;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }
}
