/*
 * Binds the activity_bg_music layout under a RelativeLayout root, giving typed final references to
 * its thirteen views: play controls, a volume icon and SeekBar, a tab segment, a ViewPager2, a
 * RecyclerView and text labels. inflate creates the root and hands it to bind. bind looks each
 * view up in declaration order and builds the binding only when every lookup succeeds; otherwise
 * it throws with the first missing id.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evrivex.module_home.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class ActivityBgMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgVolume;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout menu;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView playBottom;

  @NonNull
  public final ImageView playMode;

  @NonNull
  public final ImageView playTop;

  @NonNull
  public final TextView playingHint;

  @NonNull
  public final TextView playingMusicName;

  /**
   * This binding only holds qmTabs and qmViewPager. Connecting the tab segment to the pager is
   * left to the code that uses the binding.
   */
  @NonNull
  public final QMUITabSegment2 qmTabs;

  @NonNull
  public final ViewPager2 qmViewPager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar volumeSeekBar;

  private ActivityBgMusicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgVolume,
      @NonNull View line, @NonNull ConstraintLayout menu, @NonNull ImageView play,
      @NonNull ImageView playBottom, @NonNull ImageView playMode, @NonNull ImageView playTop,
      @NonNull TextView playingHint, @NonNull TextView playingMusicName,
      @NonNull QMUITabSegment2 qmTabs, @NonNull ViewPager2 qmViewPager,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.imgVolume = imgVolume;
    this.line = line;
    this.menu = menu;
    this.play = play;
    this.playBottom = playBottom;
    this.playMode = playMode;
    this.playTop = playTop;
    this.playingHint = playingHint;
    this.playingMusicName = playingMusicName;
    this.qmTabs = qmTabs;
    this.qmViewPager = qmViewPager;
    this.recyclerView = recyclerView;
    this.volumeSeekBar = volumeSeekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBgMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. The view is added with addView after
    // inflation, not by the inflater.
    View root = inflater.inflate(R.layout.activity_bg_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgMusicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // The thirteen lookups run in the same order as the fields. The first null one breaks out with
    // id still pointing at it, and the rest are skipped.
    missingId: {
      id = R.id.img_volume;
      ImageView imgVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgVolume == null) {
        break missingId;
      }

      // Looked up as a plain View, so any widget carrying the line id passes this check.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menu;
      ConstraintLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playBottom;
      ImageView playBottom = ViewBindings.findChildViewById(rootView, id);
      if (playBottom == null) {
        break missingId;
      }

      id = R.id.playMode;
      ImageView playMode = ViewBindings.findChildViewById(rootView, id);
      if (playMode == null) {
        break missingId;
      }

      id = R.id.playTop;
      ImageView playTop = ViewBindings.findChildViewById(rootView, id);
      if (playTop == null) {
        break missingId;
      }

      id = R.id.playingHint;
      TextView playingHint = ViewBindings.findChildViewById(rootView, id);
      if (playingHint == null) {
        break missingId;
      }

      id = R.id.playingMusicName;
      TextView playingMusicName = ViewBindings.findChildViewById(rootView, id);
      if (playingMusicName == null) {
        break missingId;
      }

      id = R.id.qm_tabs;
      // findChildViewById returns the view cast to the declared local type. A view with this id
      // that is not a QMUITabSegment2 fails with ClassCastException before reaching the null
      // check.
      QMUITabSegment2 qmTabs = ViewBindings.findChildViewById(rootView, id);
      if (qmTabs == null) {
        break missingId;
      }

      id = R.id.qm_view_pager;
      ViewPager2 qmViewPager = ViewBindings.findChildViewById(rootView, id);
      if (qmViewPager == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // The root view must itself be a RelativeLayout for this cast to succeed.
      return new ActivityBgMusicBinding((RelativeLayout) rootView, imgVolume, line, menu, play,
          playBottom, playMode, playTop, playingHint, playingMusicName, qmTabs, qmViewPager,
          recyclerView, volumeSeekBar);
    }
    // Example: if every view up to recyclerView is found but volumeSeekBar is missing, id holds
    // R.id.volumeSeekBar here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
