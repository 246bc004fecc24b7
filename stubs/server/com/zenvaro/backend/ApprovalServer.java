// Stand-in for the app's approval server: not part of the app.
package com.zenvaro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's approval server: answers the app's api/user.do and api/bills.do calls
 * under /FBS/ from a JSON data file, keeps sessions and approvals in memory, serves /FBS/files/.
 */
public class ApprovalServer {

    private static final String SECRET_KEY = "YOUR_SECRET_KEY";
    private static final String CONTEXT = "/FBS/";

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final File filesDir;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> bills = new ArrayList<>();
    /** token -> {userName, userKey} */
    private final Map<String, String[]> sessions = new HashMap<>();
    /** userName -> clientId */
    private final Map<String, String> clientIds = new HashMap<>();
    /** userName -> (billId -> isAudit "1" approved / "2" rejected), in decision order */
    private final Map<String, Map<String, String>> decisions = new HashMap<>();

    private ApprovalServer(int port, File dataFile) throws IOException {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            JsonObject data = new JsonParser().parse(in).getAsJsonObject();
            for (JsonElement e : data.getAsJsonArray("users")) users.add(e.getAsJsonObject());
            for (JsonElement e : data.getAsJsonArray("bills")) bills.add(e.getAsJsonObject());
        }
        filesDir = new File(dataFile.getAbsoluteFile().getParentFile(), "files");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(CONTEXT, this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static ApprovalServer start(int port, File dataFile) {
        try {
            return new ApprovalServer(port, dataFile);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + CONTEXT;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println(start(port, data).baseUrl());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String rel = ex.getRequestURI().getPath().substring(CONTEXT.length());
            if (rel.startsWith("files/")) {
                serveFile(ex, rel.substring("files/".length()));
                return;
            }
            Map<String, String> params = new TreeMap<>();
            String method = parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            String url = rel + "?" + method;
            send(ex, HttpURLConnection.HTTP_OK, "application/json;charset=utf-8",
                    answer(url, "http://" + ex.getRequestHeaders().getFirst("Host") + CONTEXT + url, method, params)
                            .toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, HttpURLConnection.HTTP_INTERNAL_ERROR, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Fills params from a urlencoded text; returns its first bare token (the method name). */
    private static String parseQuery(String raw, Map<String, String> params) {
        String method = "";
        if (raw == null) return method;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            if (eq < 0) {
                if (method.isEmpty()) method = decode(part);
            } else {
                params.put(decode(part.substring(0, eq)), decode(part.substring(eq + 1)));
            }
        }
        return method;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Reads the text fields of a multipart/form-data body. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int sep = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (sep < 0 || nameAt < 0 || nameAt > sep || part.substring(0, sep).contains("filename=")) continue;
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(sep + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File file = new File(filesDir, name);
        if (name.contains("..") || !file.isFile()) {
            send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".txt") ? "text/plain;charset=utf-8"
                : "application/octet-stream";
        send(ex, HttpURLConnection.HTTP_OK, type, Files.readAllBytes(file.toPath()));
    }

    private JsonObject answer(String url, String fullUrl, String method, Map<String, String> params) {
        String reqtoken = params.remove("reqtoken");
        StringBuilder sorted = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sorted.length() > 0) sorted.append('&');
            sorted.append(e.getKey()).append('=').append(e.getValue());
        }
        String tail = "-" + sorted + "~" + new SimpleDateFormat("yyyyMMdd").format(new Date());
        if (reqtoken == null || !(reqtoken.equals(md5(SECRET_KEY + "#" + url + tail))
                || reqtoken.equals(md5(SECRET_KEY + "#" + fullUrl + tail)))) {
            return fail("请求签名错误");
        }
        if (url.equals("api/user.do?doLogin")) return login(params.get("userName"), params.get("password"));

        String[] session = params.get("token") == null ? null : sessions.get(params.get("token"));
        if (session == null) {
            JsonObject res = new JsonObject();
            res.addProperty("code", 401);
            res.addProperty("msg", "登录已失效，请重新登录");
            return res;
        }
        JsonObject user = findUser(session[0]);
        switch (url) {
            case "api/user.do?alterUserPwd":
                String pwd = params.get("password");
                if (pwd == null || pwd.isEmpty()) return fail("密码不能为空");
                user.addProperty("password", pwd);
                return ok(null);
            case "api/user.do?saveClientId":
                if (!session[1].equals(params.get("userkey"))) return fail("userkey错误");
                clientIds.put(session[0], params.get("clientId"));
                return ok(null);
            case "api/user.do?updateClientId":
                if (!session[1].equals(params.get("userkey"))) return fail("userkey错误");
                clientIds.remove(session[0]);
                return ok(null);
            case "api/bills.do?getAuditList":
                return auditList(user, params);
            case "api/bills.do?audit":
                return decide(user, new String[]{params.get("billId")}, new String[]{params.get("billTypeId")},
                        params.get("approvalContent"), "1");
            case "api/bills.do?reject":
                return decide(user, new String[]{params.get("billId")}, new String[]{params.get("billTypeId")},
                        params.get("approvalContent"), "2");
            case "api/bills.do?batchAudit":
            case "api/bills.do?batchReject":
                String ids = params.get("billIds"), types = params.get("billTypeIds");
                if (ids == null || types == null || ids.split(",").length != types.split(",").length) {
                    return fail("单据参数错误");
                }
                return decide(user, ids.split(","), types.split(","), params.get("approvalContent"),
                        method.equals("batchAudit") ? "1" : "2");
            case "api/bills.do?doRegret":
                return regret(user, params.get("billId"), params.get("billTypeId"));
            case "api/bills.do?getAuditCount":
                JsonObject counts = new JsonObject();
                String[] keys = {"expenseCount", "bonusCount", "labourCount"};
                for (int i = 0; i < keys.length; i++) counts.addProperty(keys[i], pending(user, String.valueOf(i + 1)).size());
                return ok(counts);
            case "api/bills.do?getBill":
                JsonObject bill = findBill(params.get("billId"), params.get("billTypeId"));
                if (bill == null) return fail("单据不存在");
                JsonObject detail = bill.getAsJsonObject("detail").deepCopy();
                detail.addProperty("billId", str(bill, "billId"));
                detail.addProperty("billTypeId", str(bill, "billTypeId"));
                String state = stateOf(user, bill);
                detail.addProperty("auditorState", state);
                detail.addProperty("regret", decisionsOf(user).containsKey(str(bill, "billId")) ? "1" : "0");
                return ok(detail);
            default:
                return fail("未知接口: " + url);
        }
    }

    private JsonObject login(String userName, String password) {
        JsonObject user = findUser(userName);
        if (user == null || !str(user, "password").equals(password)) return fail("用户名或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        String userKey = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new String[]{userName, userKey});
        JsonObject data = user.deepCopy();
        data.remove("password");
        data.addProperty("token", token);
        data.addProperty("userKey", userKey);
        return ok(data);
    }

    private JsonObject auditList(JsonObject user, Map<String, String> params) {
        String category = params.get("billType");
        List<JsonObject> found = new ArrayList<>();
        if ("1".equals(params.get("isAudit"))) {
            for (String billId : decisionsOf(user).keySet()) {
                JsonObject bill = findBill(billId, null);
                if (str(bill, "category").equals(category)) found.add(0, bill);
            }
        } else {
            found = pending(user, category);
        }
        found.removeIf(bill -> !matches(bill, params));
        int page = parseInt(params.get("page"), 1), size = parseInt(params.get("size"), found.size());
        JsonArray rows = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < found.size() && i < page * (long) size; i++) {
            JsonObject bill = found.get(i);
            JsonObject row = bill.getAsJsonObject("row").deepCopy();
            row.addProperty("billId", str(bill, "billId"));
            row.addProperty("billTypeId", str(bill, "billTypeId"));
            row.addProperty("billType", str(bill, "category"));
            String state = stateOf(user, bill);
            row.addProperty("auditState", state);
            row.addProperty("regret", "1".equals(state) ? "1" : "0");
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.add("rows", rows);
        return ok(data);
    }

    /** Whether the bill's row holds the keyword and its date lies within the start and end times given. */
    private static boolean matches(JsonObject bill, Map<String, String> params) {
        JsonObject row = bill.getAsJsonObject("row");
        String keyword = params.getOrDefault("keyword", ""), start = params.getOrDefault("startTime", "");
        String end = params.getOrDefault("endTime", ""), date = str(row, "billDate");
        boolean found = str(bill, "billId").contains(keyword);
        for (Map.Entry<String, JsonElement> field : row.entrySet()) {
            found |= field.getValue().getAsString().contains(keyword);
        }
        return found && (start.isEmpty() || date.compareTo(start) >= 0) && (end.isEmpty() || date.compareTo(end) <= 0);
    }

    /** Approves ("1") or rejects ("2") every given bill, or none if one of them is not pending. */
    private JsonObject decide(JsonObject user, String[] ids, String[] types, String opinion, String isAudit) {
        List<JsonObject> targets = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            JsonObject bill = findBill(ids[i], types[i]);
            if (bill == null) return fail("单据不存在");
            if (!"0".equals(stateOf(user, bill))) return fail("单据不在待审批列表中");
            targets.add(bill);
        }
        if ("2".equals(isAudit) && (opinion == null || opinion.isEmpty())) return fail("请输入审批意见");
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (JsonObject bill : targets) {
            decisionsOf(user).put(str(bill, "billId"), isAudit);
            JsonObject step = new JsonObject();
            step.addProperty("approvalUserName", str(user, "userName"));
            step.addProperty("approvalRealName", str(user, "realName"));
            step.addProperty("departName", str(user, "departName"));
            step.addProperty("roleName", str(user, "rankName"));
            step.addProperty("approvalContent", opinion == null ? "" : opinion);
            step.addProperty("createTime", time);
            step.addProperty("isAudit", isAudit);
            approvals(bill).add(step);
        }
        return ok(null);
    }

    /** Withdraws this user's decision on a bill: it is pending again and its approval step is removed. */
    private JsonObject regret(JsonObject user, String billId, String billTypeId) {
        JsonObject bill = findBill(billId, billTypeId);
        if (bill == null) return fail("单据不存在");
        if (decisionsOf(user).remove(billId) == null) return fail("该单据不能撤回");
        JsonArray steps = approvals(bill);
        for (int i = steps.size() - 1; i >= 0; i--) {
            if (str(steps.get(i).getAsJsonObject(), "approvalUserName").equals(str(user, "userName"))) {
                steps.remove(i);
                break;
            }
        }
        return ok(null);
    }

    /** "0" pending for the user, "1" approved or rejected by the user, "2" not the user's category. */
    private String stateOf(JsonObject user, JsonObject bill) {
        if (decisionsOf(user).containsKey(str(bill, "billId"))) return "1";
        String category = str(bill, "category");
        String flag = category.equals("1") ? "isExpense" : category.equals("2") ? "isBonus" : "isLabour";
        return "1".equals(str(user, flag)) ? "0" : "2";
    }

    private List<JsonObject> pending(JsonObject user, String category) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject bill : bills) {
            if (str(bill, "category").equals(category) && "0".equals(stateOf(user, bill))) list.add(bill);
        }
        return list;
    }

    private Map<String, String> decisionsOf(JsonObject user) {
        Map<String, String> map = decisions.get(str(user, "userName"));
        if (map == null) decisions.put(str(user, "userName"), map = new LinkedHashMap<>());
        return map;
    }

    private static JsonArray approvals(JsonObject bill) {
        JsonObject detail = bill.getAsJsonObject("detail");
        if (!detail.has("approvalList")) detail.add("approvalList", new JsonArray());
        return detail.getAsJsonArray("approvalList");
    }

    private JsonObject findUser(String userName) {
        for (JsonObject user : users) {
            if (str(user, "userName").equals(userName)) return user;
        }
        return null;
    }

    private JsonObject findBill(String billId, String billTypeId) {
        for (JsonObject bill : bills) {
            if (str(bill, "billId").equals(billId) && (billTypeId == null || str(bill, "billTypeId").equals(billTypeId))) {
                return bill;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject res = new JsonObject();
        res.addProperty("success", true);
        if (data != null) res.add("data", data);
        return res;
    }

    private static JsonObject fail(String msg) {
        JsonObject res = new JsonObject();
        res.addProperty("success", false);
        res.addProperty("msg", msg);
        return res;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
