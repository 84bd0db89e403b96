/*
 * Success returns the response with its request tag; failure gives only a message.
 */
package com.torvobex.transportmanager.retrofit

interface IApisAllVehiclesCallbacks<T>
{
	fun onSuccess(response: T, requestTag: String)
	fun onFailure(errorMessage: String)
}
