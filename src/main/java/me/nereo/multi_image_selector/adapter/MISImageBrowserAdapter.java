/*
 * Pages a ViewPager through a list of media items, building either a video player page or a
 * zoomable image page for each position on demand and removing it when the pager discards it. The
 * adapter keeps its own copy of the list. Because getItemPosition reports every page as gone,
 * refreshDatas and setSelectMode cause a full rebuild. A page-change listener registered in the
 * constructor releases the current video player when the user swipes. Items marked locked get a
 * reduced preview and ignore play, click and long-press input, while click and long-press events
 * on unlocked images go to listeners set by the caller.
 */
package me.nereo.multi_image_selector.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.github.piasy.biv.view.BigImageView;
import com.veldelia.video.GeneralVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.veldelia.app.R;
import me.nereo.multi_image_selector.bean.MIMediaBean;
import me.nereo.multi_image_selector.view.MISScrollViewPager;

import utils.DensityUtils;
import utils.ToastUtils;

import image.ImageLoader;
import picture.PictureService;

import picturefactory.PictureServiceFactory;

public class MISImageBrowserAdapter extends PagerAdapter {

    public interface OnVipEventListener {

    }

    private final Context mContext;
    /**
     * A private copy of the caller's list, so later changes to the caller's list do not reach the
     * pages until refreshDatas is called.
     */
    private final List<MIMediaBean> mPhotos = new ArrayList<>();
    private final PictureService mPictureService;
    private final LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private OnVipEventListener onVipEvent;
    private boolean isSelectMode = true;

    private OnItemLongClickListener onItemLongClickListener;
    private final MISScrollViewPager viewPager;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public interface OnItemLongClickListener{
        void onItemLongClick(int position, BigImageView imageView);
    }

    public MISImageBrowserAdapter(Context context, List<MIMediaBean> photos, MISScrollViewPager viewPager) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.viewPager = viewPager;
        mPictureService = PictureServiceFactory.getPictureService(mContext);
        if (photos != null) {
            mPhotos.addAll(photos);
        }

