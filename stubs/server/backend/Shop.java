package backend;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.Req;
import static backend.BackendServer.done;
import static backend.BackendServer.fail;
import static backend.BackendServer.find;
import static backend.BackendServer.m;
import static backend.BackendServer.now;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.BackendServer.time;
import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.stream.Collectors.toList;

/**
 * Goods, group buys, cart, addresses, orders with their (unpaid) payment, shares and gifts.
 * Prices are in cents. Cart entries are grouped by the goods' label.
 */
final class Shop {
    private final BackendServer s;
    private final Catalog c;

    Shop(BackendServer s) {
        this.s = s;
        this.c = s.catalog;
        s.on("GET", "banner", r -> ok("data", c.banners.stream()
                .map(b -> m("bannerId", b.bannerId, "bannerPic", s.img(b.bannerPic))).collect(toList())));
        s.on("GET", "goodsClass/list", r -> ok("data", c.goodsClasses));
        s.on("GET", "goodsClass/goodsList", r -> page(inClass(r.i("goodsClassId"), r.u), r));
        s.on("GET", "homePage/goodsList", r -> page(c.goods.stream()
                .filter(g -> g.recommend).map(g -> row(g, r.u)).collect(toList()), r));
        s.on("GET", "goodsNew/info", this::goodsInfo);
        s.on("GET", "goods/list", r -> page(c.groupBuys.stream().map(g -> m("goodsId", g.goodsId,
                "groupBuyId", g.groupBuyId, "goodsName", g.goodsName, "goodsPic", s.img(g.goodsPic),
                "goodsPrice", g.goodsPrice, "startTime", time(g.start), "endTime", time(g.end))).collect(toList()), r));
        s.on("GET", "goods/info", this::groupBuyInfo);
        cartRoutes();
        addressRoutes();
        orderRoutes();
        giftRoutes();
    }

    private Object goodsInfo(Req r) {
        Catalog.Goods g = c.goods(r.i("goodsId"));
        Map<String, Object> d = row(g, r.u);
        d.put("goodsPicList", pics("goodsPic", g.pics));
        d.put("videoUrl", s.video(g.videoUrl));
        d.put("afterSalesStandard", g.afterSalesStandard);
        d.put("remark", g.remark);
        d.put("specsList", g.specsList);
        d.put("goodsIntroduceList", s.imgs(g.goodsIntroduceList));
        return ok("data", d, "shoppingCartNum", r.u.cart.size());
    }

    /** Picture list entries {key: url}. */
    private List<Object> pics(String key, List<String> names) {
        return s.imgs(names).stream().map(url -> m(key, url)).collect(toList());
    }

    /** joinStatus 1 = this user has a paid order for it, 2 = the team is full, else 0. */
    private Object groupBuyInfo(Req r) {
        Catalog.GroupBuy g = c.groupBuy(r.i("goodsId"));
        return ok("data", m("goodsId", g.goodsId, "groupBuyId", g.groupBuyId, "goodsName", g.goodsName,
                "goodsPic", s.img(g.goodsPic), "picList", pics("goodsPic", g.pics), "goodsPrice", g.goodsPrice,
                "specs", g.specs, "startTime", time(g.start), "endTime", time(g.end), "joinStatus", joinStatus(g, r.u),
                "goodsIntroduceList", s.imgs(g.goodsIntroduceList), "goodsCategoryList", g.goodsCategoryList,
                "shareUrl", s.root() + "share/goods?goodsId=" + g.goodsId));
    }

    private int joinStatus(Catalog.GroupBuy g, User u) {
        int paid = 0;
        for (User x : s.users.values()) {
            for (User.Order o : x.orders) {
                if (o.groupBuyId == g.groupBuyId && o.orderStatus >= 2) {
                    if (x == u) {
                        return 1;
                    }
                    paid++;
                }
            }
        }
        return paid >= g.teamSize ? 2 : 0;
    }

