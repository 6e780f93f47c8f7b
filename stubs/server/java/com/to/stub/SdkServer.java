/*
 * Each request is first appended to requests, then route matches the path without its leading
 * slash against the in-memory maps, and an unknown path gives null. The caller's user is found by
 * scanning users for a matching oauth_token. Each login issues a new token and records the
 * username under the request's sydid, or its did when there is none, and app_open later lists
 * those users. A phone code is used up by the first takeCode that matches it, while check_code
 * leaves it in place.
 */
package com.to.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * STAND-IN for the game SDK's server (testapi.sdk-service.example), which can't be had here. It
 * answers every GameApi endpoint with the envelope {"code":1,"msg":"","data":...}; a code other
 * than 1 is a failure whose msg the client shows. Users, codes, orders, the accounts each device
 * used and the role reports live in memory. A code that send_code hands out is printed (it stands
 * for the SMS) and is the one that check_code, login_by_code, register, bind and change_pwd accept.
 * Orders stay unpaid until a test's own call to markPaid.
 */
public class SdkServer implements StubServer.Host {

    /** Server settings: whether users must bind a phone, whether real-name checks are on. */
    public boolean bindPhoneRequired;
    public boolean nameAuthOpen;
    /** Whether app_open proposes a new account (tmp_user) for the register tab. */
    public boolean proposeAccount = true;

    public final Map<String, User> users = new LinkedHashMap<>();
    /** phone + ":" + code_type -> the code last sent. */
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** Every request as it came: "path" plus its parameters. */
    public final List<Map<String, String>> requests = new ArrayList<>();
    /** sydid (or device id) -> user names that logged in there. */
    private final Map<String, List<String>> deviceUsers = new HashMap<>();
    private final StubServer owner;
    private int nextId = 10001;

    public SdkServer(StubServer owner) {
        this.owner = owner;
    }

    public static class User {
        public String userId, username, pwd, phone, autoLoginStr, oauthToken, realName, idNumber;
        public boolean tmp, loggedIn;
    }

    public static class Order {
        public String orderNum, payType, itemDesc, callbackInfo, userId;
        public double money;
        public boolean paid;
    }

    @Override
    public String handle(String path, Map<String, String> p) {
        Map<String, String> logged = new LinkedHashMap<>(p);
        logged.put("path", path);
        requests.add(logged);
        try {
            return route(path.startsWith("/") ? path.substring(1) : path, p);
        } catch (JSONException e) {
            return fail(0, e.getMessage());
        }
    }

