/*
 * Shows topic items as a list by filling the base class's hooks: initView starts a load with 2,
 * each loadPage asks the view model to reload, convert fills one row from a TopicBean, and a tap
 * opens the topic's route URL.
 */
package home.topic

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import callbacks.BaseFragment2
import cn.org.dalrifen.module_home.R
import cn.org.dalrifen.module_home.topic.bean.TopicBean
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import home.databinding.ArticleGroupBinding
import app.util.recycler.RecyclerUtils
import app.util3.ResourceUtils
import app.router.RouteNavigator
import app.util.views.ViewUtils

class TopicAdapter: BaseFragment2<TopicBean>() {

    override fun initView(view: View) {
        super.initView(view)
        // The first load is requested as soon as the view is set up.
        loadPage(2)
    }

    override fun loadPage(pageSize: Int) {
        super.loadPage(pageSize)
        // The page argument goes only to the base class; the view model just reloads.
        viewModel.reload()
    }

    override fun getItemLayoutId(): Int {
        return R.layout.home_item_topic
    }

    override fun setupRecyclerView(view: RecyclerView) {
        RecyclerUtils.addItemSpacing(view) { position, outRect ->
            outRect.top = if (position == 0) ViewUtils.dpToPx(12) else ViewUtils.dpToPx(16)
            outRect.left = ViewUtils.dpToPx(12)
            outRect.right = ViewUtils.dpToPx(12)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<*>, item: TopicBean) {
        val topic = item
        // A null binding skips the row.
        val binding = holder.dataBinding as ArticleGroupBinding? ?: return

        binding.tvTitle.text = topic.title
        binding.tvScan.text = ResourceUtils.getString(R.string.home_person_scan, topic.pvNumber)
        val titles = topic.albumContentTitleList
        // At most two content titles are shown: none hides both groups, one shows only the first
        // group, and two or more show both and ignore the rest.
        if (titles.isNullOrEmpty()) {
            ViewUtils.setGone(binding.groupOne)
            ViewUtils.setGone(binding.groupTwo)
        } else {
            ViewUtils.setVisible(binding.groupOne)
            binding.tvArticleNameOne.text = titles[0]
            if(titles.size > 1) {
                binding.tvArticleNameTwo.text = titles[1]
                ViewUtils.setVisible(binding.groupTwo)
            } else {
                ViewUtils.setGone(binding.groupTwo)
            }
        }
    }

    override fun onItemClick(position: Int, item: TopicBean?) {
        val topic = item
        // item may be null, so routeUrl is read with a safe call and passed on as it is.
        RouteNavigator.shared.navigateByUrl(topic?.routeUrl)
    }
}