        // The listener is attached to the pager once per adapter instance, and only onPageSelected
        // does any work.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any Throwable from the player library is caught and printed, so a failed release
                // cannot break page switching.
                try{
                    //释放不是全屏的视频，所有全屏的不需要释放，否则退出全选将找不到播放视频的地方
                    JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                    if(currentJzvd!=null&&currentJzvd.currentScreen!=2){
                        JZVideoPlayer.releaseAllVideos();
                    }

                }catch (Throwable e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A null or empty list is ignored and the current pages stay. Otherwise the copy is replaced
     * and, because getItemPosition returns POSITION_NONE, every page is rebuilt.
     */
    public void refreshDatas(List<MIMediaBean> datas){
        if(datas!=null&&!datas.isEmpty()){
            mPhotos.clear();
            mPhotos.addAll(datas);
            notifyDataSetChanged();
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnVipEvent(OnVipEventListener onVipEvent) {
        this.onVipEvent = onVipEvent;
    }

    public void setSelectMode(boolean isSelectMode) {
        this.isSelectMode = isSelectMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPhotos.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes ViewPager destroy and re-instantiate every live page on
        // notifyDataSetChanged. This is how data and mode changes reach pages that are already on
        // screen.
        return POSITION_NONE;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        final MIMediaBean photo = mPhotos.get(position);
        if (photo.video) {  //视频
            // Inflated without a parent; the match-parent size is applied when the view is added
            // to the container below.
            FrameLayout view = (FrameLayout) inflater.inflate(R.layout.preview_media_item, null, false);
            GeneralVideoPlayer player = view.findViewById(R.id.video_player);
            View cover_bg = view.findViewById(R.id.cover_bg);
            // A locked video is never given a source, so the player has nothing to start, and the
            // cover stays visible over it.
            if(!photo.locked){
                cover_bg.setVisibility(View.GONE);
                player.setUp(photo.path, 0);
            }else {
                cover_bg.setVisibility(View.VISIBLE);
            }
            View video_play = view.findViewById(R.id.video_play);
            String thumbUrl = photo.thumbUrl;
            // Thumbnail choice: with no thumbUrl, the video path itself goes to ImageLoader. A
            // remote thumbUrl on a locked item is swapped for a resized URL built from the item's
            // width and height. Any other thumbUrl is used as is.
            if(TextUtils.isEmpty(thumbUrl))
                ImageLoader.display(photo.path, player.thumbImageView());
            else {
                if(photo.thumbUrl.startsWith("http")&&photo.locked) {
                    thumbUrl = ImageLoader.getResizedUrl(photo.thumbUrl,photo.width,photo.height);
                }
                ImageLoader.display(thumbUrl, player.thumbImageView());
            }
            video_play.setVisibility(photo.locked ? View.GONE : View.VISIBLE);

            // An empty listener makes the cover consume taps, so they do not reach the player
            // underneath.
            cover_bg.setOnClickListener(view1 -> {});

            //主动播放按钮
            video_play.setOnClickListener(v -> {
                if(photo.locked) return;  //未解锁不接受播放事件
                player.startVideo();
                video_play.setVisibility(View.GONE);
            });
            //视频加载
            player.setStateChangeListener(() -> {
                if(photo.locked) return; //未解锁不接受播放事件
                if (!ToastUtils.isNetworkAvailable(mContext)) {
                    video_play.setVisibility(View.VISIBLE);
                }
            });
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        } else { //图片
            // Image pages are built in code rather than inflated; the black background fills any
            // area the image does not cover.
            BigImageView imageView = new BigImageView(mContext);
            imageView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black));
            imageView.setImageViewFactory(new com.github.piasy.biv.view.ImageViewFactory());
            imageView.setProgressIndicator(new ImageProgressIndicator());
            imageView.setOnClickListener(v -> {
                if(photo.locked) return;  //未解锁不接受点击事件
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
            // Returning false for a locked item leaves the long press unconsumed. For an unlocked
            // item the press is consumed even when no listener is set.
            imageView.setOnLongClickListener(v -> {
                if(photo.locked) return false;  //未解锁，不接受长按事件
                if(onItemLongClickListener != null){
                    onItemLongClickListener.onItemLongClick(position,imageView);
                }
                return true;
            });


            boolean isRemote = !TextUtils.isEmpty(photo.path)&&(photo.path.toLowerCase().startsWith("http://")||photo.path.toLowerCase().startsWith("https://"));
            if(isRemote){
                int w = photo.width;
                int h = photo.height;
                // Missing dimensions fall back to 110 dp each, but only for building the thumbnail
                // or preview URL.
                if(w<=0){
                    w = DensityUtils.dipToPx(mContext, 110.0F); //采用默认缩略图宽高
                }
                if(h<=0){
                    h = DensityUtils.dipToPx(mContext, 110.0F);
                }
                String thumbnailUrl = ImageLoader.getThumbnailUrl(photo.path, w, h);
                //未解锁使用预览图
                if(photo.locked){
                    thumbnailUrl = ImageLoader.getResizedUrl(photo.path, w, h);
                }
                // The original path is shown when the computed URL equals parentName, or when the
                // item's own width or height is not positive. The thumbnail or preview URL is used
                // only when both dimensions are known and the URL differs. For example, a width of
                // 0 shows the original path, even though the 110 dp fallback was used to build the
                // URL.
                if(!thumbnailUrl.equals(photo.parentName)){
                    if(photo.width<=0||photo.height<=0){
                        imageView.showImage(Uri.parse(photo.path));
                    }else {
                        imageView.showImage(Uri.parse(thumbnailUrl));
                    }
                }else {
                    imageView.showImage(Uri.parse(photo.path));
                }
            }else {
                // Local items are shown from a file URI built from the path.
                imageView.showImage(Uri.fromFile(new File(photo.path)));
            }

            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // The object passed in is the page view itself, as returned by instantiateItem.
        container.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the same view it added as the
        // page key.
        return view == object;
    }



}
