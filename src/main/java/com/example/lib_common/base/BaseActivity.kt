package com.example.lib_common.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.example.lib_common.R
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.bus.RxSubscriptions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType

/**
 * The base of every screen: fills the route's extras, inflates the binding [V] (or the layout
 * [initContentView] names), puts the title bar above it when the screen has a title, makes the
 * view model [VM] and runs initParam, initData, initViewObservable and initEnd in that order.
 */
abstract class BaseActivity<V : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var binding: V
    lateinit var viewModel: VM

    /** The view model, for the callers that ask for it as a function. */
    @JvmName("requireViewModel")
    fun getViewModel(): VM = viewModel
    private var busSubscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.getAppManager().addActivity(this)
        ARouter.getInstance().inject(this)
        initParam()
        @Suppress("UNCHECKED_CAST")
        viewModel = initViewModel() ?: typeArgument(BaseViewModel::class.java).newInstance() as VM
        viewModel.context = this
        val layoutId = initContentView(savedInstanceState)
        val bindingClass = typeArgument(ViewBinding::class.java)
        @Suppress("UNCHECKED_CAST")
        binding = if (layoutId != 0) {
            bindingClass.getMethod("bind", View::class.java)
                .invoke(null, layoutInflater.inflate(layoutId, null)) as V
        } else {
            bindingClass.getMethod("inflate", android.view.LayoutInflater::class.java)
                .invoke(null, layoutInflater) as V
        }
        if (isUseFullScreenMode()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        setContentView(withTitleBar(binding.root))
        initTitleBar()
        viewModel.onCreate()
        if (registerRxBus()) {
            busSubscription = RxBus.getDefault().toObservable(BusEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ eventComing(it) }, { it.printStackTrace() })
            RxSubscriptions.add(busSubscription)
        }
        initData()
        initViewObservable()
        initEnd()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxSubscriptions.remove(busSubscription)
        busSubscription?.dispose()
        viewModel.onDestroy()
        AppManager.getAppManager().removeActivity(this)
    }

    open fun initParam() {}

    open fun initViewModel(): VM? = null

    /** A layout to inflate and bind instead of the binding's own; 0 for the binding's. */
    open fun initContentView(savedInstanceState: Bundle?): Int = 0

    open fun initData() {}

    open fun initViewObservable() {}

    open fun initEnd() {}

    open fun getTitleText(): CharSequence? = null

    open fun getSubTitleText(): CharSequence? = null

    open fun rightMenu(): CharSequence? = null

    open fun rightMenuVisibility(): Int = View.GONE

    open fun rightMenuIcon(): Int = 0

    open fun rightMenuClick(): View.OnClickListener? = null

    open fun rightMenuVisibility2(): Int = View.GONE

    open fun rightMenuIcon2(): Int = 0

    open fun rightMenuClick2(): View.OnClickListener? = null

    open fun registerRxBus(): Boolean = false

    open fun eventComing(t: BusEvent?) {}

    open fun isUseFullScreenMode(): Boolean = false

    fun setStatusBarColor(activity: Activity, colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }

    fun recyclerViewSetLayoutManager(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    /** The content under the common title bar, unless the screen has no title or its own bar. */
    private fun withTitleBar(content: View): View {
        if (getTitleText() == null || content.findViewById<View>(R.id.btn_back) != null) return content
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        layoutInflater.inflate(R.layout.common_toolbar, page, true)
        page.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return page
    }

    private fun initTitleBar() {
        findViewById<View>(R.id.btn_back)?.setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.title)?.text = getTitleText()
        findViewById<TextView>(R.id.subTitle)?.apply {
            text = getSubTitleText()
            visibility = if (getSubTitleText() == null) View.GONE else View.VISIBLE
        }
        menu(R.id.btn_right_menu, rightMenuVisibility(), rightMenuIcon(), rightMenuClick())
        menu(R.id.btn_right_menu2, rightMenuVisibility2(), rightMenuIcon2(), rightMenuClick2())
        findViewById<TextView>(R.id.tv_right_menu)?.apply {
            text = rightMenu()
            visibility = if (rightMenu() == null) View.GONE else View.VISIBLE
            setOnClickListener(rightMenuClick())
        }
    }

    private fun menu(id: Int, visibility: Int, icon: Int, click: View.OnClickListener?) {
        val button = findViewById<android.widget.ImageView>(id) ?: return
        button.visibility = visibility
        if (icon != 0) button.setImageResource(icon)
        button.setOnClickListener(click)
    }

    /** The first type argument of this screen's class hierarchy that extends [type]. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> typeArgument(type: Class<T>): Class<out T> {
        var cls: Class<*>? = javaClass
        while (cls != null) {
            (cls.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
                if (it is Class<*> && type.isAssignableFrom(it)) return it as Class<out T>
            }
            cls = cls.superclass
        }
        return type
    }
}
