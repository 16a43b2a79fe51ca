package novel;

/**
 * A novel the user has read (the novel SDK's read record): its id, title, cover, author and the
 * chapter reached.
 */
public class ReadRecord {

    private String id;
    private String title;
    private String cover;
    private String author;
    private String chapter;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getChapter() { return chapter; }
    public void setChapter(String chapter) { this.chapter = chapter; }
}
