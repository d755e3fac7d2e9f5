package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

/**
 * Forwards "a network is available" to the listener on the main thread; the system calls
 * onAvailable on its own thread.
 */
class NetworkStateCallback(private val listener: NetworkListener) : ConnectivityManager.NetworkCallback() {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onAvailable(network: Network) {
        // Posted rather than called, so the listener always runs on the main looper; only
        // onAvailable is forwarded.
        mainHandler.post { listener.onNetworkAvailable() }
    }
}
