/*
 * Concrete binding for fragment_login. The static tables describe a 38-slot array. Slot 0 is the
 * root ScrollView, and slots 1 to 3 are LinearLayouts that each contain one social_button_layout
 * include, stored in slots 4 to 6. Slots 7 to 37 are views found by id. mapBindings fills the
 * array, and the private constructor casts each slot into the superclass fields. The layout
 * declares no variables, so binding work is only forwarded to the three included bindings.
 * mDirtyFlags records which include changed (bits 0 to 2) or whether everything was invalidated
 * (bit 3).
 */
package com.melnovik.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melnovik.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 38 must match the size given to mapBindings below and cover the highest slot used, 37.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // The include inside slot 3 goes to slot 6, which the constructor reads as socialSignup.
        // Likewise slot 1 feeds slot 4 (social) and slot 2 feeds slot 5 (socialLogin).
        sIncludes.setIncludes(3, 
            new String[] {"social_button_layout"},
            new int[] {6},
            new int[] {R.layout.social_button_layout});
        sIncludes.setIncludes(1, 
            new String[] {"social_button_layout"},
            new int[] {4},
            new int[] {R.layout.social_button_layout});
        sIncludes.setIncludes(2, 
            new String[] {"social_button_layout"},
            new int[] {5},
            new int[] {R.layout.social_button_layout});
        // Maps each of the 31 id-carrying views to its slot, so mapBindings can place them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_layout, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.indicator, 9);
        sViewsWithIds.put(R.id.btn_login, 10);
        sViewsWithIds.put(R.id.btn_signup, 11);
        sViewsWithIds.put(R.id.login_layout, 12);
        sViewsWithIds.put(R.id.tv_signup, 13);
        sViewsWithIds.put(R.id.et_username, 14);
        sViewsWithIds.put(R.id.et_password, 15);
        sViewsWithIds.put(R.id.tv_passwordhint, 16);
        sViewsWithIds.put(R.id.tv_forget_password, 17);
        sViewsWithIds.put(R.id.cb_terms, 18);
        sViewsWithIds.put(R.id.tv_tnc, 19);
        sViewsWithIds.put(R.id.tv_privacy_policy, 20);
        sViewsWithIds.put(R.id.btn_submit_login, 21);
        sViewsWithIds.put(R.id.signup_layout, 22);
        sViewsWithIds.put(R.id.tv_login, 23);
        sViewsWithIds.put(R.id.et_full_name, 24);
        sViewsWithIds.put(R.id.et_reg_email, 25);
        sViewsWithIds.put(R.id.et_reg_password, 26);
        sViewsWithIds.put(R.id.tv_signup_passwordhint, 27);
        sViewsWithIds.put(R.id.et_reg_mobile, 28);
        sViewsWithIds.put(R.id.cb_wallet, 29);
        sViewsWithIds.put(R.id.ll_refer, 30);
        sViewsWithIds.put(R.id.tv_referral_code, 31);
        sViewsWithIds.put(R.id.cb_terms1, 32);
        sViewsWithIds.put(R.id.tv_tnc1, 33);
        sViewsWithIds.put(R.id.tv_privacy_policy1, 34);
        sViewsWithIds.put(R.id.btn_submit_register, 35);
        sViewsWithIds.put(R.id.iv_back, 36);
        sViewsWithIds.put(R.id.btn_skip, 37);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public FragmentLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 38 here must agree with the size of sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the observed-field count: local fields 0, 1 and 2 are socialSignup, socialLogin and
        // social, matching the cases in onFieldChange. Arguments follow the superclass parameter
        // order, not slot order; for example, btnSkip from slot 37 is third.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[37]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[35]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[32]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[9]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            , (com.melnovik.databinding.SocialButtonLayoutBinding) bindings[4]
            , (com.melnovik.databinding.SocialButtonLayoutBinding) bindings[5]
            , (com.melnovik.databinding.SocialButtonLayoutBinding) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[33]
            , (android.support.v4.view.ViewPager) bindings[8]
            );
        // The root ScrollView is kept only here, because the superclass has no field for slot 0.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the binding tags mapBindings used to find slots 0 to 3.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pending-bindings pass runs and all three includes
        // are invalidated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 3 alone, the full-invalidation bit.
                // The include bits are not needed because each include is invalidated directly
                // below.
                mDirtyFlags = 0x8L;
        }
        social.invalidateAll();
        socialLogin.invalidateAll();
        socialSignup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no own dirty bits, a pending rebind in any include counts. The checks stop at
        // the first include that reports one.
        if (social.hasPendingBindings()) {
            return true;
        }
        if (socialLogin.hasPendingBindings()) {
            return true;
        }
        if (socialSignup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to each include so their own observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        social.setLifecycleOwner(lifecycleOwner);
        socialLogin.setLifecycleOwner(lifecycleOwner);
        socialSignup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: socialLogin reports a whole-object change as local field 1 with fieldId 0.
        // onChangeSocialLogin ORs in 0x2, so flags of 0x0 become 0x2, and hasPendingBindings
        // returns true until executeBindings clears them. An unknown local field returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSocialSignup((com.melnovik.databinding.SocialButtonLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSocialLogin((com.melnovik.databinding.SocialButtonLayoutBinding) object, fieldId);
            case 2 :
                return onChangeSocial((com.melnovik.databinding.SocialButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSocialSignup(com.melnovik.databinding.SocialButtonLayoutBinding SocialSignup, int fieldId) {
        // fieldId 0 means the whole included binding changed. Returning true lets the base class
        // schedule a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSocialLogin(com.melnovik.databinding.SocialButtonLayoutBinding SocialLogin, int fieldId) {
        // Same rule as for socialSignup, recorded in bit 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSocial(com.melnovik.databinding.SocialButtonLayoutBinding Social, int fieldId) {
        // Same rule, recorded in bit 2.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes arriving mid-pass set new bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings within this pass, so one
        // executePendingBindings on this binding also refreshes all three includes.
        executeBindingsOn(social);
        executeBindingsOn(socialLogin);
        executeBindingsOn(socialSignup);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): socialSignup
        flag 1 (0x2L): socialLogin
        flag 2 (0x4L): social
        flag 3 (0x8L): null
    flag mapping end*/
}
