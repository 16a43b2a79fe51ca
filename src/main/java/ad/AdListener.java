package ad;

/**
 * What becomes of an ad asked for: loaded, failed, clicked or closed.
 */
public interface AdListener {
    void onClose();

    void loadFail();

    void onLoaded();

    void onClick();
}