    /** A top class holds the goods of all its sub-classes. */
    private List<Object> inClass(int id, User u) {
        Set<Integer> ids = new HashSet<>();
        for (Catalog.GoodsClass top : c.goodsClasses) {
            for (Catalog.GoodsClass sub : top.goodsClassList) {
                if (top.goodsClassId == id || sub.goodsClassId == id) {
                    ids.add(sub.goodsClassId);
                }
            }
        }
        if (ids.isEmpty()) {
            throw fail(404, "分类不存在");
        }
        return c.goods.stream().filter(g -> ids.contains(g.goodsClassId)).map(g -> row(g, u)).collect(toList());
    }

    private Map<String, Object> row(Catalog.Goods g, User u) {
        User.CartEntry e = entry(u, g.goodsId);
        return m("goodsId", g.goodsId, "goodsName", g.goodsName, "goodsPic", s.img(g.goodsPic),
                "grossWeightMin", g.grossWeightMin, "grossWeightMax", g.grossWeightMax,
                "netWeightMin", g.netWeightMin, "netWeightMax", g.netWeightMax,
                "sellPrice", g.sellPrice, "franchiseePrice", g.franchiseePrice, "unit", g.unit,
                "carNum", e == null ? 0 : e.carNum, "stock", g.stock, "canBuyNumber", g.canBuyNumber,
                "stepLength", g.stepLength, "singleNumber", g.singleNumber);
    }

    private User.CartEntry entry(User u, int goodsId) {
        return u.cart.stream().filter(e -> e.goodsId == goodsId).findFirst().orElse(null);
    }

    private void cartRoutes() {
        s.on("GET", "shoppingCart/list", r -> {
            Map<String, List<Object>> groups = new LinkedHashMap<>();
            for (User.CartEntry e : r.u.cart) {
                Catalog.Goods g = c.goods(e.goodsId);
                Map<String, Object> row = row(g, r.u);
                row.put("shoppingCartId", e.shoppingCartId);
                groups.computeIfAbsent(g.label, k -> new ArrayList<>()).add(row);
            }
            List<Object> data = new ArrayList<>();
            for (Map.Entry<String, List<Object>> group : groups.entrySet()) {
                data.add(m("label", group.getKey(), "goodsList", group.getValue()));
            }
            return ok("data", data);
        });
        // The cart helpers send the new count: up from an add, down from a minus (0 removes).
        s.on("POST", "shoppingCart", r -> {
            Catalog.Goods g = c.goods(r.i("goodsId"));
            int num = r.i("carNum");
            User.CartEntry e = entry(r.u, g.goodsId);
            if (num <= 0) {
                r.u.cart.remove(e);
                return done("已移出购物车");
            }
            if (num < g.canBuyNumber) {
                throw fail(400, g.canBuyNumber + g.unit + "起购");
            }
            boolean raise = e == null || num > e.carNum;
            if (raise && num > g.stock) {
                throw fail(400, "库存不足");
            }
            if (raise && g.singleNumber > 0 && num > g.singleNumber) {
                throw fail(400, "每单限购" + g.singleNumber + g.unit);
            }
            if (e == null) {
                e = new User.CartEntry();
                e.shoppingCartId = s.id();
                e.goodsId = g.goodsId;
                r.u.cart.add(e);
            }
            e.carNum = num;
            return done("已加入购物车");
        });
        s.on("PUT", "shoppingCart", r -> {
            Set<Integer> ids = ids(r.need("shoppingCartIds", "请选择要删除的商品"));
            if (!r.u.cart.removeIf(e -> ids.contains(e.shoppingCartId))) {
                throw fail(404, "购物车中没有这些商品");
            }
            return done("删除成功");
        });
    }

    private Set<Integer> ids(String list) {
        Set<Integer> ids = new HashSet<>();
        for (String id : list.split(",")) {
            if (!id.trim().isEmpty()) {
                try {
                    ids.add(Integer.parseInt(id.trim()));
                } catch (NumberFormatException e) {
                    throw fail(400, "购物车编号有误");
                }
            }
        }
        return ids;
    }

