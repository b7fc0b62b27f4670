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
 * Posts are "posts" (carId, carTitle, carContent, imgs [{imgUrl}] ...) and sticky posts "topPosts"
 * (topCarId, carTitle, carContent ...). A comment or reply (CommentRequest) goes to "postComments"
 * with a new commentId and raises the post's commentNum. Share details: carType 2 is a sticky post,
 * any other a post; the share address is the post's H5 page.
 */
public class MainRoutes implements Routes {
    @Override
    public void addTo(Router router) {
        router.post("V1.8.0/genera/invitation/generaInvitationCommentOrReply", req -> comment(req, "posts", "carId"));
        router.post("V1.8.0/top/invitation/topInvitationCommentOrReply", req -> comment(req, "topPosts", "topCarId"));
        router.get("V1.8.0/share/getShareInvitationDetail/{carId}/{carType}", req -> {
            boolean sticky = "2".equals(req.param("carType"));
            JsonObject post = post(req, sticky ? "topPosts" : "posts", sticky ? "topCarId" : "carId", req.param("carId"));
            JsonObject share = new JsonObject();
            share.addProperty("carId", req.param("carId"));
            share.addProperty("carTitle", Store.str(post, "carTitle"));
            share.addProperty("carContent", Store.str(post, "carContent"));
            share.addProperty("imgUrl", Store.arr(post, "imgs").size() == 0 ? null
                    : Store.str(Store.arr(post, "imgs").get(0).getAsJsonObject(), "imgUrl"));
            share.addProperty("isSticky", sticky ? "1" : "0");
            share.addProperty("custType", "0");
            share.addProperty("shareUrl", req.baseUrl() + "h5/community/" + (sticky ? "post" : "desc")
                    + ".html?carId=" + req.param("carId"));
            return share;
        });
    }

    private static Object comment(Req req, String collection, String idField) {
        String content = req.param("commentContent");
        if (content == null || content.trim().isEmpty()) {
            throw ApiError.fail("请填写回复内容");
        }
        if (req.store().find("doctors", "userId", req.param("commentUser")) == null) {
            throw ApiError.fail("用户不存在");
        }
        JsonObject post = post(req, collection, idField, req.param("topCarId"));
        String replyTo = req.param("replyCommentId");
        if (replyTo != null && !replyTo.isEmpty() && req.store().find("postComments", "commentId", replyTo) == null) {
            throw ApiError.fail("评论不存在或已删除");
        }
        JsonObject comment = req.body().deepCopy();
        comment.remove("commentId");
        comment.addProperty("commentTime", DoctorServer.now());
        String id = req.store().insert("postComments", comment, "commentId");
        int count = post.has("commentNum") ? post.get("commentNum").getAsInt() : 0;
        post.addProperty("commentNum", count + 1);
        return Integer.valueOf(id);
    }

    private static JsonObject post(Req req, String collection, String idField, String id) {
        JsonObject post = req.store().find(collection, idField, id);
        if (post == null) {
            throw ApiError.fail("帖子不存在或已删除");
        }
        return post;
    }
}
