package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * The server's answer to a collect: the favorite record made (its id and folder), shown by the
 * collect toast.
 */
public class CollectResponse implements Serializable {

    private FavoriteEntity favorite;

    public FavoriteEntity getFavorite() { return favorite; }
    public void setFavorite(FavoriteEntity favorite) { this.favorite = favorite; }

    public static class FavoriteEntity implements Serializable {
        private int id;
        private int folder_id;
        private String folder_name;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public void setFolder_id(int folder_id) { this.folder_id = folder_id; }
        public String getFolder_name() { return folder_name; }
        public void setFolder_name(String folder_name) { this.folder_name = folder_name; }
    }
}