    private void addressRoutes() {
        s.on("GET", "address/list", r -> ok("data", r.u.addresses));
        // tag 0 = a default address exists (in data), 1 = none.
        s.on("GET", "address/default", r -> {
            User.Address a = r.u.addresses.stream().filter(x -> x.isoffDefault == 0).findFirst().orElse(null);
            return a == null ? ok("tag", 1) : ok("tag", 0, "data", a);
        });
        s.on("POST", "address", r -> {
            User.Address a = new User.Address();
            fill(a, r);
            a.addressId = s.id();
            r.u.addresses.add(a);
            setDefault(r.u, a, r.i("isoffDefault") == 0 || r.u.addresses.size() == 1);
            return done("保存成功");
        });
        s.on("PUT", "address", r -> {
            User.Address a = address(r.u, r.i("addressId"));
            fill(a, r);
            setDefault(r.u, a, r.i("isoffDefault") == 0);
            return done("保存成功");
        });
        s.on("PUT", "address/delete", r -> {
            User.Address a = address(r.u, r.i("addressId"));
            r.u.addresses.remove(a);
            if (a.isoffDefault == 0 && !r.u.addresses.isEmpty()) {
                r.u.addresses.get(0).isoffDefault = 0;
            }
            return done("删除成功");
        });
        s.on("PUT", "address/changeDefault", r -> {
            setDefault(r.u, address(r.u, r.i("addressId")), r.i("isoffDefault") == 0);
            return done("设置成功");
        });
    }

    private void fill(User.Address a, Req r) {
        String msg = "请填写完整的收货信息";
        String name = r.need("name", msg);
        String phone = r.need("iphone", msg);
        String city = r.need("cityname", msg);
        String address = r.need("address", msg);
        if (!phone.matches("1\\d{10}")) {
            throw fail(400, "手机号格式不正确");
        }
        a.name = name;
        a.iphone = phone;
        a.cityname = city;
        a.address = address;
    }

    private void setDefault(User u, User.Address a, boolean on) {
        if (on) {
            for (User.Address x : u.addresses) {
                x.isoffDefault = 1;
            }
        }
        a.isoffDefault = on ? 0 : 1;
    }

    private User.Address address(User u, int id) {
        return find(u.addresses, a -> a.addressId == id, "收货地址不存在");
    }

    private void orderRoutes() {
        // freightStatus 0 = the estimate is below the free-delivery price, 1 = delivery is free.
        s.on("GET", "order/checkFreight", r -> {
            address(r.u, r.i("addressId"));
            return ok("freightStatus", r.i("estimatePrice") >= c.freeFreightPrice ? 1 : 0);
        });
        s.on("POST", "pay", this::pay);
        s.on("POST", "pay/new", this::payNew);
        s.on("GET", "pay_check", r -> {
            int groupBuyId = c.groupBuy(r.i("goodsId")).groupBuyId;
            if (find(r.u.orders, o -> o.groupBuyId == groupBuyId, "订单不存在").orderStatus == 1) {
                throw fail(402, "订单未支付");
            }
            return done("支付成功");
        });
        // orderStatus "" or 0 lists every order.
        s.on("GET", "order/list", r -> page(r.u.orders.stream().filter(o -> r.i("orderStatus", 0) == 0
                || o.orderStatus == r.i("orderStatus")).collect(toList()), r));
        s.on("GET", "order/info", r -> ok("data", find(r.u.orders, o -> o.orderId == r.i("orderId"), "订单不存在")));
        // shareStatus 1 = this share earned the reward of a paid group-buy order, 0 = no reward.
        s.on("POST", "share", r -> {
            Catalog.GroupBuy g = c.groupBuy(r.i("goodsId"));
            for (User.Order o : r.u.orders) {
                if (o.groupBuyId == g.groupBuyId && o.orderStatus >= 2 && !o.shareRewarded) {
                    o.shareRewarded = true;
                    r.u.addIncome(5, g.shareReward, now());
                    return ok("data", m("shareStatus", 1));
                }
            }
            return ok("data", m("shareStatus", 0));
        });
    }

