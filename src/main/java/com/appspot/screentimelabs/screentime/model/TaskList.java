/*
 * Carries the items array of Task objects from a JSON response. getItems returns the stored list
 * itself, or null when the key was missing, so changes made to that list also change this
 * TaskList.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.util.Key;

import java.util.List;

public final class TaskList extends com.google.api.client.json.GenericJson {

    static {
        // Preloads the null placeholder for the list's item type
        com.google.api.client.util.Data.nullOf(Task.class);
    }

    @Key
    private List<Task> items;

    @Override
    public TaskList clone() {
        return (TaskList) super.clone();
    }

    public List<Task> getItems() {
        return items;
    }

    @Override
    public TaskList set(String fieldName, Object value) {
        return (TaskList) super.set(fieldName, value);
    }
}
