package stream

import java.io.InputStream

/** The whole stream as UTF-8 text. */
fun InputStream.readUtf8(): String = bufferedReader(Charsets.UTF_8).readText()
