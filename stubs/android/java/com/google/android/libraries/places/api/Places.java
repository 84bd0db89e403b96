// Stand-in for Google Places SDK (com.google.android.libraries.places:places): Places (initialize/createClient).
// Autocomplete runs on the device against a small built-in address list (PLACES) instead of Google's servers.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Places {

    private static String apiKey;

    /** A place of the stand-in's list: its address and where it is. */
    public static final class Place {
        public final String address;
        public final double latitude;
        public final double longitude;

        Place(String address, double latitude, double longitude) {
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** The places this stand-in knows: autocomplete answers from them, and so does the host's Geocoder (stubs/host). */
    public static final Place[] PLACES = {
            new Place("10 Downing Street, London SW1A 2AA, UK", 51.5034, -0.1276),
            new Place("221B Baker Street, London NW1 6XE, UK", 51.5238, -0.1586),
            new Place("350 Fifth Avenue, New York, NY 10118, USA", 40.7484, -73.9857),
            new Place("1600 Pennsylvania Avenue NW, Washington, DC 20500, USA", 38.8977, -77.0365),
            new Place("Avenue des Champs-Elysees, 75008 Paris, France", 48.8698, 2.3078),
            new Place("Unter den Linden, 10117 Berlin, Germany", 52.5170, 13.3889),
            new Place("Sheikh Mohammed bin Rashid Boulevard, Downtown Dubai, Dubai, United Arab Emirates", 25.1972, 55.2744),
            new Place("King Fahd Road, Riyadh, Saudi Arabia", 24.7136, 46.6753),
            new Place("Connaught Place, New Delhi, Delhi 110001, India", 28.6315, 77.2167),
            new Place("Marine Drive, Mumbai, Maharashtra 400020, India", 18.9438, 72.8231),
            new Place("MG Road, Bengaluru, Karnataka 560001, India", 12.9756, 77.6066),
            new Place("Orchard Road, Singapore 238801", 1.3048, 103.8318),
            new Place("George Street, Sydney NSW 2000, Australia", -33.8688, 151.2070),
            new Place("Long Street, Cape Town 8001, South Africa", -33.9249, 18.4187),
    };

    private Places() {
    }

    /** Must be called before createClient. */
    public static synchronized void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new LocalPlacesClient();
    }

    /** Answers queries from PLACES, at most MAX_RESULTS predictions in list order. */
    private static final class LocalPlacesClient implements PlacesClient {

        private static final int MAX_RESULTS = 5;

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
                FindAutocompletePredictionsRequest request) {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            String query = request.getQuery() == null ? "" : request.getQuery();
            // Unlike Google's service, which does the matching on its servers, a query here
            // matches only when each whitespace- or comma-separated token starts a word of the
            // address, case ignored: "baker lon" matches the Baker Street entry with ranges {5,
            // 10} and {19, 22}.
            String[] tokens = query.trim().toLowerCase(Locale.ROOT).split("[\\s,]+");
            if (!query.trim().isEmpty()) {
                for (int i = 0; i < PLACES.length && predictions.size() < MAX_RESULTS; i++) {
                    int[][] matches = match(PLACES[i].address, tokens);
                    if (matches != null) {
                        // The id is formed from the list position, not a place id issued by
                        // Google.
                        predictions.add(new AutocompletePrediction("place-" + (i + 1), PLACES[i].address, matches));
                    }
                }
            }
            // The task is already complete, whereas the real client's task finishes after a
            // network call; the request's type filter and session token are never read.
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
        }

        /**
         * Every token must be the start of a word of text (case ignored). Returns the matched
         * {start, end} ranges, or null when some token matches no word.
         */
        private static int[][] match(String text, String[] tokens) {
            String lower = text.toLowerCase(Locale.ROOT);
            int[][] ranges = new int[tokens.length][];
            for (int t = 0; t < tokens.length; t++) {
                int at = -1;
                int from = 0;
                while ((from = lower.indexOf(tokens[t], from)) >= 0) {
                    if (from == 0 || !Character.isLetterOrDigit(lower.charAt(from - 1))) {
                        at = from;
                        break;
                    }
                    from++;
                }
                if (at < 0) {
                    return null;
                }
                ranges[t] = new int[]{at, at + tokens[t].length()};
            }
            return ranges;
        }
    }
}
