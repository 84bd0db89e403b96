/*
 * Groups a route name with its pickup points; either may be null.
 */
package com.torvobex.transportmanager.models

data class PredefinedRoute(
    var route_name: String? = null,
    var pickUp_points: MutableList<PickUpPoints>? = null
)
