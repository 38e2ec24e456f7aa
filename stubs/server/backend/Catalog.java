package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static backend.BackendServer.find;

/**
 * The stand-in's catalogue, read once from /backend/seed.json. Picture and video fields hold file
 * names; the server turns them into URLs of its own. Fields are public so that a test may change them.
 */
public class Catalog {
    public String appId, partnerid, payKey;
    public int freeFreightPrice;
    public List<AppVersion> appVersion;
    public CustomerService customerService;
    public List<Banner> banners;
    public List<GoodsClass> goodsClasses;
    public List<Goods> goods;
    public List<GroupBuy> groupBuys;
    public List<GiftCategory> giftCategories;
    public List<Gift> gifts;
    public List<Monk> monks;
    public List<Video> videos;
    public List<Integer> videoBanner;
    public List<String> sharePics;
    public List<Task> tasks;
    public NewUser newUser;

    public static class AppVersion {
        public String versdionType, downloadHarf;
        public int versionNumber;
    }

    public static class CustomerService {
        public String qq, workTime;
    }

    public static class Banner {
        public int bannerId;
        public String bannerPic;
    }

    public static class GoodsClass {
        public int goodsClassId;
        public String goodsClassName;
        public List<GoodsClass> goodsClassList;
    }

    public static class Goods {
        public int goodsId, goodsClassId, sellPrice, franchiseePrice, stock, canBuyNumber, stepLength, singleNumber;
        public int grossWeightMin, grossWeightMax, netWeightMin, netWeightMax;
        public String label, goodsName, goodsPic, videoUrl, unit, afterSalesStandard, remark;
        public boolean recommend;
        public List<String> pics, goodsIntroduceList;
        public List<Spec> specsList;
    }

    public static class Spec {
        public String title, value;
    }

    /** A group-buy offer; startHours/endHours are counted from the server's start. */
    public static class GroupBuy {
        public int groupBuyId, goodsId, goodsPrice, teamSize, shareReward, startHours, endHours;
        public String goodsName, goodsPic, specs;
        public List<String> pics, goodsCategoryList, goodsIntroduceList;
        public long start, end;
    }

    /** price: the team income (cents) needed to exchange a gift of this category. */
    public static class GiftCategory {
        public int giftCategoryId, price;
        public String categoryName;
    }

    public static class Gift {
        public int giftId, giftCategoryId, stock;
        public String giftName, giftPic, giftSpecs;
        public List<String> pics, giftIntroduceList;
    }

    public static class Monk {
        public int monkId, followNum;
        public String monkName, monkAvatar;
    }

    /** videoType 1 = series, 2 = short video (one episode); videoStatus 1 = still running. */
    public static class Video {
        public int videoId, videoType, monkId, videoStatus, totalNum, starNum, playNum;
        public String videoName, videoPic, videoDetails;
        public List<String> episodes;
    }

    public static class Task {
        public int taskId, reward;
        public String taskName;
    }

    /** What every new user starts with: income records and the team members behind them. */
    public static class NewUser {
        public List<User.Income> incomes;
        public List<Member> team;
    }

    public static class Member {
        public String consumerName, consumerAvatar;
        public int price, newConsumerStatus;
    }

    static Catalog load() {
        try (Reader in = new InputStreamReader(Catalog.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            Catalog c = new Gson().fromJson(in, Catalog.class);
            long now = System.currentTimeMillis();
            for (GroupBuy g : c.groupBuys) {
                g.start = now + g.startHours * 3600_000L;
                g.end = now + g.endHours * 3600_000L;
            }
            return c;
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not on the classpath at /backend/seed.json", e);
        }
    }

    Goods goods(int id) {
        return find(goods, g -> g.goodsId == id, "商品不存在");
    }

    GroupBuy groupBuy(int goodsId) {
        return find(groupBuys, g -> g.goodsId == goodsId, "拼团商品不存在");
    }

    Gift gift(int id) {
        return find(gifts, g -> g.giftId == id, "礼品不存在");
    }

    GiftCategory giftCategory(int id) {
        return find(giftCategories, g -> g.giftCategoryId == id, "礼品分类不存在");
    }

    Video video(int id) {
        return find(videos, v -> v.videoId == id, "视频不存在");
    }

    Monk monk(int id) {
        return find(monks, m -> m.monkId == id, "作者不存在");
    }
}
