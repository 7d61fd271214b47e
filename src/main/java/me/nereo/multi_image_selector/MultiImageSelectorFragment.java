package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.nereo.multi_image_selector.bean.MIMediaBean;
import utils.ToastUtils;

/**
 * Grid of the device's pictures (and videos, and GIFs, when asked), newest first. In multi mode
 * the corner mark picks an item (showing its pick number) and a tap opens the browser over the
 * same list, IMAGE_DATA_LIST; in single mode a tap picks the item and ends. Picks follow the
 * browser's rules: at most maxCount images, or one video alone.
 */
public class MultiImageSelectorFragment extends Fragment {

    public interface Callback {
        void onSelectionChanged(int count);

        void onSelectDone();
    }

    /** The media shown in the grid. The browser opened from here works on this list itself. */
    public static List<MIMediaBean> IMAGE_DATA_LIST = new ArrayList<>();

    private static final int REQUEST_PREVIEW = 0x1101;
    private static final int COLUMNS = 3;
    // Browser screen and extras, named here because the browser activity is referred to by name.
    private static final String BROWSER_ACTIVITY = "me.nereo.multi_image_selector.MISImageBrowserActivity";
    private static final String BROWSER_FROM_INNER = "from_inner_image_selector";
    private static final String BROWSER_POSITION = "position";
    private static final String BROWSER_RESULT_LIST = "M_LIST";
    private static final String BROWSER_RESULT_FINISH = "finish";

    private int maxCount;
    private int selectMode;
    private boolean showVideo;
    private boolean showGif;
    private final ArrayList<MIMediaBean> selectedList = new ArrayList<>();
    private MediaAdapter adapter;
    private Callback callback;
    private Disposable loadDisposable;

