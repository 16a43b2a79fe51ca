package bus;

/**
 * Profile info for the home page header: type 3 carries the distance text.
 */
public class PersonInfoEvent  {

    public int type;
    public String content;

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public PersonInfoEvent() {
    }
}
