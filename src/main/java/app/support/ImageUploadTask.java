/*
 * Delivers an upload result to callbacks when run. On success, the image URL, built by appending
 * fileName to a fixed base address, goes to onSuccess. On failure, the result's errorMessage,
 * wrapped in a fixed prefix and closing bracket, goes to onFailure. A null callback drops that
 * outcome silently.
 */
package app.support;

import kotlin.jvm.functions.Function1;

import upload.UploadResult;

public final class ImageUploadTask implements Runnable {
    public final UploadResult result;
    public final Function1 onSuccess;
    public final String fileName;
    public final Function1 onFailure;

    @Override
    public final void run() {
        UploadResult uploadResult = this.result;
        Function1 onSuccess = this.onSuccess;
        String name = this.fileName;
        Function1 onFailure = this.onFailure;
        if (uploadResult.isSuccess()) {
            String imgUrl = "https://images.example/" + name;
            if (onSuccess != null) {
                onSuccess.invoke(imgUrl);
            }
        } else if (onFailure != null) {
            onFailure.invoke(new StringBuilder("上传失败[").append(uploadResult.errorMessage).append(']').toString());
        }
    }

    public ImageUploadTask(UploadResult uploadResult, Function1 function1, String str, Function1 function12) {
        this.result = uploadResult;
        this.onSuccess = function1;
        this.fileName = str;
        this.onFailure = function12;
    }
}
