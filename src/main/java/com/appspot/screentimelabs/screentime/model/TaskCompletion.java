/*
 * Records one completion of a Task for a user: completion and approval times, a status, a guid,
 * and attachment fields for an image URL and an upload URL. Callers fill it through the fluent
 * setters. The guid, approvedTime and photoUploadUrl fields have no setters, so their values come
 * from parsed JSON or from set by name.
 */
package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class TaskCompletion extends com.google.api.client.json.GenericJson {

    /**
     * Like completedTime, a Long carried as a quoted string in JSON.
     */
    @JsonString
    @Key
    private Long approvedTime;

    /** What is attached to the completion, such as "photo". */
    @Key
    private String attachmentType;

    @JsonString
    @Key
    private Long completedTime;

    @Key
    private String guid;

    @Key
    private String imageUrl;

    /** Where the attachment is to be uploaded; the backend hands it out when one is announced. */
    @Key
    private String photoUploadUrl;

    @Key
    private String status;

    /**
     * Nests a full Task object, written as a JSON object under the task key.
     */
    @Key
    private Task task;

    @Key
    private String userId;

    @Override
    public TaskCompletion clone() {
        return (TaskCompletion) super.clone();
    }

    public Long getCompletedTime() {
        return completedTime;
    }

    public String getStatus() {
        return status;
    }

    public String getGuid() {
        return guid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPhotoUploadUrl() {
        return photoUploadUrl;
    }

    public Task getTask() {
        return task;
    }

    @Override
    public TaskCompletion set(String fieldName, Object value) {
        return (TaskCompletion) super.set(fieldName, value);
    }

    public TaskCompletion setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
        return this;
    }

    /**
     * Passing null clears the time, and the null field is then left out of the written JSON.
     */
    public TaskCompletion setCompletedTime(Long completedTime) {
        this.completedTime = completedTime;
        return this;
    }

    public TaskCompletion setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public TaskCompletion setStatus(String status) {
        this.status = status;
        return this;
    }

    public TaskCompletion setTask(Task task) {
        this.task = task;
        return this;
    }

    public TaskCompletion setUserId(String userId) {
        this.userId = userId;
        return this;
    }

}
