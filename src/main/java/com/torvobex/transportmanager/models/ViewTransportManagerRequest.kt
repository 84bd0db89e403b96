/*
 * Carries three nullable identifiers, each defaulting to null, that select one transport manager.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

class ViewTransportManagerRequest(
    var api_key: String? = null,
    var customer_id: String? = null,
    var tm_id: String? = null

):Serializable
