/*
 * One monitor per process, built on the first getInstance call with the application context. Each
 * network callback rechecks whether the active network has internet capability and pushes the
 * result into a BehaviorSubject, which observeNetwork exposes.
 */
package utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** Watches the default network: observeNetwork() gives whether the internet is reachable, now and on each change. */
class NetworkMonitor private constructor(context: Context) {
    /**
     * Must be initialized before available, whose starting value calls isNetworkAvailable.
     */
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val available = BehaviorSubject.createDefault(isNetworkAvailable())

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = refresh()
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = refresh()
            override fun onLost(network: Network) = refresh()
        })
    }

    /**
     * New subscribers get the latest value at once. Repeats such as true, true from capability
     * changes reach them only once.
     */
    fun observeNetwork(): Observable<Boolean> = available.distinctUntilChanged()

    fun isNetworkAvailable(): Boolean {
        val capabilities = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /**
     * Values are emitted on whatever thread calls refresh, including the callback's own thread.
     */
    fun refresh() {
        available.onNext(isNetworkAvailable())
    }

    companion object {
        @Volatile
        private var instance: NetworkMonitor? = null

        /**
         * The instance is checked again inside the lock, so two first callers cannot build two
         * monitors each registering a callback.
         */
        fun getInstance(context: Context): NetworkMonitor = instance ?: synchronized(this) {
            instance ?: NetworkMonitor(context.applicationContext).also { instance = it }
        }
    }
}