    private String route(String path, Map<String, String> p) throws JSONException {
        User me = byToken(p.get("oauth_token"));
        switch (path) {
            case "log/app/open":
                return ok(appOpen(p));
            case "sdk/app/get_conf":
                return ok(new JSONObject().put("privacy_url", "http://testapi.sdk-service.example/privacy.html")
                        .put("faq_url", "http://testapi.sdk-service.example/faq.html")
                        .put("qq_pub_num_url", "mqqwpa://im/chat?chat_type=wpa&uin=800000001")
                        .put("qq_name", "800000001").put("wechat_name", "to_game_service")
                        .put("tel_num", "4000000000")
                        .put("center_service_time_tips", "客服时间：9:00-21:00")
                        .put("login_service_time_tips", "客服时间：9:00-21:00")
                        .put("login_logo_url", logoUrl));
            case "user/user/register":
            case "user/phone/register": {
                String phone = p.get("phone_number");
                if (phone != null && !takeCode(phone, "reg", p.get("phone_code"))) {
                    return fail(0, "验证码错误");
                }
                String name = phone != null ? phone : p.get("username");
                if (name == null || byName(name) != null) {
                    return fail(0, "账号已存在");
                }
                User user = newUser(name, p.get("pwd"));
                user.tmp = "1".equals(p.get("is_tmp"));
                user.phone = phone;
                return login(user, p);
            }
            case "user/user/login": {
                User user = byName(p.get("username"));
                if (user == null || user.pwd == null || !user.pwd.equals(p.get("pwd"))) {
                    return fail(0, "账号或密码错误");
                }
                return login(user, p);
            }
            case "user/user/auto_login":
                for (User user : users.values()) {
                    if (user.autoLoginStr.equals(p.get("auto_login_str"))) {
                        return login(user, p);
                    }
                }
                return fail(401, "登录已失效，请重新登录");
            case "user/phone/login_by_code": {
                String phone = p.get("phone_number");
                if (!takeCode(phone, "login", p.get("phone_code"))) {
                    return fail(0, "验证码错误");
                }
                User user = byPhone(phone);
                if (user == null) {
                    user = newUser(phone, null);
                    user.phone = phone;
                }
                return login(user, p);
            }
            case "user/phone/send_code": {
                String code = String.valueOf(100000 + (int) (Math.random() * 900000));
                codes.put(p.get("phone_number") + ":" + p.get("code_type"), code);
                System.out.println("[stand-in sms] " + p.get("phone_number") + " " + p.get("code_type") + " code " + code);
                return ok(new JSONObject());
            }
            case "user/phone/check_code": {
                String code = p.get("phone_code");
                return code != null && code.equals(codes.get(p.get("phone_number") + ":" + p.get("code_type")))
                        ? ok(new JSONObject()) : fail(0, "验证码错误");
            }
            case "user/phone/bind":
                if (me == null) {
                    return fail(0, "请先登录");
                }
                if (!takeCode(p.get("phone_number"), "bind", p.get("phone_code"))) {
                    return fail(0, "验证码错误");
                }
                me.phone = p.get("phone_number");
                return ok(userJson(me));
            case "user/user/change_pwd":
                if ("phone_code".equals(p.get("change_method"))) {
                    User user = byPhone(p.get("phone_number"));
                    if (user == null || !takeCode(user.phone, "change_pwd", p.get("phone_code"))) {
                        return fail(0, "验证码错误");
                    }
                    me = user;
                } else if (me == null || me.pwd == null || !me.pwd.equals(p.get("old_pwd"))) {
                    return fail(0, "原密码错误");
                }
                me.pwd = p.get("pwd");
                // A new password ends every stored automatic login.
                me.autoLoginStr = UUID.randomUUID().toString();
                return ok(new JSONObject());
            case "user/user/name_auth":
                if (me == null) {
                    return fail(0, "请先登录");
                }
                me.realName = p.get("real_name");
                me.idNumber = p.get("id_number");
                return ok(userJson(me));
            case "user/user/delete":
                if (me == null) {
                    return fail(0, "请先登录");
                }
                users.remove(me.userId);
                return ok(new JSONObject());
            case "pay/center/create_order": {
                if (me == null) {
                    return fail(0, "请先登录");
                }
                Order order = new Order();
                order.orderNum = "T" + System.currentTimeMillis() + orders.size();
                order.payType = p.get("pay_type_key");
                order.money = Double.parseDouble(p.get("money"));
                order.itemDesc = p.get("item_desc");
                order.callbackInfo = p.get("callback_info");
                order.userId = me.userId;
                orders.put(order.orderNum, order);
                JSONObject data = new JSONObject().put("order_num", order.orderNum);
                return ok("1".equals(p.get("is_web"))
                        ? data.put("url", "http://testapi.sdk-service.example/pay/web?order_num=" + order.orderNum)
                        : data.put("order_info", "order_num=" + order.orderNum + "&total_amount=" + order.money));
            }
            case "pay/center/get_order_status": {
                Order order = orders.get(p.get("order_num"));
                if (order == null) {
                    return fail(0, "订单不存在");
                }
                return ok(new JSONObject().put("status", order.paid ? 1 : 0));
            }
            case "log/app/choose_server":
            case "log/app/create_role":
            case "user/role/upgrade_role":
            case "user/role/update_role":
                return me == null ? fail(0, "请先登录") : ok(new JSONObject());
            default:
                return null;
        }
    }

