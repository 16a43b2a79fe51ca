package novel;

/**
 * Answer of NovelPageManager.loadReadRecords: the records, or null when they could not be read.
 */
public interface ReadRecordCallback<T> {
    void onRecordsLoaded(T records);
}
