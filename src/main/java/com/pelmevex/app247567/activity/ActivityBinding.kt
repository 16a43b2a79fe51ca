package com.pelmevex.app247567.activity

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * `val binding: XxxBinding by binding()`: the screen's view binding, made the first time it is read
 * (XxxBinding.inflate) and set as the screen's content view.
 */
inline fun <reified T : ViewBinding> Activity.binding(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    val inflate = T::class.java.getMethod("inflate", LayoutInflater::class.java)
    val binding = inflate.invoke(null, layoutInflater) as T
    setContentView(binding.root)
    binding
}
