package com.qianfanyun.base.base

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.qianfanyun.base.BaseFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * `val binding: XxxBinding by binding()`: the fragment's view binding (XxxBinding.bind of its
 * layout), made on first read after the view exists and again for each new view.
 */
inline fun <reified T : ViewBinding> Fragment.binding(): ReadOnlyProperty<Fragment, T> =
    FragmentBindingDelegate(T::class.java)

class FragmentBindingDelegate<T : ViewBinding>(private val clazz: Class<T>) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null
    private var boundView: View? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.requireView()
        if (binding == null || boundView !== view) {
            // BaseFragment lays its own layout as the first child of a cover frame.
            val layout = if (thisRef is BaseFragment) (view as ViewGroup).getChildAt(0) else view
            @Suppress("UNCHECKED_CAST")
            binding = clazz.getMethod("bind", View::class.java).invoke(null, layout) as T
            boundView = view
        }
        return binding!!
    }
}
