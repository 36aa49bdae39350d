package callbacks

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.vm.BaseListViewModel
import cn.org.dalrifen.lib_base.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.lang.reflect.ParameterizedType

/**
 * A page that is one list (layout base_fragment_layout_list), opened with parameters [P] and
 * fed by a [BaseListViewModel] of type [VM]: the list shows the model's first page and appends
 * the next ones; each item is the layout [layoutId], bound in [convert].
 */
abstract class BaseFragment2<VM : BaseListViewModel<*>, B : ViewDataBinding, P : Parcelable> : Fragment() {

    private var _binding: B? = null

    val binding: B?
        get() = _binding

    /** The page's parameters, read from the arguments when the fragment is created. */
    var params: P? = null

    var adapter: BaseQuickAdapter<Any, BaseDataBindingHolder<ViewDataBinding>>? = null

    private var listViewModel: VM? = null

    /** The layout of one item. */
    abstract val layoutId: Int

    abstract fun parseParams(bundle: Bundle): P?

    /** Binds [item] into the item's binding. */
    abstract fun convert(holder: BaseDataBindingHolder<*>, item: Any)

    open fun onItemClick(position: Int, item: Any?) {
    }

    open fun addDecoration(view: RecyclerView) {
    }

    /** Starts loading; called once the list is set up. */
    open fun initData() {
    }

    /** Loads again after a failure; [type] tells which load failed. */
    open fun onRetry(type: Int) {
    }

    /**
     * The page's list model, made by Koin from the first type argument of this class.
     */
    @Suppress("UNCHECKED_CAST")
    fun obtainViewModel(): VM {
        return listViewModel ?: run {
            var cls: Class<*> = javaClass
            while (cls.superclass != BaseFragment2::class.java) {
                cls = cls.superclass
            }
            val type = cls.genericSuperclass as ParameterizedType
            val vmClass = type.actualTypeArguments[0] as Class<VM>
            getViewModel(clazz = vmClass.kotlin).also { listViewModel = it }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params = parseParams(arguments ?: Bundle())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding = DataBindingUtil.inflate<B>(inflater, R.layout.base_fragment_layout_list, container, false)
        viewBinding.lifecycleOwner = viewLifecycleOwner
        _binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listAdapter = object : BaseQuickAdapter<Any, BaseDataBindingHolder<ViewDataBinding>>(layoutId) {
            override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: Any) {
                this@BaseFragment2.convert(holder, item)
            }
        }
        listAdapter.setOnItemClickListener { clicked, _, position ->
            onItemClick(position, clicked.data.getOrNull(position))
        }
        adapter = listAdapter
        findRecyclerView(view)?.let {
            if (it.layoutManager == null) {
                it.layoutManager = LinearLayoutManager(it.context)
            }
            addDecoration(it)
            it.adapter = listAdapter
        }
        val model = obtainViewModel()
        model.listData.observe(viewLifecycleOwner) { list -> listAdapter.setList(list?.filterNotNull()) }
        model.moreData.observe(viewLifecycleOwner) { list -> list?.filterNotNull()?.let { listAdapter.addData(it) } }
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        _binding = null
    }

    /** Loads the list's first page. */
    fun loadPage() {
        obtainViewModel().reload()
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findRecyclerView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
