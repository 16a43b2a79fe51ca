package imagelistener;

import java.io.File;

/**
 * Told when the picture shown is ready as a file.
 */
public interface OnFileReadyListener {
    void onFileReady(File file, String filePath);
}
