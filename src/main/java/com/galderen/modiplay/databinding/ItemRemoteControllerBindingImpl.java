/*
 * Connects the remote controller item views to their binding fields. Like the protocol row, it
 * declares no variables, so its binding pass only resets the dirty flags. The constructor maps
 * four slots, passes them to the superclass in parameter order, clears the card's tag and requests
 * a first rebind.
 */
package com.galderen.modiplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galderen.modiplay.R;

public class ItemRemoteControllerBindingImpl extends ItemRemoteControllerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card root takes slot 0; the image, title and description take slots 1 to 3.
        sViewsWithIds.put(R.id.imageview_remote_controller, 1);
        sViewsWithIds.put(R.id.textview_controller_title, 2);
        sViewsWithIds.put(R.id.textview_controller_description, 3);
    }

    public ItemRemoteControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRemoteControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (description) comes before slot 2 (title) because the superclass lists the
        // description parameter first.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag left on the root during mapping; setRootTag then marks the root
        // as owned by this binding.
        this.cardviewRemoteController.setTag(null);
        setRootTag(root);
        // Runs last, after every field including mDirtyFlags is initialised, so the pending flag
        // is set to 0x1 instead of the all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the same lock as invalidateAll keeps
            // hasPendingBindings accurate once the pass finishes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
