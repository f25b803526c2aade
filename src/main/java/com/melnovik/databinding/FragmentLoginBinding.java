/*
 * Holds typed references to the views of the fragment_login layout in thirty-four public final
 * fields. Of these, social, socialLogin and socialSignup are bindings for included layouts, and
 * the rest are views. The protected constructor stores each reference and registers the three
 * nested bindings as children, so a subclass must pass every view in the parameter order shown.
 * Static inflate overloads create the binding by inflating fragment_login through DataBindingUtil,
 * and bind overloads wrap an already inflated root. Overloads without a DataBindingComponent use
 * the default component.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovik.R;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final Button btnSubmitLogin;

  @NonNull
  public final Button btnSubmitRegister;

  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final CheckBox cbTerms1;

  @NonNull
  public final CheckBox cbWallet;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRegEmail;

  @NonNull
  public final EditText etRegMobile;

  @NonNull
  public final EditText etRegPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final LinearLayout homeLayout;

  /**
   * Typed as the viewpagerindicator library's CirclePageIndicator, so the layout must declare that
   * exact class at this view.
   */
  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  /**
   * Despite sharing a name with the field in FragmentGiftCardBinding, llRefer here is a plain
   * LinearLayout, not a nested binding.
   */
  @NonNull
  public final LinearLayout llRefer;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout signupLayout;

  /**
   * Nested binding of an included layout. Like socialLogin and socialSignup, it is registered as a
   * child in the constructor.
   */
  @NonNull
  public final SocialButtonLayoutBinding social;

  @NonNull
  public final SocialButtonLayoutBinding socialLogin;

  @NonNull
  public final SocialButtonLayoutBinding socialSignup;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPasswordhint;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvPrivacyPolicy1;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvSignup;

  @NonNull
  public final TextView tvSignupPasswordhint;

  @NonNull
  public final TextView tvTnc;

  @NonNull
  public final TextView tvTnc1;

  /**
   * Support-library ViewPager, so code driving it must use the support page adapter types.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * A subclass must pass the views in exactly this order. Many neighbouring parameters share a
   * type (Button, CheckBox, EditText, TextView), so a swap still compiles but stores the wrong
   * view in a field.
   */
  protected FragmentLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, Button btnSignup, TextView btnSkip,
      Button btnSubmitLogin, Button btnSubmitRegister, CheckBox cbTerms, CheckBox cbTerms1,
      CheckBox cbWallet, EditText etFullName, EditText etPassword, EditText etRegEmail,
      EditText etRegMobile, EditText etRegPassword, EditText etUsername, LinearLayout homeLayout,
      CirclePageIndicator indicator, ImageView ivBack, LinearLayout llRefer,
      LinearLayout loginLayout, LinearLayout signupLayout, SocialButtonLayoutBinding social,
      SocialButtonLayoutBinding socialLogin, SocialButtonLayoutBinding socialSignup,
      TextView tvForgetPassword, TextView tvLogin, TextView tvPasswordhint,
      TextView tvPrivacyPolicy, TextView tvPrivacyPolicy1, TextView tvReferralCode,
      TextView tvSignup, TextView tvSignupPasswordhint, TextView tvTnc, TextView tvTnc1,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.btnSkip = btnSkip;
    this.btnSubmitLogin = btnSubmitLogin;
    this.btnSubmitRegister = btnSubmitRegister;
    this.cbTerms = cbTerms;
    this.cbTerms1 = cbTerms1;
    this.cbWallet = cbWallet;
    this.etFullName = etFullName;
    this.etPassword = etPassword;
    this.etRegEmail = etRegEmail;
    this.etRegMobile = etRegMobile;
    this.etRegPassword = etRegPassword;
    this.etUsername = etUsername;
    this.homeLayout = homeLayout;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.llRefer = llRefer;
    this.loginLayout = loginLayout;
    this.signupLayout = signupLayout;
    this.social = social;
    // Each nested binding is registered right after its field is set, so the parent's rebind and
    // lifecycle handling reach all three.
    setContainedBinding(this.social);
    this.socialLogin = socialLogin;
    setContainedBinding(this.socialLogin);
    this.socialSignup = socialSignup;
    setContainedBinding(this.socialSignup);
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvPasswordhint = tvPasswordhint;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPrivacyPolicy1 = tvPrivacyPolicy1;
    this.tvReferralCode = tvReferralCode;
    this.tvSignup = tvSignup;
    this.tvSignupPasswordhint = tvSignupPasswordhint;
    this.tvTnc = tvTnc;
    this.tvTnc1 = tvTnc1;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates fragment_login by its layout id. With attachToRoot false, root only lends layout
    // parameters.
    return DataBindingUtil.<FragmentLoginBinding>inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attachment, so the root view gets no layout parameters from a container.
    return DataBindingUtil.<FragmentLoginBinding>inflate(inflater, R.layout.fragment_login, null, false, bindingComponent);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // Same as the two-argument bind but with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses ViewDataBinding's static bind with this layout's id and casts the result, so view must
    // be a root inflated from fragment_login.
    return (FragmentLoginBinding)bind(bindingComponent, view, R.layout.fragment_login);
  }
}
