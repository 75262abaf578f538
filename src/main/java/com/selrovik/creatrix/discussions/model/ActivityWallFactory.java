/*
 * Builds the text under a wall post that says who liked it. It works either from a bare count plus
 * a flag for the current user, or from the full liker list checked against the user id stored in
 * shared preferences.
 */
package com.selrovik.creatrix.discussions.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrovik.creatrix.R;

import java.util.ArrayList;

public class ActivityWallFactory {
    static String TAG = "CreatrixOne";
    /**
     * Works from a count: zero or less gives an empty string, and one like by the user gives the
     * you-like-this text. For example, likes=4 with isLike fills the count format with you and 3.
     * In all other cases the count is put in front of the like or likes text with no separator.
     */
    public static  String parseLike(Context context, int likes,boolean isLike){
        if (likes>0){
            if (likes==1 && isLike)

                return context.getResources().getString(R.string.you_like_this);
            else if (likes>1 && isLike)
                return String.format(context.getResources().getString(R.string.like_this_with_count),context.getResources().getString(R.string.you),(likes-1));
            else
                return likes + context.getString(likes > 1 ? R.string.like : R.string.likes);
        }else {
                return "";
        }
    }

    public static String parseLike(Context context, ArrayList<LikesData> likesList){
        // This first-to-like text is returned unchanged when the list is empty.
        String likes = context.getResources().getString(R.string.first_to_Like);

        int totalCount = likesList.size();
        boolean isLike=false;
        int otherIndex = 0;

        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("CreatrixCampus_KeyValue", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", null);
        for (int i = 0;i<totalCount;i++){
            LikesData likesData = likesList.get(i);
            // Ids are compared as strings, ignoring case. A null uid matches no entry, so isLike
            // stays false.
            if (uid!=null && uid.equalsIgnoreCase(String.valueOf(likesData.getId()))){
                isLike = true;
                // Picks a liker who is not the user. If the user is entry 0 it takes entry 1;
                // otherwise it takes entry 0, which the loop already passed without a match.
                otherIndex = (i == 0) ? 1 : 0;
                break;
            }
        }

        if (totalCount>0) {

            if (isLike) {

                if (totalCount==1){
                    likes = context.getResources().getString(R.string.you_like_this);
                }
                else  if (totalCount==2){
                    likes = String.format(context.getResources().getString(R.string.like_this_2),context.getResources().getString(R.string.you),likesList.get(otherIndex).getName());

                }
                else  if (totalCount==3){
                    likes = String.format(context.getResources().getString(R.string.like_this_2_with_one_other),context.getResources().getString(R.string.you),likesList.get(otherIndex).getName());

                }
                else  if (totalCount>3){
                    // For example, five likers including the user give you, one name and 3.
                    likes = String.format(context.getResources().getString(R.string.like_this_2_with_count),context.getResources().getString(R.string.you),likesList.get(otherIndex).getName(),(totalCount-2 ));

                }
            }
            else {
                if (totalCount==1){
                    likes = String.format(context.getResources().getString(R.string.likes_this),likesList.get(0).getName());
                }

                else if (totalCount==2){
                    likes = String.format(context.getResources().getString(R.string.like_this_one_other),likesList.get(0).getName());

                }
                else{
                    // For example, four likers without the user give the first name and 3.
                    likes = String.format(context.getResources().getString(R.string.like_this_with_count),likesList.get(0).getName(),(totalCount -1));

                }
            }

        }
        return likes;
    }
}
