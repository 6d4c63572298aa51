package com.example.lib_common.base;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.example.lib_common.entity.GatewayBean;
import com.example.lib_common.entity.HomeBean;
import com.example.lib_common.entity2.device.DeviceTypeListBean;
import com.example.lib_common.uiutils.PreferencesUtils;
import com.example.lib_common.utils.MLog;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * The Application of the app and of each module: starts the router and the modules named in
 * {@link AppConfig}, and holds the state the screens share.
 */
public abstract class BaseApplication extends Application {
    /** A device whose last report is younger than this (ms) counts as online. */
    public static final long TIME = 30000;

    private static BaseApplication instance;

    /** The home the home tab shows. */
    public HomeBean currentHome;
    /** Which device types belong to which category (gateway, switches, infrared...). */
    public DeviceTypeListBean deviceTypeListBean;
    /** The gateways of the current home. */
    public List<GatewayBean> gateways;
    /** Whether a gateway's discovery reply has been taken. */
    public boolean find;

    private LocationCallback locationCallback;

    public interface LocationCallback {
        /** province, city, district */
        void onLocation(List<String> area);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        MLog.init();
        ARouter.init(this);
        initModuleApp(this);
        initModuleData(this);
    }

    public abstract void initModuleApp(Application application);

    public abstract void initModuleData(Application application);

    public String getUserId_2() {
        return PreferencesUtils.getString(this, "USERID");
    }

    public String getUserMobi() {
        return PreferencesUtils.getString(this, "USERMOBI");
    }

    /**
     * Reports the province, city and district of the last known position, once.
     */
    public void mLocationClientStart(LocationCallback callback) {
        locationCallback = callback;
        // as a location client, it answers after the caller has returned (the caller listens for what it posts)
        new Thread(this::locate).start();
    }

    private void locate() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        try {
            for (String provider : manager.getProviders(true)) {
                location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    break;
                }
            }
            if (location == null) {
                KLog.e("no location");
                return;
            }
            List<Address> addresses = new Geocoder(this)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty() || locationCallback == null) {
                return;
            }
            Address address = addresses.get(0);
            List<String> area = Arrays.asList(address.getAdminArea(), address.getLocality(),
                    address.getSubLocality());
            new Handler(Looper.getMainLooper()).post(() -> {
                if (locationCallback != null) {
                    locationCallback.onLocation(area);
                }
            });
        } catch (SecurityException | IOException e) {
            KLog.e(e.toString());
        }
    }

    public void mLocationClientStop() {
        locationCallback = null;
    }

    /**
     * Starts the push service once the user has accepted the privacy policy. No push SDK is part
     * of this build, so nothing is registered.
     */
    public void initJiGuan() {
        KLog.i("push service: none in this build");
    }
}
