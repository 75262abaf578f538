/*
 * Binds a list of wall posts to one shared card layout and routes taps on cards back to a
 * WallListener. getItemViewType sorts each post by its type string into plain text (0), image
 * collage (1) or link/video preview (2), and the holder constructor uses that number to look up
 * and show only the views that kind needs. The matching bind method then fills the card. Every
 * click handler reads the post from the adapter's current list at click time, so a caller that
 * changes the list must hand the new list in through one of the update methods.
 */
package com.selrovik.creatrix.discussions.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.discussions.model.MultiImage;
import com.selrovik.creatrix.discussions.model.WallImage;
import com.selrovik.creatrix.discussions.model.WallItem;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.selrovik.creatrix.support.apputility.DateManager;
import com.selrovik.creatrix.support.ui.CircleImageView;
import com.selrovik.creatrix.support.ui.MultiImageView.AsymmetricRecyclerView;
import com.selrovik.creatrix.support.ui.MultiImageView.AsymmetricRecyclerViewAdapter;
import com.selrovik.creatrix.support.ui.MultiImageView.SpacesItemDecoration;
import com.selrovik.creatrix.support.ui.RecyclerItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.telrator.linkpreview.GetLinkPreviewListener;
import com.telrator.linkpreview.LinkPreview;
import com.telrator.linkpreview.LinkUtil;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class ActivityWallAdapterAPIV1 extends RecyclerView.Adapter<ActivityWallAdapterAPIV1.AWViewHolder> {

    /**
     * Type strings matched against WallItem.getType(); an unknown string falls back to the text
     * card in both switches below.
     */
    static final String TEXT_FEED = "status";
    static final String IMAGE_FEED = "image";
    static final String LINK_FEED = "link";
    static final String VIDEO_FEED = "video";
    static final String YOUTUBE_FEED = "youtube";

    /**
     * Localised text shown in the link title and description when a link is empty or cannot be
     * parsed; loaded in onCreateViewHolder before any bind reads it.
     */
    private String invalid_url;
    /**
     * The adapter keeps the caller's list object itself rather than a copy, so edits the caller
     * makes to it are seen on the next bind or click.
     */
    private ArrayList<WallItem> dataOriginal = new ArrayList<>();
    private final WallListener listener;
    /**
     * Zone passed to DateManager for every timestamp this adapter formats.
     */
    private String timeZone;


    public ActivityWallAdapterAPIV1(WallListener listener, ArrayList<WallItem> data, String timeZone) {
        this.listener = listener;
        this.dataOriginal = data;
        this.timeZone = timeZone;
    }

    /**
     * The list passed in must already hold the changed item, because only this one position is
     * notified and then rebound from it.
     */
    public void onDataChanged(ArrayList<WallItem> dataOriginal, int position) {
        this.dataOriginal = dataOriginal;
        notifyItemChanged(position);
    }

    /**
     * The list passed in must already lack the removed item; otherwise positions after it would
     * point at the wrong posts once the removal is animated.
     */
    public void onDataDeleted(ArrayList<WallItem> dataOriginal, int position) {
        this.dataOriginal = dataOriginal;
        notifyItemRemoved(position);
    }

    @Override
    public ActivityWallAdapterAPIV1.AWViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Refreshed on every holder creation; since a holder is always created before it is bound,
        // invalid_url is set by the time any bind method runs.
        invalid_url = context.getString(R.string.invalid_url);

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cl_feed_view, parent, false);
        return new AWViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ActivityWallAdapterAPIV1.AWViewHolder viewHolder, int position) {
        // The type must be non-null, because a switch on a null String throws
        // NullPointerException.
        WallItem item = dataOriginal.get(position);
        String type = item.getType();
        switch (type) {
            case TEXT_FEED:
                viewHolder.bindTextStatus(item);
                break;
            case IMAGE_FEED:
                viewHolder.bindImageStatus(item);
                break;
            case LINK_FEED:
            case VIDEO_FEED:
                // Link and video posts share the preview card, so both reach bindLinkStatus.
                viewHolder.bindLinkStatus(item);
                break;
            default:
                viewHolder.bindTextStatus(item);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataOriginal.size();
    }

    @Override
    public int getItemViewType(int position) {

        WallItem item = dataOriginal.get(position);
        String type = item.getType();
        // These numbers must stay in step with the constructor's switch, since bindImageStatus and
        // bindLinkStatus use views that only types 1 and 2 look up.
        switch (type) {
            case TEXT_FEED:
                return 0;
            case IMAGE_FEED:
                return 1;
            case LINK_FEED:
            case VIDEO_FEED:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Holds the card's views and the post last bound to it; the optional views stay null unless
     * the view type asked for them.
     */
    public class AWViewHolder extends RecyclerView.ViewHolder {

        private Context thisContext;
        private PreferenceManager preferenceManager;

        private WallItem item;
        private ImageView delete_imageView;
        private CircleImageView profile_imageView;
        private TextView tv_user_name;
        private TextView tv_timeStamp, text_status_tv;
        private TextView likesCountText, commentsCountText;
        private AsymmetricRecyclerView multiImageView;
        private RelativeLayout attachment_view;
        private CardView link_view_ll;
        private TextView tv_link_title, tv_link_description;
        private ImageView iview_link_pic;
        private LinearLayout comment_view, like_view, master_view;
        private ImageView like_imageView;
        /**
         * Stays true for the life of the holder, so the collage's decoration and touch listener
         * are attached only once even though the holder is rebound many times.
         */
        private boolean multiImageListenersAdded;

        public AWViewHolder(View itemView, int viewType) {
            super(itemView);
            thisContext = itemView.getContext();
            // Supplies the signed-in user's id, which each bind compares with the author's id to
            // decide whether the delete icon shows.
            preferenceManager = new PreferenceManager(thisContext);

            this.delete_imageView = itemView.findViewById(R.id.delete_imageView);
            this.profile_imageView = itemView.findViewById(R.id.profile_imageView);
            this.tv_user_name = itemView.findViewById(R.id.tv_user_name);
            this.tv_timeStamp = itemView.findViewById(R.id.tv_timeStamp);
            this.text_status_tv = itemView.findViewById(R.id.text_status_tv);
            this.likesCountText = itemView.findViewById(R.id.like_count_tv);
            this.commentsCountText = itemView.findViewById(R.id.comment_count_tv);
            this.like_view = itemView.findViewById(R.id.like_view);
            this.comment_view = itemView.findViewById(R.id.comment_view);

            this.like_imageView = itemView.findViewById(R.id.like_icon_iv);
            // Type 0 looks up nothing extra, so attachment_view, multiImageView and the link views
            // remain null for text cards.
            switch (viewType) {
                case 0:
                    // do nothing
                    break;
                case 1:

                    this.master_view = itemView.findViewById(R.id.master_view);
                    this.multiImageView = itemView.findViewById(R.id.multiImageView);
                    attachment_view = itemView.findViewById(R.id.attachment_view);
                    attachment_view.setVisibility(View.VISIBLE);
                    multiImageView.setVisibility(View.VISIBLE);
                    break;
                case 2:

                    this.tv_link_title = itemView.findViewById(R.id.tv_link_title);
                    this.tv_link_description = itemView.findViewById(R.id.tv_link_description);
                    this.iview_link_pic = itemView.findViewById(R.id.iview_link_pic);
                    this.link_view_ll = itemView.findViewById(R.id.link_view_ll);
                    attachment_view = itemView.findViewById(R.id.attachment_view);
                    attachment_view.setVisibility(View.VISIBLE);
                    link_view_ll.setVisibility(View.VISIBLE);


                    link_view_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the link from the current list at click time, not from the
                            // bound item, so the browser opens the post now at this position.
                            WallItem item = dataOriginal.get(getAdapterPosition());
                            String url = item.getLink();
                            if (url == null) return;
                            if (!url.startsWith("http://") && !url.startsWith("https://"))
                                url = "http://" + url;
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            thisContext.startActivity(browserIntent);
                        }
                    });
                    break;

            }

            this.delete_imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION is returned while the holder is being removed or before layout;
                    // the click is dropped then rather than indexing the list with -1.
                    if (position == RecyclerView.NO_POSITION) return;
                    WallItem item = dataOriginal.get(position);
                    listener.onClickDelete(item.getId());
                }
            });

            comment_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    WallItem item = dataOriginal.get(position);
                    // The position goes with the item so the listener can later tell the adapter
                    // which row to refresh through onDataChanged.
                    listener.onClickComment(item, position);
                }
            });


            like_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    // The item comes from the list at this position, so the like state flipped in
                    // onLikeViewTouch is the one the adapter will show on the next bind.
                    onLikeViewTouch(dataOriginal.get(position));
                }
            });

        }

        /**
         * Fills the header, message, time and counts; text cards have no attachment, so nothing
         * else needs resetting.
         */
        void bindTextStatus(WallItem item) {
            this.item = item;

            // Glide shows a 70% size thumbnail first, then crossfades over 1000 ms into the full
            // avatar, with the gallery drawable shown while loading.
            Glide.with(thisContext)
                    .load(this.item.getFrom().getC_user_image())
                    .thumbnail(0.7f)
                    .transition(DrawableTransitionOptions.withCrossFade(1000))
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(ContextCompat.getDrawable(thisContext, R.drawable.vd_gallery)))
                    .into(this.profile_imageView);

            this.tv_user_name.setText(this.item.getFrom().getName());
            this.text_status_tv.setText(this.item.getMessage());
            // The created string is turned into a long first, then formatted for display in the
            // adapter's zone.
            this.tv_timeStamp.setText(DateManager.getUIDate(DateManager.dateStringToLong(this.item.getCreated()), timeZone));

            // A zero count hides the label entirely, so "0 likes" is never shown.
            this.likesCountText.setVisibility(this.item.getLikesCount() == 0 ? View.GONE : View.VISIBLE);
            this.commentsCountText.setVisibility(this.item.getCommentsCount() == 0 ? View.GONE : View.VISIBLE);
            // Counts above 1 take the plural string and exactly 1 the singular: 3 likes gives "3 "
            // followed by the likes string, 1 like gives "1 " followed by the like string.
            this.likesCountText.setText(String.format("%d %s",
                    this.item.getLikesCount(),
                    this.item.getLikesCount() > 1 ? this.profile_imageView.getContext().getString(R.string.likes) : this.profile_imageView.getContext().getString(R.string.like)));
            this.commentsCountText.setText(String.format("%d %s",
                    this.item.getCommentsCount(),
                    this.item.getCommentsCount() > 1 ? this.profile_imageView.getContext().getString(R.string.comments) : this.profile_imageView.getContext().getString(R.string.comment)));

            // The author id must be non-null; the comparison ignores case, so ids differing only
            // in letter case still count as the user's own post.
            if (this.item.getFrom().getId().equalsIgnoreCase(preferenceManager.getUID()))
                delete_imageView.setVisibility(View.VISIBLE);
            else delete_imageView.setVisibility(View.GONE);
        }

        /**
         * Fills the common header like the text card, then builds the preview from the post's
         * link, which is read by adapter position rather than from the item argument.
         */
        void bindLinkStatus(WallItem item) {
            this.item = item;

            Glide.with(thisContext)
                    .load(this.item.getFrom().getC_user_image())
                    .thumbnail(0.7f)
                    .transition(DrawableTransitionOptions.withCrossFade(1000))
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(ContextCompat.getDrawable(thisContext, R.drawable.vd_gallery)))
                    .into(this.profile_imageView);

            this.tv_user_name.setText(this.item.getFrom().getName());
            this.text_status_tv.setText(this.item.getMessage());
            this.tv_timeStamp.setText(DateManager.getUIDate(DateManager.dateStringToLong(this.item.getCreated()), timeZone));

            this.likesCountText.setVisibility(this.item.getLikesCount() == 0 ? View.GONE : View.VISIBLE);
            this.commentsCountText.setVisibility(this.item.getCommentsCount() == 0 ? View.GONE : View.VISIBLE);
            this.likesCountText.setText(String.format("%d %s",
                    this.item.getLikesCount(),
                    this.item.getLikesCount() > 1 ? this.profile_imageView.getContext().getString(R.string.likes) : this.profile_imageView.getContext().getString(R.string.like)));
            this.commentsCountText.setText(String.format("%d %s",
                    this.item.getCommentsCount(),
                    this.item.getCommentsCount() > 1 ? this.profile_imageView.getContext().getString(R.string.comments) : this.profile_imageView.getContext().getString(R.string.comment)));

            // A post that has only a link and no message hides the message line instead of leaving
            // a blank gap.
            text_status_tv.setVisibility(this.item.getMessage() == null ? View.GONE : View.VISIBLE);

            String url = dataOriginal.get(getAdapterPosition()).getLink();

            // A null or empty link skips any preview and shows invalid_url in both fields.
            if (url != null && !url.equals("")) {

                if (!url.startsWith("http://") && !url.startsWith("https://")) {

                    url = "http://" + url;
                }

                // Only bare YouTube home addresses match here; those get a fixed image plus the
                // stored description and link, and no network preview is fetched.
                if (checkYoutubeUrl(url)) {

                    Glide.with(thisContext).load("https://goo.gl/TPs3mj")
                            .transition(DrawableTransitionOptions.withCrossFade(1000))
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(iview_link_pic);
                    tv_link_description.setText(this.item.getDescription());
                    tv_link_title.setText(this.item.getLink());

                } else {

                    // validateURL can throw for text that is not a well-formed URI or URL; both
                    // cases are caught below and show invalid_url.
                    try {

                        if (LinkUtil.getInstance().validateURL(url)) {
                            final String finalUrl = url;
                            // Captured so the async callbacks can tell whether this holder has
                            // since been rebound to a different post.
                            final WallItem boundItem = this.item;
                            LinkUtil.getInstance().getLinkPreview(thisContext, url, new GetLinkPreviewListener() {
                                @Override
                                public void onSuccess(final LinkPreview linkPreview) {
                                    // The preview callback is posted to the main looper before it
                                    // touches views, since Android views may only be changed on
                                    // the UI thread.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // If the holder was recycled for another post while
                                            // the preview loaded, this stale result is dropped so
                                            // it cannot overwrite the newer card.
                                            if (AWViewHolder.this.item != boundItem) return;

                                            // With no preview image, a YouTube video id is pulled
                                            // from the URL and that video's default thumbnail is
                                            // loaded instead; other links keep no image.
                                            if (linkPreview.getImageFile() == null) {
                                                AppLog.info("LinkLogIF", "In null");
                                                YouTubeHelper extractor = new YouTubeHelper();
                                                String id = extractor.extractVideoIdFromUrl(finalUrl);

                                                if (id != null) {
                                                    AppLog.info("LinkLogIF_Youtube", "ID : " + id);

                                                    String youtube_imgPath = "https://img.youtube.com/vi/" + id + "/default.jpg";

                                                    AppLog.info("Youtube_Image_Path", "URL : " + youtube_imgPath);


                                                    Glide.with(thisContext)
                                                            .load(youtube_imgPath)
                                                            .transition(DrawableTransitionOptions.withCrossFade(1000))
                                                            .apply(new RequestOptions()
                                                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                                                            .into(iview_link_pic);

                                                } else {
                                                    AppLog.info("LinkLogElse", "In null Youtube");
                                                }


                                            } else {

                                                // Image present: Glide loads the preview image file
                                                // straight into the link picture.
                                                AppLog.info("LinkLogElse", "" + linkPreview.getImageFile().toString());


                                                Glide.with(thisContext)
                                                        .load(linkPreview.getImageFile())
                                                        .transition(DrawableTransitionOptions.withCrossFade(1000))
                                                        .apply(new RequestOptions()
                                                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                                                        .into(iview_link_pic);
                                            }


                                            // Title and description come from the preview in both
                                            // branches, even when no image could be found.
                                            tv_link_description.setText(linkPreview.getDescription());
                                            tv_link_title.setText(linkPreview.getTitle());


                                        }
                                    });
                                }

                                @Override
                                public void onFailed(Exception e) {
                                    // On failure the picture is cleared and both texts blanked, so
                                    // a preview left over from the holder's previous post does not
                                    // remain.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (AWViewHolder.this.item != boundItem) return;
                                            Glide.with(thisContext).clear(iview_link_pic);
                                            tv_link_description.setText("");
                                            tv_link_title.setText("");
                                        }
                                    });
                                }
                            });


                        }
                    } catch (URISyntaxException e) {
                        // Same fallback as an empty link: both fields show invalid_url.
                        e.printStackTrace();
                        this.tv_link_description.setText(invalid_url);
                        tv_link_title.setText(invalid_url);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        this.tv_link_description.setText(invalid_url);
                        tv_link_title.setText(invalid_url);
                    }
                }

            } else {
                // Reached for a null or empty link.
                tv_link_description.setText(invalid_url);
                tv_link_title.setText(invalid_url);
            }

            if (this.item.getFrom().getId().equalsIgnoreCase(preferenceManager.getUID()))
                delete_imageView.setVisibility(View.VISIBLE);
            else delete_imageView.setVisibility(View.GONE);

        }


        /**
         * Fills the common header, then builds a collage from the post's image list; each call
         * replaces the collage adapter, so old images are never shown after a rebind.
         */
        void bindImageStatus(WallItem item) {

            this.item = item;

            Glide.with(thisContext)
                    .load(this.item.getFrom().getC_user_image())
                    .thumbnail(0.7f)
                    .transition(DrawableTransitionOptions.withCrossFade(1000))
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(ContextCompat.getDrawable(thisContext, R.drawable.vd_gallery)))
                    .into(this.profile_imageView);

            this.tv_user_name.setText(this.item.getFrom().getName());
            this.text_status_tv.setText(this.item.getMessage());
            this.tv_timeStamp.setText(DateManager.getUIDate(DateManager.dateStringToLong(this.item.getCreated()), timeZone));

            this.likesCountText.setVisibility(this.item.getLikesCount() == 0 ? View.GONE : View.VISIBLE);
            this.commentsCountText.setVisibility(this.item.getCommentsCount() == 0 ? View.GONE : View.VISIBLE);
            this.likesCountText.setText(String.format("%d %s",
                    this.item.getLikesCount(),
                    this.item.getLikesCount() > 1 ? this.profile_imageView.getContext().getString(R.string.likes) : this.profile_imageView.getContext().getString(R.string.like)));
            this.commentsCountText.setText(String.format("%d %s",
                    this.item.getCommentsCount(),
                    this.item.getCommentsCount() > 1 ? this.profile_imageView.getContext().getString(R.string.comments) : this.profile_imageView.getContext().getString(R.string.comment)));

            // The image list must be non-null, since its size is read straight away.
            final ArrayList<WallImage> data = this.item.getImage();

            Integer noOfImages = data.size();

            // Three or more images give 3 columns; one, two or zero give 2. For example, 4 images
            // yield 3 columns, a 2x2 first tile and three 1x1 tiles at positions 1 to 3.
            this.multiImageView.setRequestedColumnCount((noOfImages > 1 && noOfImages != 2) ? 3 : 2);

            // Each image becomes a MultiImage carrying its span, position, URL and caption, which
            // the collage adapter lays out.
            ImageMultiCollageAdapter multiCollageAdapter = new ImageMultiCollageAdapter(prepareMultiImageUtills(data));

            this.multiImageView.setDebugging(false);
            // Spacing is converted from 3 dp to pixels for the current screen density.
            this.multiImageView.setRequestedHorizontalSpacing(AppUtils.dpToPx(thisContext, 3));
            // Without this guard each rebind would stack another decoration, widening the gaps,
            // and another touch listener, firing the image click several times per tap.
            if (!multiImageListenersAdded) {
                multiImageListenersAdded = true;
                this.multiImageView.addItemDecoration(new SpacesItemDecoration(3));
                this.multiImageView.addOnItemTouchListener(new RecyclerItemClickListener(thisContext, this.multiImageView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        AppLog.info("data", new Gson().toJson(AWViewHolder.this.item.getImage()));
                        // The images are read from the current list at tap time, because this
                        // listener outlives the post that was bound when it was added.
                        listener.onClickImageView(dataOriginal.get(getAdapterPosition()).getImage(), position);
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }

                }));
            }
            // A fresh wrapping adapter is set on every bind, which makes the collage reload for
            // the new post.
            this.multiImageView.setAdapter(new AsymmetricRecyclerViewAdapter<>(thisContext, multiImageView, multiCollageAdapter));
            multiImageView.setHasFixedSize(true);

            if (this.item.getFrom().getId().equalsIgnoreCase(preferenceManager.getUID()))
                delete_imageView.setVisibility(View.VISIBLE);
            else delete_imageView.setVisibility(View.GONE);
        }

        /**
         * Flips the like flag and tells the listener; an unlike call happens before the flag is
         * cleared and a like call after it is set, so the listener sees isLike() true either way.
         */
        void onLikeViewTouch(WallItem item) {
            this.item = item;
            if (this.item.isLike()) {
                listener.onClickUnLike(this.item);
                this.item.setLike(false);
            } else {
                this.item.setLike(true);
                listener.onClickLike(this.item);
            }
        }

        // Single image spans two columns; with three or more, the first image is a 2x2 tile.
        private List<MultiImage> prepareMultiImageUtills(ArrayList<WallImage> data) {
            List<MultiImage> mImageList = new ArrayList<>();
            final int numberImages = data.size();

            // The count is fixed before the loop, so every image falls in the same layout case;
            // the third argument is the tile's position, equal to i.
            for (int i = 0; i < numberImages; i++) {
                if (numberImages == 1) {
                    mImageList.add(new MultiImage(2, 1, 0 + i, data.get(i).getUrl(), data.get(i).getCaption()));
                } else if (numberImages == 2) {
                    mImageList.add(new MultiImage(1, 1, 0 + i, data.get(i).getUrl(), data.get(i).getCaption()));
                } else {
                    if (i == 0)
                        mImageList.add(new MultiImage(2, 2, 0, data.get(0).getUrl(), data.get(0).getCaption()));
                    else
                        mImageList.add(new MultiImage(1, 1, 0 + i, data.get(i).getUrl(), data.get(i).getCaption()));
                }
            }

            return mImageList;
        }

        boolean checkYoutubeUrl(String url) {
            return (url.equalsIgnoreCase("http://www.youtube.com")) || (url.equalsIgnoreCase("http://www.youtube.com/")) ||
                    (url.equalsIgnoreCase("https://www.youtube.com")) || (url.equalsIgnoreCase("https://www.youtube.com/")) ||
                    (url.equalsIgnoreCase("https://www.youtu.be")) || (url.equalsIgnoreCase("http://www.youtu.be")) ||
                    (url.equalsIgnoreCase("http://youtube.com")) || (url.equalsIgnoreCase("http://youtube.com/")) ||
                    (url.equalsIgnoreCase("https://youtube.com")) || (url.equalsIgnoreCase("https://youtube.com/")) ||
                    (url.equalsIgnoreCase("https://youtu.be")) || (url.equalsIgnoreCase("http://youtu.be"));

        }
    }

    /**
     * Replaces the whole list and rebinds every visible row; suited to full reloads rather than
     * single edits.
     */
    public void setnotifyDataSetChanged(ArrayList<WallItem> dataOriginal) {
        this.dataOriginal = dataOriginal;
        notifyDataSetChanged();
    }

    /**
     * The list must not be empty, as an empty one makes get(-1) throw; returns the created string
     * of the last post as stored, without formatting.
     */
    public String getlastItemTimeStamp() {
        return dataOriginal.get(getItemCount() - 1).getCreated();
    }
}
