package app.text;

import app.util.CommonUtils;

/** 文本工具类 */
public final class TextUtils2
{
    /** 依次追加 key 和 value，再把拼接结果与 append 一起交给 CommonUtils.ifNullOrEmpty 处理 */
    public static String appendPair(StringBuilder itemLineBuffer, String key, String value, final String append)
    {
        // The builder is changed in place, so the caller's buffer still holds key and value after
        // this returns.
        itemLineBuffer.append(key);
        itemLineBuffer.append(value);
        return CommonUtils.ifNullOrEmpty(append, itemLineBuffer.toString());
    }
}
