package metrics

/**
 * Holds the items collected for the metrics; AppHelper.count reads it first so it is loaded.
 */
object ItemsHolder {
    val items: MutableList<Any> = ArrayList()
}
