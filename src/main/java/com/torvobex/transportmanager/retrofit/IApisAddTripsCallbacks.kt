/*
 * Trip-adding results; the GeoCodes pair also carries back the caller's position index with each
 * outcome.
 */
package com.torvobex.transportmanager.retrofit

interface IApisAddTripsCallbacks<T>
{
	fun onSuccess(response: T, requestTag: String)
	fun onFailure(errorMessage: String)
	fun onSuccessGeoCodes(response: T, position: Int, requestTag: String)
	fun onFailureGeoCodes(position: Int, errorMessage: String)
}
