/*
 * Wraps the view tree of the fragment_home layout: a RelativeLayout root holding an app bar with
 * home-name, drop-down, microphone and add controls, a weather strip, a one-key RecyclerView, a
 * swipe-refresh scroll area and a ViewPager2. Each of the twenty child views is exposed as a
 * public final field. A caller gets an instance from either inflate overload, which inflates the
 * layout and hands the root to bind, or by calling bind directly on a tree inflated elsewhere.
 * bind finds every child by id and builds the object only when all are present, so a returned
 * binding never holds a null field.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.evrivex.module_home.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Instances never change: every reference is set once at construction and no method reassigns it,
 * so one binding stays tied to the single view tree it was built from.
 */
public final class FragmentHomeBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; bind casts the inflated root to this type, so
     * the layout's top element must stay a RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * bind requires every header field, so removing any of these ids from the layout makes binding
     * throw instead of leaving the field null.
     */
    public final AppBarLayout appbarLayout;
    public final RelativeLayout headAppbar;
    public final QMUIAlphaTextView tvHomeName;
    public final QMUIRadiusImageView2 imgDropDown;
    public final LinearLayout headLayout;
    public final QMUIAlphaImageButton imgMicrophone;
    public final QMUIAlphaImageButton imgAdd;
    /**
     * The four weather TextViews share one type, so the compiler cannot catch them being passed to
     * the constructor in the wrong slots; only the argument order in bind keeps each field
     * pointing at its own id.
     */
    public final TextView tvWeatherDay;
    public final ImageView ivWeatherIcon;
    public final TextView tvWeatherInfo;
    public final TextView tvWeatherPm25;
    public final TextView tvWeatherDegree;

    /**
     * bind looks up layout_weather after layout3 and layout4 even though it is declared before
     * them here, so the declaration order says nothing about which missing id gets reported.
     */
    public final LinearLayout layoutWeather;
    /**
     * Typed as plain View, so a caller must cast these itself before using any method of the
     * concrete widget class behind layout3 or layout4.
     */
    public final View layout3;
    public final View layout4;

    /**
     * No adapter or layout manager is set here; the binding only holds the reference found by
     * bind.
     */
    public final RecyclerView oneKeyRecycler;

    /**
     * The refresh layout, scroll view, view4 container and pager are found the same way as the
     * header views: ViewBindings searches the views below root, so nesting them inside one another
     * does not change how they are found.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final NestedScrollView scrollView;
    public final LinearLayout view4;
    public final ViewPager2 viewPager;

    /**
     * Private so that bind is the only way in; bind has already tested every argument for null,
     * and the constructor itself stores references without any check.
     */
    private FragmentHomeBinding(@NonNull RelativeLayout rootView,
                                AppBarLayout appbarLayout, RelativeLayout headAppbar,
                                QMUIAlphaTextView tvHomeName,
                                QMUIRadiusImageView2 imgDropDown, LinearLayout headLayout,
                                QMUIAlphaImageButton imgMicrophone, QMUIAlphaImageButton imgAdd,
                                TextView tvWeatherDay, ImageView ivWeatherIcon,
                                TextView tvWeatherInfo, TextView tvWeatherPm25, TextView tvWeatherDegree,
                                LinearLayout layoutWeather, View layout3, View layout4,
                                RecyclerView oneKeyRecycler,
                                SwipeRefreshLayout swipeRefreshLayout, NestedScrollView scrollView,
                                LinearLayout view4, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.headAppbar = headAppbar;
        this.tvHomeName = tvHomeName;
        this.imgDropDown = imgDropDown;
        this.headLayout = headLayout;
        this.imgMicrophone = imgMicrophone;
        this.imgAdd = imgAdd;
        this.tvWeatherDay = tvWeatherDay;
        this.ivWeatherIcon = ivWeatherIcon;
        this.tvWeatherInfo = tvWeatherInfo;
        this.tvWeatherPm25 = tvWeatherPm25;
        this.tvWeatherDegree = tvWeatherDegree;
        this.layoutWeather = layoutWeather;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.oneKeyRecycler = oneKeyRecycler;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.scrollView = scrollView;
        this.view4 = view4;
        this.viewPager = viewPager;
    }

    /**
     * Returns the exact root object that bind received, narrowed to RelativeLayout through the
     * covariant return of the ViewBinding method.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): with a null parent the inflater has no
     * container to build layout params from, and the result is left detached.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attach) {
        // Always inflates with attachToRoot false, even when a parent is given, so the parent only
        // supplies layout params. This keeps root pointing at the layout's own top view rather
        // than at parent, which the cast in bind depends on; attaching is done on the next line.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // When attach is true, parent must be non-null; with a null parent this line throws
        // NullPointerException before bind runs.
        if (attach) parent.addView(root);
        // Binding runs after any attach, and its lookups search only the inflated subtree, not the
        // parent.
        return bind(root);
    }

    /**
     * Checks ids in a fixed order (appbarLayout, headAppbar, headLayout, img_add, img_drop_down
     * and on to viewPager) rather than field order. Each view found unlocks the next nested test,
     * and the constructor runs only in the innermost branch, where all twenty are non-null.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View root) {
        // id always holds the id of the most recent lookup, so when a test fails control falls out
        // of the nest with id naming the first missing view. For example, if layout3 and viewPager
        // are both absent, the lookups stop at layout3, viewPager is never searched, and the
        // message names layout3.
        int id;
        id = R.id.appbarLayout;
        // findChildViewById is generic, so the result is cast to the declared local type at the
        // call; a view that has the right id but a different class fails with ClassCastException
        // rather than coming back as null.
        AppBarLayout appbarLayout = ViewBindings.findChildViewById(root, id);
        if (appbarLayout != null) {
            id = R.id.headAppbar;
            RelativeLayout headAppbar = ViewBindings.findChildViewById(root, id);
            if (headAppbar != null) {
                id = R.id.headLayout;
                LinearLayout headLayout = ViewBindings.findChildViewById(root, id);
                if (headLayout != null) {
                    id = R.id.img_add;
                    QMUIAlphaImageButton imgAdd = ViewBindings.findChildViewById(root, id);
                    if (imgAdd != null) {
                        id = R.id.img_drop_down;
                        QMUIRadiusImageView2 imgDropDown = ViewBindings.findChildViewById(root, id);
                        if (imgDropDown != null) {
                            id = R.id.img_microphone;
                            QMUIAlphaImageButton imgMicrophone = ViewBindings.findChildViewById(root, id);
                            if (imgMicrophone != null) {
                                id = R.id.iv_weather_icon;
                                ImageView ivWeatherIcon = ViewBindings.findChildViewById(root, id);
                                if (ivWeatherIcon != null) {
                                    id = R.id.layout3;
                                    View layout3 = ViewBindings.findChildViewById(root, id);
                                    if (layout3 != null) {
                                        id = R.id.layout4;
                                        View layout4 = ViewBindings.findChildViewById(root, id);
                                        if (layout4 != null) {
                                            id = R.id.layout_weather;
                                            LinearLayout layoutWeather = ViewBindings.findChildViewById(root, id);
                                            if (layoutWeather != null) {
                                                id = R.id.one_key_recycler;
                                                RecyclerView oneKeyRecycler = ViewBindings.findChildViewById(root, id);
                                                if (oneKeyRecycler != null) {
                                                    id = R.id.scrollView;
                                                    NestedScrollView scrollView = ViewBindings.findChildViewById(root, id);
                                                    if (scrollView != null) {
                                                        id = R.id.swipeRefreshLayout;
                                                        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(root, id);
                                                        if (swipeRefresh != null) {
                                                            id = R.id.tv_homeName;
                                                            QMUIAlphaTextView tvHomeName = ViewBindings.findChildViewById(root, id);
                                                            if (tvHomeName != null) {
                                                                id = R.id.tv_weather_day;
                                                                TextView tvWeatherDay = ViewBindings.findChildViewById(root, id);
                                                                if (tvWeatherDay != null) {
                                                                    id = R.id.tv_weather_degree;
                                                                    TextView tvWeatherDegree = ViewBindings.findChildViewById(root, id);
                                                                    if (tvWeatherDegree != null) {
                                                                        id = R.id.tv_weather_info;
                                                                        TextView tvWeatherInfo = ViewBindings.findChildViewById(root, id);
                                                                        if (tvWeatherInfo != null) {
                                                                            id = R.id.tv_weather_pm25;
                                                                            TextView tvWeatherPm25 = ViewBindings.findChildViewById(root, id);
                                                                            if (tvWeatherPm25 != null) {
                                                                                id = R.id.view4;
                                                                                LinearLayout view4 = ViewBindings.findChildViewById(root, id);
                                                                                if (view4 != null) {
                                                                                    id = R.id.viewPager;
                                                                                    ViewPager2 viewPager = ViewBindings.findChildViewById(root, id);
                                                                                    if (viewPager != null) {
                                                                                        // The argument order must match the constructor
                                                                                        // exactly. Several slots share a type (three
                                                                                        // LinearLayouts, four TextViews, two
                                                                                        // QMUIAlphaImageButtons, two Views), so a swap would
                                                                                        // compile but point fields at the wrong widgets.
                                                                                        return new FragmentHomeBinding(
                                                                                                (RelativeLayout) root,
                                                                                                appbarLayout, headAppbar,
                                                                                                tvHomeName, imgDropDown, headLayout,
                                                                                                imgMicrophone, imgAdd,
                                                                                                tvWeatherDay, ivWeatherIcon,
                                                                                                tvWeatherInfo, tvWeatherPm25, tvWeatherDegree,
                                                                                                layoutWeather, layout3, layout4,
                                                                                                oneKeyRecycler,
                                                                                                swipeRefresh, scrollView,
                                                                                                view4, viewPager);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored numeric id
        // into its full package:type/entry name for the message.
        String missing = root.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException, so a caller that handles a missing view
        // must catch that type; no partially filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
