package com.calderio.domain.tasks;

/**
 * Where a completed task stands: sent by the child and waiting for the parent, then approved or
 * rejected.
 */
public enum TaskCompletionStatus {
  /**
   * Set when the child sends the completion; the parent's decision replaces it with one of the two
   * states below.
   */
  PENDING_APPROVAL,
  APPROVED,
  REJECTED
}
