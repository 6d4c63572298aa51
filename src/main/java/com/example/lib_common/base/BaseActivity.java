/*
 * Sets up each screen in a fixed order. It registers with AppManager, fills the route extras
 * before initParam and resolves the view model and binding from the subclass's type arguments
 * unless initViewModel supplies the model. It then adds the title bar and calls the model's
 * onCreate, so subclass hooks see a finished view. A bus subscription exists only when
 * registerRxBus returns true, and onDestroy undoes it, the model and the AppManager entry.
 */
package com.example.lib_common.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_common.R;
import com.example.lib_common.bus.BusEvent;
import com.example.lib_common.bus.RxBus;
import com.example.lib_common.bus.RxSubscriptions;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The base of every screen: fills the route's extras, inflates the binding V (or the layout
 * {@link #initContentView} names), puts the title bar above it when the screen has a title, makes
 * the view model VM and runs initParam, initData, initViewObservable and initEnd in that order.
 */
public abstract class BaseActivity<V extends ViewBinding, VM extends BaseViewModel> extends AppCompatActivity {
    /**
     * Stays null until the reflective binding step, so initParam and initViewModel must not use
     * it.
     */
    public V binding;
    public VM viewModel;
    /** The request code a screen starts another for a result with. */
    public static final int REQUEST_CODE = 1000;
    /** The style the screens' QMUI dialogs are created with. */
    public int mCurrentDialogStyle = com.qmuiteam.qmui.R.style.QMUI_Dialog;
    /**
     * Stays null unless registerRxBus returns true, and onDestroy allows for that.
     */
    private Disposable busSubscription;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // Runs before initParam so the extras are already filled when initParam reads them.
        ARouter.getInstance().inject(this);
        initParam();
        // A non-null result from the subclass wins, and null falls through to reflection.
        viewModel = initViewModel();
        try {
            if (viewModel == null) {
                // For A extends BaseActivity<ActivityABinding, AViewModel>, typeArgument returns
                // AViewModel, which is built with its no-argument constructor. With no such
                // argument, a plain BaseViewModel is made.
                viewModel = (VM) typeArgument(BaseViewModel.class).newInstance();
            }
            int layoutId = initContentView(savedInstanceState);
            Class<?> bindingClass = typeArgument(ViewBinding.class);
            // A non-zero layout is inflated without a parent and passed to the binding's static
            // bind(View), so that layout must hold the views the binding expects. Zero uses the
            // binding's static inflate(LayoutInflater).
            binding = layoutId != 0
                    ? (V) bindingClass.getMethod("bind", View.class).invoke(null, getLayoutInflater().inflate(layoutId, null))
                    : (V) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            // Any reflective failure becomes unchecked and ends onCreate.
            throw new IllegalStateException(e);
        }
        // Set before the model's onCreate and every subclass hook, since the model's toasts and
        // dialogs read it.
        viewModel.setContext(this);
        if (isUseFullScreenMode()) {
            // Lets the window draw under the system bars.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        setContentView(withTitleBar(binding.getRoot()));
        // Runs after setContentView so findViewById finds either the common bar or the layout's
        // own bar.
        initTitleBar();
        viewModel.onCreate();
        if (registerRxBus()) {
            // Events arrive on the main thread, so eventComing may touch views. An error is
            // printed and ends the subscription.
            busSubscription = RxBus.getDefault().toObservable(BusEvent.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::eventComing, Throwable::printStackTrace);
            // Also kept in RxSubscriptions until onDestroy removes it.
            RxSubscriptions.add(busSubscription);
        }
        // These three hooks run after the model's onCreate and the bus setup, in this order.
        initData();
        initViewObservable();
        initEnd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(busSubscription);
        if (busSubscription != null) {
            busSubscription.dispose();
        }
        // The base model's onDestroy closes its loading dialogs.
        viewModel.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    public VM getViewModel() {
        return viewModel;
    }

    public int getREQUEST_CODE() {
        return REQUEST_CODE;
    }

    public void initParam() {
    }

    public VM initViewModel() {
        return null;
    }

    /** A layout to inflate and bind instead of the binding's own; 0 for the binding's. */
    public int initContentView(Bundle savedInstanceState) {
        return 0;
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void initEnd() {
    }

    public CharSequence getTitleText() {
        return null;
    }

    public CharSequence getSubTitleText() {
        return null;
    }

    public CharSequence rightMenu() {
        return null;
    }

    /**
     * GONE hides the first image button of the bar. An icon of 0 keeps the image from the layout.
     */
    public int rightMenuVisibility() {
        return View.GONE;
    }

    public int rightMenuIcon() {
        return 0;
    }

    public View.OnClickListener rightMenuClick() {
        return null;
    }

    public int rightMenuVisibility2() {
        return View.GONE;
    }

    public int rightMenuIcon2() {
        return 0;
    }

    public View.OnClickListener rightMenuClick2() {
        return null;
    }

    public boolean registerRxBus() {
        return false;
    }

    /**
     * Called only when registerRxBus returns true. It receives every BusEvent, so an override
     * filters on what.
     */
    public void eventComing(BusEvent t) {
    }

    public boolean isUseFullScreenMode() {
        return false;
    }

    public void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public void recyclerViewSetLayoutManager(RecyclerView recyclerView) {
        // A LinearLayoutManager lays out a vertical list by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /** The content under the common title bar, unless the screen has no title or its own bar. */
    private View withTitleBar(View content) {
        // A null title means no common bar. A layout that has its own btn_back keeps its own bar.
        if (getTitleText() == null || content.findViewById(R.id.btn_back) != null) {
            return content;
        }
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        getLayoutInflater().inflate(R.layout.common_toolbar, page, true);
        // A height of 0 with weight 1 gives the content all the space below the bar.
        page.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return page;
    }

    /**
     * Every view of the bar is optional, so this works with the common bar, a layout's own bar or
     * none.
     */
    private void initTitleBar() {
        View back = findViewById(R.id.btn_back);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
        TextView title = findViewById(R.id.title);
        if (title != null) {
            title.setText(getTitleText());
        }
        TextView subTitle = findViewById(R.id.subTitle);
        if (subTitle != null) {
            subTitle.setText(getSubTitleText());
            // A null or empty subtitle hides the view.
            subTitle.setVisibility(TextUtils.isEmpty(getSubTitleText()) ? View.GONE : View.VISIBLE);
        }
        menu(R.id.btn_right_menu, rightMenuVisibility(), rightMenuIcon(), rightMenuClick());
        menu(R.id.btn_right_menu2, rightMenuVisibility2(), rightMenuIcon2(), rightMenuClick2());
        TextView textMenu = findViewById(R.id.tv_right_menu);
        if (textMenu != null) {
            textMenu.setText(rightMenu());
            textMenu.setVisibility(rightMenu() == null ? View.GONE : View.VISIBLE);
            // The text menu shares rightMenuClick with the first image button.
            textMenu.setOnClickListener(rightMenuClick());
        }
    }

    /**
     * A layout without this button is skipped. An icon of 0 keeps the layout's own image.
     */
    private void menu(int id, int visibility, int icon, View.OnClickListener click) {
        ImageView button = findViewById(id);
        if (button == null) {
            return;
        }
        button.setVisibility(visibility);
        if (icon != 0) {
            button.setImageResource(icon);
        }
        button.setOnClickListener(click);
    }

    /** The first type argument of this screen's class hierarchy that extends the given type. */
    private Class<?> typeArgument(Class<?> type) {
        // Walks up from the runtime class and returns the first class argument of a matching type.
        // Type variables are skipped, so a generic intermediate base still resolves through its
        // concrete subclass.
        for (Class<?> cls = getClass(); cls != null; cls = cls.getSuperclass()) {
            if (cls.getGenericSuperclass() instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()) {
                    if (arg instanceof Class && type.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        // Returning the requested type itself is the fallback when no argument matches.
        return type;
    }
}
