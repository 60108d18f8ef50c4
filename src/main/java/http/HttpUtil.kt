package http

import codec.StringCodec
import stream.readUtf8
import java.net.HttpURLConnection
import java.net.URL

object HttpUtil {

    /** POSTs the JSON text [body] to [url] and returns the reply decoded by StringCodec. */
    fun requestVpsEncResponse(url: String, body: String): String =
        StringCodec.decode(request(url, body), null)

    /**
     * A POST of [body] to [url], or a GET when [body] is null; returns the reply body as sent.
     * A refused connection or an error status throws an IOException.
     */
    fun request(url: String, body: String?): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (body != null) {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            return connection.inputStream.use { it.readUtf8() }
        } finally {
            connection.disconnect()
        }
    }
}
