/*
 * Pairs a nullable place id with its text, which defaults to empty.
 */
package com.torvobex.transportmanager.models

data class PlaceDataModel(var placeId: String?, var fullText: String = "")
