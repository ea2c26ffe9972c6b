/*
 * Shows a Google map and switches the presenter's isMoveLocation flag around user touches.
 * onCreate gives the MapView its saved bundle and requests the map asynchronously. With location
 * permission, onMapReady hands the map to the injected GooglePresenter, turns on the my-location
 * layer and centers once loading ends. A press on touchView clears isMoveLocation, and a release
 * starts a ten-second Timer that sets it again. MapView lifecycle calls are forwarded, but stop
 * and pause only after the back button.
 */
package com.selleno.aventon.modules.map;

import android.Manifest;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.JMPermissions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class GoogleMapActivity extends MapAllActivity implements OnMapReadyCallback {
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.touchView)
    View touchView;

    @BindView(R.id.sheet_bottom_layout)
    LinearLayout mDesignBottom;
    @BindView(R.id.layout)
    FrameLayout mMapLayout;

    /**
     * The MapView's own state is nested in the activity bundle under this key; onCreate and
     * onSaveInstanceState must use the same key.
     */
    private static final String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";

    /**
     * Pending timer that sets isMoveLocation back to true; a new press or onDestroy cancels it.
     */
    private Timer recoverTimer;
    /**
     * Set only by onBackPressed; onPause and onStop forward to the map view only when it is true.
     */
    private boolean isQuit = false;
    /**
     * True from a touchView press until the next release, so only a release that follows such a
     * press starts the timer.
     */
    private boolean isTouch = false;

    @Inject
    GooglePresenter presenter;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_map_google;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stays null on a first launch, so the map view starts with no saved state.
        Bundle bundle = null;
        if (savedInstanceState != null) {
            bundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
        }

        mMapView.onCreate(bundle);
        mMapView.getMapAsync(this);
    }

    @Override
    public void onBackPressed() {
        isQuit = true;
        super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reuses a nested bundle if one is already present, so the map view writes under the key
        // onCreate reads.
        Bundle mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle);
        }
        mMapView.onSaveInstanceState(mapViewBundle);
    }

    @Override
    protected void setListener() {
        super.setListener();

        setOnClick(R.id.location_use, view -> {
            presenter.animateCameraMyLocation();
        });

        //添加手机触摸事件
        touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is handled, and returning false leaves the event unconsumed by
                // touchView.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isTouch = true;
                    if (recoverTimer != null) {
                        recoverTimer.cancel();
                    }

                    presenter.isMoveLocation = false;
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every release in the window passes here, but the timer is scheduled only when isTouch is
        // set. For example, after a press on touchView and a release, isMoveLocation turns true
        // 10000 ms later unless another press cancels the timer.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (isTouch) {
                recoverTimer = new Timer();
                recoverTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's own background thread, not the main thread.
                        presenter.isMoveLocation = true;
                    }
                }, 1000 * 10);
                presenter.isMoveLocation = false;
            }
            isTouch = false;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
    }

    @Override
    protected MapAllPresenter<MapAllView> createPresenter() {
        return presenter;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        presenter.setGoogleMap(googleMap);
        // Both permissions must be granted; otherwise the map is still handed to the presenter,
        // but no location layer or initial centering is set up.
        if (JMPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            googleMap.setMyLocationEnabled(true);

            //隐藏定位按钮
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);

            // Centering waits until the map has loaded.
            googleMap.setOnMapLoadedCallback(() -> {
                presenter.animateCameraMyLocation();
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mMapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isQuit) {
            mMapView.onStop();
        }
    }

    @Override
    protected void onPause() {
        // The pause reaches the map view only when leaving through back, and it is forwarded
        // before super.onPause.
        if (isQuit) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed first, then any pending timer is cancelled so it cannot fire
        // after the activity is gone.
        mMapView.onDestroy();

        if (recoverTimer != null) {
            recoverTimer.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }
}
