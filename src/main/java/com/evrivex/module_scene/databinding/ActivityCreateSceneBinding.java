/*
 * Binds the scene creation screen, a LinearLayout root whose child views are looked up once and
 * kept in public final fields for the screen's code. inflate(inflater) passes no parent and no
 * attaching to the three-argument overload, which inflates, optionally attaches, then hands the
 * root to bind. bind checks sixteen ids in a fixed order and stops at the first one with no view,
 * so an instance exists only when every view is present. The toolbar entry differs from the rest
 * because it is kept as a nested CommonToolbarBinding rather than as a view.
 */
package com.evrivex.module_scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.example.lib_common.databinding.CommonToolbarBinding;
import com.evrivex.module_scene.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityCreateSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSubmit;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutOtherGroups;

  @NonNull
  public final RecyclerView recyclerActions;

  @NonNull
  public final SuperTextView stvAddTimeout;

  @NonNull
  public final SuperTextView stvAppNotify;

  @NonNull
  public final SuperTextView stvConditionAnd;

  @NonNull
  public final SuperTextView stvConditionOr;

  @NonNull
  public final SuperTextView stvIf;

  @NonNull
  public final SuperTextView stvInfoIcon;

  @NonNull
  public final SuperTextView stvInfoName;

  @NonNull
  public final SuperTextView stvLabelConditionAnd;

  /**
   * Typed as a plain TextView, unlike its neighbours, so bind casts the view found under
   * stv_label_condition_or to TextView.
   */
  @NonNull
  public final TextView stvLabelConditionOr;

  /**
   * Holds the binding that bind builds from the toolbar view, not the view itself.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final QMUIAlphaTextView tvAddFirstAction;

  private ActivityCreateSceneBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnSubmit, @NonNull LinearLayout layoutActions,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutOtherGroups,
      @NonNull RecyclerView recyclerActions, @NonNull SuperTextView stvAddTimeout,
      @NonNull SuperTextView stvAppNotify, @NonNull SuperTextView stvConditionAnd,
      @NonNull SuperTextView stvConditionOr, @NonNull SuperTextView stvIf,
      @NonNull SuperTextView stvInfoIcon, @NonNull SuperTextView stvInfoName,
      @NonNull SuperTextView stvLabelConditionAnd, @NonNull TextView stvLabelConditionOr,
      @NonNull CommonToolbarBinding toolbar, @NonNull QMUIAlphaTextView tvAddFirstAction) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutActions = layoutActions;
    this.layoutContent = layoutContent;
    this.layoutOtherGroups = layoutOtherGroups;
    this.recyclerActions = recyclerActions;
    this.stvAddTimeout = stvAddTimeout;
    this.stvAppNotify = stvAppNotify;
    this.stvConditionAnd = stvConditionAnd;
    this.stvConditionOr = stvConditionOr;
    this.stvIf = stvIf;
    this.stvInfoIcon = stvInfoIcon;
    this.stvInfoName = stvInfoName;
    this.stvLabelConditionAnd = stvLabelConditionAnd;
    this.stvLabelConditionOr = stvLabelConditionOr;
    this.toolbar = toolbar;
    this.tvAddFirstAction = tvAddFirstAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself and the parent
    // only lends its layout params. Attaching happens separately, so bind still receives that
    // root.
    View root = inflater.inflate(R.layout.activity_create_scene, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSceneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id before searching, and a null result breaks out of this block with
    // id still naming the failed view. For example, if layout_content is missing, btn_submit and
    // layout_actions pass and the third check breaks. The message then names layout_content even
    // if later views are also absent.
    missingId: {
      id = R.id.btn_submit;
      QMUIRoundButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_other_groups;
      LinearLayout layoutOtherGroups = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherGroups == null) {
        break missingId;
      }

      id = R.id.recycler_actions;
      RecyclerView recyclerActions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerActions == null) {
        break missingId;
      }

      id = R.id.stv_add_timeout;
      SuperTextView stvAddTimeout = ViewBindings.findChildViewById(rootView, id);
      if (stvAddTimeout == null) {
        break missingId;
      }

      id = R.id.stv_app_notify;
      SuperTextView stvAppNotify = ViewBindings.findChildViewById(rootView, id);
      if (stvAppNotify == null) {
        break missingId;
      }

      id = R.id.stv_condition_and;
      SuperTextView stvConditionAnd = ViewBindings.findChildViewById(rootView, id);
      if (stvConditionAnd == null) {
        break missingId;
      }

      id = R.id.stv_condition_or;
      SuperTextView stvConditionOr = ViewBindings.findChildViewById(rootView, id);
      if (stvConditionOr == null) {
        break missingId;
      }

      id = R.id.stv_if;
      SuperTextView stvIf = ViewBindings.findChildViewById(rootView, id);
      if (stvIf == null) {
        break missingId;
      }

      id = R.id.stv_info_icon;
      SuperTextView stvInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (stvInfoIcon == null) {
        break missingId;
      }

      id = R.id.stv_info_name;
      SuperTextView stvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (stvInfoName == null) {
        break missingId;
      }

      id = R.id.stv_label_condition_and;
      SuperTextView stvLabelConditionAnd = ViewBindings.findChildViewById(rootView, id);
      if (stvLabelConditionAnd == null) {
        break missingId;
      }

      id = R.id.stv_label_condition_or;
      TextView stvLabelConditionOr = ViewBindings.findChildViewById(rootView, id);
      if (stvLabelConditionOr == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View and then passed to CommonToolbarBinding.bind. A
      // missing toolbar stops here, before that call.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      id = R.id.tv_add_first_action;
      QMUIAlphaTextView tvAddFirstAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFirstAction == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast fails with ClassCastException if
      // the root passed to bind is not a LinearLayout.
      return new ActivityCreateSceneBinding((LinearLayout) rootView, btnSubmit, layoutActions,
          layoutContent, layoutOtherGroups, recyclerActions, stvAddTimeout, stvAppNotify,
          stvConditionAnd, stvConditionOr, stvIf, stvInfoIcon, stvInfoName, stvLabelConditionAnd,
          stvLabelConditionOr, binding_toolbar, tvAddFirstAction);
    }
    // getResourceName turns the int id into a package:type/entry string, so a missing
    // layout_content ends the message with id/layout_content.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
