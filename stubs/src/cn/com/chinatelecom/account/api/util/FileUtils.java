// Stand-in for the China Telecom account SDK (cn.com.chinatelecom.account.api), not served here. The app
// only uses its file helper: whether a file exists at a path.
package cn.com.chinatelecom.account.api.util;

import java.io.File;

public class FileUtils {
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}
