package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One signed-in user's state, kept in memory. The public fields of the nested records carry the
 * names the app's beans read, so the records are sent as they are; transient fields stay inside.
 */
public class User {
    public final int consumerId;
    public final String code, token;
    public String consumerName, consumerAvatar;
    public final List<Address> addresses = new ArrayList<>();
    public final List<CartEntry> cart = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<GiftOrder> giftOrders = new ArrayList<>();
    public final List<Income> incomes = new ArrayList<>();
    public final List<CashOut> cashOuts = new ArrayList<>();
    public final List<Catalog.Member> team = new ArrayList<>();
    public final Set<Integer> stars = new HashSet<>();
    public final Set<Integer> collects = new HashSet<>();
    public final Set<Integer> follows = new HashSet<>();
    public final Set<Integer> tasksDone = new HashSet<>();
    public final Map<Integer, Watch> watched = new HashMap<>();

    User(int consumerId, String code, String token) {
        this.consumerId = consumerId;
        this.code = code;
        this.token = token;
    }

    /** isoffDefault 0 = the default address. */
    public static class Address {
        public int addressId;
        public String name, iphone, cityname, address;
        public int isoffDefault = 1;
    }

    public static class CartEntry {
        public int shoppingCartId, goodsId, carNum;
    }

    /**
     * orderStatus: 1 unpaid (every order the stand-in makes), 2 paid / joined, 3 group complete,
     * 4 rewarded. Only a test sets it above 1. groupBuyId 0 = an order made from the cart.
     */
    public static class Order {
        public int orderId, orderStatus = 1, orderPrice, orderCompensate, orderRefund;
        public String orderNo, orderTime, goodsName, goodsPic, goodsCategory, consignee, consigneePhone;
        public String consigneeAddress, expressCompany = "", expressNo = "", compensateTime = "", refundTime = "";
        public transient int groupBuyId;
        public transient String consumerRemark, prepayid;
        public transient boolean shareRewarded;
    }

    public static class GiftOrder {
        public int giftOrderId;
        public String orderNo, giftName, giftPic, orderTime, consignee, consigneePhone;
        public String consigneeAddress, expressCompany = "", expressNo = "";
        public transient int giftCategoryId;
    }

    /** incomeType 1 task, 2 sign-in, 3 team, 4 team leader, 5 share. */
    public static class Income {
        public int incomeType, incomePrice;
        public String createTime;
    }

    /** examineStatus 0 = under review. */
    public static class CashOut {
        public int cashOutPrice, examineStatus;
        public String createTime;
    }

    /** videoNum: index of the episode last watched; timeVaule: position in it. */
    public static class Watch {
        public int videoNum;
        public long timeVaule;
    }

    int incomeOf(int... types) {
        int sum = 0;
        for (Income i : incomes) {
            for (int t : types) {
                if (i.incomeType == t) {
                    sum += i.incomePrice;
                }
            }
        }
        return sum;
    }

    int totalIncome() {
        return incomeOf(1, 2, 3, 4, 5);
    }

    int balance() {
        int out = 0;
        for (CashOut c : cashOuts) {
            out += c.cashOutPrice;
        }
        return totalIncome() - out;
    }

    void addIncome(int type, int price, String time) {
        Income i = new Income();
        i.incomeType = type;
        i.incomePrice = price;
        i.createTime = time;
        incomes.add(0, i);
    }
}
