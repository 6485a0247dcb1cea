/*
 * Keeps a scan result row in step with a ScanListViewModel through three LiveData values: the MAC
 * address, the device name and a loading flag. Setting the view model, or a change in any observed
 * LiveData, raises a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits, re-reads only the affected LiveData, re-registers their observers in slots 0
 * to 2, and updates the matching views. Bits 0x10 (invalidate) and 0x8 (view model) refresh all
 * three views, while bits 0x1, 0x2 and 0x4 refresh only the address, the indicator or the name.
 */
package com.galderen.modiplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemScanModulesBindingImpl extends ItemScanModulesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, the views are located through their binding tags, giving four slots:
        // root, indicator, name and address.
        sViewsWithIds = null;
    }

    public ItemScanModulesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemScanModulesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three LiveData observer slots that onFieldChange and
        // executeBindings use.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that were used to locate each view, so they are not left on the
        // views after mapping.
        this.constraintlayoutScanModulesParentLayout.setTag(null);
        this.loadingIndicator.setTag(null);
        this.textviewModuleAddress.setTag(null);
        this.textviewModuleName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate bit. Every mask in executeBindings includes it, so a full
                // invalidate refreshes all three views.
                mDirtyFlags = 0x10L;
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
        // Id 3 is the only variable this binding accepts. Any other id returns false so the caller
        // can tell the variable is not in this layout.
        if (3 == variableId) {
            setViewModel((com.galderen.modiplay.ui.scan.ScanListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galderen.modiplay.ui.scan.ScanListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of every refresh mask, so a new view model, including null, causes all
            // three LiveData values to be re-read on the next pass.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property listeners using the same id 3 that setVariable maps to this setter.
        notifyPropertyChanged(3);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // are merged into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is the address, 1 the loading
        // flag and 2 the name. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveScanResultMacAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLiveIsActiveLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLiveScanResultName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveScanResultMacAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLiveScanResultMacAddress, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the address dirty. Returning true asks the
        // base class to schedule a rebind; false leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveIsActiveLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLiveIsActiveLoading, int fieldId) {
        // Marks the loading flag dirty under the same fieldId 0 rule, which affects only the 0x1a
        // block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveScanResultName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLiveScanResultName, int fieldId) {
        // Marks the name dirty under the same fieldId 0 rule, which affects only the 0x1c block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Works on a snapshot so that changes arriving during this pass set new bits for the
            // next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLiveScanResultMacAddressGetValue = null;
        com.galderen.modiplay.ui.scan.ScanListViewModel viewModel = mViewModel;
        java.lang.String viewModelLiveScanResultNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLiveScanResultMacAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLiveScanResultName = null;
        int loadingIndicatorViewVISIBLEViewIVISIBLE = 0;
        java.lang.Boolean viewModelLiveIsActiveLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLiveIsActiveLoading = null;

        // 0x1f covers the five input bits 0x1 to 0x10; when none are set, nothing is re-read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is invalidate, view model or address. For example, an address change sets only
            // 0x1: 0x1 & 0x19 is nonzero, while 0x1 & 0x1a and 0x1 & 0x1c are zero, so only the
            // address is re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveScanResultMacAddress
                        viewModelLiveScanResultMacAddress = viewModel.getLiveScanResultMacAddress();
                    }
                    // Registering even a null LiveData replaces the observer held in slot 0, so
                    // the row stops following a previous view model's address.
                    updateLiveDataRegistration(0, viewModelLiveScanResultMacAddress);


                    if (viewModelLiveScanResultMacAddress != null) {
                        // read viewModel.liveScanResultMacAddress.getValue()
                        viewModelLiveScanResultMacAddressGetValue = viewModelLiveScanResultMacAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveIsActiveLoading
                        viewModelLiveIsActiveLoading = viewModel.getLiveIsActiveLoading();
                    }
                    // Slot 1 tracks the loading LiveData in the same way; a null view model clears
                    // the observer.
                    updateLiveDataRegistration(1, viewModelLiveIsActiveLoading);


                    if (viewModelLiveIsActiveLoading != null) {
                        // read viewModel.liveIsActiveLoading.getValue()
                        viewModelLiveIsActiveLoadingGetValue = viewModelLiveIsActiveLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.liveIsActiveLoading.getValue())
                    boolean viewModelLiveIsActiveLoadingGetValueAndroidDatabindingSafeUnboxViewModelLiveIsActiveLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLiveIsActiveLoadingGetValue);
                    // Records the chosen branch in the local copy only: 0x40 for visible, 0x20 for
                    // invisible.
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelLiveIsActiveLoadingGetValueAndroidDatabindingSafeUnboxViewModelLiveIsActiveLoadingGetValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.liveIsActiveLoading.getValue()) ? View.VISIBLE : View.INVISIBLE
                    loadingIndicatorViewVISIBLEViewIVISIBLE = ((viewModelLiveIsActiveLoadingGetValueAndroidDatabindingSafeUnboxViewModelLiveIsActiveLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x1c is invalidate, view model or name; a name change (0x4) reaches only this block.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveScanResultName
                        viewModelLiveScanResultName = viewModel.getLiveScanResultName();
                    }
                    // Slot 2 follows the name LiveData and is replaced whenever this block runs.
                    updateLiveDataRegistration(2, viewModelLiveScanResultName);


                    if (viewModelLiveScanResultName != null) {
                        // read viewModel.liveScanResultName.getValue()
                        viewModelLiveScanResultNameGetValue = viewModelLiveScanResultName.getValue();
                    }
            }
        }
        // The view updates reuse the read masks, so each view changes only when its input was
        // re-read above. INVISIBLE keeps the indicator's space in the layout.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.loadingIndicator.setVisibility(loadingIndicatorViewVISIBLEViewIVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null address, from a missing view model or an unset value, leaves the text empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewModuleAddress, viewModelLiveScanResultMacAddressGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The name text follows the same rule; a null name leaves it empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewModuleName, viewModelLiveScanResultNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.liveScanResultMacAddress
        flag 1 (0x2L): viewModel.liveIsActiveLoading
        flag 2 (0x4L): viewModel.liveScanResultName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.liveIsActiveLoading.getValue()  == true ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): viewModel.liveIsActiveLoading.getValue()  == true ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
