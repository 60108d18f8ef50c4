/*
 * Open, mutable holder of a message and an integer state code, defaulting to empty and 0.
 */
package model

open class ResultStatus(

    var message: String = "",

    var stateCode: Int = 0,

    )
