package app.nativead.ui

/** Told when the native-ad screen has come in and when it has gone. */
interface NativeAdListener {
    fun onShow()
    /**
     * Both take no arguments, so listeners keep their own state.
     */
    fun onClose()
}
