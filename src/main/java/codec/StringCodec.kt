package codec

import android.util.Base64

/**
 * The backend's payload encoding: Base64 of UTF-8 text (the backend stand-in in stubs/server
 * encodes the same way).
 */
object StringCodec {

    /** [key] names no key in this encoding; callers pass null. */
    fun decode(input: String, key: String?): String =
        String(Base64.decode(input, Base64.DEFAULT), Charsets.UTF_8)
}
