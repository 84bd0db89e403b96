// Stand-in for Google Places SDK (com.google.android.libraries.places:places): AutocompletePrediction.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

/** One place suggested for a query: its id, its full text and which parts of the text matched. */
public final class AutocompletePrediction {

    private final String placeId;
    private final String fullText;
    private final int[][] matches;

    /**
     * Built by the stand-in's PlacesClient. matches holds {start, end} character ranges of
     * fullText that matched the query.
     */
    public AutocompletePrediction(String placeId, String fullText, int[][] matches) {
        this.placeId = placeId;
        this.fullText = fullText;
        this.matches = matches;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * The full text of the place; when matchStyle is not null it is applied to every matched
     * range (each range gets its own wrapped copy of the style).
     */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(fullText);
        if (matchStyle != null) {
            for (int[] range : matches) {
                text.setSpan(CharacterStyle.wrap(matchStyle), range[0], range[1],
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }
}
