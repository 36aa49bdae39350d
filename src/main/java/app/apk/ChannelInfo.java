/*
 * Parses a JSON string into a serializable holder of a channel code and bound data; each field
 * stays the empty string when the input is null or empty or when its key is absent.
 */
package app.apk;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道信息
 */
public class ChannelInfo implements Serializable {
    /** 渠道编号 */
    public String channelCode = "";
    /** 渠道数据 */
    public String bindData = "";


    public static ChannelInfo fromJson(String json) throws JSONException {
        String bindData;
        String channelCode;
        ChannelInfo info = new ChannelInfo();
        if (TextUtils.isEmpty(json)) {
            return info;
        }
        // Malformed JSON is not caught here: the JSONException reaches the caller instead of a
        // default object being returned.
        JSONObject object = new JSONObject(json);
        if (object.has("market")) {
            object.optString("market");
        }

        if (object.has("channelCode")) {
            channelCode = object.optString("channelCode");
            info.channelCode = channelCode;
        }

        if (object.has("bind")) {
            bindData = object.optString("bind");
            info.bindData = bindData;
        }
        return info;
    }
}
