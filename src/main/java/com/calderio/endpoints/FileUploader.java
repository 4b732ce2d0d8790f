package com.calderio.endpoints;

import com.google.api.client.http.ByteArrayContent;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpMediaType;
import com.google.api.client.http.MultipartContent;
import com.google.api.client.http.javanet.NetHttpTransport;

import java.io.IOException;

/**
 * Uploads a file to an upload URL that the backend handed out.
 */
public class FileUploader {

  /**
   * Sends the bytes as the form field {@code field} of a multipart/form-data POST; an error status
   * throws.
   */
  public static void upload(String url, byte[] data, String fileName, String field, String mimeType)
      throws IOException {
    MultipartContent content = new MultipartContent()
        .setMediaType(new HttpMediaType("multipart/form-data"))
        .setBoundary("__END_OF_PART__");
    HttpHeaders headers = new HttpHeaders().set("Content-Disposition",
        "form-data; name=\"" + field + "\"; filename=\"" + fileName + "\"");
    content.addPart(new MultipartContent.Part(headers, new ByteArrayContent(mimeType, data)));
    // execute throws HttpResponseException for a non-2xx status. On success, disconnect releases
    // the connection without reading the body.
    new NetHttpTransport().createRequestFactory()
        .buildPostRequest(new GenericUrl(url), content)
        .execute()
        .disconnect();
  }
}