    static MultiImageSelectorFragment newInstance(int maxCount, int selectMode, boolean showVideo, boolean showGif) {
        MultiImageSelectorFragment fragment = new MultiImageSelectorFragment();
        Bundle args = new Bundle();
        args.putInt(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxCount);
        args.putInt(MultiImageSelectorActivity.EXTRA_SELECT_MODE, selectMode);
        args.putBoolean(MultiImageSelectorActivity.EXTRA_SHOW_VIDEO, showVideo);
        args.putBoolean(MultiImageSelectorActivity.EXTRA_SHOW_GIF, showGif);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @Override
    public void onDetach() {
        callback = null;
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        maxCount = args.getInt(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 9);
        selectMode = args.getInt(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        showVideo = args.getBoolean(MultiImageSelectorActivity.EXTRA_SHOW_VIDEO, false);
        showGif = args.getBoolean(MultiImageSelectorActivity.EXTRA_SHOW_GIF, false);
        IMAGE_DATA_LIST = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), COLUMNS));
        adapter = new MediaAdapter();
        grid.setAdapter(adapter);
        return grid;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Context appContext = requireContext().getApplicationContext();
        loadDisposable = Observable.fromCallable(() -> queryMedia(appContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    IMAGE_DATA_LIST = list;
                    selectedList.clear();
                    adapter.notifyDataSetChanged();
                    notifySelectionChanged();
                }, Throwable::printStackTrace);
    }

    @Override
    public void onDestroyView() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        super.onDestroyView();
    }

    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (MIMediaBean media : selectedList) {
            paths.add(media.path);
        }
        return paths;
    }

    public boolean isVideoSelected() {
        return !selectedList.isEmpty() && selectedList.get(0).video;
    }

    private List<MIMediaBean> queryMedia(Context context) {
        List<MIMediaBean> list = new ArrayList<>();
        StringBuilder selection = new StringBuilder();
        List<String> args = new ArrayList<>();
        selection.append("(").append(MediaStore.Files.FileColumns.MEDIA_TYPE).append("=?");
        args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        if (showVideo) {
            selection.append(" OR ").append(MediaStore.Files.FileColumns.MEDIA_TYPE).append("=?");
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        }
        selection.append(")");
        if (!showGif) {
            selection.append(" AND (").append(MediaStore.Files.FileColumns.MIME_TYPE).append(" IS NULL OR ")
                    .append(MediaStore.Files.FileColumns.MIME_TYPE).append("!=?)");
            args.add("image/gif");
        }
        String[] projection = {
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.WIDTH,
                MediaStore.Files.FileColumns.HEIGHT
        };
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                projection, selection.toString(), args.toArray(new String[0]),
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                MIMediaBean media = new MIMediaBean();
                media.path = path;
                media.displayName = cursor.getString(1);
                media.size = cursor.getLong(2);
                media.dateAdded = cursor.getLong(3);
                media.video = cursor.getInt(4) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                media.width = cursor.getInt(5);
                media.height = cursor.getInt(6);
                File parent = new File(path).getParentFile();
                media.parentName = parent != null ? parent.getName() : "";
                list.add(media);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private void onItemClick(int position) {
        MIMediaBean media = IMAGE_DATA_LIST.get(position);
        if (selectMode == MultiImageSelectorActivity.MODE_SINGLE) {
            selectedList.clear();
            media.checked = true;
            selectedList.add(media);
            if (callback != null) {
                callback.onSelectDone();
            }
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(requireContext(), BROWSER_ACTIVITY);
        intent.putExtra(BROWSER_FROM_INNER, true);
        intent.putExtra(BROWSER_POSITION, position);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxCount);
        startActivityForResult(intent, REQUEST_PREVIEW);
    }

    private void onCheckClick(int position) {
        MIMediaBean media = IMAGE_DATA_LIST.get(position);
        if (media.checked) {
            media.checked = false;
            selectedList.remove(media);
        } else {
            boolean videoSelected = isVideoSelected();
            if (media.video) {
                if (videoSelected) {
                    ToastUtils.show(getString(R.string.uyalo_string_one_video_only));
                    return;
                }
                if (!selectedList.isEmpty()) {
                    ToastUtils.show(getString(R.string.uyalo_string_video_image_confilict));
                    return;
                }
            } else {
                if (videoSelected) {
                    ToastUtils.show(getString(R.string.uyalo_string_video_image_confilict));
                    return;
                }
                if (selectedList.size() + 1 > maxCount) {
                    ToastUtils.show(getString(R.string.uyalo_string_msg_amount_limit, maxCount));
                    return;
                }
            }
            media.checked = true;
            media.dateTaken = System.currentTimeMillis();
            selectedList.add(media);
        }
        adapter.notifyDataSetChanged();
        notifySelectionChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PREVIEW || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(BROWSER_RESULT_LIST);
        if (paths != null) {
            // The browser changed the checked flags in IMAGE_DATA_LIST; its list gives the order.
            selectedList.clear();
            for (String path : paths) {
                for (MIMediaBean media : IMAGE_DATA_LIST) {
                    if (media.checked && path.equals(media.path)) {
                        selectedList.add(media);
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();
            notifySelectionChanged();
        }
        if (data.getBooleanExtra(BROWSER_RESULT_FINISH, false) && callback != null) {
            callback.onSelectDone();
        }
    }

    private void notifySelectionChanged() {
        if (callback != null) {
            callback.onSelectionChanged(selectedList.size());
        }
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** A cell as tall as it is wide. */
    private static class SquareFrameLayout extends FrameLayout {
        SquareFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private static class MediaHolder extends RecyclerView.ViewHolder {
        final FCImageView image;
        final TextView check;
        final TextView videoMark;

        MediaHolder(SquareFrameLayout cell, FCImageView image, TextView check, TextView videoMark) {
            super(cell);
            this.image = image;
            this.check = check;
            this.videoMark = videoMark;
        }
    }

    private class MediaAdapter extends RecyclerView.Adapter<MediaHolder> {

        @NonNull
        @Override
        public MediaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int gap = dp(context, 1);
            SquareFrameLayout cell = new SquareFrameLayout(context);
            RecyclerView.LayoutParams cellParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cellParams.setMargins(gap, gap, gap, gap);
            cell.setLayoutParams(cellParams);

            FCImageView image = new FCImageView(context);
            image.setBackgroundResource(R.drawable.uyalo_dra_layout_placeholder);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            TextView videoMark = new TextView(context);
            videoMark.setText("\u25B6");
            videoMark.setTextColor(Color.WHITE);
            videoMark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            FrameLayout.LayoutParams markParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM);
            markParams.setMargins(dp(context, 6), 0, 0, dp(context, 4));
            cell.addView(videoMark, markParams);

            TextView check = new TextView(context);
            check.setGravity(Gravity.CENTER);
            check.setTextColor(Color.WHITE);
            check.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            int checkSize = dp(context, 24);
            FrameLayout.LayoutParams checkParams = new FrameLayout.LayoutParams(checkSize, checkSize, Gravity.END | Gravity.TOP);
            checkParams.setMargins(0, dp(context, 6), dp(context, 6), 0);
            cell.addView(check, checkParams);

            return new MediaHolder(cell, image, check, videoMark);
        }

        @Override
        public void onBindViewHolder(@NonNull MediaHolder holder, int position) {
            MIMediaBean media = IMAGE_DATA_LIST.get(position);
            Context context = holder.itemView.getContext();
            int size = context.getResources().getDisplayMetrics().widthPixels / COLUMNS;
            ImageLoader.load(media.path, holder.image, size, size);
            holder.videoMark.setVisibility(media.video ? View.VISIBLE : View.GONE);

            if (selectMode == MultiImageSelectorActivity.MODE_SINGLE) {
                holder.check.setVisibility(View.GONE);
            } else {
                holder.check.setVisibility(View.VISIBLE);
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                int index = selectedList.indexOf(media);
                if (media.checked && index >= 0) {
                    circle.setColor(ContextCompat.getColor(context, R.color.uyalo_color_5A5ADA));
                    holder.check.setText(String.valueOf(index + 1));
                } else {
                    circle.setColor(Color.parseColor("#33000000"));
                    circle.setStroke(dp(context, 1.5f), Color.WHITE);
                    holder.check.setText("");
                }
                holder.check.setBackground(circle);
                holder.check.setOnClickListener(v -> {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onCheckClick(holder.getAdapterPosition());
                    }
                });
            }
            holder.itemView.setOnClickListener(v -> {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClick(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return IMAGE_DATA_LIST.size();
        }
    }
}
