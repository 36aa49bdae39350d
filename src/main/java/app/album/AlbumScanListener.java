/*
 * Logs the scanned file path and the content Uri it got each time a media scan completes, through
 * one shared stateless instance.
 */
package app.album;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.util2.ToolLog;

public final class AlbumScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public static final AlbumScanListener INSTANCE = new AlbumScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        ToolLog.logInfo("相册：" + path + " = " + uri);
    }

}
