/*
 * Stand-in for the SDK's statistics server (the real one can't be had here): a small HTTP server
 * on 127.0.0.1, on the JDK's com.sun.net.httpserver, answering the paths com.obrira.statistics
 * posts to, in the format the module reads. as/login/v3 assigns a uid per device uuid and answers
 * it with the first-login date and the remote config it holds: app_data encrypted AES-GCM as
 * core.ConfigParser decrypts it, sys_data in clear. ae/v2/event, ae/ad and ae/rdid keep what they
 * receive so a run can read it back. Point the module at it with the system property
 * statistics.base_url = baseUrl() (or the manifest meta-data StatisticsBaseUrl).
 */
package statsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatsServer {
    /** The protocol's key for app_data; ConfigParser uses it as key and as GCM nonce. */
    private static final byte[] KEY = "AES_KEY_PLACEHLD".getBytes(StandardCharsets.UTF_8);

    private final HttpServer server;
    private final Map<String, Integer> uids = new HashMap<>();
    private final Map<String, Long> registerDates = new HashMap<>();
    private final Map<String, List<JSONObject>> received = new HashMap<>();
    private final Map<String, Integer> attempts = new HashMap<>();
    private final Map<String, int[]> failures = new HashMap<>();
    private JSONObject appData = new JSONObject();
    private JSONObject sysData = new JSONObject();

    public StatsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        for (final String path : new String[]{"as/login/v3", "ae/v2/event", "ae/ad", "ae/rdid"}) {
            server.createContext("/" + path, ex -> handle(path, ex));
        }
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The remote config that logins get from now on. */
    public synchronized void setConfig(JSONObject appData, JSONObject sysData) {
        this.appData = appData;
        this.sysData = sysData;
    }

    /** The next count requests to path are answered with this HTTP status and not kept. */
    public synchronized void failNext(String path, int status, int count) {
        failures.put(path, new int[]{status, count});
    }

    public synchronized Integer uid(String uuid) {
        return uids.get(uuid);
    }

    public synchronized Long registerDate(String uuid) {
        return registerDates.get(uuid);
    }

    /** Every request to path, failed ones included. */
    public synchronized int attempts(String path) {
        return attempts.getOrDefault(path, 0);
    }

    /** The "data" of each request to path that was answered 200, in arrival order. */
    public synchronized List<JSONObject> requests(String path) {
        return new ArrayList<>(received.getOrDefault(path, new ArrayList<>()));
    }

    /** The events of the 200-answered uploads to path ("datas" of ae/v2/event, "ad_data" of ae/ad). */
    public synchronized List<JSONObject> events(String path) {
        List<JSONObject> events = new ArrayList<>();
        for (JSONObject request : requests(path)) {
            JSONArray list = request.optJSONArray(path.equals("ae/ad") ? "ad_data" : "datas");
            for (int i = 0; list != null && i < list.length(); i++) events.add(list.optJSONObject(i));
        }
        return events;
    }

    private void handle(String path, HttpExchange ex) throws IOException {
        int status = 200;
        String text;
        try {
            JSONObject reply = new JSONObject();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject data = new JSONObject(formValue(body, "data"));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            synchronized (this) {
                attempts.merge(path, 1, Integer::sum);
                int[] failure = failures.get(path);
                if (failure != null && failure[1]-- > 0) {
                    status = failure[0];
                } else if (auth == null || !auth.startsWith("Basic ")) {
                    status = 401;
                } else {
                    received.computeIfAbsent(path, k -> new ArrayList<>()).add(data);
                    if (path.equals("as/login/v3")) reply = login(data.optString("uuid"));
                }
            }
            text = reply.put("code", status == 200 ? reply.optInt("code") : status).toString();
        } catch (Exception e) {
            status = 400;
            text = "{\"code\":400}";
        }
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Same uuid, same uid; the register date is the day of the first login, as yyyyMMdd. */
    private JSONObject login(String uuid) throws Exception {
        if (uuid.isEmpty()) return new JSONObject().put("code", 1).put("msg", "no uuid");
        if (!uids.containsKey(uuid)) {
            uids.put(uuid, 100000 + uids.size() + 1);
            registerDates.put(uuid, Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date())));
        }
        JSONObject user = new JSONObject().put("uid", uids.get(uuid)).put("d", registerDates.get(uuid));
        return new JSONObject().put("code", 0).put("msg", "ok").put("data", user)
                .put("app_data", encrypt(appData.toString())).put("sys_data", sysData);
    }

    private static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new GCMParameterSpec(128, KEY));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static String formValue(String form, String name) throws Exception {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        throw new IllegalArgumentException("no " + name + " field");
    }
}
