/*
 * Shows a list of media beans in a full-screen pager, in one of two modes chosen by intent extras.
 * In select mode the user toggles items under count and video/image rules, and a horizontal
 * thumbnail strip mirrors the choice. In browse mode the screen shows a title, a dot indicator and
 * a long-press save action. onCreate reads the mode flags and then runs initViews, initEvents and
 * init in that order, because init uses the views and the pager set up by the first two.
 * selectedList, selectCount and selectedVideo stay in step through init and the select click, and
 * the result goes back to the caller as a path list or a page position.
 */
package me.nereo.multi_image_selector;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.github.piasy.biv.view.BigImageView;
import com.veldelia.app.R;
import com.veldelia.app.ui.VipEvent;
import com.veldelia.base.dlg.FcRCDlg;
import com.veldelia.base.rcv.AvcViewHolder;
import com.veldelia.base.ui.BaseActivity;
import com.veldelia.video.VideoHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.observers.DisposableObserver;

import me.nereo.multi_image_selector.adapter.MISImageBrowserAdapter;
import me.nereo.multi_image_selector.adapter.SelectedImgAdapter;
import me.nereo.multi_image_selector.bean.MIMediaBean;
import me.nereo.multi_image_selector.view.MISScrollViewPager;

import utils.CacheDirProvider;
import helper.PermissionHelper;
import util.PermissionUtils;
import utils.ToastUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import toolbar.ToolbarHelper;

import filetype.FileTypeUtils;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;

import utils.ScreenUtils;

