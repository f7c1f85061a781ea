/*
 * Concrete binding for the person-detail layout. The public constructor has mapBindings collect
 * the fifteen ID'd views plus the root into a 16-slot array. The private constructor casts each
 * slot for the superclass and keeps slot 0 as mboundView0. It then attaches itself to root and
 * requests a first rebind. A single dirty-flag word, guarded by the instance lock, links
 * invalidateAll, hasPendingBindings and executeBindings. setViewModel only records the model.
 */
package com.pelritec.history.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelritec.history.R;

public class ActivityPersonDetailBindingImpl extends ActivityPersonDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 15 with slot 0 kept for the root ConstraintLayout, so mapBindings is
        // asked for 16 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerCl, 1);
        sViewsWithIds.put(R.id.monarchTv, 2);
        sViewsWithIds.put(R.id.monarchH5Tv, 3);
        sViewsWithIds.put(R.id.timeTv, 4);
        sViewsWithIds.put(R.id.detailTv, 5);
        sViewsWithIds.put(R.id.learningProgressTv, 6);
        sViewsWithIds.put(R.id.learningProgressScheduleTv, 7);
        sViewsWithIds.put(R.id.upToStandardTv, 8);
        sViewsWithIds.put(R.id.learningProgressPb, 9);
        sViewsWithIds.put(R.id.playerBg, 10);
        sViewsWithIds.put(R.id.player, 11);
        sViewsWithIds.put(R.id.back, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.briefBiographyLL, 14);
        sViewsWithIds.put(R.id.loading, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPersonDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPersonDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order. back comes first but
        // sits in slot 12, so bindings[12] is cast to ImageView. A wrong index throws
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 has no entry in sViewsWithIds. It holds the top ConstraintLayout, kept privately
        // because the superclass has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links root to this binding, and invalidateAll then schedules the first
        // executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 1 is accepted, and its value is cast to PersonDetailModel, so any other
        // type throws ClassCastException. Other IDs return false with nothing stored.
        if (1 == variableId) {
            setViewModel((com.pelritec.history.vm.PersonDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelritec.history.vm.PersonDetailModel ViewModel) {
        // Assigns the model without changing mDirtyFlags or calling requestRebind, so this call
        // schedules no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever dirties this binding. With 0 local fields
        // there is none to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to 0 under the lock makes hasPendingBindings false afterwards; no
        // view is updated here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
