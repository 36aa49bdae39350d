package upload;

import java.io.File;

/**
 * Stand-in for the object-storage SDK's uploader. The storage service can't be had here, so every
 * upload is answered as not done.
 */
public class UploadManager {

    public interface Callback {
        void onResult(UploadResult result);
    }

    public void put(File file, String key, String token, Callback callback) {
        callback.onResult(new UploadResult(file.isFile() ? "storage service not available" : "no such file"));
    }
}
