/*
 * Declares the twenty views of the profile fragment layout as public final fields and provides
 * static factories that inflate or bind R.layout.fragment_profile. The layout has no include, so
 * unlike the occasion and popular-event bindings there is no nested binding to register; the
 * constructor only stores each view after the base constructor runs. Overloads without a component
 * pass the default DataBindingComponent on to a fuller overload.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovik.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentProfileBinding extends ViewDataBinding {
    @NonNull
    public final Button btnGetSha1;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etName;
    @NonNull
    public final CircleImageView ivCam;
    @NonNull
    public final FloatingActionButton ivEdit;
    @NonNull
    public final CircleImageView ivUserImg;
    @NonNull
    public final LinearLayout llMyWallet;
    @NonNull
    public final LinearLayout llParent;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvCreditPoints;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvFavorite;
    @NonNull
    public final TextView tvHistory;
    @NonNull
    public final TextView tvLogout;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvMyWallet;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOffers;
    @NonNull
    public final TextView tvRefer;
    @NonNull
    public final View vMobile;
    /**
     * A subclass must pass views in this exact order; several share a type, eleven TextViews, two
     * EditTexts, two CircleImageViews and two LinearLayouts, so swapping two of them compiles but
     * wires a field to the wrong view.
     */
    protected FragmentProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnGetSha1
        , EditText etMobile
        , EditText etName
        , CircleImageView ivCam
        , FloatingActionButton ivEdit
        , CircleImageView ivUserImg
        , LinearLayout llMyWallet
        , LinearLayout llParent
        , TextView tvBalance
        , TextView tvCreditPoints
        , TextView tvEmail
        , TextView tvFavorite
        , TextView tvHistory
        , TextView tvLogout
        , TextView tvMobile
        , TextView tvMyWallet
        , TextView tvName
        , TextView tvOffers
        , TextView tvRefer
        , View vMobile
    ) {
        // The base class must be set up first, as Java requires; the assignments that follow only
        // store references.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetSha1 = btnGetSha1;
        this.etMobile = etMobile;
        this.etName = etName;
        this.ivCam = ivCam;
        this.ivEdit = ivEdit;
        this.ivUserImg = ivUserImg;
        this.llMyWallet = llMyWallet;
        this.llParent = llParent;
        this.tvBalance = tvBalance;
        this.tvCreditPoints = tvCreditPoints;
        this.tvEmail = tvEmail;
        this.tvFavorite = tvFavorite;
        this.tvHistory = tvHistory;
        this.tvLogout = tvLogout;
        this.tvMobile = tvMobile;
        this.tvMyWallet = tvMyWallet;
        this.tvName = tvName;
        this.tvOffers = tvOffers;
        this.tvRefer = tvRefer;
        // Typed as plain View, so any view class in the layout can fill this field.
        this.vMobile = vMobile;
    }
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The layout id fixes which layout is inflated, so every factory here returns a binding
        // for fragment_profile.
        return DataBindingUtil.<FragmentProfileBinding>inflate(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null parent and false, so the view is not attached and gets no container layout
        // parameters.
        return DataBindingUtil.<FragmentProfileBinding>inflate(inflater, R.layout.fragment_profile, null, false, component);
    }
    public static FragmentProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view tree that already exists; the layout id tells the library which binding to
        // create for it.
        return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
    }
}
