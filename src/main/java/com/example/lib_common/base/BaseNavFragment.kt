/*
 * Finds the binding class reflectively in onCreateView and builds the view model from the required
 * initViewModel in onViewCreated. The bus subscription follows the view, ending in onDestroyView,
 * while the model's onDestroy waits for the fragment itself to be destroyed.
 */
package com.example.lib_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.bus.RxSubscriptions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType

/**
 * The base of the tab and page fragments: inflates the binding [V], makes the view model [VM] and
 * runs initViewObservable once the view exists; the model hears onResume and onDestroy as in BaseActivity.
 */
abstract class BaseNavFragment<V : ViewBinding, VM : BaseViewModel> : Fragment() {
    lateinit var binding: V
    lateinit var viewModel: VM
    private var busSubscription: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var cls: Class<*>? = javaClass
        var bindingClass: Class<*>? = null
        // Climbs from the runtime class until a parameterized superclass has a ViewBinding class
        // argument. If none is found, bindingClass stays null and the !! below throws.
        while (bindingClass == null && cls != null) {
            bindingClass = (cls.genericSuperclass as? ParameterizedType)?.actualTypeArguments
                ?.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) } as Class<*>?
            cls = cls.superclass
        }
        // Calls the generated inflate(inflater, container, false), so the container supplies
        // layout parameters while the fragment manager does the attaching.
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass!!.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as V
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time a view is created, so a recreated view gets a fresh model.
        viewModel = initViewModel()
        viewModel.context = requireActivity()
        // Setting fragment makes BaseViewModel.startActivityForResult go through this fragment, so
        // results return here.
        viewModel.fragment = this
        viewModel.onCreate()
        if (registerRxBus()) {
            busSubscription = RxBus.getDefault().toObservable(BusEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ eventComing(it) }, { it.printStackTrace() })
            RxSubscriptions.add(busSubscription)
        }
        initViewObservable()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A fragment destroyed before any view was created has no model yet.
        if (this::viewModel.isInitialized) viewModel.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxSubscriptions.remove(busSubscription)
        // Disposing here stops events once the view is gone, even if the fragment instance lives
        // on.
        busSubscription?.dispose()
    }

    abstract fun initViewModel(): VM

    open fun initViewObservable() {}

    open fun registerRxBus(): Boolean = false

    open fun eventComing(t: BusEvent?) {}
}