import gif.GifDecoder;
import gif.GifEncoder;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MISImageBrowserActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Stays false until the first onVideoResume, so the resume that follows onCreate does not call
     * goOnPlayOnResume; only resumes after a pause do.
     */
    protected boolean isOnResumeded = false;

    boolean firstLoad = true;
    public static final String IMAGES = "media";
    public static final String POSITION = "position";
    /**
     * Read in onCreate with a default of true, so a caller that leaves it out gets select mode.
     */
    public static final String SELECTMODE = "select_mode";
    public static final String TITLE_PRE = "title_pre";//例如图片2/8
    /**
     * When true in browse mode, a tap on a page toggles the title bar and bottom button instead of
     * closing, and neither the dot indicator nor long-press save is set up.
     */
    public static final String BTM_SELECT_BTN_SHOW = "btmSelectBtnShow";
    public static final String WATER_MARK_TEXT = "water_mark_text";
    /**
     * Request code passed with the storage permission request in saveImage.
     */
    private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 1;


    /**
     * Either the static list held by MultiImageSelectorFragment or the list passed under IMAGES.
     * Select clicks change each bean's checked and dateTaken fields in place.
     */
    List<MIMediaBean> imagesList;
    /**
     * Current page index. init clamps it into 0..mTotal-1, and page changes and select clicks
     * later overwrite it.
     */
    private int mPosition;
    private int mTotal;
    /**
     * Upper bound on selected images, read from "max_select_count" with a default of 3; videos are
     * limited separately to one.
     */
    private int mDesireImageCount;

    private MISScrollViewPager mSvpPager;
    private TextView mSelectCount;
    private TextView btmSelectBtn;
    private View bottomBlurBackground;
    private MISImageBrowserAdapter mAdapter;
    private View titleLay;
    private TextView title;
    private MagicIndicator magicIndicator;
    private String waterMarkText;

    LinearLayout back;
    ImageView backView;
    ImageView select;

    //handle selected thumbnail list
    private RecyclerView selectedListView;
    private SelectedImgAdapter selectedImgAdapter;
    /**
     * Sorted by ascending dateTaken in init. Later selections are stamped with the current time
     * and appended, so the list order is the order shown as a number in checkmarkText.
     */
    private final ArrayList<MIMediaBean> selectedList = new ArrayList<MIMediaBean>();
    private TextView checkmarkText;

    //is current user select video
    private boolean selectedVideo = false;

    private boolean btmSelectBtnShow = false;

    /**
     * When this extra is true, init takes the static list from MultiImageSelectorFragment rather
     * than IMAGES, so both screens work on the same bean objects.
     */
    public static final String FROM_INNER_IMAGE_SELECTOR = "from_inner_image_selector";

    /**
     * Prefix for the browse-mode title, which init and onPageSelected build as "prefix n/total".
     */
    private String titlePre = "";

    //是否选择模式，false-只用于浏览，展示某一页
    private boolean isSelectMode = true;


    /**
     * Draws the part of bkg lying under view into a bitmap one eighth the size, blurs it with
     * radius 2 and sets it as the view's background. Example: a view 400x160 at left 80, top 800
     * gives a 50x20 overlay; the canvas is translated by -10,-100 after scaling by 1/8, so bitmap
     * point (80,800) lands at (0,0). Nothing happens while the view has zero width or height.
     */
    private void blur(Bitmap bkg, View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width > 0 && height > 0) {
            float radius = 2;
            final float scaleFactor = 8;
            // Shrinking by 8 blurs 64 times fewer pixels and widens the visible blur once the
            // bitmap is stretched back over the view.
            Bitmap overlay = Bitmap.createBitmap((int) (width / scaleFactor), (int) (height / scaleFactor), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(overlay);
            canvas.translate(-view.getLeft() / scaleFactor, -view.getTop() / scaleFactor);
            canvas.scale(1 / scaleFactor, 1 / scaleFactor);
            Paint paint = new Paint();
            // Bitmap filtering smooths the downscaled draw.
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(bkg, 0, 0, paint);

            overlay = StackBlur.blur(overlay, (int) radius, true);
            view.setBackgroundDrawable(new BitmapDrawable(getResources(), overlay));
        }
    }

    /**
     * Creates the thumbnail strip adapter on first use and attaches it with a horizontal layout
     * manager, so it must not run before initViews has found selectedListView. Tapping a thumbnail
     * looks the bean up in imagesList with indexOf and moves the pager there; a bean not found is
     * ignored.
     */
    private SelectedImgAdapter getSeletedImgAdapter() {
        if (selectedImgAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            selectedListView.setLayoutManager(layoutManager);

            selectedImgAdapter = new SelectedImgAdapter(this);
            selectedImgAdapter.setOnItemClickListener(new AvcViewHolder.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object t) {
                    MIMediaBean media = (MIMediaBean) t;
                    int index = imagesList.indexOf(media);
                    if (index > -1) {
                        mSvpPager.setCurrentItem(index);
                    }
                }
            });
            selectedListView.setAdapter(selectedImgAdapter);
        }

        return selectedImgAdapter;
    }

    /**
     * Reads the extras, rebuilds the selection from the beans' checked flags, clamps the position
     * and configures the pager one way for several items and another for one. With no items, no
     * adapter is set.
     */
    private void init() {
        mDesireImageCount = getIntent().getIntExtra("max_select_count", 3);
        mPosition = getIntent().getIntExtra(POSITION, 0);
        if (mPosition < 0) {
            mPosition = 0;
        }
        if (getIntent().getBooleanExtra(MISImageBrowserActivity.FROM_INNER_IMAGE_SELECTOR, false)) {
            imagesList = MultiImageSelectorFragment.IMAGE_DATA_LIST;
        } else {
            imagesList = (List<MIMediaBean>) getIntent().getSerializableExtra(IMAGES);
        }

        waterMarkText = getIntent().getStringExtra(WATER_MARK_TEXT);
        // Each checked bean is added to selectedList and counted in selectCount; any checked video
        // sets selectedVideo, which enforces the one-video rule in onClick.
        if (imagesList != null) {
            for (MIMediaBean MEDIA : imagesList) {
                if (MEDIA.checked) {
                    selectedList.add(MEDIA);
                    selectCount++;
                    if (MEDIA.video) {
                        selectedVideo = true;
                    }
                }
            }

            // Orders by ascending dateTaken. Comparing the long values rather than subtracting
            // them avoids an int overflow, and Collections.sort is stable, so equal times keep
            // their list order.
            Collections.sort(selectedList, new Comparator<MIMediaBean>() {
                @Override
                public int compare(MIMediaBean a0, MIMediaBean a1) {
                    if (a0.dateTaken == a1.dateTaken) {
                        return 0;
                    } else if (a1.dateTaken > a0.dateTaken) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
            });
        }
        mTotal = imagesList == null ? 0 : imagesList.size();
        // A position at or past mTotal is pulled back to the last page. For example, 9 with 5
        // items becomes 4.
        if (mPosition >= mTotal && mTotal > 0) {
            mPosition = mTotal - 1;
        }
        // Several items: the adapter and depth transformer are set, then the page is placed
        // without animation.
        if (mTotal > 1) {
            mAdapter = new MISImageBrowserAdapter(this, imagesList, mSvpPager);
            mSvpPager.setAdapter(mAdapter);
            mSvpPager.setPageTransformer(true, new MISDepthPageTransformer());
            mSvpPager.setCurrentItem(mPosition, false);

            // Browse mode: a tap either toggles the title bar and bottom button or closes the
            // screen, depending on btmSelectBtnShow.
            if (!isSelectMode) {
                mAdapter.setOnVipEvent(new VipEvent());
                mAdapter.setOnItemClickListener(new MISImageBrowserAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (btmSelectBtnShow) {
                            if (titleLay.getVisibility() == View.VISIBLE) {
                                titleLay.setVisibility(View.GONE);
                                btmSelectBtn.setVisibility(View.GONE);
                            } else {
                                titleLay.setVisibility(View.VISIBLE);
                                btmSelectBtn.setVisibility(View.VISIBLE);
                            }
                        } else {
                            finish();
                        }
                    }
                });
                // The dot indicator has one circle per item and is bound to the pager; long-press
                // offers a one-item action sheet whose item 0 saves that page's image.
                if (!btmSelectBtnShow) {
                    CircleNavigator c = new CircleNavigator(this);
                    c.setCircleCount(mTotal);
                    c.setRadius(10);
                    c.setCircleColor(getColour(R.color.white));
                    magicIndicator.setNavigator(c);
                    ViewPagerHelper.bind(magicIndicator, mSvpPager);

                    mAdapter.setOnItemLongClickListener(new MISImageBrowserAdapter.OnItemLongClickListener() {
                        @Override
                        public void onItemLongClick(int position, BigImageView view) {
                            new AlertView(null, null, getString(R.string.uyalo_string_cancel),
                                    new String[]{getString(R.string.uyalo_string_save_img)}, null, MISImageBrowserActivity.this,
                                    AlertView.Style.ActionSheet, new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int which) {
                                    if (which == 0) {
                                        saveImage(view);
                                    }
                                }
                            }).show();
                        }
                    });
                }
            } else {
                // Select mode: fill the strip, show the blurred bottom bar only when something is
                // selected, and highlight the current page.
                getSeletedImgAdapter().setData(selectedList);
                bottomBlurBackground.setVisibility(selectedList.isEmpty() ? View.GONE : View.VISIBLE);

                //set selection and scroll
                setSeletedIndex();
            }
        }

        // One item: here the tap and long-press handlers are installed whatever the mode, and the
        // strip is always filled.
        if (mTotal == 1) {
            mAdapter = new MISImageBrowserAdapter(this, imagesList, mSvpPager);
            mAdapter.setOnItemClickListener(new MISImageBrowserAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (btmSelectBtnShow) {
                        if (titleLay.getVisibility() == View.VISIBLE) {
                            titleLay.setVisibility(View.GONE);
                            btmSelectBtn.setVisibility(View.GONE);
                        } else {
                            titleLay.setVisibility(View.VISIBLE);
                            btmSelectBtn.setVisibility(View.VISIBLE);
                        }
                    } else {
                        finish();
                    }
                }
            });
            if (!btmSelectBtnShow) {
                mAdapter.setOnItemLongClickListener((position, view) -> new AlertView(null, null, getString(R.string.uyalo_string_cancel),
                        new String[]{getString(R.string.uyalo_string_save_img)}, null, MISImageBrowserActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int which) {
                        if (which == 0) {
                            saveImage(view);
                        }
                    }
                }).show());
            }
            mSvpPager.setAdapter(mAdapter);
            mSvpPager.setPageTransformer(true, new MISDepthPageTransformer());
            mSvpPager.setCurrentItem(mPosition, false);

            getSeletedImgAdapter().setData(selectedList);
            bottomBlurBackground.setVisibility(selectedList.isEmpty() ? View.GONE : View.VISIBLE);

            //set selection and scroll
            setSeletedIndex();
        }


        // Browse title example: titlePre "Photo", mPosition 1, mTotal 8 gives "Photo 2/8"; an
        // empty prefix still leaves a leading space.
        if (!isSelectMode) {
            title.setText(titlePre + " " + (mPosition + 1) + "/" + mTotal);
        } else {
            updateSelectBtnUI();
        }

    }

    /**
     * Every clickable view, including the cancel view found here, is routed to onClick.
     */
    private void initEvents() {
        mSvpPager.addOnPageChangeListener(this);
        select.setOnClickListener(this);
        back.setOnClickListener(this);
        mSelectCount.setOnClickListener(this);
        btmSelectBtn.setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    /**
     * In browse mode the select button and checkmark are hidden and the back icon becomes a close
     * icon. The bottom bar starts hidden until init finds a non-empty selection.
     */
    private void initViews() {
        mSvpPager = findViewById(R.id.mis_imagebrowser_svp_pager);
        select = findViewById(R.id.mis_select);
        back = findViewById(R.id.mis_back);
        backView = findViewById(R.id.mis_back_icon);
        bottomBlurBackground = findViewById(R.id.bottom_blur_background);
        mSelectCount = findViewById(R.id.mis_select_count);
        titleLay = findViewById(R.id.title_layout);
        title = findViewById(R.id.title);
        btmSelectBtn = findViewById(R.id.btm_btn);
        magicIndicator = findViewById(R.id.preview_indicator);

        selectedListView = (RecyclerView) findViewById(R.id.selected_list);
        checkmarkText = (TextView) findViewById(R.id.checkmark_text);

        ToolbarHelper.setup(this, titleLay);

        if (!this.isSelectMode) {
            select.setVisibility(View.GONE);
            checkmarkText.setVisibility(View.GONE);
            backView.setImageResource(R.drawable.uyalo_drawable_closed_x_icon);
        }
        bottomBlurBackground.setVisibility(View.GONE);
    }

    /**
     * Set by saveImage before any permission request, so the callback that runs after the grant
     * can still find the file.
     */
    String bigImageFilePath;

    /**
     * A GIF goes through the frame re-encode path only when watermark text was passed; every other
     * case hands the original file to PermissionHelper.saveFile unchanged.
     */
    private void realSaveImg() {
        if (TextUtils.isEmpty(waterMarkText)) {
            PermissionHelper.saveFile(MISImageBrowserActivity.this, bigImageFilePath, getSaveFileName(bigImageFilePath), false, "lightyear");
        } else {
            File f = new File(bigImageFilePath);
            int type = FileTypeUtils.getImageType(f);
            if (type == FileTypeUtils.TYPE_GIF) {
                saveWaterMarkGif();
            } else {
                PermissionHelper.saveFile(MISImageBrowserActivity.this, bigImageFilePath, getSaveFileName(bigImageFilePath), false, "lightyear");
            }
        }
    }

    /**
     * A null file from the view means the image has not been downloaded yet, so only a toast is
     * shown.
     */
    private void saveImage(BigImageView view) {
        File file = view.getCurrentImageFile();
        if (file == null) {
            ToastUtils.show(R.string.uyalo_string_img_not_downloaded);
            return;
        }
        bigImageFilePath = file.getAbsolutePath();

        if (PermissionUtils.hasPermission(this)) {
            realSaveImg();
        } else {
            // The callback checks the permission again because it runs whether or not the user
            // granted it.
            PermissionUtils.requestPermission(this, REQUEST_STORAGE_WRITE_ACCESS_PERMISSION, new BaseActivity.PermissionResultCallback() {
                @Override
                public void onPermissionResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
                    if (PermissionUtils.hasPermission(MISImageBrowserActivity.this)) {
                        if (!TextUtils.isEmpty(bigImageFilePath)) {
                            realSaveImg();
                        }
                    }
                }
            });
        }
    }

    /**
     * Updates the select icon and checkmark visibility, then refreshes the next-step button label.
     */
    private void setSelect(boolean isSelect) {
        if (isSelect) {
            select.setImageResource(R.drawable.uyalo_drawable_btn_selected);

            checkmarkText.setVisibility(View.VISIBLE);
        } else {
            select.setImageResource(R.drawable.uyalo_drawable_btn_unselected);
            checkmarkText.setVisibility(View.GONE);

        }
        updateSelectBtnUI();
    }

    /**
     * Highlights the current page's path in the strip. If the current bean is selected, its
     * 1-based place is shown in checkmarkText and the strip scrolls to it. Example: selectedList
     * [A,B,C] on page B shows "2" and scrolls to index 1. The scroll is posted so it runs after
     * the strip has handled its new data.
     */
    private void setSeletedIndex() {
        if (mPosition < 0) {
            return;
        }
        getSeletedImgAdapter().setSelectedMedia(imagesList.get(mPosition).path);

        int selectedIndex = selectedList.indexOf(imagesList.get(mPosition));
        if (selectedIndex >= 0) {
            checkmarkText.setText("" + (selectedIndex + 1));
            selectedListView.post(new Runnable() {
                @Override
                public void run() {
                    selectedListView.smoothScrollToPosition(selectedIndex);
                }
            });
        }

    }

    /**
     * Created once and reused for every rule message.
     */
    FcRCDlg tooLongDlg;

    /**
     * Shows a message dialog with a single OK button that only dismisses it; the cancel button is
     * hidden.
     */
    private void showTooLongDlg(String text) {
        if (tooLongDlg == null) {
            tooLongDlg = new FcRCDlg(this);
        }
        tooLongDlg.setDescText(text);
        tooLongDlg.setOkButton(getString(R.string.uyalo_string_i_know), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tooLongDlg.dismiss();
            }
        });
        tooLongDlg.hideCancelButton();
        tooLongDlg.show();
    }

    /**
     * Kept equal to selectedList.size() by init and onClick.
     */
    private int selectCount = 0;

    /**
     * The next-step button is disabled at zero. Otherwise its label is formatted with the count,
     * for example 2.
     */
    private void updateSelectBtnUI() {
        mSelectCount.setEnabled(selectCount > 0);
        mSelectCount.setText(selectCount == 0 ? getString(R.string.uyalo_string_next_step) : getString(R.string.uyalo_string_next_step_d, selectCount));
    }


    /**
     * 水印（当前直接返回原图）
     */
    private Bitmap waterMark(Bitmap source) {
        // Returns the same bitmap, so the GIF paths re-encode the frames unchanged.
        return source;
    }

    /**
     * 生成gif文件，带水印
     */
    private String waterMarkGif() {

        // Decodes bigImageFilePath frame by frame and writes a new GIF into a cache subdirectory
        // under the name from getSaveFileName. It returns the new path, or null if anything
        // throws. Each loop pass advances the decoder before reading a frame, null frames are
        // skipped, and every frame gets the delay the decoder reports.
        GifEncoder encoder = null;
        String gifPath = null;
        FileOutputStream os = null;
        try {
            File cacheDir = new File(CacheDirProvider.getCacheDir(MISImageBrowserActivity.this), "lightyear");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File f = new File(cacheDir, getSaveFileName(bigImageFilePath));
            gifPath = f.getAbsolutePath();
            os = new FileOutputStream(f);
            encoder = new GifEncoder();
            GifDecoder in = new GifDecoder();
            File mGif = new File(bigImageFilePath);
            in.read(new FileInputStream(mGif), (int) mGif.length());
            encoder.setOutput(os);
            encoder.setRepeat(0);
            encoder.setDelay(in.getDelay());

            int frameCount = in.getFrameCount();

            for (int i = 0; i < frameCount; i++) {
                in.advance();
                Bitmap frame = in.getFrame();
                if (frame != null) {
                    Bitmap toEncode = waterMark(frame);
                    encoder.addFrame(toEncode);
                }
            }
            encoder.finishEncoding();
        } catch (Throwable ex) {
            ex.printStackTrace();
            gifPath = null;
        } finally {
            if (encoder != null) {
                encoder.finishEncoding();
            }
        }
        return gifPath;
    }

    /**
     * Does the same re-encode on the io scheduler and handles the result on the main thread, with
     * a loading dialog shown before the work starts. Whether encoding succeeds or fails, a file is
     * saved: the new one on success, the original on error.
     */
    private void saveWaterMarkGif() {
        showLoadingDlg();
        addDisposableObserve(Observable.<String>create(resultCallback -> {
            GifEncoder encoder = null;
            FileOutputStream os = null;
            try {
                File cacheDir = new File(CacheDirProvider.getCacheDir(MISImageBrowserActivity.this), "lightyear");
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                File f = new File(cacheDir, getSaveFileName(bigImageFilePath));
                os = new FileOutputStream(f);

                GifDecoder in = new GifDecoder();
                File mGif = new File(bigImageFilePath);
                in.read(new FileInputStream(mGif), (int) mGif.length());

                encoder = new GifEncoder();
                encoder.setOutput(os);
                encoder.setRepeat(0);
                encoder.setDelay(in.getDelay());

                int frameCount = in.getFrameCount();

                for (int i = 0; i < frameCount; i++) {
                    in.advance();
                    Bitmap frame = in.getFrame();
                    if (frame != null) {
                        Bitmap toEncode = waterMark(frame);
                        encoder.addFrame(toEncode);
                    }
                }
                // The new path is emitted before the finally block finishes the encoder, closes
                // the stream and completes.
                resultCallback.onNext(f.getAbsolutePath());
            } catch (Throwable ex) {
                ex.printStackTrace();
                resultCallback.onError(ex);
            } finally {
                if (encoder != null) {
                    try {
                        encoder.finishEncoding();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                // Closes the output stream whether or not encoding succeeded.
                CacheDirProvider.closeQuietly(os);
                resultCallback.onComplete();
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<String>() {
            // A non-empty path saves the re-encoded file with flag true; an empty value falls back
            // to the original file with flag false.
            @Override
            public void onNext(String value) {
                if (!TextUtils.isEmpty(value)) {
                    PermissionHelper.saveFile(MISImageBrowserActivity.this, value, getSaveFileName(value), true, "lightyear");
                } else {
                    PermissionHelper.saveFile(MISImageBrowserActivity.this, bigImageFilePath, getSaveFileName(bigImageFilePath), false, "lightyear");
                }
            }

            @Override
            public void onComplete() {
                dismissLoadingDlg();
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is dismissed here as well, because on error onComplete does not reach
                // the observer.
                dismissLoadingDlg();
                PermissionHelper.saveFile(MISImageBrowserActivity.this, bigImageFilePath, getSaveFileName(bigImageFilePath), false, "lightyear");
            }
        }));
    }

    /**
     * Every exit path calls finish, so each one gets the fade-out animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.uyalo_anim_fade_in_center, R.anim.uyalo_anim_fade_out_center);

    }

    /**
     * The name depends only on the detected type: types 2 and 3 give .webp, a GIF gives .gif, and
     * anything else gives .png.
     */
    public String getSaveFileName(String path) {
        int type = FileTypeUtils.getImageType(new File(path));
        if (type == 2 || type == 3) {
            return "_fun_" + ".webp";
        } else if (type == FileTypeUtils.TYPE_GIF) {
            return "_fun_" + ".gif";
        } else {
            return "_fun_" + ".png";
        }
    }

    /**
     * Paths in selectedList order, which is the order shown by the numbered checkmarks.
     */
    ArrayList<String> getSelectetListPaths() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (MIMediaBean mediaBean : selectedList) {
            arrayList.add(mediaBean.path);
        }

        return arrayList;
    }

    /**
     * In select mode, back always returns RESULT_OK with "M_LIST", so the caller receives the
     * current selection even without confirming. In browse mode the video player may handle back
     * first, and then the video is released and the screen stays open.
     */
    @Override
    public void onBackPressed() {
        if (isSelectMode) {
            Intent data = new Intent();
            data.putStringArrayListExtra("M_LIST", getSelectetListPaths());
            setResult(RESULT_OK, data);
            finish();
        } else {
            try {
                if (JZVideoPlayer.backPress()) {
                    VideoHelper.release();
                    return;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mis_select) {
            if (mTotal == 0) {
                return;
            }
            // The modulo keeps the index inside the list; for example, pager item 7 with 5 items
            // gives 2.
            mPosition = mSvpPager.getCurrentItem() % mTotal;
            if (mPosition >= imagesList.size()) {
                return;
            }
            MIMediaBean media = imagesList.get(mPosition);
            boolean isSelect = !media.checked;

            // Rules for a new selection: at most one video, no mix of video and images, and no
            // more than mDesireImageCount images. Example: with a limit of 3 and 3 chosen, 3+1>3
            // is rejected and the dialog explains why.
            if (isSelect) {
                if (media.video) {
                    if (selectedVideo) {
                        showTooLongDlg(getString(R.string.uyalo_string_one_video_only));
                        return;
                    }
                    if (selectCount > 0) {
                        showTooLongDlg(getString(R.string.uyalo_string_video_image_confilict));
                        return;
                    }
                    selectedVideo = true;
                } else {
                    if (selectedVideo) {
                        showTooLongDlg(getString(R.string.uyalo_string_video_image_confilict));
                        return;
                    }
                    if (selectCount + 1 > mDesireImageCount) {
                        showTooLongDlg(getString(R.string.uyalo_string_msg_amount_limit, mDesireImageCount));
                        return;
                    }
                }
                // Stamping the current time keeps this bean after earlier picks when init re-sorts
                // by dateTaken.
                media.dateTaken = System.currentTimeMillis();
                selectCount++;
                selectedList.add(media);
            } else {
                // Deselecting a video clears selectedVideo, so another video or images can be
                // chosen.
                if (media.video) {
                    selectedVideo = false;
                }
                selectCount--;
                selectedList.remove(media);
            }
            // Written to the shared bean so the pager, the strip and the calling screen all see
            // the new state.
            media.checked = isSelect;
            setSelect(isSelect);

            getSeletedImgAdapter().setData(selectedList);
            bottomBlurBackground.setVisibility(selectedList.isEmpty() ? View.GONE : View.VISIBLE);

            //set selection and scroll
            setSeletedIndex();


        } else if (v.getId() == R.id.mis_back || v.getId() == R.id.cancel) {
            onBackPressed();

        } else if (v.getId() == R.id.mis_select_count) {
            Intent data = new Intent();
            data.putStringArrayListExtra("M_LIST", getSelectetListPaths());
            data.putExtra("finish", true);
            setResult(RESULT_OK, data);
            finish();
        } else if (v.getId() == R.id.btm_btn) {
            Intent data = new Intent();
            data.putExtra("select_position", mPosition);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * The mode flags are read before initViews because both initViews and init branch on them.
     */
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        ScreenUtils.setStatusBar(this);
        setContentView(R.layout.activity_mis_imagebrowser);
        isSelectMode = getIntent().getBooleanExtra(SELECTMODE, true);
        btmSelectBtnShow = getIntent().getBooleanExtra(BTM_SELECT_BTN_SHOW, false);
        titlePre = ToastUtils.orEmpty(getIntent().getStringExtra(TITLE_PRE));
        initViews();
        initEvents();
        init();
        enterFullScreen();
    }

    /**
     * Releases all videos unless the current player's currentScreen equals 2; failures from the
     * player are only printed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            JZVideoPlayer p = JZVideoPlayerManager.getCurrentJzvd();
            if (p != null) {
                if (p.currentScreen != 2) {
                    JZVideoPlayer.releaseAllVideos();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Once the pager comes to rest, the indicator is hidden 800 ms later by a runnable posted on
     * the select view.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            select.postDelayed(new Runnable() {
                @Override
                public void run() {
                    magicIndicator.setVisibility(View.GONE);
                }
            }, 800);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * The bean is looked up with the index modulo the list size. The browse title uses the raw
     * index, and select mode refreshes the strip highlight and checkmark number.
     */
    @Override
    public void onPageSelected(int index) {
        magicIndicator.setVisibility(View.GONE);
        mPosition = index;
        int publicIndex = mPosition % imagesList.size();
        MIMediaBean media = imagesList.get(publicIndex);
        setSelect(media.checked);
        if (firstLoad) {
            firstLoad = false;
        }
        if (!isSelectMode) {
            title.setText(titlePre + " " + (mPosition + 1) + "/" + mTotal);
        } else {
            setSeletedIndex();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        onVideoPause();

    }

    @Override
    protected void onResume() {

        super.onResume();

        onVideoResume();
    }


    /**
     * Each player call has its own try, so a failure in the first does not skip the second.
     */
    public void onVideoPause() {
        try {
            JZVideoPlayer.clearSavedProgress(this, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            JZVideoPlayer.goOnPlayOnPause();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * The first call only sets the flag, so playback resumes only after a real pause.
     */
    public void onVideoResume() {

        if (isOnResumeded) {
            try {
                JZVideoPlayer.goOnPlayOnResume();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        isOnResumeded = true;
    }

}
