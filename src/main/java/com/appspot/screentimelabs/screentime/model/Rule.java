package com.appspot.screentimelabs.screentime.model;

/**
 * Model definition for the remote API: one item of {@link RuleList}.
 *
 * <p> No field of a rule is known here; the keys the backend sends are kept by GenericJson and read
 * through get and set by name.
 * </p>
 */
public final class Rule extends com.google.api.client.json.GenericJson {

  @Override
  public Rule set(String fieldName, Object value) {
    // Narrows the return type, so chained set calls keep a Rule.
    return (Rule) super.set(fieldName, value);
  }

  @Override
  public Rule clone() {
    // Copies come back as Rule, with no cast.
    return (Rule) super.clone();
  }

}
