package event;


/**
 * A publish finished: thread tid in forum fid with its title; lists and pages reload.
 */
public class ReloadEvent {

    private int tid;

    private int fid;

    private String title;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
