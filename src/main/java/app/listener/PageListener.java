package app.listener;

/**
 * 页面滑动的监听器
 */
public interface PageListener {

    /**
     * 页面滑动过程中
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * 新的页面被选中
     */
    void onPageSelected(int position);

    /**
     * 页面渲染完成
     */
    void onPageRendered(int position);

    /**
     * 页面可见
     */
    void onStart();

    /**
     * 页面不可见
     */
    void onStop();

    /**
     * 释放资源
     */
    void onClear();
}
