/*
 * Routed screen for the full topic list: it places a TopicAdapter into flContain and closes when
 * the title bar's left button is clicked.
 */
package cn.org.dalrifen.module_home.topic.ui.activity

import android.os.Bundle

import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_home.R
import home.databinding.TitleBarBinding
import home.topic.TopicAdapter

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/home/home_all_topic")
class AllTopicActivity : BaseContentActivity<TitleBarBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.home_activity_all_topic
    }

    /**
     * Ignores the bundle and only installs the content and the back handler.
     */
    override fun parseArguments(bundle: Bundle?) {
        replaceFragment(R.id.flContain, TopicAdapter())
        binding!!.titleBar.setOnLeftClickListener {
            finish()
        }
    }

    override fun getActivityName(): String {
        return "药物专题-专题列表页"
    }
}
