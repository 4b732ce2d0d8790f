/*
 * Wraps a JSON object whose items key holds a list of Metadata. No getter is declared, so the list
 * is read with get("items"), and it stays null when the key is absent.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

public final class PaymentProviderStatusesList extends com.google.api.client.json.GenericJson {

    static {
        // Preloads the null placeholder for the list's item type
        com.google.api.client.util.Data.nullOf(Metadata.class);
    }

    @Key
    private List<Metadata> items;

    @Override
    public PaymentProviderStatusesList clone() {
        return (PaymentProviderStatusesList) super.clone();
    }

    @Override
    public PaymentProviderStatusesList set(String fieldName, Object value) {
        return (PaymentProviderStatusesList) super.set(fieldName, value);
    }
}
