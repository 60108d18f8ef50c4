package d6

/** Outcome of one ad-unit load, and clicks on the loaded ad. */
interface AdCallback {
    fun onSuccess(ad: Any)

    fun onFail()

    fun onClick()
}