    /** The login logo's address; a test may clear it. */
    public String logoUrl = "http://testapi.sdk-service.example/logo.png";

    /** The login logo: a plain square. */
    @Override
    public byte[] file(String path) {
        return "/logo.png".equals(path) ? square(0x2F7DE1) : null;
    }

    /** A 48 px PNG square of one colour. */
    static byte[] square(int rgb) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(rgb));
        graphics.fillRect(0, 0, 48, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A test's own call: the order is paid, as the payment channel's notification would say. */
    public void markPaid(String orderNum) {
        Order order = orders.get(orderNum);
        order.paid = true;
        if (owner.onPaid != null) {
            owner.onPaid.accept(order);
        }
    }

    private JSONObject appOpen(Map<String, String> p) throws JSONException {
        String sydid = p.get("sydid");
        JSONObject data = new JSONObject();
        if ("1".equals(p.get("need_sydid"))) {
            sydid = UUID.randomUUID().toString().replace("-", "");
            data.put("sydid", sydid);
        }
        JSONArray list = new JSONArray();
        for (String name : device(sydid, p)) {
            User user = byName(name);
            if (user != null) {
                list.put(userJson(user));
            }
        }
        String name;
        do {
            name = "to" + (100000 + (int) (Math.random() * 900000));
        } while (byName(name) != null);
        String pwd = Long.toString((long) (Math.random() * Long.MAX_VALUE), 36).substring(0, 8);
        return data.put("user_list", list).put("tmp_user", proposeAccount ? new JSONObject().put("username", name).put("pwd", pwd) : null);
    }

    private List<String> device(String sydid, Map<String, String> p) {
        String key = sydid != null ? sydid : p.get("did");
        List<String> list = deviceUsers.get(key);
        if (list == null) {
            list = new ArrayList<>();
            deviceUsers.put(key, list);
        }
        return list;
    }

    private String login(User user, Map<String, String> p) throws JSONException {
        List<String> device = device(p.get("sydid"), p);
        if (!device.contains(user.username)) {
            device.add(user.username);
        }
        user.oauthToken = UUID.randomUUID().toString();
        JSONObject json = userJson(user).put("is_first_login", !user.loggedIn);
        user.loggedIn = true;
        return ok(json);
    }

    private JSONObject userJson(User user) throws JSONException {
        return new JSONObject().put("user_id", user.userId).put("username", user.username)
                .put("phone_number", user.phone == null ? "" : user.phone)
                .put("user_type", user.tmp ? "tmp" : "normal")
                .put("has_pwd", user.pwd == null ? 0 : 1)
                .put("need_to_bind", bindPhoneRequired ? 1 : 0)
                .put("oauth_token", user.oauthToken).put("auto_login_str", user.autoLoginStr)
                .put("open_name_auth", nameAuthOpen ? 1 : 0)
                .put("need_name_auth", user.realName == null ? 1 : 0);
    }

    private User newUser(String name, String pwd) {
        User user = new User();
        user.userId = String.valueOf(nextId++);
        user.username = name;
        user.pwd = pwd;
        user.autoLoginStr = UUID.randomUUID().toString();
        users.put(user.userId, user);
        return user;
    }

    private boolean takeCode(String phone, String type, String code) {
        String key = phone + ":" + type;
        if (code == null || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    public User byName(String name) {
        for (User user : users.values()) {
            if (user.username.equals(name)) {
                return user;
            }
        }
        return null;
    }

    private User byPhone(String phone) {
        for (User user : users.values()) {
            if (phone != null && phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    private User byToken(String token) {
        for (User user : users.values()) {
            if (token != null && token.equals(user.oauthToken)) {
                return user;
            }
        }
        return null;
    }

    static String ok(Object data) throws JSONException {
        return new JSONObject().put("code", 1).put("msg", "").put("data", data).toString();
    }

    static String fail(int code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
