package upload;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

/**
 * Stand-in for the object-storage SDK's uploader (the SDK can't be had here). An upload token is
 * "accessKey:sign:policy", the policy being URL-safe Base64 of a JSON put policy; the storage this
 * stand-in writes to is the one the policy names ("uploadUrl": the backend stand-in's storage).
 * put() sends the file there on a worker thread as plain JSON {key, token, data: Base64 of the
 * bytes} and answers on the main thread, as the SDK does: done, or the storage's refusal.
 */
public class UploadManager {

    public interface Callback {
        void onResult(UploadResult result);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void put(File file, String key, String token, Callback callback) {
        new Thread(() -> {
            UploadResult result = upload(file, key, token);
            MAIN.post(() -> callback.onResult(result));
        }, "upload").start();
    }

    private static UploadResult upload(File file, String key, String token) {
        if (!file.isFile()) return new UploadResult("no such file");
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3) return new UploadResult("bad token");
        try {
            JSONObject policy = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8));
            JSONObject body = new JSONObject();
            body.put("key", key);
            body.put("token", token);
            body.put("data", Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath())));
            HttpURLConnection connection = (HttpURLConnection) new URL(policy.getString("uploadUrl")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // The backend stand-in's plain-JSON mode: storage calls carry no app envelope.
            connection.setRequestProperty("debug", "0");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            String text;
            try (InputStream in = connection.getInputStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONObject answer = new JSONObject(text);
            return answer.optInt("code") == 200 ? new UploadResult(null) : new UploadResult(answer.optString("msg"));
        } catch (Exception e) {
            return new UploadResult(String.valueOf(e.getMessage()));
        }
    }
}
