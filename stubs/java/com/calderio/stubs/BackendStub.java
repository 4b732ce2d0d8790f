/*
 * STAND-IN: a small working replacement of the parental-control service's backend, which cannot be
 * had here. It serves the calls that com.calderio.endpoints makes, below /screentime/v1/, and the
 * fallback POST ws/accounts, keeps all state in memory and grants no paid subscription. Start it with
 * the command in the README. Building the web-filtering database needs android.database.sqlite, so
 * it works under Robolectric only.
 */
package com.calderio.stubs;

import android.database.sqlite.SQLiteDatabase;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

public class BackendStub {

  private static final String API = "/screentime/v1/";
  private static final JsonFactory JSON = JacksonFactory.getDefaultInstance();
  /** The tables of WebFilteringDatabase_Impl.createAllTables, with Room's identity hash. */
  private static final String[] WEB_FILTERING_SCHEMA = {
      "CREATE TABLE IF NOT EXISTS `StlWebFilteringDomain` (`FullyQualifiedDomainId` INTEGER NOT NULL, `FullyQualifiedDomainName` TEXT NOT NULL, `CategoryId` INTEGER NOT NULL, PRIMARY KEY(`FullyQualifiedDomainId`), FOREIGN KEY(`CategoryId`) REFERENCES `StlWebFilteringCategory`(`CategoryId`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
      "CREATE UNIQUE INDEX `index_StlWebFilteringDomain_FullyQualifiedDomainId` ON `StlWebFilteringDomain` (`FullyQualifiedDomainId`)",
      "CREATE UNIQUE INDEX `index_StlWebFilteringDomain_FullyQualifiedDomainName` ON `StlWebFilteringDomain` (`FullyQualifiedDomainName`)",
      "CREATE  INDEX `index_StlWebFilteringDomain_CategoryId` ON `StlWebFilteringDomain` (`CategoryId`)",
      "CREATE TABLE IF NOT EXISTS `StlWebFilteringCategory` (`CategoryId` INTEGER NOT NULL, `CategoryName` TEXT, PRIMARY KEY(`CategoryId`))",
      "CREATE UNIQUE INDEX `index_StlWebFilteringCategory_CategoryName` ON `StlWebFilteringCategory` (`CategoryName`)",
      "CREATE UNIQUE INDEX `index_StlWebFilteringCategory_CategoryId` ON `StlWebFilteringCategory` (`CategoryId`)",
      "CREATE TABLE IF NOT EXISTS `StlWebFilteringCustomDomain` (`FullyQualifiedDomainName` TEXT NOT NULL, `Status` INTEGER NOT NULL, PRIMARY KEY(`FullyQualifiedDomainName`))",
      "CREATE UNIQUE INDEX `index_StlWebFilteringCustomDomain_FullyQualifiedDomainName` ON `StlWebFilteringCustomDomain` (`FullyQualifiedDomainName`)",
      "CREATE  INDEX `index_StlWebFilteringCustomDomain_Status` ON `StlWebFilteringCustomDomain` (`Status`)",
      "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
      "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"51cf571d8cd0729783bbfe1e0400739b\")"};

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
  /** Call ("POST sessions") to the bodies received, oldest first. */
  private final Map<String, List<GenericJson>> received = new HashMap<>();
  /** Device id to its push token. */
  private final Map<String, String> pushTokens = new HashMap<>();
  private final Map<String, GenericJson> tasks = new HashMap<>();
  /** User id to the user's schedules, and to the user's web filter. */
  private final Map<String, List<GenericJson>> schedules = new HashMap<>();
  private final Map<String, GenericJson> webFilters = new HashMap<>();
  private GenericJson features = new GenericJson();
  private GenericJson latestApkVersion = new GenericJson();
  private byte[] webFilteringDatabase;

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
      code = String.format("%05d", random.nextInt(100000));
    } while (pairingCodes.containsKey(code));
    pairingCodes.put(code, new String[] {accountId, userId});
    return code;
  }

  /** The photo uploaded for a task completion, or null. */
  public synchronized byte[] photo(String completionGuid) {
    return photos.get(completionGuid);
  }

  /** The task completions kept for a task, each with its guid and status. */
  public synchronized List<GenericJson> completions(String taskGuid) {
    List<GenericJson> result = new ArrayList<>();
    for (GenericJson completion : completions.values()) {
      if (taskGuid.equals(((GenericJson) completion.get("task")).get("guid"))) {
        result.add(completion);
      }
    }
    return result;
  }

  /** The alerts and reminders received, one line each, oldest first. */
  public synchronized List<String> notices() {
    return new ArrayList<>(notices);
  }

  /** The JSON bodies that a call ("PUT device", "POST sessions") received, oldest first. */
  public synchronized List<GenericJson> received(String call) {
    return new ArrayList<>(received.getOrDefault(call, Collections.emptyList()));
  }

  /** The push token registered for the device, or null. */
  public synchronized String pushToken(String deviceId) {
    return pushTokens.get(deviceId);
  }

  /** The parent changes the account's status: the given fields replace the held ones. */
  public synchronized void changeAccount(String accountId, GenericJson changes) throws IOException {
    accounts.get(accountId).putAll(plain(changes));
  }

  /** The parent changes the child user's settings (Settings2 fields). */
  public synchronized void changeUser(String userId, GenericJson changes) throws IOException {
    users.get(userId).putAll(plain(changes));
  }

  /** The service changes the device as it holds it (Device fields, such as debugUntil). */
  public synchronized void changeDevice(String deviceId, GenericJson changes) throws IOException {
    devices.get(deviceId).putAll(plain(changes));
  }

  /** The parent sets the child user's schedules. */
  public synchronized void setSchedules(String userId, GenericJson... userSchedules)
      throws IOException {
    List<GenericJson> list = new ArrayList<>();
    for (GenericJson schedule : userSchedules) {
      list.add(plain(schedule));
    }
    keepSchedules(users.get(userId), list);
  }

  public synchronized void setFeatures(GenericJson features) throws IOException {
    this.features = plain(features);
  }

  public synchronized void setLatestApkVersion(GenericJson apkVersion) throws IOException {
    latestApkVersion = plain(apkVersion);
  }

  /** The parent sets the child user's web filter (WebFilter fields). */
  public synchronized void setWebFilter(String userId, GenericJson webFilter) throws IOException {
    webFilters.put(userId, plain(webFilter));
  }

  /** The parent sets a task for the child user; returns its guid. */
  public synchronized String createTask(String userId, String name, long minutes,
      Long nextAvailableAt) {
    GenericJson task = new GenericJson();
    task.set("guid", UUID.randomUUID().toString());
    task.set("name", name);
    // Task's minutes and nextAvailableAt are @JsonString.
    task.set("minutes", Long.toString(minutes));
    if (nextAvailableAt != null) {
      task.set("nextAvailableAt", nextAvailableAt.toString());
    }
    task.set("users", Collections.singletonList(userId));
    tasks.put(task.get("guid").toString(), task);
    return task.get("guid").toString();
  }

  /**
   * Builds the web-filtering domain database that the app downloads: each domain with its
   * category id, in the schema, identity hash and version (2) of WebFilteringDatabase_Impl, so
   * that Room opens it without a migration. It needs Robolectric's android.database.sqlite.
   */
  public synchronized void setWebFilteringDomains(Map<String, Integer> categoryByDomain)
      throws IOException {
    File file = File.createTempFile("webfiltering", ".db");
    SQLiteDatabase.deleteDatabase(file);
    SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null,
        SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    try {
      for (String sql : WEB_FILTERING_SCHEMA) {
        db.execSQL(sql);
      }
      for (Integer category : new TreeSet<>(categoryByDomain.values())) {
        db.execSQL("INSERT INTO `StlWebFilteringCategory` (`CategoryId`) VALUES (?)",
            new Object[] {category});
      }
      long id = 0;
      for (Map.Entry<String, Integer> domain : categoryByDomain.entrySet()) {
        db.execSQL("INSERT INTO `StlWebFilteringDomain` VALUES (?, ?, ?)",
            new Object[] {++id, domain.getKey(), domain.getValue()});
      }
      db.setVersion(2);
    } finally {
      db.close();
    }
    webFilteringDatabase = Files.readAllBytes(file.toPath());
    SQLiteDatabase.deleteDatabase(file);
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
    byte[] body = readBody(exchange);
    Failure failure;
    String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
    try {
      String call = exchange.getRequestMethod() + " "
          + (path.startsWith(API) ? path.substring(API.length()) : path);
      Object reply = route(call, query, body, contentType);
      boolean isJson = body.length > 0 && contentType != null && contentType.startsWith("application/json");
      received.computeIfAbsent(call, k -> new ArrayList<>()).add(isJson ? json(body) : new GenericJson());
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
    if (call.equals("POST /ws/accounts")) {
      return wsAccounts(parseQuery(new String(body, StandardCharsets.UTF_8)));
    } else if (call.equals("POST accounts")) {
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
    } else if (call.equals("PUT user")) {
      return update(known(users, account(query), query.get("userId"), "User"), json(body));
    } else if (call.equals("PUT device")) {
      return update(known(devices, account(query), query.get("deviceId"), "Device"), json(body));
    } else if (call.equals("POST device/pushRegistration")) {
      return registerPushToken(known(devices, account(query), query.get("deviceId"), "Device"),
          query.get("token"), json(body));
    } else if (call.equals("GET user/schedules") || call.equals("PUT user/schedules")) {
      GenericJson user = known(users, account(query), query.get("userId"), "User");
      if (call.startsWith("PUT")) {
        List<GenericJson> list = new ArrayList<>();
        Object items = json(body).get("items");
        if (items != null) {
          for (Object item : (List<?>) items) {
            list.add(plain((Map<?, ?>) item));
          }
        }
        keepSchedules(user, list);
      }
      GenericJson collection = new GenericJson();
      collection.set("items", schedules.getOrDefault(user.get("id").toString(), Collections.emptyList()));
      return collection;
    } else if (call.equals("GET user/webFilter")) {
      GenericJson user = known(users, account(query), query.get("userId"), "User");
      return webFilters.getOrDefault(user.get("id").toString(), emptyWebFilter(user));
    } else if (call.equals("GET webFilteringDatabase")) {
      account(query);
      if (webFilteringDatabase == null) {
        throw new Failure(404, "No web filtering database");
      }
      return webFilteringDatabase;
    } else if (call.equals("GET features")) {
      account(query);
      return features;
    } else if (call.equals("GET apkVersions/latest")) {
      account(query);
      return latestApkVersion;
    } else if (parts.length == 3 && call.startsWith("GET users/") && parts[2].equals("tasks")) {
      known(users, account(query), parts[1], "User");
      List<GenericJson> items = new ArrayList<>();
      for (GenericJson task : tasks.values()) {
        if (((List<?>) task.get("users")).contains(parts[1])) {
          items.add(task);
        }
      }
      GenericJson collection = new GenericJson();
      collection.set("items", items);
      return collection;
    } else if (call.equals("POST clientLogs") || call.equals("POST sessions")
        || call.equals("POST webHistory") || call.equals("POST webSearches")) {
      // Kept in received.
      account(query);
      return null;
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

  /**
   * The fallback that the alert and reminder services use before activation: POST ws/accounts with
   * a form of e (the parent's e-mail, which must be a held parent's) and p (the device password, required);
   * locked=true and disabled=true make it an alert, neither a password reminder.
   */
  private GenericJson wsAccounts(Map<String, String> query) throws Failure {
    GenericJson parent = parents.get(query.get("e"));
    if (parent == null) {
      throw new Failure(404, "No parent account for this e-mail");
    }
    if (query.get("p") == null || query.get("p").isEmpty()) {
      throw new Failure(400, "Password needed");
    }
    boolean locked = "true".equals(query.get("locked"));
    boolean disabled = "true".equals(query.get("disabled"));
    notices.add("ws/accounts "
        + (locked ? "alerts/deviceLocked" : disabled ? "alerts/deviceAdminDisabled" : "passwordReminders")
        + " account=" + parent.get("accountId") + (locked ? " deviceAdminDisabled=" + disabled : "")
        + " email=" + query.get("e"));
    return new GenericJson();
  }

  /** Puts the sent fields into the held item; its id and account stay. */
  private static GenericJson update(GenericJson item, GenericJson changes) {
    changes.remove("id");
    changes.remove("accountId");
    item.putAll(changes);
    return item;
  }

  private GenericJson registerPushToken(GenericJson device, String token, GenericJson request)
      throws Failure {
    if (token == null || token.isEmpty()) {
      throw new Failure(400, "Token needed");
    }
    pushTokens.put(device.get("id").toString(), token);
    GenericJson registration = new GenericJson();
    registration.set("path", "devices/" + device.get("id"));
    registration.set("timestamp", Long.toString(System.currentTimeMillis()));
    registration.set("token", token);
    GenericJson reply = new GenericJson();
    reply.set("provider", request.get("provider"));
    reply.set("firebaseRegistration", registration);
    return reply;
  }

  /** Keeps the user's schedules, each with an id and its user and account. */
  private void keepSchedules(GenericJson user, List<GenericJson> list) {
    for (GenericJson schedule : list) {
      if (schedule.get("id") == null) {
        schedule.set("id", UUID.randomUUID().toString());
      }
      schedule.set("userId", user.get("id"));
      schedule.set("accountId", user.get("accountId"));
    }
    schedules.put(user.get("id").toString(), list);
  }

  private static GenericJson emptyWebFilter(GenericJson user) {
    GenericJson filter = new GenericJson();
    filter.set("userId", user.get("id"));
    filter.set("accountId", user.get("accountId"));
    for (String list : new String[] {"bannedCategories", "blacklistedFqdns", "whitelistedFqdns"}) {
      filter.set(list, Collections.emptyList());
    }
    return filter;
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

  /** A model object as the JSON that the app would read (e.g. @JsonString numbers as strings). */
  private static GenericJson plain(Map<?, ?> model) throws IOException {
    return json(JSON.toByteArray(model));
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
    boolean file = reply instanceof byte[];
    byte[] bytes = file ? (byte[]) reply : JSON.toByteArray(reply);
    exchange.getResponseHeaders().set("Content-Type",
        file ? "application/octet-stream" : "application/json; charset=UTF-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
