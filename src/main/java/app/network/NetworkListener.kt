package app.network

/** Told when a network becomes available (the host re-checks consent, purchases and ads then). */
interface NetworkListener {
    /**
     * Takes no network details; the listener only learns that a network is available.
     */
    fun onNetworkAvailable()
}
