/*
 * Holds typed references to the views of the activity_tu_ya layout: a ScaleSketchView, a
 * TitleBar2, two RecyclerViews, a framework SeekBar, two TextViews, two ImageViews, a ShapeButton
 * and several containers. inflate builds the layout and hands its root to bind. bind resolves
 * fifteen child ids in a fixed order and either constructs the binding or throws, naming the first
 * id not found. The constructor is private and all fields are final, so a binding exists only once
 * every view has been located.
 */
package com.module.huahua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.lansadex.lib_base.widget.TitleBar2;
import com.lansadex.lib_base.widget.zoom.ScaleSketchView;
import com.module.huahua.R;

public final class ActivityTuYaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ShapeButton btnRePicker;

  /**
   * A ShapeConstraintLayout here but a plain ConstraintLayout in ActivityDrawPointBinding. Each
   * declared type has to match the view in its own layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ShapeConstraintLayout clSize;

  @NonNull
  public final ScaleSketchView huaban;

  @NonNull
  public final ConstraintLayout imageLayout;

  /**
   * Bound from iv_redo. Like ivUndo (iv_undo), layoutToolContent (layout_tool_content) and
   * titleBar (title_bar), the field name is the camel-case form of a snake-case id.
   */
  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final LinearLayout layoutToolContent;

  @NonNull
  public final RecyclerView rvColors;

  /**
   * A framework SeekBar, whereas ActivityDrawPointBinding binds an AppCompatSeekBar under the same
   * field name seekBarPenSize.
   */
  @NonNull
  public final SeekBar seekBarPenSize;

  /**
   * Typed as a plain LinearLayout, so only LinearLayout members are reachable through this field
   * without a cast.
   */
  @NonNull
  public final LinearLayout shapeLinearLayout;

  @NonNull
  public final RecyclerView tab;

  @NonNull
  public final TitleBar2 titleBar;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeTitle;

  private ActivityTuYaBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull ShapeButton btnRePicker, @NonNull ShapeConstraintLayout clSize,
      @NonNull ScaleSketchView huaban, @NonNull ConstraintLayout imageLayout,
      @NonNull ImageView ivRedo, @NonNull ImageView ivUndo,
      @NonNull LinearLayout layoutToolContent, @NonNull RecyclerView rvColors,
      @NonNull SeekBar seekBarPenSize, @NonNull LinearLayout shapeLinearLayout,
      @NonNull RecyclerView tab, @NonNull TitleBar2 titleBar, @NonNull TextView tvSize,
      @NonNull TextView tvSizeTitle) {
    // Every argument was null-checked in bind before this runs, which is what lets the fields
    // carry @NonNull.
    this.rootView = rootView;
    this.ad = ad;
    this.btnRePicker = btnRePicker;
    this.clSize = clSize;
    this.huaban = huaban;
    this.imageLayout = imageLayout;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.layoutToolContent = layoutToolContent;
    this.rvColors = rvColors;
    this.seekBarPenSize = seekBarPenSize;
    this.shapeLinearLayout = shapeLinearLayout;
    this.tab = tab;
    this.titleBar = titleBar;
    this.tvSize = tvSize;
    this.tvSizeTitle = tvSizeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuYaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root keeps only the
    // layout params the layout itself declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuYaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. Attaching is a separate
    // addView call, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tu_ya, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuYaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Fifteen lookups run in declaration order. A layout lacking iv_undo passes the first six
    // checks, skips the last eight, and throws naming iv_undo.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.btnRePicker;
      ShapeButton btnRePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnRePicker == null) {
        break missingId;
      }

      id = R.id.clSize;
      ShapeConstraintLayout clSize = ViewBindings.findChildViewById(rootView, id);
      if (clSize == null) {
        break missingId;
      }

      id = R.id.huaban;
      ScaleSketchView huaban = ViewBindings.findChildViewById(rootView, id);
      if (huaban == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      ImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      ImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.layout_tool_content;
      LinearLayout layoutToolContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolContent == null) {
        break missingId;
      }

      id = R.id.rvColors;
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.seekBarPenSize;
      SeekBar seekBarPenSize = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPenSize == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout;
      LinearLayout shapeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.tab;
      RecyclerView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // If the view under title_bar is not a TitleBar2, this assignment throws ClassCastException
      // rather than yielding null.
      TitleBar2 titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvSizeTitle;
      TextView tvSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen views are found. rootView itself must be a ConstraintLayout
      // for this cast to succeed.
      return new ActivityTuYaBinding((ConstraintLayout) rootView, ad, btnRePicker, clSize, huaban,
          imageLayout, ivRedo, ivUndo, layoutToolContent, rvColors, seekBarPenSize,
          shapeLinearLayout, tab, titleBar, tvSize, tvSizeTitle);
    }
    // The numeric id is mapped back to its package:type/entry resource name, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
