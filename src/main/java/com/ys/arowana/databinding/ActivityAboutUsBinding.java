/*
 * Declares the typed view fields of the About Us layout. The subclass constructor fills them once
 * from the mapped view array.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_about_us.xml: one field per view with an id.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    /**
     * All four fields are final and marked non-null, so once the binding exists they can be used
     * without null checks.
     */
    @NonNull
    public final android.widget.TextView checkForUpdates;

    @NonNull
    public final android.widget.TextView icpNo;

    @NonNull
    public final android.widget.TextView versionName;

    @NonNull
    public final android.widget.TextView versionNotes;

    /**
     * _localFieldCount is the number of observable fields the binding tracks. The Impl passes 0
     * because the layout has no variables.
     */
    protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView checkForUpdates
            , android.widget.TextView icpNo
            , android.widget.TextView versionName
            , android.widget.TextView versionNotes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkForUpdates = checkForUpdates;
        this.icpNo = icpNo;
        this.versionName = versionName;
        this.versionNotes = versionNotes;
    }
}
