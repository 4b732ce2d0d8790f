/*
 * STAND-IN: a small working replacement of the parental-control service's backend, which cannot be
 * had here. It serves the calls that com.calderio.endpoints makes, below /screentime/v1/, keeps all
 * state in memory and grants no paid subscription. Start it with the command in the README.
 */
package com.calderio.stubs;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

public class BackendStub {

  private static final String API = "/screentime/v1/";
  private static final JsonFactory JSON = JacksonFactory.getDefaultInstance();

  /** An error answer: its status, and the message put into the JSON error body. */
  private static class Failure extends Exception {
    final int status;

    Failure(int status, String message) {
      super(message);
      this.status = status;
    }
  }

  private final HttpServer server;
  private final SecureRandom random = new SecureRandom();
  private final Map<String, GenericJson> accounts = new HashMap<>();
  /** E-mail to the parent: accountId, email, password. */
  private final Map<String, GenericJson> parents = new HashMap<>();
  /** Login token to parent e-mail. */
  private final Map<String, String> tokens = new HashMap<>();
  /** Pairing code to {accountId, userId}. */
  private final Map<String, String[]> pairingCodes = new HashMap<>();
  private final Map<String, GenericJson> users = new HashMap<>();
  private final Map<String, GenericJson> devices = new HashMap<>();
  private final Map<String, GenericJson> completions = new HashMap<>();
  private final Map<String, byte[]> photos = new HashMap<>();
  private final List<String> notices = new ArrayList<>();

