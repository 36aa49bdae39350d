package upload;

/**
 * Stand-in for the object-storage SDK's upload result (the SDK can't be had here): done, or why not.
 */
public class UploadResult {
    public final String errorMessage;

    public UploadResult(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return errorMessage == null;
    }
}
