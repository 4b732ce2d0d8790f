package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;
import com.google.api.client.util.Data;

import java.util.List;

/**
 * Model definition for Task.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the screentime.
 * </p>
 *
 */
public final class Task extends com.google.api.client.json.GenericJson {
  static {
    // reference the list element class of this model
    Data.nullOf(TaskCompletion.class);
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<TaskCompletion> completions;
  /**
   * @return value or {@code null} for none
   */
  public List<TaskCompletion> getCompletions() {
    // Each completion may itself hold a Task, so the two types can nest.
    return completions;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String frequency;
  /**
   * @return value or {@code null} for none
   */
  public String getFrequency() {
    // A free-form String. No schedule is parsed from it here.
    return frequency;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String guid;
  /**
   * @return value or {@code null} for none
   */
  public String getGuid() {
    // Returns the guid as sent. No format is checked.
    return guid;
  }

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long minutes;
  /**
   * @return value or {@code null} for none
   */
  public Long getMinutes() {
    // Carried in JSON as a string through @JsonString. For example, 30 becomes "30".
    return minutes;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String name;
  /**
   * @return value or {@code null} for none
   */
  public String getName() {
    return name;
  }

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long nextAvailableAt;
  /**
   * @return value or {@code null} for none
   */
  public Long getNextAvailableAt() {
    // Also string-encoded in JSON. Null means no time was sent.
    return nextAvailableAt;
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> users;
  /**
   * @return value or {@code null} for none
   */
  public List<String> getUsers() {
    // Returns the held list itself. Null means the key was absent, not an empty list.
    return users;
  }

  /**
   * @param completions completions or {@code null} for none
   */
  public Task setCompletions(List<TaskCompletion> completions) {
    // Stores the reference as given. It is not copied.
    this.completions = completions;
    return this;
  }

  /**
   * @param frequency frequency or {@code null} for none
   */
  public Task setFrequency(String frequency) {
    this.frequency = frequency;
    return this;
  }

  /**
   * @param guid guid or {@code null} for none
   */
  public Task setGuid(String guid) {
    this.guid = guid;
    return this;
  }

  /**
   * @param minutes minutes or {@code null} for none
   */
  public Task setMinutes(Long minutes) {
    // Negative values are not rejected here.
    this.minutes = minutes;
    return this;
  }

  /**
   * @param name name or {@code null} for none
   */
  public Task setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * @param nextAvailableAt nextAvailableAt or {@code null} for none
   */
  public Task setNextAvailableAt(Long nextAvailableAt) {
    // Stored as given and written to JSON as a string.
    this.nextAvailableAt = nextAvailableAt;
    return this;
  }

  /**
   * @param users users or {@code null} for none
   */
  public Task setUsers(List<String> users) {
    // Stores the reference as given. Later changes by the caller affect this object.
    this.users = users;
    return this;
  }

  /**
   * The cast keeps chained calls typed as Task.
   */
  @Override
  public Task set(String fieldName, Object value) {
    return (Task) super.set(fieldName, value);
  }

  /**
   * The cast keeps the copy typed as Task.
   */
  @Override
  public Task clone() {
    return (Task) super.clone();
  }

}
