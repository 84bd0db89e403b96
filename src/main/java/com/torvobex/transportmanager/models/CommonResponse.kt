/*
 * Pairs a non-null result flag with a message; neither has a default.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class CommonResponse (

    var result: Boolean,
    var message: String
) : Serializable
