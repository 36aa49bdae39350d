/*
 * Fixed set of initialization states, kept as shared instances that are compared by reference.
 * Each one carries a numeric code: 0 for success, negative values for failure or error, and
 * positive values for not started or in progress.
 */
package app.apk;

/** 初始化状态 */
public final class InitStatus {
    /** 未初始化状态 */
    public static final InitStatus UNINITIALIZED = new InitStatus(1, "未初始化");
    /** 初始化中状态 */
    public static final InitStatus INITIALIZING = new InitStatus(2, "正在初始化");
    /** 初始化失败状态 */
    public static final InitStatus FAILED = new InitStatus(-1, "初始化失败");
    /** 初始化成功状态 */
    public static final InitStatus SUCCESS = new InitStatus(0, "初始化成功");
    /** 初始化错误状态 */
    public static final InitStatus ERROR = new InitStatus(-2, "初始化错误");

    public final int code;

    public InitStatus(int code, String desc) {
        this.code = code;
    }
}
