package com.qianfanyun.base.base.kt

/** The load state of a view model's data, which its page shows. */
sealed class LoadState {
    object Loading : LoadState()
    object Success : LoadState()
    object Empty : LoadState()
    class Error(val code: Int) : LoadState()
}
