/*
 * Process-wide singleton that holds SDK settings and state. Two flags are looked up lazily in the
 * manifest meta-data on first read and then cached, and the configuration falls back to a library
 * default.
 */
package app.apk;

import android.content.ClipData;
import android.content.Context;

import com.fm.openinstall.Configuration;

/**
 * SDK配置
 */
public class SdkConfig {
    public static final SdkConfig INSTANCE = new SdkConfig();

    public Configuration configuration;
    public Context context;
    public String appKey;
    public Boolean clipChecked;
    public Boolean installChecked;
    public ClipData clipData;
    public Boolean pbEnabled;
    public Boolean encryptEnabled;
    public Runnable pendingTask;

    /**
     * context must be set before the first call because it is passed to the meta-data lookup;
     * absent meta-data means true, only text equal to "true" (ignoring case) gives true, and any
     * other text gives false. Without synchronization, concurrent first calls may each do the
     * lookup.
     */
    public Boolean isPbEnabled() {
        if (pbEnabled == null) {
            Object value = ManifestUtils.getMetaData(context, "com.openinstall.PB_ENABLED");
            boolean enabled = true;
            if (value != null) {
                try {
                    enabled = Boolean.parseBoolean(String.valueOf(value));
                } catch (Exception ignored) { }
            }
            pbEnabled = enabled;
        }
        return pbEnabled;
    }


    /**
     * Resolved and cached the same way as isPbEnabled, but from the ENCRYPT meta-data key, and it
     * defaults to true as well.
     */
    public Boolean isEncryptEnabled() {
        if (encryptEnabled == null) {
            Object value = ManifestUtils.getMetaData(context, "com.openinstall.ENCRYPT");
            boolean enabled = true;
            if (value != null) {
                try {
                    enabled = Boolean.parseBoolean(String.valueOf(value));
                } catch (Exception ignored) { }
            }
            encryptEnabled = enabled;
        }
        return encryptEnabled;
    }


    /**
     * Lazily fills in the library default when no configuration was assigned, and keeps that
     * default for later calls.
     */
    public Configuration getConfiguration() {
        if (this.configuration == null) {
            this.configuration = Configuration.getDefault();
        }
        return this.configuration;
    }


}
