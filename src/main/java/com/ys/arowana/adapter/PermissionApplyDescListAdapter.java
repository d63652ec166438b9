/*
 * Turns a list of Android permission names into rows that explain each permission with a title and
 * a description. The text comes from string resources picked by matching the permission constant.
 * Camera and media-images are the only permissions recognised.
 */
package com.ys.arowana.adapter;

import android.Manifest;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.ys.arowana.R;

public class PermissionApplyDescListAdapter extends BaseQuickAdapter<String, QuickViewHolder> {

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_permission_apply_desc, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder quickViewHolder, int position, String permission) {
        TextView title = quickViewHolder.getView(R.id.title);
        TextView desc = quickViewHolder.getView(R.id.desc);
        // A permission string that matches neither constant leaves both TextViews untouched.
        // Calling equals on the item means a null entry would throw.
        if (permission.equals(Manifest.permission.CAMERA)) {
            title.setText(getContext().getResources().getString(R.string.camera_permission_title));
            desc.setText(getContext().getResources().getString(R.string.camera_permission_desc));
        } else if (permission.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
            title.setText(getContext().getResources().getString(R.string.album_permission_title));
            desc.setText(getContext().getResources().getString(R.string.album_permission_desc));
        }
    }
}
