/*
 * Backs a RecyclerView grid of picked media from the PictureSelector library, together with an
 * "add" tile. The adapter owns its own copy of the LocalMedia list. getItemCount adds one extra
 * slot while the count is below selectMax, and isShowAddItem marks that last slot so it binds as
 * the add tile instead of a photo. Tapping the add tile calls OnItemClickListener.openPicture.
 * Tapping a photo reports its current adapter position, and its delete icon removes the item in
 * place with remove and range-change notifications.
 */
package com.ys.arowana.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.ys.arowana.R;
import com.ys.arowana.listener.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

public class PhotosListAdapter extends RecyclerView.Adapter<PhotosListAdapter.ViewHolder> {
    /**
     * These view-type values are returned by getItemViewType. Both types inflate the same
     * item_photo layout, and onBindViewHolder tells them apart.
     */
    public static final int TYPE_CAMERA = 1;//相机
    public static final int TYPE_PICTURE = 2;//照片
    public static final String TAG = "PictureSelector";
    /**
     * The adapter's own list, filled from the constructor argument. Later changes to the caller's
     * list do not reach it, and getData returns this internal instance.
     */
    private final ArrayList<LocalMedia> list = new ArrayList<>();
    /**
     * The most items allowed before the add tile disappears. getItemCount reads it on each call,
     * so a change takes effect at the next layout pass.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    private final LayoutInflater mInflater;

    /**
     * Removes an item safely from outside the adapter. A NO_POSITION or out-of-range index is
     * ignored. The range-change call refreshes the rows that shift up, so their bound positions
     * match the list again.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public ArrayList<LocalMedia> getData() {
        return list;
    }

    /**
     * Removes by index without any notify call, so the RecyclerView does not learn of the change
     * from this method. A negative index is not guarded and would throw from ArrayList.
     */
    public void remove(int index) {
        if (index < list.size()) {
            list.remove(index);
        }
    }

    public PhotosListAdapter(Context context, List<LocalMedia> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list.addAll(list);
    }

    public interface OnItemClickListener {

        void onItemClick(View v, int position);

        void openPicture();
    }


    /**
     * For example, with selectMax 9 and 3 photos there are 4 rows, the last being the add tile.
     * With 9 photos there are 9 rows and no add tile.
     */
    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_photo, parent, false);
        return new ViewHolder(view);

    }

    /**
     * 创建ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);

        }
    }

    /**
     * True only for the slot just past the last photo. The conditional gives list.size() in both
     * branches. When the list is full, no position reaches this index because getItemCount returns
     * list.size().
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    /**
     * The add tile gets the add icon, opens the picker and hides the delete icon. Every other
     * position binds the media at the same list index, which exists because those positions are
     * below list.size().
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
//加号的点击事件
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.ic_add_image);
            holder.mImg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null)
                        mItemClickListener.openPicture();
                }
            });
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            // The position is read again when the tap happens, because earlier deletions may have
            // shifted this row since it was bound.
            holder.mIvDel.setOnClickListener(v -> {
// 这里有个坑，如果价格突然有增加或删除已经选择的图片，要取当前对应的下标，不能用position，否则会有越界异常，下标不一致异常
                int removeIndex = holder.getAbsoluteAdapterPosition();
// 这里有时会出现删除不了的问题,所以要检查越界
                if (removeIndex != RecyclerView.NO_POSITION && list.size() > removeIndex) {
                    list.remove(removeIndex);
                    notifyItemRemoved(removeIndex);
                    notifyItemRangeChanged(removeIndex, list.size());
                }
            });
            LocalMedia media = list.get(position);
            int chooseModel = media.getChooseModel();
            String path = media.getAvailablePath();
            long duration = media.getDuration();
            // Video items show the duration label. Audio items show it too, with an audio icon,
            // and every other non-audio item gets the video icon.
            holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
            if (chooseModel == SelectMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ps_ic_audio, 0, 0, 0);
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ps_ic_video, 0, 0, 0);
            }
            holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            if (chooseModel == SelectMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.ps_audio_placeholder);
            } else {
                // A content URI is loaded as a Uri only when the item was neither cropped nor
                // compressed. Otherwise the available path string is passed to Glide as is.
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.mImg);
            }


            // These click handlers are attached only if a listener was set before binding. Each
            // one reports the holder's position at click time, not the bound position.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAbsoluteAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }
            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    int adapterPosition = holder.getAbsoluteAdapterPosition();
                    mItemLongClickListener.onItemLongClick(holder, adapterPosition, v);
                    return true;
                });
            }
        }


    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener mItemLongClickListener) {
        this.mItemLongClickListener = mItemLongClickListener;
    }
}