    /** Joins a running group buy; an unpaid order of the same group buy is reused. */
    private Object pay(Req r) {
        Catalog.GroupBuy g = c.groupBuy(r.i("goodsId"));
        if (r.i("groupBuyId") != g.groupBuyId) {
            throw fail(404, "拼团活动不存在");
        }
        long now = System.currentTimeMillis();
        if (now < g.start) {
            throw fail(400, "拼团尚未开始");
        }
        if (now >= g.end) {
            throw fail(400, "拼团已结束");
        }
        int join = joinStatus(g, r.u);
        if (join != 0) {
            throw fail(400, join == 1 ? "您已参团" : "已满团");
        }
        String category = r.s("goodsCategory");
        if (!g.goodsCategoryList.isEmpty() && !g.goodsCategoryList.contains(category)) {
            throw fail(400, "请选择规格");
        }
        User.Order o = r.u.orders.stream().filter(x -> x.groupBuyId == g.groupBuyId && x.orderStatus == 1)
                .findFirst().orElseGet(() -> newOrder(r.u));
        o.consignee = r.need("consignee", "请选择地址");
        o.consigneePhone = r.need("consigneePhone", "请选择地址");
        o.consigneeAddress = r.need("consigneeAddress", "请选择地址");
        o.groupBuyId = g.groupBuyId;
        o.goodsName = g.goodsName;
        o.goodsPic = s.img(g.goodsPic);
        o.goodsCategory = category;
        o.orderPrice = g.goodsPrice;
        return ok("data", prepay(o));
    }

    /** Orders the listed cart entries; they leave the cart. */
    private Object payNew(Req r) {
        Set<Integer> ids = ids(r.need("shoppingCartIds", "请选择要结算的商品"));
        List<User.CartEntry> items = r.u.cart.stream().filter(e -> ids.contains(e.shoppingCartId)).collect(toList());
        if (items.isEmpty() || items.size() != ids.size()) {
            throw fail(400, "购物车已变动，请刷新后重试");
        }
        User.Address a = address(r.u, r.i("addressId"));
        int price = 0;
        StringBuilder category = new StringBuilder();
        for (User.CartEntry e : items) {
            Catalog.Goods g = c.goods(e.goodsId);
            if (e.carNum > g.stock) {
                throw fail(400, g.goodsName + "库存不足");
            }
            price += g.sellPrice * e.carNum;
            category.append(category.length() > 0 ? "，" : "").append(g.goodsName).append("×").append(e.carNum).append(g.unit);
        }
        Catalog.Goods first = c.goods(items.get(0).goodsId);
        User.Order o = newOrder(r.u);
        o.goodsName = first.goodsName + (items.size() > 1 ? " 等" + items.size() + "件商品" : "");
        o.goodsPic = s.img(first.goodsPic);
        o.goodsCategory = category.toString();
        o.orderPrice = price;
        o.consignee = r.s("getPpl").isEmpty() ? a.name : r.s("getPpl");
        o.consigneePhone = r.s("getIphone").isEmpty() ? a.iphone : r.s("getIphone");
        o.consigneeAddress = r.s("getAddress").isEmpty() ? a.cityname + a.address : r.s("getAddress");
        o.consumerRemark = r.s("consumerRemark");
        r.u.cart.removeAll(items);
        return ok("data", prepay(o));
    }

    private User.Order newOrder(User u) {
        User.Order o = new User.Order();
        o.orderId = s.id();
        o.orderTime = now();
        o.orderNo = orderNo(o.orderTime, o.orderId);
        u.orders.add(0, o);
        return o;
    }

    /** The order time's digits followed by the id. */
    private static String orderNo(String time, int id) {
        return time.replaceAll("\\D", "") + id;
    }

