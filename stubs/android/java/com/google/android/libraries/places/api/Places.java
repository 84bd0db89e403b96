// Stand-in for Google Places SDK (com.google.android.libraries.places:places): Places (initialize/createClient).
// Autocomplete runs on the device against a small built-in address list instead of Google's servers.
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

        private static final String[] PLACES = {
                "10 Downing Street, London SW1A 2AA, UK",
                "221B Baker Street, London NW1 6XE, UK",
                "350 Fifth Avenue, New York, NY 10118, USA",
                "1600 Pennsylvania Avenue NW, Washington, DC 20500, USA",
                "Avenue des Champs-Elysees, 75008 Paris, France",
                "Unter den Linden, 10117 Berlin, Germany",
                "Sheikh Mohammed bin Rashid Boulevard, Downtown Dubai, Dubai, United Arab Emirates",
                "King Fahd Road, Riyadh, Saudi Arabia",
                "Connaught Place, New Delhi, Delhi 110001, India",
                "Marine Drive, Mumbai, Maharashtra 400020, India",
                "MG Road, Bengaluru, Karnataka 560001, India",
                "Orchard Road, Singapore 238801",
                "George Street, Sydney NSW 2000, Australia",
                "Long Street, Cape Town 8001, South Africa",
        };

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
                FindAutocompletePredictionsRequest request) {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            String query = request.getQuery() == null ? "" : request.getQuery();
            String[] tokens = query.trim().toLowerCase(Locale.ROOT).split("[\\s,]+");
            if (!query.trim().isEmpty()) {
                for (int i = 0; i < PLACES.length && predictions.size() < MAX_RESULTS; i++) {
                    int[][] matches = match(PLACES[i], tokens);
                    if (matches != null) {
                        predictions.add(new AutocompletePrediction("place-" + (i + 1), PLACES[i], matches));
                    }
                }
            }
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
