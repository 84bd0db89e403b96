/*
 * Interface for the trips screen view; it declares no members.
 */
package com.torvobex.transportmanager.fragments.trips

interface TripsView {
}
