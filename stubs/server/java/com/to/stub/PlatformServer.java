package com.to.stub;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * STAND-IN for the game platform behind the channel adapter VELTAREL (api.game-platform.example),
 * which can't be had here. It answers index.php?r=... with {"code":1,"message":"",
 * "result":{...}}; any other code is a refusal whose message the client shows. Users (auto
 * registered at their first authorization) and orders live in memory. Orders stay unpaid until
 * the SDK server's order naming them in callback_info is paid (markPaid).
 */
public class PlatformServer implements StubServer.Host {

    public static class User {
        public String username, password, gameUserId, accessToken;
    }

    public static class Order {
        public String orderNo, exOrderNo, notifyUrl, player, server, remark, desc, ext, gameUserId;
        public double amount;
        public boolean paid;
    }

    /** username -> user. */
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** Every request as it came: its parameters, "r" naming the route. */
    public final List<Map<String, String>> requests = new ArrayList<>();
    private int nextId = 50001;
    /** A route ("r") that a test has refused: its answer gets code 0 but keeps its result. */
    public String refused;

    @Override
    public String handle(String path, Map<String, String> p) {
        if (!"/index.php".equals(path)) {
            return null;
        }
        requests.add(p);
        try {
            String answer = route(String.valueOf(p.get("r")), p);
            return answer != null && String.valueOf(p.get("r")).equals(refused)
                    ? new JSONObject(answer).put("code", 0).put("message", "已拒绝").toString() : answer;
        } catch (JSONException | RuntimeException e) {
            return fail("参数错误：" + e.getMessage());
        }
    }

    private String route(String r, Map<String, String> p) throws JSONException {
        switch (r) {
            case "game/setting":
                if (isEmpty(p.get("game_id")) || isEmpty(p.get("package_id"))) {
                    return fail("游戏参数错误");
                }
                return ok(new JSONObject().put("game_id", p.get("game_id")).put("package_id", p.get("package_id")));
            case "auth/Authorize": {
                User user = users.get(p.get("username"));
                boolean isNew = user == null;
                if (isNew) {
                    if (isEmpty(p.get("username")) || !"true".equals(p.get("auto_register"))) {
                        return fail("账号不存在");
                    }
                    user = new User();
                    user.username = p.get("username");
                    user.password = p.get("password");
                    user.gameUserId = String.valueOf(nextId++);
                    users.put(user.username, user);
                } else if (!user.password.equals(p.get("password"))) {
                    return fail("密码错误");
                }
                user.accessToken = UUID.randomUUID().toString();
                return ok(new JSONObject().put("access_token", user.accessToken)
                        .put("gameuserid", user.gameUserId).put("is_new", isNew ? 1 : 0));
            }
            case "order/create": {
                User user = byToken(p.get("access_token"));
                if (user == null) {
                    return fail("登录已失效，请重新登录");
                }
                Order order = new Order();
                order.amount = Double.parseDouble(p.get("amount"));
                if (order.amount <= 0) {
                    return fail("金额错误");
                }
                order.orderNo = "P" + System.currentTimeMillis() + orders.size();
                order.exOrderNo = p.get("exorderno");
                order.notifyUrl = p.get("notifyurl");
                order.player = p.get("player");
                order.server = p.get("server");
                order.remark = p.get("remark");
                order.desc = p.get("desc");
                order.ext = p.get("EXT");
                order.gameUserId = user.gameUserId;
                orders.put(order.orderNo, order);
                return ok(new JSONObject().put("order_no", order.orderNo));
            }
            case "order/check": {
                User user = byToken(p.get("access_token"));
                Order order = orders.get(p.get("order_no"));
                if (user == null || order == null || !order.gameUserId.equals(user.gameUserId)) {
                    return fail("订单不存在");
                }
                if (!order.paid) {
                    return fail("订单未支付");
                }
                return ok(new JSONObject().put("order_no", order.orderNo).put("exorderno", order.exOrderNo)
                        .put("amount", order.amount).put("gameuserid", order.gameUserId));
            }
            default:
                return null;
        }
    }

    /** Told by the SDK server when its order naming this one in callback_info is paid. */
    public synchronized void markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order != null) {
            order.paid = true;
        }
    }

    private User byToken(String token) {
        for (User user : users.values()) {
            if (token != null && token.equals(user.accessToken)) {
                return user;
            }
        }
        return null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String ok(JSONObject result) throws JSONException {
        return new JSONObject().put("code", 1).put("message", "").put("result", result).toString();
    }

    static String fail(String message) {
        try {
            return new JSONObject().put("code", 0).put("message", message).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
