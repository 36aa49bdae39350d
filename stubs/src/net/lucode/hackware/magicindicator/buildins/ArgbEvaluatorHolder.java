// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: blends two ARGB
// colours, fraction 0 giving startValue and 1 endValue.
package net.lucode.hackware.magicindicator.buildins;

public class ArgbEvaluatorHolder {
    public static int eval(float fraction, int startValue, int endValue) {
        int a = (startValue >>> 24) + Math.round(((endValue >>> 24) - (startValue >>> 24)) * fraction);
        int r = ((startValue >> 16) & 0xff) + Math.round((((endValue >> 16) & 0xff) - ((startValue >> 16) & 0xff)) * fraction);
        int g = ((startValue >> 8) & 0xff) + Math.round((((endValue >> 8) & 0xff) - ((startValue >> 8) & 0xff)) * fraction);
        int b = (startValue & 0xff) + Math.round(((endValue & 0xff) - (startValue & 0xff)) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
