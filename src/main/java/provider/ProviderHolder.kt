/*
 * Keeps one shared ProviderCallback in a companion object, written by setCurrentProvider and read
 * by getCurrentProvider.
 */
package provider

class ProviderHolder {
    companion object {
        var provider: ProviderCallback? = null
        
        private var defaultProvider: NoOpProvider? = null
        
        @JvmStatic
        fun getCurrentProvider(): ProviderCallback {
            // When nothing has been set, a new NoOpProvider is made on each call and is not
            // stored.
            return provider ?: NoOpProvider()
        }

        @JvmStatic
        fun setCurrentProvider(provider: ProviderCallback) {
            this.provider = provider
        }
    }
}
