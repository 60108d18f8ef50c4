package api

/**
 * Traffic of the VPN: the totals in and out, in bytes, since the connection began.
 */
interface ByteCountListener {
    fun onFlowChange(speedIn: Long, speedOut: Long)
}
