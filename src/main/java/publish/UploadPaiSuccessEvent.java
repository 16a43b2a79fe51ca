package publish;


/**
 * A moment was published as sid.
 */
public class UploadPaiSuccessEvent {

    private int sid;

    public int getSid() {
        return sid;
    }
}
