/*
 * Describes the reply to adding pick-up points: a result flag, a message, trip start and end
 * addresses with coordinates, and the points.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable
import java.util.ArrayList

/**
 * Coordinates default to 0.0 when unset, which cannot be told apart from a real zero.
 */
data class AddPickUpPointsResponse(
    var result:Boolean=false,
    var message:String?=null,
    var trip_startpoint_address:String?=null,
    var trip_startpoint_lattitude:Double=0.0,
    var trip_startpoint_longitude:Double=0.0,
    var trip_endpoint_address:String?=null,
    var trip_endpoint_lattitude:Double=0.0,
    var trip_endpoint_longitude:Double=0.0,
    var pickUp_points:ArrayList<PickUpPointsRequest>?=null,
):Serializable
