/*
 * Declares a single method that returns an int count.
 */
package com.google.gson.internal

interface CountProvider {
    fun count(): Int
}
