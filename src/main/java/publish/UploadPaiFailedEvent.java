package publish;


/**
 * A moment publish failed.
 */
public class UploadPaiFailedEvent {
}
