/*
 * Holds one shared layout type through a lazily created Builder.
 */
package com.soldemex.tools.hots.gad

class NavViewUtil private constructor() {
    class Builder {
        var layoutType: Int = 34
        companion object {
            val INSTANCE by lazy { Builder() }
        }
    }
}
