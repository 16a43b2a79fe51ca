package com.qianfan.qfim.db.dbhelper.model.im.content;

/**
 * The body of a voice message (type 3), as JSON in the message's content: its address, the local
 * copy, its length in seconds, whether it was listened to and its download status (0 not, 1
 * downloading, 2 done).
 */
public class QfVoiceMessageContent {
    private String url = "";
    private String local_path = "";
    private int length;
    private boolean listened;
    private int download_status;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getLocal_path() { return local_path; }
    public void setLocal_path(String local_path) { this.local_path = local_path; }
    public int getLength() { return length; }
    public void setLength(int length) { this.length = length; }
    public boolean getListened() { return listened; }
    public void setListened(boolean listened) { this.listened = listened; }
    public int getDownload_status() { return download_status; }
    public void setDownload_status(int download_status) { this.download_status = download_status; }
}
