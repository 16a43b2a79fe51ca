package share;

/**
 * The statistics recorder that records nothing (for builds without the statistics service).
 */
public class ShareStub extends ShareConstants {

    public ShareStub() {
        super();
    }

    @Override
    protected void record(String kind, String... fields) {
    }
}
