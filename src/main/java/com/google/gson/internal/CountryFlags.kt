package com.google.gson.internal

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException

object CountryFlags {

    /**
     * The country flag for a country [code] from the assets' `flags/<code in lower case>.png`;
     * null when absent.
     */
    @JvmStatic
    fun load(assets: AssetManager, code: String?): Bitmap? = try {
        assets.open("flags/${code?.lowercase()}.png").use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
        null
    }
}
