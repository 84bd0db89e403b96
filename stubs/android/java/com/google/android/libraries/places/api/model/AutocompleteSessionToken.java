// Stand-in for Google Places SDK (com.google.android.libraries.places:places): AutocompleteSessionToken.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

/** Groups the queries of one autocomplete session; each instance carries a fresh random id. */
public final class AutocompleteSessionToken {

    private final UUID id;

    private AutocompleteSessionToken(UUID id) {
        this.id = id;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID());
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
