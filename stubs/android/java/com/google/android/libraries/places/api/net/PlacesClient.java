// Stand-in for Google Places SDK (com.google.android.libraries.places:places): PlacesClient.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

/** Client made by Places.createClient. */
public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request);
}