  public BackendStub(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public static void main(String[] args) throws IOException {
    BackendStub stub = new BackendStub(Integer.getInteger("port", 8080));
    System.out.println("Backend stand-in at " + stub.rootUrl());
  }

  /** The root URL that the app's backend setting takes. */
  public String rootUrl() {
    return "http://localhost:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  /** Makes a code with which a child device joins the given user of the account. */
  public synchronized String createPairingCode(String accountId, String userId) {
    String code;
    do {
      code = Integer.toString(random.nextInt(36 * 36 * 36 * 36 * 36), 36).toUpperCase();
    } while (pairingCodes.containsKey(code));
    pairingCodes.put(code, new String[] {accountId, userId});
    return code;
  }

  /** The photo uploaded for a task completion, or null. */
  public synchronized byte[] photo(String completionGuid) {
    return photos.get(completionGuid);
  }

  /** The alerts and reminders received, one line each, oldest first. */
  public synchronized List<String> notices() {
    return new ArrayList<>(notices);
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
    byte[] body = readBody(exchange);
    Failure failure;
    try {
      if (!path.startsWith(API)) {
        throw new Failure(404, "No such call: " + path);
      }
      Object reply = route(exchange.getRequestMethod() + " " + path.substring(API.length()), query,
          body, exchange.getRequestHeaders().getFirst("Content-Type"));
      send(exchange, reply == null ? 204 : 200, reply);
      return;
    } catch (Failure f) {
      failure = f;
    } catch (RuntimeException e) {
      failure = new Failure(400, String.valueOf(e.getMessage()));
    }
    GenericJson error = new GenericJson();
    error.set("code", failure.status);
    error.set("message", failure.getMessage());
    send(exchange, failure.status, Collections.singletonMap("error", error));
  }

  private Object route(String call, Map<String, String> query, byte[] body, String contentType)
      throws Failure, IOException {
    String[] parts = call.split("/");
    if (call.equals("POST accounts")) {
      return createAccount();
    } else if (call.equals("POST login")) {
      return login(json(body));
    } else if (call.equals("GET parentAccounts")) {
      if (parents.containsKey(query.get("email"))) {
        throw new Failure(403, "A parent account exists for this e-mail");
      }
      return null;
    } else if (call.equals("GET account")) {
      String token = query.get("oauth_token");
      if (token == null) {
        return account(query);
      }
      if (!tokens.containsKey(token)) {
        throw new Failure(401, "Not logged in");
      }
      return accounts.get(parents.get(tokens.get(token)).get("accountId"));
    } else if (call.equals("POST pairingCodes")) {
      GenericJson pairing = new GenericJson();
      pairing.set("code", createPairingCode(account(query).get("id").toString(), query.get("userId")));
      return pairing;
    } else if (parts.length == 3 && call.startsWith("POST pairingCodes/") && parts[2].equals("activation")) {
      return activate(parts[1]);
    } else if (call.equals("POST parents")) {
      return createParent(account(query), json(body));
    } else if (call.equals("POST users")) {
      return create(users, account(query), json(body));
    } else if (call.equals("POST devices")) {
      return registerDevice(account(query), json(body));
    } else if (call.equals("GET user")) {
      return known(users, account(query), query.get("userId"), "User");
    } else if (call.equals("GET device")) {
      return known(devices, account(query), query.get("deviceId"), "Device");
    } else if (call.equals("DELETE device")) {
      known(devices, account(query), query.get("deviceId"), "Device");
      devices.remove(query.get("deviceId"));
      return null;
    } else if (parts.length == 3 && call.startsWith("POST tasks/") && parts[2].equals("completions")) {
      return insertCompletion(account(query), parts[1], json(body));
    } else if (parts.length == 2 && call.startsWith("POST uploads/")) {
      upload(parts[1], body, contentType);
      return null;
    } else if (call.startsWith("POST alerts/") || call.equals("POST passwordReminders")) {
      GenericJson login = body.length == 0 ? new GenericJson() : json(body);
      notices.add(call.substring(5) + " account=" + account(query).get("id")
          + (query.containsKey("deviceAdminDisabled") ? " deviceAdminDisabled=" + query.get("deviceAdminDisabled") : "")
          + (login.containsKey("email") ? " email=" + login.get("email") : ""));
      return null;
    }
    throw new Failure(404, "No such call: " + call);
  }

  private GenericJson createAccount() {
    GenericJson account = new GenericJson();
    account.set("id", UUID.randomUUID().toString());
    account.set("activationCode", 100000 + random.nextInt(900000));
    account.set("hasParent", false);
    account.set("premium", false);
    for (String status : new String[] {"subsStatus", "monitorSubsStatus", "geolocationSubsStatus",
        "webfilteringSubsStatus"}) {
      account.set(status, "INACTIVE");
    }
    accounts.put(account.get("id").toString(), account);
    return account;
  }

  /** The account that the device's identity names; a wrong or missing activation code is 403. */
  private GenericJson account(Map<String, String> query) throws Failure {
    GenericJson account = accounts.get(query.get("accountId"));
    if (account == null || !account.get("activationCode").toString().equals(query.get("activationCode"))) {
      throw new Failure(403, "Activation code needed");
    }
    return account;
  }

  private GenericJson createParent(GenericJson account, GenericJson parent) throws Failure {
    Object email = parent.get("email");
    if (email == null || parent.get("password") == null) {
      throw new Failure(400, "E-mail and password are needed");
    }
    if (parents.containsKey(email.toString())) {
      throw new Failure(409, "A parent account exists for this e-mail");
    }
    parent.set("accountId", account.get("id"));
    parents.put(email.toString(), parent);
    account.set("hasParent", true);
    GenericJson reply = parent.clone();
    reply.remove("password");
    return reply;
  }

  private GenericJson login(GenericJson request) throws Failure {
    GenericJson parent = parents.get(String.valueOf(request.get("email")));
    if (parent == null || !parent.get("password").equals(request.get("password"))) {
      throw new Failure(401, "Wrong e-mail or password");
    }
    String token = UUID.randomUUID().toString();
    tokens.put(token, parent.get("email").toString());
    GenericJson self = new GenericJson();
    self.set("email", parent.get("email"));
    self.set("accountId", parent.get("accountId"));
    GenericJson reply = new GenericJson();
    reply.set("token", token);
    reply.set("self", self);
    return reply;
  }

  private GenericJson activate(String code) throws Failure {
    String[] pairing = pairingCodes.remove(code);
    if (pairing == null) {
      throw new Failure(404, "Unknown pairing code");
    }
    GenericJson account = accounts.get(pairing[0]);
    GenericJson activation = new GenericJson();
    activation.set("code", code);
    activation.set("accountId", pairing[0]);
    activation.set("userId", pairing[1]);
    activation.set("activationCode", account.get("activationCode"));
    for (GenericJson parent : parents.values()) {
      if (pairing[0].equals(parent.get("accountId"))) {
        activation.set("email", parent.get("email"));
      }
    }
    return activation;
  }

  private GenericJson create(Map<String, GenericJson> store, GenericJson account, GenericJson item) {
    item.set("id", UUID.randomUUID().toString());
    item.set("accountId", account.get("id"));
    store.put(item.get("id").toString(), item);
    return item;
  }

  private GenericJson registerDevice(GenericJson account, GenericJson device) throws Failure {
    for (GenericJson known : devices.values()) {
      if (known.get("uuid") != null && known.get("uuid").equals(device.get("uuid"))) {
        throw new Failure(409, "The device is registered already");
      }
    }
    return create(devices, account, device);
  }

  private GenericJson known(Map<String, GenericJson> store, GenericJson account, String id,
      String what) throws Failure {
    GenericJson item = store.get(id);
    if (item == null || !account.get("id").equals(item.get("accountId"))) {
      throw new Failure(404, what + " not found");
    }
    return item;
  }

  private GenericJson insertCompletion(GenericJson account, String taskGuid, GenericJson completion) {
    String guid = UUID.randomUUID().toString();
    completion.set("guid", guid);
    completion.set("accountId", account.get("id"));
    GenericJson task = new GenericJson();
    task.set("guid", taskGuid);
    completion.set("task", task);
    if ("photo".equals(completion.get("attachmentType"))) {
      completion.set("photoUploadUrl", rootUrl() + API.substring(1) + "uploads/" + guid);
    }
    completions.put(guid, completion);
    return completion;
  }

  /** Keeps the file of the multipart/form-data body's "photo" field for the completion. */
  private void upload(String guid, byte[] body, String contentType) throws Failure {
    if (!completions.containsKey(guid) || contentType == null
        || !contentType.startsWith("multipart/form-data") || !contentType.contains("boundary=")) {
      throw new Failure(404, "No upload is expected here");
    }
    String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
    // ISO-8859-1 maps each byte to one char, so the file's bytes come back unchanged.
    String text = new String(body, StandardCharsets.ISO_8859_1);
    for (String part : text.split("--" + boundary)) {
      int headersEnd = part.indexOf("\r\n\r\n");
      if (headersEnd > 0 && part.substring(0, headersEnd).contains("name=\"photo\"")) {
        String file = part.substring(headersEnd + 4, part.lastIndexOf("\r\n"));
        photos.put(guid, file.getBytes(StandardCharsets.ISO_8859_1));
        return;
      }
    }
    throw new Failure(400, "No photo field in the upload");
  }

  private static GenericJson json(byte[] body) throws IOException {
    return JSON.createJsonParser(new String(body, StandardCharsets.UTF_8)).parse(GenericJson.class);
  }

  private static Map<String, String> parseQuery(String rawQuery) {
    Map<String, String> query = new HashMap<>();
    if (rawQuery != null) {
      for (String pair : rawQuery.split("&")) {
        int eq = pair.indexOf('=');
        String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
        query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return query;
  }

  private static byte[] readBody(HttpExchange exchange) throws IOException {
    InputStream in = exchange.getRequestBody();
    if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
      in = new GZIPInputStream(in);
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    in.transferTo(out);
    return out.toByteArray();
  }

  private static void send(HttpExchange exchange, int status, Object reply) throws IOException {
    if (reply == null) {
      exchange.sendResponseHeaders(status, -1);
      exchange.close();
      return;
    }
    byte[] bytes = JSON.toByteArray(reply);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
