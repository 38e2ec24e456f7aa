package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Stream;

import static backend.BackendServer.Req;
import static backend.BackendServer.done;
import static backend.BackendServer.fail;
import static backend.BackendServer.m;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static java.util.stream.Collectors.toList;

/**
 * Series and short videos with likes (star, keyed by fileId = videoId), collects, follows of their
 * creators (monkId) and watch positions. Status fields answer 0 for yes and 1 for no, as the
 * video screens read them; counts add up every user's likes and follows.
 */
final class Videos {
    private final BackendServer s;
    private final Catalog c;

    Videos(BackendServer s) {
        this.s = s;
        this.c = s.catalog;
        s.on("GET", "video/banner", r -> ok("data", c.videoBanner.stream().map(c::video).map(v -> m("videoId",
                v.videoId, "videoType", v.videoType, "videoName", v.videoName, "videoPic", s.img(v.videoPic),
                "videoUrl", s.video(v.episodes.get(0)))).collect(toList())));
        s.on("GET", "video/list", r -> page(ofType(r).map(v -> m("videoId", v.videoId, "videoType", v.videoType,
                "videoName", v.videoName, "videoPic", s.img(v.videoPic), "videoStatus", v.videoStatus,
                "monkName", c.monk(v.monkId).monkName, "starNum", starNum(v),
                "playNum", v.playNum)).collect(toList()), r));
        // Each look at a video's details counts as a play.
        s.on("GET", "video/info", r -> {
            Catalog.Video v = c.video(r.i("videoId"));
            v.playNum++;
            return ok("data", info(v, r.u));
        });
        s.on("GET", "video/infoList", r -> page(ofType(r).map(v -> info(v, r.u)).collect(toList()), r));
        s.on("GET", "video/followList", r -> page(c.videos.stream().filter(v -> r.u.follows.contains(v.monkId))
                .map(v -> info(v, r.u)).collect(toList()), r));
        s.on("POST", "star", r -> mark(r.u.stars, c.video(r.i("fileId")).videoId, true, "已经点过赞了"));
        s.on("PUT", "star", r -> mark(r.u.stars, c.video(r.i("fileId")).videoId, false, "还没有点赞"));
        s.on("POST", "collect", r -> mark(r.u.collects, c.video(r.i("fileId")).videoId, true, "已经收藏过了"));
        s.on("PUT", "collect", r -> mark(r.u.collects, c.video(r.i("fileId")).videoId, false, "还没有收藏"));
        s.on("POST", "follow", r -> mark(r.u.follows, c.monk(r.i("monkId")).monkId, true, "已经关注过了"));
        s.on("PUT", "follow", r -> mark(r.u.follows, c.monk(r.i("monkId")).monkId, false, "还没有关注"));
        // videoNum: index of the episode; timeVaule: the position in it.
        s.on("POST", "video/record_time", r -> {
            Catalog.Video v = c.video(r.i("videoId"));
            int episode = r.i("videoNum");
            if (episode < 0 || episode >= v.episodes.size()) {
                throw fail(400, "集数不存在");
            }
            User.Watch w = new User.Watch();
            w.videoNum = episode;
            try {
                w.timeVaule = Long.parseLong(r.s("timeVaule"));
            } catch (NumberFormatException e) {
                throw fail(400, "参数timeVaule有误");
            }
            r.u.watched.put(v.videoId, w);
            return done("已记录");
        });
    }

    /** All videos, or those of the videoType asked for. */
    private Stream<Catalog.Video> ofType(Req r) {
        int type = r.i("videoType", 0);
        return c.videos.stream().filter(v -> type == 0 || v.videoType == type);
    }

    private Map<String, Object> info(Catalog.Video v, User u) {
        Catalog.Monk k = c.monk(v.monkId);
        User.Watch w = u.watched.get(v.videoId);
        int at = w == null ? 0 : w.videoNum;
        List<Object> episodes = new ArrayList<>();
        for (int i = 0; i < v.episodes.size(); i++) {
            episodes.add(m("videoNum", i + 1, "videoUrl", s.video(v.episodes.get(i)), "isChoose", 0));
        }
        return m("videoId", v.videoId, "videoType", v.videoType, "videoName", v.videoName,
                "videoPic", s.img(v.videoPic), "videoUrl", s.video(v.episodes.get(at)),
                "videoDetails", v.videoDetails, "videoStatus", v.videoStatus,
                "monkId", k.monkId, "monkName", k.monkName, "monkAvatar", s.img(k.monkAvatar),
                "starStatus", u.stars.contains(v.videoId) ? 0 : 1, "starNum", starNum(v),
                "collectStatus", u.collects.contains(v.videoId) ? 0 : 1,
                "followStatus", u.follows.contains(k.monkId) ? 0 : 1, "followNum", k.followNum + count(k.monkId, x -> x.follows),
                "videoNum", v.episodes.size(), "totalNum", v.totalNum, "tVideoNum", at,
                "timeVaule", w == null ? 0 : w.timeVaule, "serialVideoRes", episodes, "playNum", v.playNum);
    }

    /** The seed's likes and every user's. */
    private int starNum(Catalog.Video v) {
        return v.starNum + count(v.videoId, u -> u.stars);
    }

    private int count(int id, Function<User, Set<Integer>> set) {
        return (int) s.users.values().stream().filter(u -> set.apply(u).contains(id)).count();
    }

    private Object mark(Set<Integer> set, int id, boolean on, String refusal) {
        if (on ? !set.add(id) : !set.remove(id)) {
            throw fail(400, refusal);
        }
        return done(on ? "操作成功" : "已取消");
    }
}
