// Stands in for the app's backend server: every endpoint of the app's Api, answered from the request and in-memory state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Endpoints {
    static final String EMPTY_MD5 = "d41d8cd98f00b204e9800998ecf8427e";
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    interface H {
        Object h(Q q) throws Exception;
    }

    static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String msg) {
            this(code, msg, null);
        }

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** One request: path ids, parameters ("" dropped), token account, raw body. */
    static final class Q {
        final List<String> ids = new ArrayList<>();
        Map<String, String> p;
        Rec acc;
        String token, ctype;
        byte[] body;

        String get(String k) {
            return p.get(k);
        }

        String get(String k, String def) {
            String v = p.get(k);
            return v == null ? def : v;
        }

        String req(String k, String msg) {
            String v = p.get(k);
            if (v == null) throw new Fail(1, msg);
            return v;
        }

        String id() {
            return ids.get(0);
        }
    }

    static final class Route {
        final String m;
        final String[] segs;
        final H h;

        Route(String m, String path, H h) {
            this.m = m;
            this.segs = path.split("/");
            this.h = h;
        }
    }

    final String base;
    final Map<String, List<Rec>> db = new LinkedHashMap<>();
    final Rec seed = new Rec();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<Route> routes = new ArrayList<>();
    final Random rnd = new Random();
    long seq = 10000;

    Endpoints(String base, Rec root) {
        this.base = base;
        for (Map.Entry<String, Object> e : root.entrySet()) {
            if (e.getValue() instanceof List) db.put(e.getKey(), root.list(e.getKey()));
            else seed.put(e.getKey(), e.getValue());
        }
        String[][] pics = {{"palaces", "logo", "palace"}, {"lecturers", "headImage", "lecturer"}, {"courses", "courseCover", "course"},
                {"activities", "activityCover", "activity"}, {"matches", "matchCover", "match"}, {"news", "imageUrl", "news"},
                {"banners", "imageUrl", "banner"}, {"students", "headimgurl", "avatar"}};
        for (String[] p : pics) for (Rec r : t(p[0])) if (r.s(p[1]).isEmpty()) r.put(p[1], url("files/img/" + p[2] + r.s("id") + ".png"));
        for (Rec c : t("courses")) for (Rec p : c.list("plans")) p.put("courseId", c.get("id"));
        for (Rec o : t("orders")) {
            boolean paid = o.b("paid");
            o.with("paid", false, "studentIds", o.strs("studentIds"));
            if (o.s("orderNo").isEmpty()) o.put("orderNo", "SO" + o.s("id"));
            if (paid) pay(o, o.s("createTime"), false);
        }
        routes();
    }

    // ---------------------------------------------------------------- dispatch

    void get(String path, H h) {
        routes.add(new Route("GET", path, h));
    }

    void post(String path, H h) {
        routes.add(new Route("POST", path, h));
    }

    synchronized String call(String method, String path, Map<String, String> p, String token, byte[] body, String ctype) {
        String[] segs = path.split("/");
        Q q = new Q();
        Route r = find(method, segs, q.ids);
        if (r == null) r = find(null, segs, q.ids); // e.g. a GET endpoint called with POST
        if (r == null) return StubServer.GSON.toJson(Rec.of("code", 404, "msg", "接口不存在: " + path));
        q.p = p;
        q.token = token;
        q.body = body;
        q.ctype = ctype;
        String aid = token == null ? null : tokens.get(token);
        q.acc = aid == null ? null : byId("accounts", aid);
        if (path.startsWith("student/user/") && q.acc == null) return StubServer.GSON.toJson(Rec.of("code", 401, "msg", "登录已过期"));
        Rec env;
        try {
            env = Rec.of("code", 0, "msg", "success", "data", r.h.h(q));
        } catch (Fail f) {
            env = Rec.of("code", f.code, "msg", f.getMessage(), "data", f.data);
        } catch (Exception e) {
            e.printStackTrace();
            env = Rec.of("code", 500, "msg", "服务器错误: " + e);
        }
        return StubServer.GSON.toJson(env);
    }

    private Route find(String method, String[] segs, List<String> ids) {
        for (Route r : routes) {
            if ((method != null && !r.m.equals(method)) || r.segs.length != segs.length) continue;
            ids.clear();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                if (r.segs[i].equals("{id}")) ids.add(segs[i]);
                else ok = r.segs[i].equals(segs[i]);
            }
            if (ok) return r;
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    List<Rec> t(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Rec byId(String table, Object id) {
        String s = String.valueOf(id);
        for (Rec r : t(table)) if (r.s("id").equals(s)) return r;
        return null;
    }

    Rec need(String table, String id, String msg) {
        Rec r = byId(table, id);
        if (r == null) throw new Fail(1, msg);
        return r;
    }

    Rec byPhone(String phone) {
        for (Rec a : t("accounts")) if (a.s("telPhone").equals(phone)) return a;
        return null;
    }

    long nextId() {
        return ++seq;
    }

    String url(String rel) {
        return base + rel;
    }

    static String now() {
        return LocalDateTime.now().format(DT);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static int num(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static <T> List<T> one(T t) {
        List<T> l = new ArrayList<>();
        l.add(t);
        return l;
    }

    static <T, R> List<R> map(Collection<T> l, Function<T, R> f) {
        return l.stream().map(f).collect(Collectors.toList());
    }

    static List<Rec> desc(List<Rec> l, String key) {
        List<Rec> c = new ArrayList<>(l);
        c.sort(Comparator.comparing((Rec r) -> r.s(key)).reversed());
        return c;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Password as stored: lower-case md5, "" for none (md5 of "" counts as none). */
    static String pwd(String p) {
        return p == null || p.equalsIgnoreCase(EMPTY_MD5) ? "" : p.toLowerCase();
    }

    Rec page(Q q, List<?> all) {
        int lim = num(q.get("limit"), 10), pg = num(q.get("page"), 1);
        if (lim <= 0) lim = 10;
        if (pg <= 0) pg = 1;
        int from = (int) Math.min((long) (pg - 1) * lim, all.size()), to = Math.min(from + lim, all.size());
        return Rec.of("count", all.size(), "totalPage", (all.size() + lim - 1) / lim, "page", pg, "limit", lim, "list", new ArrayList<>(all.subList(from, to)));
    }

    static String table(String kind) {
        return kind.equals("course") ? "courses" : kind.equals("activity") ? "activities" : "matches";
    }

    static String rtype(String kind) {
        return kind.equals("course") ? "0" : kind.equals("activity") ? "1" : "2";
    }

    static String cap(String kind) {
        return Character.toUpperCase(kind.charAt(0)) + kind.substring(1);
    }

    String catName(String table, String id) {
        Rec c = byId(table, id);
        return c == null ? "" : c.s("categoryName");
    }

    String gradeName(Object grade) {
        for (Rec g : t("grades")) if (g.s("dictValue").equals(Rec.str(grade))) return g.s("dictName");
        return "";
    }

    Rec palInfo(Rec it) {
        Rec p = byId("palaces", it.s("palaceId"));
        if (p == null) p = new Rec();
        return Rec.of("childrenPalaceId", p.get("id"), "childrenPalaceName", p.s("palaceName"), "childrenPalaceLogo", p.s("logo"),
                "childrenPalaceAddress", p.s("palaceAddress"));
    }

    boolean inCity(Rec it, String postCode) {
        if (postCode == null || postCode.equals("0")) return true;
        Rec p = byId("palaces", it.s("palaceId"));
        return p != null && (p.s("postCode").equals(postCode) || p.s("areaCode").equals(postCode));
    }

    Rec lectVo(Rec l) {
        return l.copy("id", "lecturerName", "labels", "headImage", "description");
    }

    List<Rec> lecturers(Rec c) {
        List<Rec> out = new ArrayList<>();
        for (String id : c.strs("lecturerIds")) {
            Rec l = byId("lecturers", id);
            if (l != null) out.add(lectVo(l));
        }
        return out;
    }

    String lecturerName(Rec plan, Rec course) {
        String id = plan.s("lecturerId");
        if (id.isEmpty() && !course.strs("lecturerIds").isEmpty()) id = course.strs("lecturerIds").get(0);
        Rec l = byId("lecturers", id);
        return l == null ? "" : l.s("lecturerName");
    }

    List<Rec> avatars(int n) {
        List<Rec> out = new ArrayList<>();
        for (int i = 0; i < Math.min(n, 6); i++) out.add(Rec.of("headimgurl", url("files/img/avatar" + (i % 4 + 1) + ".png")));
        return out;
    }

    // ---- accounts, students

    List<Rec> mine(Rec acc) {
        List<Rec> out = new ArrayList<>();
        if (acc == null) return out;
        if (acc.i("role") == 18) {
            Rec s = byId("students", acc.s("studentId"));
            if (s != null) out.add(s);
            return out;
        }
        for (Rec l : t("links")) {
            if (l.s("parentId").equals(acc.s("id"))) {
                Rec s = byId("students", l.s("studentId"));
                if (s != null) out.add(s);
            }
        }
        return out;
    }

    /** Students a protected call is about: the given one (must belong to the account) or all of the account's. */
    List<Rec> pick(Q q, String key) {
        String sid = q.get(key);
        List<Rec> m = mine(q.acc);
        if (sid == null) return m;
        for (Rec s : m) if (s.s("id").equals(sid)) return one(s);
        throw new Fail(1, "学员不存在");
    }

    Rec single(Q q, String key) {
        List<Rec> l = pick(q, key);
        if (l.size() != 1) throw new Fail(1, l.isEmpty() ? "请先添加孩子" : "请选择学员");
        return l.get(0);
    }

    /** Students a browse call is about (userId may come without a token). */
    List<Rec> look(Q q, String key) {
        String sid = q.get(key);
        if (sid == null) return mine(q.acc);
        Rec s = byId("students", sid);
        return s == null ? new ArrayList<>() : one(s);
    }

    Rec stuAcc(Rec s) {
        for (Rec a : t("accounts")) if (a.i("role") == 18 && a.s("studentId").equals(s.s("id"))) return a;
        return null;
    }

    List<Rec> parents(Rec s) {
        List<Rec> out = new ArrayList<>();
        for (Rec l : t("links")) {
            Rec a = l.s("studentId").equals(s.s("id")) ? byId("accounts", l.s("parentId")) : null;
            if (a != null) out.add(a);
        }
        return out;
    }

    Rec newAcc(String phone) {
        Rec a = Rec.of("id", nextId(), "telPhone", phone, "password", "", "role", 17, "userType", "0", "realname", "", "idcard", "",
                "headimgurl", "", "sex", 0, "qq", "", "weixin", "", "studentId", "", "createTime", now());
        t("accounts").add(a);
        return a;
    }

    Rec newStudent(String name, String idcard, String grade, String sex, String head, String phone) {
        Rec s = Rec.of("id", nextId(), "realname", name, "idcard", nz(idcard), "grade", num(grade, 0), "sex", num(sex, 0),
                "headimgurl", nz(head), "telphone", nz(phone), "createTime", now());
        t("students").add(s);
        return s;
    }

    void link(Rec parent, Rec s) {
        for (Rec l : t("links")) if (l.s("parentId").equals(parent.s("id")) && l.s("studentId").equals(s.s("id"))) return;
        t("links").add(Rec.of("parentId", parent.get("id"), "studentId", s.get("id")));
    }

    Rec stuInfo(Rec s) {
        Rec a = stuAcc(s);
        return Rec.of("id", s.get("id"), "realname", s.s("realname"), "headimgurl", s.s("headimgurl"), "idcard", s.s("idcard"),
                "grade", s.i("grade"), "gradeName", gradeName(s.get("grade")), "sex", s.i("sex"),
                "telphone", a != null ? a.s("telPhone") : s.s("telphone"), "qq", a != null ? a.s("qq") : "", "weixin", a != null ? a.s("weixin") : "");
    }

    Rec login(Rec a) {
        String tk = UUID.randomUUID().toString().replace("-", "");
        tokens.put(tk, a.s("id"));
        boolean st = a.i("role") == 18;
        return Rec.of("token", tk, "userId", a.get("id"), "role", a.i("role"), "userType", a.s("userType"), "studentId", st ? a.s("studentId") : "",
                "telPhone", a.s("telPhone"), "realname", a.s("realname"), "headimgurl", a.s("headimgurl"));
    }

    void checkCode(String phone, String code, String... types) {
        for (String type : types) {
            String[] c = codes.get(phone + "|" + type);
            if (c != null && c[0].equals(code) && Long.parseLong(c[1]) > System.currentTimeMillis()) {
                codes.remove(phone + "|" + type);
                return;
            }
        }
        throw new Fail(1, "验证码错误");
    }

    static String newPwd(Q q) {
        String p = pwd(q.get("password"));
        if (p.isEmpty()) throw new Fail(1, "请输入密码");
        if (!p.equals(pwd(q.get("repassword")))) throw new Fail(1, "两次输入的密码不一致");
        return p;
    }

    // ---- enrolments (paid orders only)

    boolean enrolled(String kind, Object item, Rec s) {
        String iid = String.valueOf(item), sid = s.s("id");
        for (Rec o : t("orders")) {
            if (o.b("paid") && o.s("kind").equals(kind) && o.s("itemId").equals(iid) && o.strs("studentIds").contains(sid)) return true;
        }
        return false;
    }

    boolean anyEnrolled(String kind, Object item, List<Rec> st) {
        for (Rec s : st) if (enrolled(kind, item, s)) return true;
        return false;
    }

    List<Rec> buyers(String kind, Object item) {
        Set<String> ids = new LinkedHashSet<>();
        for (Rec o : t("orders")) if (o.b("paid") && o.s("kind").equals(kind) && o.s("itemId").equals(String.valueOf(item))) ids.addAll(o.strs("studentIds"));
        List<Rec> out = new ArrayList<>();
        for (String id : ids) {
            Rec s = byId("students", id);
            if (s != null) out.add(s);
        }
        return out;
    }

    List<Rec> users(String kind, Object item) {
        return map(buyers(kind, item), s -> Rec.of("headimgurl", s.s("headimgurl")));
    }

    List<Rec> bought(String kind, Rec s) {
        Set<String> ids = new LinkedHashSet<>();
        for (Rec o : t("orders")) if (o.b("paid") && o.s("kind").equals(kind) && o.strs("studentIds").contains(s.s("id"))) ids.add(o.s("itemId"));
        List<Rec> out = new ArrayList<>();
        for (String id : ids) {
            Rec it = byId(table(kind), id);
            if (it != null) out.add(it);
        }
        return out;
    }

    void pay(Rec o, String when, boolean notify) {
        o.with("paid", true, "payTime", when);
        Rec it = byId(table(o.s("kind")), o.s("itemId"));
        String name = it == null ? "" : it.s(o.s("kind") + "Name");
        if ("create".equals(o.s("teamAction"))) {
            t("teams").add(Rec.of("id", nextId(), "groupNo", o.s("groupNo"), "matchId", o.get("itemId"), "groupName", o.s("groupName"),
                    "groupDesc", o.s("groupDesc"), "captainId", o.strs("studentIds").get(0), "createTime", when));
        }
        Rec team = team(o.s("itemId"), o.s("groupNo"));
        if (team != null) for (String sid : o.strs("studentIds")) team.list("members").add(Rec.of("studentId", sid, "joinTime", when));
        if (notify) for (String sid : o.strs("studentIds")) notice(sid, "notice", "报名成功", "您已成功报名「" + name + "」，订单号 " + o.s("orderNo") + "。");
    }

    void notice(Object studentId, String type, String title, String content) {
        t("notices").add(Rec.of("id", nextId(), "studentId", Rec.str(studentId), "noticeType", type, "noticeTitle", title,
                "noticeContent", content, "noticeTime", now(), "read", false));
    }

    List<Rec> noticesOf(List<Rec> st) {
        Set<String> ids = st.stream().map(s -> s.s("id")).collect(Collectors.toSet());
        return desc(t("notices").stream().filter(n -> ids.contains(n.s("studentId"))).collect(Collectors.toList()), "noticeTime");
    }

    int unread(List<Rec> st) {
        return (int) noticesOf(st).stream().filter(n -> !n.b("read")).count();
    }

    Rec team(String matchId, String groupNo) {
        for (Rec tm : t("teams")) if (tm.s("matchId").equals(matchId) && tm.s("groupNo").equals(groupNo)) return tm;
        return null;
    }

    // ---- reviews

    List<Rec> reviews(Predicate<Rec> f, String selectType) {
        String st = nz(selectType);
        return desc(t("reviews").stream().filter(f).filter(r -> {
            double sc = r.d("reviewScore");
            return st.equals("1") ? sc >= 4 : st.equals("2") ? sc >= 3 && sc < 4 : st.equals("3") ? sc < 3 : true;
        }).collect(Collectors.toList()), "createTime");
    }

    List<Rec> reviewsOf(String type, Object relationId) {
        return reviews(r -> r.s("reviewType").equals(type) && r.s("relationId").equals(Rec.str(relationId)), null);
    }

    static Object avg(List<Rec> rs) {
        return rs.isEmpty() ? null : Math.round(rs.stream().mapToDouble(r -> r.d("reviewScore")).average().orElse(0) * 10) / 10.0;
    }

    boolean reviewed(Rec s, String type, Object relationId) {
        for (Rec r : reviewsOf(type, relationId)) if (r.s("studentId").equals(s.s("id"))) return true;
        return false;
    }

    static Rec eva(Rec r) {
        return Rec.of("id", r.get("id"), "realName", r.s("realName"), "headImage", r.s("headImage"), "reviewContent", r.s("reviewContent"),
                "reviewLabel", r.s("reviewLabel"), "reviewScore", r.d("reviewScore"), "createTime", r.s("createTime"), "reviewStatus", 1);
    }

    Object reviewPage(Q q, Predicate<Rec> f) {
        return page(q, map(reviews(f, q.get("selectType")), Endpoints::eva));
    }

    boolean byLecturer(String lid, Rec r) {
        String type = r.s("reviewType"), rel = r.s("relationId");
        if (type.equals("0")) {
            for (Rec c : t("courses")) {
                if (!c.strs("lecturerIds").contains(lid)) continue;
                if (c.s("id").equals(rel)) return true;
                for (Rec h : c.list("history")) if (h.s("id").equals(rel)) return true;
            }
            return false;
        }
        for (Rec it : t(type.equals("1") ? "activities" : "matches")) {
            if (!it.s("lecturerId").equals(lid)) continue;
            if (it.s("id").equals(rel)) return true;
            for (Rec h : it.list("history")) if (h.s("id").equals(rel)) return true;
        }
        return false;
    }

    // ---- catalogue items

    Rec kc(Rec c) {
        List<Rec> rs = reviewsOf("0", c.get("id"));
        List<Rec> labels = new ArrayList<>();
        for (String l : c.strs("labels")) labels.add(Rec.of("id", labels.size() + 1, "labelName", l));
        return Rec.of("id", c.get("id"), "courseName", c.s("courseName"), "courseCover", c.s("courseCover"), "courseCategoryId", c.get("categoryId"),
                "courseCategoryName", catName("courseCategories", c.s("categoryId")), "coursePrice", c.get("coursePrice"), "teachWay", c.i("teachWay"),
                "teachingStatus", c.i("teachingStatus"), "buyCourseSum", buyers("course", c.get("id")).size(), "coursePlanSum", c.list("plans").size(),
                "courseStartTime", c.s("courseStartTime"), "courseEndTime", c.s("courseEndTime"), "courseReviewScore", avg(rs),
                "courseReviewSum", rs.size(), "courseRecordLabelList", labels).add(palInfo(c));
    }

    Rec item(Rec it, String k) {
        Object id = it.get("id");
        List<Rec> rs = reviewsOf(rtype(k), id);
        Rec r = Rec.of("id", id, k + "Name", it.s(k + "Name"), k + "Cover", it.s(k + "Cover"),
                k + "CategoryName", catName(k + "Categories", it.s("categoryId")), k + "Status", it.i(k + "Status"),
                "applyStartTime", it.s("applyStartTime"), "applyEndTime", it.s("applyEndTime"),
                k + "StartTime", it.s(k + "StartTime"), k + "EndTime", it.s(k + "EndTime"), k + "Address", it.s(k + "Address"),
                k + "Price", it.get(k + "Price"), k + "Quota", it.i(k + "Quota"), "buy" + cap(k) + "Sum", buyers(k, id).size(),
                k + "ReviewScore", avg(rs), k + "ReviewSum", rs.size(), "userList", users(k, id)).add(palInfo(it));
        if (k.equals("match")) r.with("matchType", it.i("matchType"), "groupMemberLimit", it.i("groupMemberLimit"));
        return r;
    }

    /** Keyword / city / palace / category / lecturer / date filters of the browse lists. */
    List<Rec> filter(Q q, String kind) {
        String kw = q.get("keyword"), pal = q.get("childrenPalaceId"), cat = q.get("categoryId"), lid = q.get("lecturerId");
        String st = kind.equals("course") ? null : q.get(kind + "Status", q.get("activityStatus"));
        String from = q.get("startDate"), to = q.get("endDate");
        List<Rec> out = new ArrayList<>();
        for (Rec it : t(table(kind))) {
            if (kw != null && !it.s(kind + "Name").contains(kw)) continue;
            if (pal != null && !it.s("palaceId").equals(pal)) continue;
            if (!inCity(it, q.get("postCode"))) continue;
            if (cat != null && !cat.equals("0")) {
                Rec c = byId(kind + "Categories", it.s("categoryId"));
                if (!it.s("categoryId").equals(cat) && (c == null || !c.s("parentId").equals(cat))) continue;
            }
            if (lid != null && !it.strs("lecturerIds").contains(lid)) continue;
            if (kind.equals("course") && q.get("teachWay") != null && !it.s("teachWay").equals(q.get("teachWay"))) continue;
            if (st != null && !it.s(kind + "Status").equals(st)) continue;
            String day = it.s(kind + "StartTime").length() >= 10 ? it.s(kind + "StartTime").substring(0, 10) : "";
            if (from != null && day.compareTo(from.length() > 10 ? from.substring(0, 10) : from) < 0
                    || to != null && day.compareTo(to.length() > 10 ? to.substring(0, 10) : to) > 0) continue;
            out.add(it);
        }
        String sort = nz(q.get("sort")), k = kind;
        if (sort.equals("1")) out.sort(Comparator.comparingDouble(r -> r.d(k + "Price")));
        else if (sort.equals("2")) out.sort(Comparator.comparingInt((Rec r) -> buyers(k, r.get("id")).size()).reversed());
        else if (sort.equals("3")) out = desc(out, kind + "StartTime");
        return out;
    }

    Object guess(Q q, String kind) {
        List<Rec> st = look(q, "studentId");
        Set<String> liked = new HashSet<>();
        for (Rec s : st) for (Rec it : bought(kind, s)) liked.add(it.s("categoryId"));
        List<Rec> out = new ArrayList<>();
        for (Rec it : t(table(kind))) {
            int status = it.i(kind.equals("course") ? "teachingStatus" : kind + "Status");
            if (!anyEnrolled(kind, it.get("id"), st) && (kind.equals("course") ? status != 5 : status != 4)) out.add(it);
        }
        out.sort(Comparator.comparingInt(it -> liked.contains(it.s("categoryId")) ? 0 : 1));
        return page(q, map(out, it -> kind.equals("course") ? kc(it) : item(it, kind)));
    }

    // ---- course plans

    Rec plan(String id) {
        for (Rec c : t("courses")) for (Rec p : c.list("plans")) if (p.s("id").equals(id)) return p;
        throw new Fail(1, "课时不存在");
    }

    int planStatus(Rec p) {
        String n = LocalDateTime.now().format(HM);
        return n.compareTo(p.s("courseDate") + " " + p.s("startTime")) < 0 ? 0 : n.compareTo(p.s("courseDate") + " " + p.s("endTime")) < 0 ? 1 : 2;
    }

    Rec answer(Object sid, Object qid) {
        for (Rec a : t("answers")) if (a.s("studentId").equals(Rec.str(sid)) && a.s("questionId").equals(Rec.str(qid))) return a;
        return null;
    }

    Rec planItem(Rec p, Rec c, List<Rec> st) {
        int bought = anyEnrolled("course", c.get("id"), st) ? 1 : 0, done = 0;
        for (Rec e : p.list("exercises")) if (!st.isEmpty() && answer(st.get(0).get("id"), e.get("id")) != null) done++;
        return p.copy("id", "courseNumber", "courseTitle", "courseContent", "courseDate", "startTime", "endTime", "courseDuration", "courseRoomName",
                "fileId", "appid", "videoDuration").with("courseId", c.get("id"), "courseName", c.s("courseName"), "lecturerName", lecturerName(p, c),
                "coursePlanStatus", planStatus(p), "buyStatus", bought, "isApply", bought, "exercisesNum", p.list("exercises").size(),
                "completeNum", done, "hasBlackboard", p.strs("blackboard").isEmpty() ? 0 : 1, "fileId", p.s("fileId"), "appid", p.i("appid"));
    }

    /** Enrolled plans of the students as {plan, course, student} triples, in date order. */
    List<Rec[]> myPlans(List<Rec> st, Predicate<Rec> f) {
        List<Rec[]> out = new ArrayList<>();
        for (Rec s : st) for (Rec c : bought("course", s)) for (Rec p : c.list("plans")) if (f.test(p)) out.add(new Rec[]{p, c, s});
        out.sort(Comparator.comparing((Rec[] x) -> x[0].s("courseDate") + x[0].s("startTime")));
        return out;
    }

    static Rec stu(Rec s) {
        return Rec.of("studentId", s.get("id"), "studentName", s.s("realname"), "studentHeadImage", s.s("headimgurl"));
    }

    List<Rec> questions(Rec p, Object sid, boolean full) {
        List<Rec> out = new ArrayList<>();
        for (Rec e : p.list("exercises")) {
            Rec a = sid == null ? null : answer(sid, e.get("id"));
            String ua = a == null ? "" : a.s("userAnswer");
            List<Rec> items = new ArrayList<>();
            List<String> opts = e.strs("options");
            for (int i = 0; i < opts.size(); i++) {
                String code = String.valueOf((char) ('A' + i));
                Rec it = Rec.of("id", e.l("id") * 10 + i + 1, "itemTitle", opts.get(i), "itemCode", code, "itemNumber", i + 1);
                if (full) it.with("isAnswer", e.strs("answer").contains(code), "isUserAnswer", Arrays.asList(ua.split(",")).contains(code));
                items.add(it);
            }
            Rec r = Rec.of("id", e.get("id"), "exerciseNumber", e.i("exerciseNumber"), "exerciseType", e.i("exerciseType"), "title", e.s("title"),
                    "score", e.i("score"), "userAnswer", ua, "exercisesItemVoList", items);
            if (full) r.with("answer", e.s("answer"), "userScore", a != null && a.b("right") ? e.i("score") : 0);
            out.add(r);
        }
        return out;
    }

    static String normAnswer(String a) {
        TreeSet<String> s = new TreeSet<>();
        for (String x : nz(a).split(",")) if (!x.trim().isEmpty()) s.add(x.trim().toUpperCase());
        return String.join(",", s);
    }

    /** History run (past edition) of a course, activity or match, with its item: {run, item}. */
    Rec[] run(String kind, String id) {
        for (Rec it : t(table(kind))) for (Rec h : it.list("history")) if (h.s("id").equals(id)) return new Rec[]{h, it};
        return null;
    }

    Rec completion(Rec h) {
        return Rec.of("id", h.get("id"), "title", h.s("title"), "description", h.s("description"), "completionTime", h.s("completionTime"),
                "readNum", h.s("readNum"), "androidDetailUrl", url("page/completion/" + h.s("id")));
    }

    Rec teamDetail(Rec tm) {
        Rec m = byId("matches", tm.s("matchId"));
        List<Rec> members = new ArrayList<>();
        for (Rec mem : tm.list("members")) {
            Rec s = byId("students", mem.s("studentId"));
            if (s == null) continue;
            List<Rec> ps = parents(s);
            Rec p = ps.isEmpty() ? new Rec() : ps.get(0);
            members.add(Rec.of("studentId", s.get("id"), "userName", s.s("realname"), "headImage", s.s("headimgurl"), "parentName", p.s("realname"),
                    "parentPhone", p.s("telPhone"), "createTime", mem.s("joinTime"), "isCaptain", mem.s("studentId").equals(tm.s("captainId")) ? 1 : 0));
        }
        return Rec.of("matchId", tm.get("matchId"), "matchName", m.s("matchName"), "matchStartTime", m.s("matchStartTime"),
                "groupMemberLimit", m.i("groupMemberLimit"), "groupInfo", Rec.of("groupName", tm.s("groupName"), "groupDesc", tm.s("groupDesc"),
                        "groupNo", tm.s("groupNo"), "groupMember", members.size(), "shareUrl", url("page/match/" + tm.s("matchId")),
                        "matchGroupMemberVoList", members));
    }

    Object order(Q q, String kind, String itemId) {
        Rec it = need(table(kind), itemId, "报名项目不存在");
        String pw = q.get("payWay");
        if (!"alipay".equals(pw) && !"weixin".equals(pw)) throw new Fail(1, "请选择支付方式");
        List<String> ids = new ArrayList<>(new LinkedHashSet<>(Rec.of("x", q.get("studentIds")).strs("x")));
        if (ids.isEmpty()) throw new Fail(1, "请选择报名学员");
        List<Rec> mine = mine(q.acc), st = new ArrayList<>();
        for (String id : ids) {
            Rec s = mine.stream().filter(x -> x.s("id").equals(id)).findFirst().orElseThrow(() -> new Fail(1, "学员不存在"));
            if (enrolled(kind, itemId, s)) throw new Fail(1, s.s("realname") + "已报名");
            st.add(s);
        }
        int status = it.i(kind.equals("course") ? "teachingStatus" : kind + "Status");
        if (kind.equals("course") ? status < 1 || status > 3 : status != 1) throw new Fail(1, "当前不在报名时间");
        int quota = it.i(kind + "Quota");
        if (quota > 0 && buyers(kind, itemId).size() + st.size() > quota) throw new Fail(1, "名额不足");
        BigDecimal price = new BigDecimal(it.s(kind + "Price").isEmpty() ? "0" : it.s(kind + "Price"));
        Rec o = Rec.of("id", nextId(), "kind", kind, "itemId", it.get("id"), "itemName", it.s(kind + "Name"), "studentIds", ids, "payWay", pw,
                "amount", price.multiply(BigDecimal.valueOf(ids.size())), "paid", false, "accountId", q.acc.get("id"), "createTime", now());
        o.put("orderNo", "SO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.s("id"));
        if (kind.equals("match") && it.i("matchType") == 1) {
            if (ids.size() != 1) throw new Fail(1, "团队赛每次只能为一名学员报名");
            String no = q.get("groupNo"), name = q.get("groupName");
            if (no != null) {
                Rec tm = team(itemId, no);
                if (tm == null) throw new Fail(1, "团队不存在");
                if (tm.list("members").size() >= it.i("groupMemberLimit")) throw new Fail(1, "该团队人数已满");
                o.with("teamAction", "join", "groupNo", no);
            } else if (name != null) {
                String gn;
                do gn = String.valueOf(100000 + rnd.nextInt(900000)); while (team(itemId, gn) != null);
                o.with("teamAction", "create", "groupNo", gn, "groupName", name, "groupDesc", q.get("groupDesc", ""));
            } else {
                throw new Fail(1, "请创建或加入一个团队");
            }
        }
        t("orders").add(o);
        Rec d = Rec.of("orderId", o.get("id"), "orderNo", o.s("orderNo"), "payWay", pw, "amount", o.get("amount"));
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        if (pw.equals("alipay")) {
            String biz = StubServer.GSON.toJson(Rec.of("out_trade_no", o.s("orderNo"), "total_amount", o.s("amount"), "subject", o.s("itemName"),
                    "product_code", "QUICK_MSECURITY_PAY"));
            String s = "app_id=stubapp&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + enc(now()) + "&version=1.0";
            // The sign here is the MD5 hex of the parameter string, and no sign_type is sent. A
            // real Alipay app-pay order string is signed with the merchant's RSA key and names its
            // sign_type.
            d.put("orderString", s + "&sign=" + md5(s));
        } else {
            Rec wx = Rec.of("appid", "wxstubapp", "partnerid", "1900000000", "prepayid", "wx" + o.s("orderNo"), "package", "Sign=WXPay",
                    "noncestr", md5(o.s("orderNo")).substring(0, 16), "timestamp", ts);
            // The sign is the upper-case MD5 of the parameters written as JSON. WeChat Pay instead
            // signs the parameters sorted into key=value pairs joined by "&", with the merchant
            // key appended, and its prepayid comes from WeChat rather than being built from the
            // order number.
            wx.put("sign", md5(StubServer.GSON.toJson(wx)).toUpperCase());
            d.put("wxPay", wx);
        }
        return d;
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- endpoints

    void routes() {
        get("app/update", q -> seed.obj("app"));
        get("student/announcement", q -> page(q, map(desc(t("announcements"), "createTime"), a -> a.copy("id", "noticeType", "title", "description",
                "createTime").with("androidDetailUrl", url("page/announcement/" + a.s("id"))))));
        get("student/course/guess", q -> guess(q, "course"));
        get("student/match/guess", q -> guess(q, "match"));
        get("student/activity/guess", q -> guess(q, "activity"));
        get("student/course", q -> page(q, map(filter(q, "course"), this::kc)));
        get("student/index", q -> {
            List<Rec> st = look(q, "studentId");
            List<Rec> news = t("news").stream().filter(n -> inCity(n, q.get("postCode"))).sorted(Comparator.comparingLong((Rec n) -> n.l("readNum")).reversed())
                    .limit(4).map(this::news).collect(Collectors.toList());
            return Rec.of("hasNewNotice", unread(st) > 0 ? "1" : "0",
                    "loopList", map(t("banners"), b -> b.copy("id", "title", "imageUrl", "linkUrl", "articleType", "relationId", "readNum")
                            .with("androidDetailUrl", url("page/news/" + b.s("relationId")))),
                    "announcementList", map(desc(t("announcements"), "createTime").subList(0, Math.min(3, t("announcements").size())),
                            a -> a.copy("id", "noticeType", "title", "description").with("androidDetailUrl", url("page/announcement/" + a.s("id")))),
                    "hotArticleList", news,
                    "courseRecordList", filter(q, "course").stream().limit(6).map(this::kc).collect(Collectors.toList()));
        });
        get("student/course/category", q -> cats("courseCategories", "0"));
        get("student/course/category/{id}", q -> cats("courseCategories", q.id()));
        get("student/match/category", q -> cats("matchCategories", "0"));
        get("student/activity/category", q -> cats("activityCategories", "0"));
        get("student/article", q -> page(q, map(desc(t("news"), "createTime").stream()
                .filter(n -> q.get("keyword") == null || n.s("title").contains(q.get("keyword"))).collect(Collectors.toList()), this::news)));
        get("student/palace", q -> page(q, t("palaces").stream().filter(p -> inCity(Rec.of("palaceId", p.get("id")), q.get("postCode")))
                .map(p -> p.copy("id", "palaceName", "areaName", "palaceAddress", "logo", "latitude", "longitude", "postCode", "areaCode"))
                .collect(Collectors.toList())));
        get("student/palace/{id}", q -> need("palaces", q.id(), "少年宫不存在").copy("id", "palaceName", "areaName", "palaceAddress", "logo",
                "latitude", "longitude", "contactName", "contactPhone", "palaceDesc", "postCode", "areaCode")
                .with("androidDetailUrl", url("page/palace/" + q.id())));
        get("student/grade", q -> t("grades"));

        // ---- login and registration
        post("student/login", q -> {
            Rec a = byPhone(q.req("telPhone", "请输入手机号码"));
            if (a == null) throw new Fail(1, "该手机号未注册");
            if (a.s("password").isEmpty() || !a.s("password").equals(pwd(q.get("password")))) throw new Fail(1, "账号或密码错误");
            return login(a);
        });
        post("code", q -> {
            String phone = q.req("telPhone", "请输入手机号码"), type = q.get("codeType", "0");
            if (!phone.matches("1\\d{10}")) throw new Fail(1, "手机号码格式不正确");
            Rec a = byPhone(phone);
            if (type.equals("2") && a == null) throw new Fail(1, "该手机号未注册");
            if (type.equals("0") && a != null && !a.s("password").isEmpty()) throw new Fail(1, "该手机号已注册");
            String code = String.format("%06d", rnd.nextInt(1000000));
            codes.put(phone + "|" + type, new String[]{code, String.valueOf(System.currentTimeMillis() + 600000)});
            lastCodes.put(phone + "|" + type, code);
            System.out.println("[stubserver] SMS code " + code + " for " + phone + " (codeType " + type + ")");
            return null;
        });
        post("student/login/code", q -> {
            String phone = q.req("telPhone", "请输入手机号码");
            Rec a = byPhone(phone);
            if (a == null) throw new Fail(1, "该手机号未注册");
            checkCode(phone, q.get("code"), "1");
            return login(a);
        });
        post("student/reset/pwd", q -> {
            String phone = q.req("telPhone", "请输入手机号码");
            Rec a = byPhone(phone);
            if (a == null) throw new Fail(1, "该手机号未注册");
            checkCode(phone, q.get("code"), "2");
            a.put("password", newPwd(q));
            return null;
        });
        post("student/register", q -> {
            String phone = q.req("telPhone", "请输入手机号码");
            Rec a = byPhone(phone);
            if (a != null && !a.s("password").isEmpty()) throw new Fail(1, "该手机号已注册");
            checkCode(phone, q.get("code"), "0");
            String p = newPwd(q);
            boolean student = "1".equals(q.get("userType"));
            if (a == null) a = newAcc(phone);
            a.with("password", p, "userType", student ? "1" : "0", "role", student ? 18 : 17);
            return null;
        });
        post("student/register/parent/step2", q -> {
            Rec a = byPhone(q.req("telPhone", "请输入手机号码"));
            if (a == null || a.s("password").isEmpty()) throw new Fail(1, "请先完成注册");
            String name = q.req("studentRealname", "请输入孩子姓名"), sp = q.get("studentPhone");
            if (sp != null) {
                Rec x = byPhone(sp);
                if (x != null && !x.s("password").isEmpty()) throw new Fail(1, "孩子的手机号已注册");
                checkCode(sp, q.get("studentCode"), "1", "0");
            }
            a.with("role", 17, "userType", "0", "realname", q.get("realname", a.s("realname")), "headimgurl", q.get("headimgurl", a.s("headimgurl")),
                    "idcard", q.get("idcard", a.s("idcard")));
            Rec s = newStudent(name, q.get("studentIdcard"), q.get("studentGrade"), q.get("studentSex"), q.get("studentHeadimgurl"), sp);
            link(a, s);
            if (sp != null) {
                Rec sa = byPhone(sp) != null ? byPhone(sp) : newAcc(sp);
                sa.with("role", 18, "userType", "1", "studentId", s.get("id"), "password", pwd(q.get("studentPassword")), "realname", name,
                        "headimgurl", s.s("headimgurl"));
            }
            return login(a);
        });
        post("student/register/step2", q -> {
            Rec a = byPhone(q.req("telPhone", "请输入手机号码"));
            if (a == null || a.s("password").isEmpty()) throw new Fail(1, "请先完成注册");
            String name = q.req("realname", "请输入姓名");
            Rec s = byId("students", a.s("studentId"));
            if (s == null) s = newStudent(name, q.get("idcard"), q.get("grade"), q.get("sex"), q.get("headimgurl"), a.s("telPhone"));
            else s.with("realname", name, "idcard", q.get("idcard", s.s("idcard")), "grade", num(q.get("grade"), s.i("grade")),
                    "sex", num(q.get("sex"), s.i("sex")), "headimgurl", q.get("headimgurl", s.s("headimgurl")));
            a.with("role", 18, "userType", "1", "studentId", s.get("id"), "realname", name, "headimgurl", s.s("headimgurl"), "idcard", s.s("idcard"));
            String pp = q.get("parentPhone");
            if (pp != null) {
                Rec p = byPhone(pp);
                if (p != null && p.i("role") == 18) throw new Fail(1, "家长手机号已被学员账号使用");
                if (p == null) p = newAcc(pp).with("realname", q.get("parentRealname", ""), "headimgurl", q.get("parentHeadimgurl", ""),
                        "idcard", q.get("parentIdcard", ""));
                link(p, s);
            }
            if (q.get("openid") != null) a.put("1".equals(q.get("openType")) ? "weixin" : "qq", q.get("openid"));
            return login(a);
        });
        post("student/openid", q -> {
            String oid = q.req("openid", "缺少openid"), f = "1".equals(q.get("openType")) ? "weixin" : "qq";
            for (Rec a : t("accounts")) if (a.s(f).equals(oid)) return login(a);
            throw new Fail(-1, "该账号尚未绑定手机号");
        });
        post("student/openid/bind", q -> {
            String oid = q.req("openid", "缺少openid"), phone = q.req("telPhone", "请输入手机号码");
            checkCode(phone, q.get("code"), "1", "0");
            Rec a = byPhone(phone);
            if (a == null) throw new Fail(-2, "该手机号尚未注册");
            a.put("1".equals(q.get("openType")) ? "weixin" : "qq", oid);
            return login(a);
        });

        // ---- the user and children
        get("student/user/info", q -> {
            Rec a = q.acc, s = a.i("role") == 18 ? byId("students", a.s("studentId")) : null;
            Rec d = s != null ? stuInfo(s) : Rec.of("id", a.get("id"), "realname", a.s("realname"), "headimgurl", a.s("headimgurl"),
                    "idcard", a.s("idcard"), "grade", 0, "gradeName", "", "sex", a.i("sex"));
            return d.with("telphone", a.s("telPhone"), "qq", a.s("qq"), "weixin", a.s("weixin"), "role", a.i("role"));
        });
        post("student/user/info", q -> {
            String h = q.req("headImage", "请上传头像");
            q.acc.put("headimgurl", h);
            Rec s = q.acc.i("role") == 18 ? byId("students", q.acc.s("studentId")) : null;
            if (s != null) s.put("headimgurl", h);
            return null;
        });
        post("student/user/children", q -> {
            if (q.acc.i("role") == 18) throw new Fail(1, "仅家长账号可以添加孩子");
            Rec s = newStudent(q.req("realname", "请输入孩子姓名"), q.get("idcard"), q.get("grade"), q.get("sex"), q.get("headimgurl"), null);
            link(q.acc, s);
            return Rec.of("id", s.get("id"));
        });
        get("student/user/children", q -> Rec.of("list", map(mine(q.acc), s -> stuInfo(s).with("courseSum", bought("course", s).size(),
                "activitySum", bought("activity", s).size(), "matchSum", bought("match", s).size(), "noticeSum", unread(one(s))))));
        get("student/user/children/{id}", q -> stuInfo(single(withId(q, "studentId"), "studentId")));
        post("student/user/children/{id}", q -> {
            Rec s = single(withId(q, "studentId"), "studentId");
            String phone = q.req("telPhone", "请输入手机号码");
            Rec sa = stuAcc(s), other = byPhone(phone);
            if (other != null && other != sa && !other.s("password").isEmpty()) throw new Fail(1, "该手机号已注册");
            checkCode(phone, q.get("code"), "0", "1");
            String p = newPwd(q);
            if (sa == null) sa = other != null ? other : newAcc(phone);
            sa.with("telPhone", phone, "password", p, "role", 18, "userType", "1", "studentId", s.get("id"), "realname", s.s("realname"),
                    "headimgurl", s.s("headimgurl"));
            s.put("telphone", phone);
            return null;
        });
        post("student/user/student/info", q -> {
            Rec s = single(q, "studentId");
            if (q.get("headImage") != null) s.put("headimgurl", q.get("headImage"));
            // the profile screens send sex "0" until the user picks one: keep the stored value then
            if (q.get("sex") != null && !"0".equals(q.get("sex"))) s.put("sex", num(q.get("sex"), s.i("sex")));
            if (q.get("grade") != null) s.put("grade", num(q.get("grade"), s.i("grade")));
            Rec sa = stuAcc(s);
            if (sa != null) sa.put("headimgurl", s.s("headimgurl"));
            return null;
        });
        get("student/user/index", q -> {
            Rec a = q.acc;
            List<Rec> st = mine(a);
            Rec me = a.i("role") == 18 && !st.isEmpty() ? stuInfo(st.get(0)) : Rec.of("id", a.get("id"), "realname", a.s("realname"),
                    "headimgurl", a.s("headimgurl"), "gradeName", "");
            int[] sum = new int[3];
            List<Rec> kids = new ArrayList<>();
            for (Rec s : st) {
                int c = bought("course", s).size(), ac = bought("activity", s).size(), m = bought("match", s).size();
                sum[0] += c;
                sum[1] += ac;
                sum[2] += m;
                kids.add(Rec.of("id", s.get("id"), "realname", s.s("realname"), "headimgurl", s.s("headimgurl"), "gradeName", gradeName(s.get("grade")),
                        "courseSum", c, "activitySum", ac, "matchSum", m));
            }
            return me.copy("id", "realname", "headimgurl", "gradeName").with("courseSum", sum[0], "activitySum", sum[1], "matchSum", sum[2],
                    "unReadNoticeNum", unread(st), "childrenList", a.i("role") == 18 ? new ArrayList<>() : kids);
        });
        post("student/user/logout", q -> {
            tokens.remove(q.token);
            return null;
        });
        post("student/user/reset", q -> {
            if (!q.acc.s("password").equals(pwd(q.get("oldPassword")))) throw new Fail(1, "原密码错误");
            q.acc.put("password", newPwd(q));
            return null;
        });
        post("student/user/feedback", q -> {
            t("feedback").add(Rec.of("id", nextId(), "accountId", q.acc.get("id"), "content", q.req("content", "请输入反馈内容"),
                    "contact", q.get("contact", ""), "fileList", q.get("fileList", ""), "createTime", now()));
            return null;
        });
        post("upload", this::upload);

        // ---- courses
        get("student/course/{id}", q -> {
            Rec c = need("courses", q.id(), "课程不存在");
            List<Rec> st = look(q, "userId");
            boolean col = false;
            for (Rec x : t("collections")) for (Rec s : st) col |= x.s("courseId").equals(q.id()) && x.s("studentId").equals(s.s("id"));
            List<Rec> related = t("courses").stream().filter(x -> x != c && x.s("categoryId").equals(c.s("categoryId")) || x != c
                    && catParent(x).equals(catParent(c))).limit(4).map(this::kc).collect(Collectors.toList());
            return kc(c).with("courseDesc", c.s("courseDesc"), "courseQuota", c.i("courseQuota"), "enrollStartTime", c.s("enrollStartTime"),
                    "enrollEndTime", c.s("enrollEndTime"), "historyRecordSum", c.list("history").size(), "hasExam", c.obj("exam").isEmpty() ? 0 : 1,
                    "isApply", anyEnrolled("course", c.get("id"), st) ? 1 : 0, "isCollection", col ? 1 : 0,
                    "androidDetailUrl", url("page/course/" + q.id()), "courseRecordUserVoList", users("course", c.get("id")),
                    "lecturerVoList", lecturers(c), "courseRecordVoList", related);
        });
        get("student/course/{id}/plan", q -> {
            Rec c = need("courses", q.id(), "课程不存在");
            List<Rec> st = look(q, "userId");
            return page(q, map(c.list("plans"), p -> planItem(p, c, st)));
        });
        get("student/course/plan/{id}", q -> {
            Rec p = plan(q.id()), c = byId("courses", p.s("courseId"));
            return Rec.of("coursePlan", planItem(p, c, look(q, "userId")), "courseBlackboard", map(p.strs("blackboard"), u -> Rec.of("imageUrl", u)));
        });
        get("student/course/plan/{id}/exercises", q -> {
            List<Rec> st = look(q, "userId");
            return questions(plan(q.id()), st.isEmpty() ? null : st.get(0).get("id"), false);
        });
        get("student/course/{id}/history", q -> {
            Rec c = need("courses", q.id(), "课程不存在");
            return page(q, map(c.list("history"), h -> {
                List<Rec> rs = reviewsOf("0", h.get("id"));
                return Rec.of("id", h.get("id"), "courseId", c.get("id"), "courseName", c.s("courseName"), "courseCover", c.s("courseCover"),
                        "courseReviewScore", avg(rs), "courseReviewSum", rs.size(), "courseStartTime", h.s("courseStartTime"),
                        "courseEndTime", h.s("courseEndTime"), "coursePlanSum", h.i("coursePlanSum"), "courseQuota", h.i("courseQuota"),
                        "buyCourseSum", h.i("buyCourseSum"), "hasCompletion", h.s("title").isEmpty() ? 0 : 1, "lecturerVoList", lecturers(c),
                        "courseRecordUserVoList", avatars(h.i("buyCourseSum"))).add(palInfo(c));
            }));
        });
        get("student/course/{id}/completion", q -> {
            Rec[] r = run("course", q.id());
            if (r == null) throw new Fail(1, "暂无结课记录");
            Rec h = r[0], c = r[1];
            Rec d = kc(c).with("courseDesc", c.s("courseDesc"), "buyCourseSum", h.i("buyCourseSum"), "courseStartTime", h.s("courseStartTime"),
                    "courseEndTime", h.s("courseEndTime"), "historyRecordSum", c.list("history").size(), "courseRecordUserVoList",
                    avatars(h.i("buyCourseSum")), "lecturerVoList", lecturers(c));
            d.put("id", h.get("id"));
            return Rec.of("detail", d, "completion", completion(h));
        });
        get("student/course/{id}/exam", q -> {
            Rec c = need("courses", q.id(), "课程不存在"), e = c.obj("exam");
            if (e.isEmpty()) return new Rec();
            List<Rec> st = look(q, "userId");
            Rec r = st.isEmpty() ? null : examResult(st.get(0), c);
            return e.copy("id", "examName", "examDesc", "examWay", "examScore", "examTime", "questionSum").with("courseCategoryName",
                    catName("courseCategories", c.s("categoryId")), "examStatus", r == null ? 0 : r.i("examStatus"),
                    "userAnswerSum", r == null ? 0 : e.i("questionSum"));
        });
        get("student/course/{id}/review", q -> reviewPage(q, r -> r.s("reviewType").equals("0") && r.s("relationId").equals(q.id())));
        get("student/course/{id}/relation/review", q -> reviewPage(q, r -> r.s("reviewType").equals("0") && r.s("relationId").equals(q.id())));
        get("student/activity/{id}/relation/review", q -> reviewPage(q, r -> r.s("reviewType").equals("1") && r.s("relationId").equals(q.id())));
        get("student/match/{id}/relation/review", q -> reviewPage(q, r -> r.s("reviewType").equals("2") && r.s("relationId").equals(q.id())));

        // ---- my learning
        get("student/user/course/exam", q -> page(q, map(results(pick(q, "studentId")), x -> {
            Rec r = x[0], c = x[1], e = c.obj("exam");
            return Rec.of("id", r.get("id"), "courseName", c.s("courseName"), "courseCover", c.s("courseCover"), "examName", e.s("examName"),
                    "examWay", e.i("examWay"), "examStatus", r.i("examStatus"), "examTime", e.i("examTime"), "courseExamScore", r.s("score"),
                    "questionSum", e.i("questionSum"), "userAnswerSum", e.i("questionSum")).add(stu(x[2]));
        })));
        get("student/user/course/exam/rank/detail", q -> page(q, map(results(pick(q, "studentId")), x -> Rec.of("id", x[0].get("id"),
                "examName", x[1].obj("exam").s("examName"), "courseCategoryName", catName("courseCategories", x[1].s("categoryId")),
                "courseExamScore", x[0].s("score"), "rank", x[0].s("rank")).add(stu(x[2])))));
        get("student/user/course/exam/analysis", q -> {
            List<Rec[]> rs = results(pick(q, "studentId"));
            List<Rec> out = new ArrayList<>();
            for (Rec cat : cats("courseCategories", "0")) {
                double sum = 0;
                int n = 0;
                for (Rec[] x : rs) {
                    if (!catParent(x[1]).equals(cat.s("id"))) continue;
                    sum += x[0].d("score") * 100 / Math.max(1, x[1].obj("exam").d("examScore"));
                    n++;
                }
                out.add(Rec.of("id", cat.get("id"), "categoryName", cat.s("categoryName"), "percent", n == 0 ? 0 : Math.round(sum / n * 10) / 10.0));
            }
            return Rec.of("list", out);
        });
        get("student/user/course/exercises", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec[] x : myPlans(pick(q, "studentId"), p -> !p.list("exercises").isEmpty())) {
                int done = 0, right = 0;
                for (Rec e : x[0].list("exercises")) {
                    Rec a = answer(x[2].get("id"), e.get("id"));
                    done += a == null ? 0 : 1;
                    right += a != null && a.b("right") ? 1 : 0;
                }
                out.add(Rec.of("id", x[0].get("id"), "courseId", x[1].get("id"), "courseName", x[1].s("courseName"), "courseTile", x[0].s("courseTitle"),
                        "courseCover", x[1].s("courseCover"), "exercisesSum", x[0].list("exercises").size(), "userAnswerSum", done,
                        "userAnswerRightSum", right).add(stu(x[2])));
            }
            return page(q, out);
        });
        get("student/user/course/plan", q -> {
            String day = q.get("courseDate", today());
            return Rec.of("list", map(myPlans(pick(q, "studentId"), p -> p.s("courseDate").equals(day)), x -> {
                int h = num(x[0].s("startTime").split(":")[0], 0);
                return planItem(x[0], x[1], one(x[2])).with("timeDesc", h < 12 ? "上午" : h < 18 ? "下午" : "晚上",
                        "isLeave", leave(x[2], x[0]) != null ? 1 : 0).add(stu(x[2]));
            }));
        });
        get("student/user/course/online", q -> myCourses(q, 0));
        get("student/user/course/offline", q -> myCourses(q, 1));
        get("student/user/course/date", q -> {
            TreeSet<String> dates = new TreeSet<>();
            for (Rec[] x : myPlans(pick(q, "studentId"), p -> true)) dates.add(x[0].s("courseDate"));
            List<Rec> out = new ArrayList<>();
            if (dates.isEmpty()) return out;
            LocalDate now = LocalDate.now(), from = LocalDate.parse(dates.first()), to = LocalDate.parse(dates.last());
            if (from.isAfter(now)) from = now;
            if (to.isBefore(now)) to = now;
            if (from.isBefore(now.minusDays(60))) from = now.minusDays(60);
            if (to.isAfter(now.plusDays(60))) to = now.plusDays(60);
            String[] wk = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                out.add(Rec.of("date", d.toString(), "day", String.valueOf(d.getDayOfMonth()), "month", String.valueOf(d.getMonthValue()),
                        "year", d.getYear(), "week", wk[d.getDayOfWeek().getValue() - 1], "hasCourse", dates.contains(d.toString()) ? 1 : 0));
            }
            return out;
        });
        get("student/user/course/sign", q -> {
            for (Rec s : pick(q, "studentId")) if (signedToday(s)) throw new Fail(-1, "今日已签到");
            return null;
        });
        post("student/user/course/sign", q -> {
            int n = 0;
            boolean signed = false;
            for (Rec s : pick(q, "studentId")) {
                if (signedToday(s)) {
                    signed = true;
                    continue;
                }
                List<Rec[]> ps = myPlans(one(s), p -> p.s("courseDate").equals(today()));
                if (ps.isEmpty()) continue;
                t("signIns").add(Rec.of("id", nextId(), "studentId", s.get("id"), "coursePlanId", ps.get(0)[0].get("id"), "signTime", now()));
                n++;
            }
            if (n == 0) throw signed ? new Fail(-1, "今日已签到") : new Fail(1, "今日暂无课程");
            return null;
        });
        get("student/user/course/plan/sign", q -> {
            Set<String> ids = pick(q, "studentId").stream().map(s -> s.s("id")).collect(Collectors.toSet());
            List<Rec> out = new ArrayList<>();
            for (Rec x : desc(t("signIns"), "signTime")) {
                if (!ids.contains(x.s("studentId"))) continue;
                Rec p = plan(x.s("coursePlanId")), c = byId("courses", p.s("courseId"));
                out.add(Rec.of("id", x.get("id"), "coursePlanTitle", p.s("courseTitle"), "courseName", c.s("courseName"), "courseRoomName",
                        p.s("courseRoomName"), "signDate", x.s("signTime").substring(0, 10), "signTime", x.s("signTime").substring(11))
                        .add(stu(byId("students", x.s("studentId")))));
            }
            return page(q, out);
        });
        post("student/user/course/plan/apply", q -> {
            Rec s = single(q, "studentId");
            String reason = q.req("reason", "请填写请假原因");
            List<String> ids = Rec.of("x", q.get("coursePlanIds")).strs("x");
            if (ids.isEmpty()) throw new Fail(1, "请选择请假的课程");
            List<Rec> ps = new ArrayList<>();
            for (String id : ids) {
                Rec p = plan(id);
                if (!enrolled("course", p.s("courseId"), s)) throw new Fail(1, "未报名该课程");
                if (leave(s, p) != null) throw new Fail(1, "「" + p.s("courseTitle") + "」已请假");
                ps.add(p);
            }
            for (Rec p : ps) {
                t("leaves").add(Rec.of("id", nextId(), "studentId", s.get("id"), "coursePlanId", p.get("id"), "courseId", p.get("courseId"),
                        "reason", reason, "applyDate", p.s("courseDate"), "createTime", now()));
                notice(s.get("id"), "notice", "请假成功", s.s("realname") + "已请假：" + p.s("courseDate") + " " + p.s("courseTitle"));
            }
            return null;
        });
        get("student/user/course/plan/range", q -> {
            String from = q.get("courseStartDate", today()), to = q.get("courseEndDate", from);
            return Rec.of("list", map(myPlans(pick(q, "studentId"), p -> p.s("courseDate").compareTo(from) >= 0 && p.s("courseDate").compareTo(to) <= 0)
                    .stream().filter(x -> leave(x[2], x[0]) == null).collect(Collectors.toList()), x -> x[0].copy("id", "courseTitle", "courseDate",
                    "startTime", "endTime", "courseRoomName").with("courseName", x[1].s("courseName"), "lecturerName", lecturerName(x[0], x[1]))
                    .add(stu(x[2]))));
        });
        get("student/user/course/plan/apply", q -> {
            Set<String> ids = pick(q, "studentId").stream().map(s -> s.s("id")).collect(Collectors.toSet());
            return page(q, desc(t("leaves"), "createTime").stream().filter(l -> ids.contains(l.s("studentId"))).map(l -> {
                Rec p = plan(l.s("coursePlanId")), c = byId("courses", p.s("courseId"));
                return Rec.of("id", l.get("id"), "reason", l.s("reason"), "applyDate", l.s("applyDate"), "createTime", l.s("createTime"),
                        "courseName", c.s("courseName"), "coursePlanTitle", p.s("courseTitle"), "startTime", p.s("startTime"), "endTime", p.s("endTime"))
                        .add(stu(byId("students", l.s("studentId"))));
            }).collect(Collectors.toList()));
        });
        post("student/user/course/plan/{id}/exercises", q -> {
            Rec p = plan(q.id()), s = single(q, "userId");
            if (!enrolled("course", p.s("courseId"), s)) throw new Fail(1, "请先报名该课程");
            JsonArray arr;
            try {
                arr = JsonParser.parseString(q.req("userAnswerList", "请先作答")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Fail(1, "答案格式错误");
            }
            for (JsonElement el : arr) {
                JsonObject o = el.getAsJsonObject();
                String qid = o.get("id").getAsString(), ua = normAnswer(o.has("userAnswer") && !o.get("userAnswer").isJsonNull() ? o.get("userAnswer").getAsString() : "");
                Rec e = p.list("exercises").stream().filter(x -> x.s("id").equals(qid)).findFirst().orElseThrow(() -> new Fail(1, "题目不存在"));
                Rec a = answer(s.get("id"), qid);
                if (a == null) t("answers").add(a = Rec.of("studentId", s.s("id"), "coursePlanId", p.get("id"), "questionId", qid));
                a.with("userAnswer", ua, "right", ua.equals(normAnswer(e.s("answer"))), "time", now());
            }
            return null;
        });
        get("student/user/course/plan/{id}/exercises", q -> {
            List<Rec> st = pick(q, "studentId");
            return questions(plan(q.id()), st.isEmpty() ? null : st.get(0).get("id"), true);
        });
        get("student/user/course/collection", q -> {
            Set<String> ids = pick(q, "studentId").stream().map(s -> s.s("id")).collect(Collectors.toSet());
            Set<String> cs = new LinkedHashSet<>();
            for (Rec x : desc(t("collections"), "createTime")) if (ids.contains(x.s("studentId"))) cs.add(x.s("courseId"));
            return page(q, map(cs, id -> kc(byId("courses", id))));
        });
        post("student/user/course/collection", q -> {
            Rec c = need("courses", q.req("courseId", "缺少课程"), "课程不存在");
            List<Rec> st = pick(q, "studentId");
            if (st.isEmpty()) throw new Fail(1, "请先添加孩子");
            for (Rec s : st) {
                t("collections").removeIf(x -> x.s("studentId").equals(s.s("id")) && x.s("courseId").equals(c.s("id")));
                if (!"0".equals(q.get("collectionType"))) t("collections").add(Rec.of("id", nextId(), "studentId", s.get("id"), "courseId", c.get("id"), "createTime", now()));
            }
            return null;
        });

        // ---- activities and matches
        get("student/activity", q -> page(q, map(filter(q, "activity"), it -> item(it, "activity"))));
        get("student/match", q -> page(q, map(filter(q, "match"), it -> item(it, "match"))));
        for (String k : new String[]{"activity", "match"}) {
            get("student/" + k + "/{id}", q -> {
                Rec it = need(table(k), q.id(), "内容不存在");
                List<Rec> st = look(q, "userId");
                Rec l = byId("lecturers", it.s("lecturerId"));
                Rec p = byId("palaces", it.s("palaceId"));
                boolean signed = false;
                for (Rec s : st) signed |= itemSigned(k, it.get("id"), s);
                return item(it, k).with("historyRecordSum", it.list("history").size(), "lecturerName", l == null ? "" : l.s("lecturerName"),
                        "lecturerPhone", l == null ? "" : l.s("lecturerPhone"), "latitude", p == null ? "" : p.s("latitude"),
                        "longitude", p == null ? "" : p.s("longitude"), k + "OpenContent", it.s(k + "Desc"),
                        "androidDetailUrl", url("page/" + k + "/" + q.id()), "isApply", anyEnrolled(k, it.get("id"), st) ? 1 : 0,
                        "isSign", signed ? 1 : 0, "signQrcode", url("files/img/qrcode-" + k + it.s("id") + ".png"));
            });
            get("student/" + k + "/{id}/history", q -> {
                Rec it = need(table(k), q.id(), "内容不存在");
                return page(q, map(it.list("history"), h -> {
                    List<Rec> rs = reviewsOf(rtype(k), h.get("id"));
                    return Rec.of("id", h.get("id"), k + "Name", it.s(k + "Name"), k + "Cover", it.s(k + "Cover"), k + "StartTime", h.s("startTime"),
                            k + "EndTime", h.s("endTime"), k + "Address", h.s("address").isEmpty() ? it.s(k + "Address") : h.s("address"),
                            k + "Price", it.get(k + "Price"), "buy" + cap(k) + "Sum", h.i("buySum"), k + "ReviewScore", avg(rs), k + "ReviewSum", rs.size(),
                            "hasCompletion", h.s("title").isEmpty() ? 0 : 1, "userList", avatars(h.i("buySum"))).add(palInfo(it));
                }));
            });
            get("student/" + k + "/{id}/completion", q -> {
                Rec[] r = run(k, q.id());
                // The history lists open this page with the activity or match id: its latest report.
                Rec item = r == null ? byId(table(k), q.id()) : null;
                if (item != null) for (Rec h : item.list("history")) if (r == null && !h.s("title").isEmpty()) r = new Rec[]{h, item};
                if (r == null) throw new Fail(1, "暂无完成记录", Rec.of("detail", new Rec(), "completion", new Rec()));
                Rec h = r[0], it = r[1], l = byId("lecturers", it.s("lecturerId"));
                return Rec.of("detail", Rec.of("id", h.get("id"), "activityName", it.s(k + "Name"), "activityCover", it.s(k + "Cover"),
                        "activityStartTime", h.s("startTime"), "activityEndTime", h.s("endTime"),
                        "activityAddress", h.s("address").isEmpty() ? it.s(k + "Address") : h.s("address"), "buyActivitySum", h.i("buySum"),
                        "lecturerName", l == null ? "" : l.s("lecturerName"), "lecturerPhone", l == null ? "" : l.s("lecturerPhone"),
                        "userList", avatars(h.i("buySum"))).add(palInfo(it)), "completion", completion(h));
            });
            get("student/user/" + k, q -> {
                List<Rec> out = new ArrayList<>();
                for (Rec s : pick(q, "studentId")) {
                    for (Rec it : bought(k, s)) {
                        out.add(item(it, k).with("reviewStatus", reviewed(s, rtype(k), it.get("id")) ? 1 : 0,
                                "signStatus", itemSigned(k, it.get("id"), s) ? 1 : 0, "signQrcode", url("files/img/qrcode-" + k + it.s("id") + ".png"))
                                .add(stu(s)));
                    }
                }
                return page(q, out);
            });
        }
        get("student/user/match/process", q -> {
            Rec m = need("matches", q.req("matchRecordId", "缺少赛事"), "赛事不存在");
            List<Rec> st = pick(q, "studentId");
            if (!anyEnrolled("match", m.get("id"), st)) throw new Fail(1, "未报名该赛事");
            String n = now();
            return Rec.of("list", map(m.list("processes"), p -> p.copy("processName", "processStartTime", "processEndTime").with("processStatus",
                    n.compareTo(p.s("processStartTime")) < 0 ? 0 : n.compareTo(p.s("processEndTime")) < 0 ? 1 : 2,
                    "signStatus", itemSigned("match", m.get("id"), st.get(0)) ? 1 : 0, "signQrcode", url("files/img/qrcode-match" + m.s("id") + ".png"))));
        });
        get("student/user/match/group", q -> {
            Rec tm = team(q.req("matchId", "缺少赛事"), q.req("groupNo", "请输入团队编号"));
            if (tm == null) throw new Fail(1, "团队不存在");
            return teamDetail(tm);
        });
        get("student/user/match/mygroup", q -> {
            String mid = q.req("matchId", "缺少赛事");
            Set<String> ids = pick(q, "studentId").stream().map(s -> s.s("id")).collect(Collectors.toSet());
            for (Rec tm : t("teams")) {
                if (!tm.s("matchId").equals(mid)) continue;
                for (Rec m : tm.list("members")) if (ids.contains(m.s("studentId"))) return teamDetail(tm);
            }
            throw new Fail(1, "暂未加入团队");
        });
        post("student/user/course/order", q -> order(q, "course", q.req("courseId", "缺少课程")));
        post("student/user/activity/order", q -> order(q, "activity", q.req("activityId", "缺少活动")));
        post("student/user/match/order", q -> order(q, "match", q.req("matchId", "缺少赛事")));

        // ---- reviews
        post("student/user/review", q -> {
            String type = q.get("reviewType", "0"), kind = type.equals("1") ? "activity" : type.equals("2") ? "match" : "course";
            String rid = q.req("relationId", "缺少评价对象");
            need(table(kind), rid, "评价对象不存在");
            Rec s = single(q, "studentId");
            if (!enrolled(kind, rid, s)) throw new Fail(1, "报名后才能评价");
            if (reviewed(s, rtype(kind), rid)) throw new Fail(1, "您已经评价过了");
            int score = num(q.get("reviewScore"), 0);
            if (score < 1 || score > 5) throw new Fail(1, "请选择评分");
            t("reviews").add(Rec.of("id", nextId(), "relationId", rid, "reviewType", rtype(kind), "studentId", s.s("id"), "realName", s.s("realname"),
                    "headImage", s.s("headimgurl"), "reviewLabel", q.get("reviewLabels", ""), "reviewContent", q.get("reviewContent", ""),
                    "reviewScore", score, "createTime", now()));
            return null;
        });
        get("student/user/review/label", q -> Rec.of("list", map(seed.obj("reviewLabels").strs(q.get("reviewType", "0")), l -> Rec.of("itemName", l))));

        // ---- lecturers
        get("student/lecturer", q -> map(t("lecturers").stream().filter(l -> q.get("childrenPalaceId") == null
                || l.s("palaceId").equals(q.get("childrenPalaceId"))).collect(Collectors.toList()), this::lectVo));
        get("student/lecturer/{id}", q -> {
            Rec l = need("lecturers", q.id(), "讲师不存在");
            List<Rec> rs = reviews(r -> byLecturer(q.id(), r), null);
            return lectVo(l).with("lecturerPhone", l.s("lecturerPhone"), "reviewScore", avg(rs), "reviewSum", rs.size(),
                    "courseSum", t("courses").stream().filter(c -> c.strs("lecturerIds").contains(q.id())).count(),
                    "activitySum", t("activities").stream().filter(a -> a.s("lecturerId").equals(q.id())).count(),
                    "matchSum", t("matches").stream().filter(m -> m.s("lecturerId").equals(q.id())).count()).add(palInfo(l));
        });
        get("student/lecturer/{id}/course", q -> page(q, t("courses").stream().filter(c -> c.strs("lecturerIds").contains(q.id())).map(this::kc)
                .collect(Collectors.toList())));
        get("student/lecturer/{id}/activity", q -> page(q, t("activities").stream().filter(a -> a.s("lecturerId").equals(q.id()))
                .map(a -> item(a, "activity")).collect(Collectors.toList())));
        get("student/lecturer/{id}/match", q -> page(q, t("matches").stream().filter(m -> m.s("lecturerId").equals(q.id()))
                .map(m -> item(m, "match")).collect(Collectors.toList())));
        get("student/lecturer/{id}/review", q -> reviewPage(q, r -> byLecturer(q.id(), r)));

        // ---- messages
        get("student/user/message", q -> {
            List<Rec> st = pick(q, "studentId"), ns = noticesOf(st);
            List<Rec> ann = desc(t("announcements"), "createTime");
            Rec n = ns.stream().filter(x -> x.s("noticeType").equals("notice")).findFirst().orElse(null);
            Rec p = ns.stream().filter(x -> x.s("noticeType").equals("push")).findFirst().orElse(null);
            return Rec.of("lastNewAnnouncement", ann.isEmpty() ? null : ann.get(0).copy("id", "title", "createTime"),
                    "lastNewNotice", n == null ? null : n.copy("noticeTitle", "noticeTime"), "lastNewPush", p == null ? null : p.copy("noticeTitle", "noticeTime"),
                    "unReadNoticeNum", unread(st));
        });
        get("student/user/message/unread", q -> {
            int n = unread(pick(q, "studentId"));
            return Rec.of("unReadNum", n, "unReadNoticeNum", n, "hasNewNotice", n > 0 ? "1" : "0");
        });
        get("student/user/notice", q -> {
            Rec pg = page(q, noticesOf(pick(q, "studentId")));
            List<Rec> out = new ArrayList<>();
            for (Rec n : pg.list("list")) {
                out.add(n.copy("id", "noticeType", "noticeTitle", "noticeContent", "noticeTime", "studentId").with("isRead", n.b("read") ? 1 : 0));
                n.put("read", true);
            }
            return pg.with("list", out);
        });
    }

    // ---- endpoint helpers

    Q withId(Q q, String key) {
        q.p.put(key, q.id());
        return q;
    }

    List<Rec> cats(String table, String parent) {
        List<Rec> out = new ArrayList<>();
        for (Rec c : t(table)) if (c.s("parentId").isEmpty() ? parent.equals("0") : c.s("parentId").equals(parent)) out.add(c.copy("id", "categoryName"));
        return out;
    }

    String catParent(Rec course) {
        Rec c = byId("courseCategories", course.s("categoryId"));
        return c == null ? "" : c.s("parentId").isEmpty() || c.s("parentId").equals("0") ? c.s("id") : c.s("parentId");
    }

    Rec news(Rec n) {
        return n.copy("id", "title", "imageUrl", "readNum", "createTime", "articleType").with("androidDetailUrl", url("page/news/" + n.s("id"))).add(palInfo(n));
    }

    Rec examResult(Rec s, Rec c) {
        for (Rec r : t("examResults")) if (r.s("studentId").equals(s.s("id")) && r.s("courseId").equals(c.s("id"))) return r;
        return null;
    }

    /** Exam results of the students as {result, course, student}, newest first. */
    List<Rec[]> results(List<Rec> st) {
        List<Rec[]> out = new ArrayList<>();
        for (Rec r : desc(t("examResults"), "examTime")) {
            for (Rec s : st) {
                Rec c = byId("courses", r.s("courseId"));
                if (r.s("studentId").equals(s.s("id")) && c != null) out.add(new Rec[]{r, c, s});
            }
        }
        return out;
    }

    Rec leave(Rec s, Rec p) {
        for (Rec l : t("leaves")) if (l.s("studentId").equals(s.s("id")) && l.s("coursePlanId").equals(p.s("id"))) return l;
        return null;
    }

    boolean signedToday(Rec s) {
        for (Rec x : t("signIns")) if (x.s("studentId").equals(s.s("id")) && x.s("signTime").startsWith(today())) return true;
        return false;
    }

    boolean itemSigned(String kind, Object id, Rec s) {
        for (Rec x : t("itemSigns")) {
            if (x.s("kind").equals(kind) && x.s("itemId").equals(Rec.str(id)) && x.s("studentId").equals(s.s("id"))) return true;
        }
        return false;
    }

    Object myCourses(Q q, int way) {
        String ts = q.get("teachingStatus");
        List<Rec> out = new ArrayList<>();
        for (Rec s : pick(q, "studentId")) {
            for (Rec c : bought("course", s)) {
                // a course still open for enrolment (0, 1) has not started yet: it is listed as 待开课 (2)
                String cs = c.i("teachingStatus") < 2 ? "2" : c.s("teachingStatus");
                if (c.i("teachWay") != way || ts != null && !cs.equals(ts)) continue;
                out.add(kc(c).with("reviewStatus", reviewed(s, "0", c.get("id")) ? 1 : 0).add(stu(s)));
            }
        }
        return page(q, out);
    }

    Object upload(Q q) {
        String ct = nz(q.ctype);
        int bi = ct.indexOf("boundary=");
        if (bi < 0 || q.body == null) throw new Fail(1, "请选择要上传的文件");
        String b = ct.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        String body = new String(q.body, StandardCharsets.ISO_8859_1);
        Pattern fnp = Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : body.split(Pattern.quote("--" + b))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = h < 0 ? null : fnp.matcher(part.substring(0, h));
            if (m == null || !m.find()) continue;
            String data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String fn = new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
            String name = "u" + nextId() + ext;
            files.put(name, data.getBytes(StandardCharsets.ISO_8859_1));
            String src = url("files/" + name);
            t("uploads").add(Rec.of("name", name, "original", fn, "size", data.length(), "src", src, "createTime", now()));
            return Rec.of("src", src);
        }
        throw new Fail(1, "请选择要上传的文件");
    }

    /** Uploaded file, or a placeholder (1x1 PNG for images) for the URLs the seed hands out. */
    byte[] file(String name) {
        byte[] f = files.get(name);
        if (f != null) return f;
        return name.matches("(?i).*\\.(png|jpe?g|gif|webp)") ? PNG : ("stub file " + name).getBytes(StandardCharsets.UTF_8);
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The androidDetailUrl pages: title plus the item's HTML text from the seed. */
    String html(String kind, String id) {
        String title, body;
        Rec r;
        switch (kind) {
            case "course":
                if ((r = byId("courses", id)) == null) return null;
                title = r.s("courseName");
                body = r.s("courseDesc") + "<p>" + esc(palInfo(r).s("childrenPalaceName")) + "</p><p>" + r.s("courseStartTime") + " - " + r.s("courseEndTime") + "</p>";
                break;
            case "activity":
            case "match":
                if ((r = byId(table(kind), id)) == null) return null;
                title = r.s(kind + "Name");
                body = r.s(kind + "Desc") + "<p>" + esc(r.s(kind + "Address")) + "</p><p>" + r.s(kind + "StartTime") + " - " + r.s(kind + "EndTime") + "</p>";
                break;
            case "palace":
                if ((r = byId("palaces", id)) == null) return null;
                title = r.s("palaceName");
                body = r.s("palaceDesc") + "<p>" + esc(r.s("palaceAddress")) + "</p><p>" + esc(r.s("contactName") + " " + r.s("contactPhone")) + "</p>";
                break;
            case "news":
            case "announcement":
                if ((r = byId(kind.equals("news") ? "news" : "announcements", id)) == null) return null;
                title = r.s("title");
                body = "<p>" + r.s("createTime") + "</p>" + r.s("content");
                break;
            case "completion":
                Rec[] x = null;
                for (String k : new String[]{"course", "activity", "match"}) if (x == null) x = run(k, id);
                if (x == null) return null;
                title = x[0].s("title");
                body = "<p>" + x[0].s("completionTime") + "</p>" + x[0].s("content");
                break;
            default:
                return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>"
                + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }
}
