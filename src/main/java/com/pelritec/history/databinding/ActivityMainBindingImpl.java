/*
 * Binds the main screen's layout to ten child views and stores a HistoryViewModel. The public
 * constructor has mapBindings gather views into an 11-slot array. The private constructor then
 * casts each slot and passes the views to the superclass, attaches this binding to root and calls
 * invalidateAll. mDirtyFlags, read and written under the instance lock, is the state that
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears. No view is written from
 * the view model here.
 */
package com.pelritec.history.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelritec.history.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view ID to its slot in the bindings array. Slots run from 1 to 10, and
        // slot 0 is kept for the top ConstraintLayout, so mapBindings is asked for 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgIV, 1);
        sViewsWithIds.put(R.id.history, 2);
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.randomTitleTv, 4);
        sViewsWithIds.put(R.id.randomMonarch, 5);
        sViewsWithIds.put(R.id.random_question, 6);
        sViewsWithIds.put(R.id.random_question_status, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.editEt, 9);
        sViewsWithIds.put(R.id.searchIcon, 10);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot set in sViewsWithIds: editEt maps to 9, so bindings[9] is
        // cast to EditText, and a mismatch throws ClassCastException. The 0 is the observed local
        // field count, which leaves onFieldChange nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (com.pelritec.history.view.HistoryView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pelritec.history.view.WaterProgress) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            );
        // Clears the tag on the slot-0 layout before setRootTag links root to this binding.
        // invalidateAll then marks it dirty and schedules the first executeBindings.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings resets
                // the flags to 0.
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
        // Only variable ID 1 is routed to setViewModel, and its value is cast to HistoryViewModel.
        // Any other ID returns false with nothing stored.
        if (1 == variableId) {
            setViewModel((com.pelritec.history.vm.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelritec.history.vm.HistoryViewModel ViewModel) {
        // Only stores the model; mDirtyFlags is not touched and no rebind is requested by this
        // call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