    /** The fields of a WeChat app-pay request, signed as WeChat signs them (MD5 with the key). */
    private Map<String, Object> prepay(User.Order o) {
        String nonce = s.token();
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The prepayid is built here from the order number and the first eight characters of the
        // nonce, whereas in WeChat Pay an app-pay prepayid is issued by WeChat's unified-order
        // API. The signature that follows does match WeChat's app-pay rule: the six fields joined
        // in ASCII order of their keys, then "&key=" and the pay key appended, hashed with MD5 and
        // written as upper-case hex.
        o.prepayid = "wx" + o.orderNo + nonce.substring(0, 8);
        String signed = "appid=" + c.appId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + c.partnerid
                + "&prepayid=" + o.prepayid + "&timestamp=" + stamp + "&key=" + c.payKey;
        StringBuilder sign = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("MD5").digest(signed.getBytes(UTF_8))) {
                sign.append(String.format("%02X", b));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return m("partnerid", c.partnerid, "prepayid", o.prepayid, "packages", "Sign=WXPay",
                "noncestr", nonce, "timestamp", stamp, "sign", sign.toString());
    }

    private void giftRoutes() {
        s.on("GET", "giftCategory", r -> ok("data", c.giftCategories.stream().map(g -> m("giftCategoryId",
                g.giftCategoryId, "categoryName", g.categoryName)).collect(toList()), "teamPrice", r.u.incomeOf(3, 4)));
        s.on("GET", "gift/list", r -> {
            int category = c.giftCategory(r.i("giftCategory")).giftCategoryId;
            return page(c.gifts.stream().filter(g -> g.giftCategoryId == category).map(g -> m("giftId", g.giftId,
                    "giftPic", s.img(g.giftPic), "giftName", g.giftName)).collect(toList()), r);
        });
        s.on("GET", "gift/info", r -> {
            Catalog.Gift g = c.gift(r.i("giftId"));
            return ok("data", m("giftId", g.giftId, "giftName", g.giftName, "giftPic", s.img(g.giftPic),
                    "giftSpecs", g.giftSpecs, "picList", pics("giftPic", g.pics),
                    "giftIntroduceList", s.imgs(g.giftIntroduceList),
                    "teamStatus", teamStatus(r.u, g), "exchangeStatus", exchangeStatus(r.u, g)));
        });
        s.on("POST", "giftOrder", r -> {
            Catalog.Gift g = c.gift(r.i("giftId"));
            if (teamStatus(r.u, g) == 0) {
                throw fail(400, "团队收益不足");
            }
            if (exchangeStatus(r.u, g) == 0) {
                throw fail(400, g.stock > 0 ? "该档位礼品已兑换过" : "礼品已兑完");
            }
            User.GiftOrder o = new User.GiftOrder();
            o.consignee = r.need("consignee", "请选择地址");
            o.consigneePhone = r.need("consigneePhone", "请选择地址");
            o.consigneeAddress = r.need("consigneeAddress", "请选择地址");
            o.giftOrderId = s.id();
            o.orderTime = now();
            o.orderNo = orderNo(o.orderTime, o.giftOrderId);
            o.giftCategoryId = g.giftCategoryId;
            o.giftName = g.giftName;
            o.giftPic = s.img(g.giftPic);
            g.stock--;
            r.u.giftOrders.add(0, o);
            return done("兑换成功");
        });
        s.on("GET", "giftOrder", r -> ok("data", r.u.giftOrders));
        s.on("GET", "giftOrder/info", r -> ok("data",
                find(r.u.giftOrders, o -> o.giftOrderId == r.i("giftOrderId"), "兑换记录不存在")));
    }

    /** 1 when the user's team income reaches the gift's category. */
    private int teamStatus(User u, Catalog.Gift g) {
        return u.incomeOf(3, 4) >= c.giftCategory(g.giftCategoryId).price ? 1 : 0;
    }

    /** 1 when the gift is in stock and no gift of its category was exchanged yet. */
    private int exchangeStatus(User u, Catalog.Gift g) {
        return g.stock <= 0 || u.giftOrders.stream().anyMatch(o -> o.giftCategoryId == g.giftCategoryId) ? 0 : 1;
    }
}
