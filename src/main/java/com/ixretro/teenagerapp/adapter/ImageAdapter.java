/*
 * Supplies the home banner with one image page per loop item. Each page is a plain ImageView
 * created in code that fills its parent and centre-crops the picture. The image URL is loaded
 * through the app's ImageLoadUtil singleton using the context passed to the constructor.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.teenagerapp.entity.IndexDataBean;
import com.ixretro.teenagerapp.imgloader.ImageLoadUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<IndexDataBean.DataBean.LoopListBean, ImageAdapter.BannerViewHolder> {

    /**
     * Kept separately from the parent's context so that onBindView can hand it to ImageLoadUtil.
     */
    private Context context;

    /**
     * 构造方法，传入数据
     *
     * @param mDatas
     */
    public ImageAdapter(List<IndexDataBean.DataBean.LoopListBean> mDatas,Context context) {
        super(mDatas);
        this.context = context;
    }


    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page and cuts off any overflow instead of letterboxing
        // images with a different aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, IndexDataBean.DataBean.LoopListBean data, int position, int size) {
        // Only imageUrl is used, while position and size are ignored, so every page is bound the
        // same way.
        ImageLoadUtil.getInstance().with(context).load(data.imageUrl).into(holder.imageView);
    }


    /**
     * Keeps a direct reference to the ImageView that is the holder's root, so binding needs no
     * view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
