/*
 * Callbacks raised from comment and image views. Each reports an id or a list of images to the
 * host.
 */
package com.selrovik.creatrix.discussions.adapter;

import com.selrovik.creatrix.discussions.model.WallImage;

import java.util.ArrayList;

public interface CommentListener {
    void onClickDelete(String id);
    void onClickImageView(ArrayList<WallImage> image);
    void onLikeComment(String id);
    void onUnLikeComment(String id);

}
