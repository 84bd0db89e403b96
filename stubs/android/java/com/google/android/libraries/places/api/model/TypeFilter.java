// Stand-in for Google Places SDK (com.google.android.libraries.places:places): TypeFilter.
package com.google.android.libraries.places.api.model;

/** Kind of place an autocomplete query asks for; the app asks only for addresses. */
public enum TypeFilter {
    /**
     * Only ADDRESS; the real enum has more values.
     */
    ADDRESS
}
