// Stand-in for the app's REST server: what the in-app H5 pages' native side calls (comments on a post,
// share details of a post).
package doctorserver.routes;

import com.google.gson.JsonObject;

import doctorserver.ApiError;
import doctorserver.DoctorServer;
import doctorserver.Req;
import doctorserver.Router;
import doctorserver.Routes;
import doctorserver.Store;

/**
 * Works on the community's collections (CommunityRoutes): "posts" {carId, carTitle, carContent, top
 * (sticky), imgs [{trumbUrl, realUrl}] ...} and "postComments" {commentId, topCarId = the post,
 * commentUser, commentContent, replyCommentId, topCommentId, ...}. A comment or reply is stored with
 * a new commentId, which is answered; the sticky-post route takes only sticky posts. Share details
 * come from the post; the address shared is the post's H5 page.
 */
public class MainRoutes implements Routes {
    @Override
    public void addTo(Router router) {
        router.post("V1.8.0/genera/invitation/generaInvitationCommentOrReply", req -> comment(req, false));
        router.post("V1.8.0/top/invitation/topInvitationCommentOrReply", req -> comment(req, true));
        router.get("V1.8.0/share/getShareInvitationDetail/{carId}/{carType}", req -> {
            JsonObject post = post(req, req.param("carId"));
            boolean sticky = isTop(post);
            JsonObject share = new JsonObject();
            share.addProperty("carId", req.param("carId"));
            share.addProperty("carTitle", Store.str(post, "carTitle"));
            share.addProperty("carContent", Store.str(post, "carContent"));
            share.addProperty("imgUrl", Store.arr(post, "imgs").size() == 0 ? null
                    : Store.str(Store.arr(post, "imgs").get(0).getAsJsonObject(), "trumbUrl"));
            share.addProperty("isSticky", sticky ? "1" : "0");
            share.addProperty("custType", "0");
            share.addProperty("shareUrl", req.baseUrl() + "h5/community/" + (sticky ? "post" : "desc")
                    + ".html?carId=" + req.param("carId"));
            return share;
        });
    }

    private static Object comment(Req req, boolean sticky) {
        String content = req.param("commentContent");
        if (content == null || content.trim().isEmpty()) {
            throw ApiError.fail("请填写回复内容");
        }
        if (req.store().find("doctors", "userId", req.param("commentUser")) == null) {
            throw ApiError.fail("用户不存在");
        }
        JsonObject post = post(req, req.param("topCarId"));
        if (sticky && !isTop(post)) {
            throw ApiError.fail("帖子不存在或已删除");
        }
        String replyTo = req.param("replyCommentId");
        if (replyTo != null && !replyTo.isEmpty() && req.store().find("postComments", "commentId", replyTo) == null) {
            throw ApiError.fail("评论不存在或已删除");
        }
        JsonObject comment = req.body().deepCopy();
        comment.remove("commentId");
        comment.addProperty("commentTime", DoctorServer.now());
        return Integer.valueOf(req.store().insert("postComments", comment, "commentId"));
    }

    private static JsonObject post(Req req, String carId) {
        JsonObject post = req.store().find("posts", "carId", carId);
        if (post == null) {
            throw ApiError.fail("帖子不存在或已删除");
        }
        return post;
    }

    private static boolean isTop(JsonObject post) {
        return post.has("top") && post.get("top").getAsBoolean();
    }
}
