package com.appspot.screentimelabs.screentime;

import static org.junit.Assert.assertEquals;

import com.appspot.screentimelabs.screentime.model.AuthResponse;
import com.appspot.screentimelabs.screentime.model.LoginRequest;
import com.google.api.client.json.Json;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.testing.http.MockHttpTransport;
import com.google.api.client.testing.http.MockLowLevelHttpRequest;
import com.google.api.client.testing.http.MockLowLevelHttpResponse;

import org.junit.Test;

public class ScreentimeRequestTest {

  @Test
  public void sendsTheModelWithTheKeyAndReadsTheReplyBack() throws Exception {
    MockHttpTransport transport = new MockHttpTransport.Builder()
        .setLowLevelHttpResponse(new MockLowLevelHttpResponse().setContentType(Json.MEDIA_TYPE)
            .setContent("{\"token\":\"t-1\",\"tokenExpiresIn\":\"3600\",\"self\":{\"email\":\"p@example.com\"}}"))
        .build();
    Screentime client = new Screentime.Builder(transport, JacksonFactory.getDefaultInstance(),
        "http://localhost:8080/", null)
        .setScreentimeRequestInitializer(new ScreentimeRequestInitializer("api-key"))
        .build();
    LoginRequest login = new LoginRequest().setEmail("p@example.com").setPassword("secret");

    // GZip is off so the sent body can be compared as plain JSON text.
    AuthResponse reply = client.request("POST", "login", login, AuthResponse.class)
        .setDisableGZipContent(true).execute();

    MockLowLevelHttpRequest sent = transport.getLowLevelHttpRequest();
    // The expected URL joins the root, the screentime/v1/ service path and the method path, with
    // the initializer's key added as a query parameter.
    assertEquals("http://localhost:8080/screentime/v1/login?key=api-key", sent.getUrl());
    assertEquals("{\"email\":\"p@example.com\",\"password\":\"secret\"}", sent.getContentAsString());
    assertEquals("t-1", reply.getToken());
    // The quoted "3600" comes back as the Long 3600, so the field is a long carried as a JSON
    // string.
    assertEquals(3600L, reply.get("tokenExpiresIn"));
    // The nested object is read into the self field, whose e-mail is still there.
    assertEquals("p@example.com", reply.getSelf().get("email"));
  }
}
