/*
 * Backs a RecyclerView strip of selected media thumbnails, marking the item whose path matches
 * selectedMedia. setData replaces the list and setSelectedMedia moves the mark, and both rebind
 * every row. Each row's holder binds its item in onBindViewHolder and reports taps, together with
 * the bound item, to the click listener held by the base adapter.
 */
package me.nereo.multi_image_selector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldelia.base.rcv.AvcRecylerAdapter;
import com.veldelia.base.rcv.AvcViewHolder;
import com.veldelia.pictureservice.view.FCImageView;

import java.util.ArrayList;

import com.veldelia.app.R;
import me.nereo.multi_image_selector.bean.MIMediaBean;

import image.ImageLoader;

public class SelectedImgAdapter extends AvcRecylerAdapter {
    private final ArrayList<MIMediaBean> mMedia = new ArrayList<>();
    private final Context mContext;
    private final LayoutInflater mInflater;
    private String selectedMedia;

    public SelectedImgAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the live internal list, so changes made through it are not shown until a notify
     * call.
     */
    public ArrayList<MIMediaBean> getData() {
        return mMedia;
    }

    public MIMediaBean getItem(int position) {
        return mMedia.get(position);
    }

    @Override
    public int getItemCount() {
        return mMedia.size();
    }

    /**
     * A null or empty argument leaves the strip empty. Otherwise the caller's items are copied
     * into the adapter's own list rather than the list being kept.
     */
    public void setData(ArrayList<MIMediaBean> data) {
        mMedia.clear();
        if (data != null && data.size() > 0) {
            mMedia.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Matched against each item's path with equals, so the mark needs an exact string match;
     * passing null clears the mark from every row.
     */
    public void setSelectedMedia(String path){
        selectedMedia = path;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AvcViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(position);
    }

    @Override
    public AvcViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = mInflater.inflate(R.layout.list_item_selected_img, viewGroup, false);
        return new SelectedImgViewHolder(v);
    }

    class SelectedImgViewHolder extends AvcViewHolder implements View.OnClickListener {
        FCImageView image;
        MIMediaBean media;
        View selectedMark;

        public SelectedImgViewHolder(View itemView) {
            super(itemView);
            image = (FCImageView)itemView.findViewById(R.id.img);
            selectedMark = itemView.findViewById(R.id.selected_img);
            setOnClickListener(this);
        }

        @Override
        public void bindData(int position) {
            media = SelectedImgAdapter.this.getItem(position);
            if(media.path.equals(selectedMedia)){
                selectedMark.setVisibility(View.VISIBLE);
            }else {
                selectedMark.setVisibility(View.GONE);
            }
            // Thumbnails are requested at 60 dp square, converted to pixels through the base
            // adapter's dp2px.
            ImageLoader.displayThumb(media.path, SelectedImgAdapter.this.dp2px(60.0F), SelectedImgAdapter.this.dp2px(60.0F), image, null);
        }

        @Override
        public void onClick(View v) {
            if(onItemClickListener!=null){
                // getAdapterPosition gives the row's current position, which can differ from the
                // position used at bind time after the list changes.
                onItemClickListener.onItemClick(getAdapterPosition(), media);
            }
        }
    }
}
