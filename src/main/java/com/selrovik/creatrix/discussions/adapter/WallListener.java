/*
 * Callback contract for wall post views: an implementer handles taps on a post's image, like,
 * unlike, comment, like count, delete, image viewer and gallery controls.
 */
package com.selrovik.creatrix.discussions.adapter;

import com.selrovik.creatrix.discussions.model.WallImage;
import com.selrovik.creatrix.discussions.model.WallItem;

import java.util.ArrayList;

public interface WallListener {
    public void onClickContentImage(WallItem wallItem);
    public void onClickUnLike(WallItem wallItem);
    public void onClickLike(WallItem wallItem);
    public void onClickComment(WallItem wallItem);
    public void onClickCount(String postId);
    /**
     * This overload of onClickComment also passes the item's position in the list.
     */
    public void onClickComment(WallItem item, int position);
    public void onClickDelete(String postId);
    public void onClickImageView(ArrayList<WallImage> url, int position);
    public void onClickMyGalley(WallItem wallItem);


}
