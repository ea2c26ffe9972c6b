/*
 * Drives a Google Map while a ride is recorded. On its first start it begins location tracking, a
 * background task that redraws the recorded points as a polyline every second, and a main-thread
 * tick that counts seconds, sends a BLE command, refreshes data and can recenter the camera.
 * Location changes are passed to exportLatLng and collected into a bounds builder. finish fits the
 * camera to those bounds, snapshots the map to a JPEG and hands the file to oss_upload together
 * with the track body. setGoogleMap must be called before start, because map is dereferenced
 * without a null check in the listener, tick and finish paths.
 */
package com.selleno.aventon.modules.map;

import android.graphics.Bitmap;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.FileUtils;
import com.selleno.aventon.base.common.utils.ImageUtils;
import com.selleno.aventon.base.common.utils.LogUtils;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.base.common.utils.ThreadUtils;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.base.common.utils.Utils;
import com.selleno.aventon.modules.dialog.LoadingFragmentDialog2;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.req.BikeTrackBody;
import com.selleno.aventon.service.cactus.Cactus;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class GooglePresenter extends MapAllPresenter<MapAllView> {

    private Polyline polyline;
    private GoogleMap map;
    /**
     * Set on the first start so that tracking, the overlay task and the tick are each set up only
     * once, however many times start runs.
     */
    private boolean isFirst;
    private Disposable mapDisposable;
    /**
     * While true, every one-second tick animates the camera back to the user's current position.
     */
    boolean isMoveLocation = true;
    /**
     * Replaced on every start, so the bounds used by moveCamera cover only the points reported
     * since the latest start.
     */
    private LatLngBounds.Builder builder;
    @Inject
    public GooglePresenter() {
        super();
    }

    @Override
    public void addOverlay() {
        simpleTask = new ThreadUtils.SimpleTask<ArrayList<LatLng>>() {

            @Override
            public ArrayList<LatLng> doInBackground() throws Throwable {
                // Copies the shared point list into Maps LatLng objects off the main thread. If
                // get().isStop() is false it returns an empty list, so nothing is redrawn.
                ArrayList<LatLng> latLngs= new ArrayList<>();
                if (!get().isStop()){
                    return latLngs;
                }
                for (int i = 0; i < GooglePresenter.this.latLngs.size(); i++) {
                    latLngs.add(new LatLng(GooglePresenter.this.latLngs.get(i).latitude,
                            GooglePresenter.this.latLngs.get(i).longitude));
                }
                return latLngs;
            }

            @Override
            public void onSuccess(ArrayList<LatLng> result) {
                // A line needs two points, so a list with zero or one point leaves the map
                // unchanged. The first list with two or more points creates a 6dp polyline, and
                // later lists only replace its points.
                if (result.size() > 1) {
                    if (polyline==null){
                        polyline = map.addPolyline(new PolylineOptions().addAll(result).width(SizeUtils.dp2px(6)).color(ContextCompat.getColor(GooglePresenter.this.get().getBaseActivity(), R.color.main_color_DCD932)));
                    }else {
                        polyline.setPoints(result);
                    }
                }
            }
        };

        // Runs the copy and redraw cycle once per second on a single thread.
        ThreadUtils.executeBySingleAtFixRate(simpleTask,1, TimeUnit.SECONDS);
    }

    @Override
    public void start() {
        super.start();
        if (map!=null){
            // Clearing the map removes the old polyline, so the reference is nulled to make the
            // next onSuccess add a new one rather than update a removed line.
            map.clear();
        }
        polyline=null;
        if (!isFirst) {
            isFirst = true;
            location();
            addOverlay();
            startMapDisposable();
        }
        startCactus();
        builder = LatLngBounds.builder();

    }
    @Override
    protected void startLocation() {
        // Each fix is used only while get().isStop() is true. It is exported as a MyLatLng and
        // also widens the bounds that finish uses to frame the whole ride.
        map.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                if (!get().isStop()) {
                    return;
                }

                Log.e("TAG", "onMyLocationChange: "+location.getLongitude()+" "+location.getLatitude() );
                exportLatLng(new MyLatLng(location.getLatitude(),location.getLongitude()));
                builder.include(new LatLng(location.getLatitude(),location.getLongitude()));

            }
        });
    }

    public void startMapDisposable() {
        // Disposes any earlier tick first, so only one interval drives the camera and counters at
        // a time.
        stopMapDisposable();
        mapDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .doOnNext((aLong) -> {
                    startGetLocation();
                        if (isMoveLocation){
                            animateCameraMyLocation();
                        }

                }).subscribe();
    }

    public void stopMapDisposable() {
        if (mapDisposable != null && !mapDisposable.isDisposed()) {
            mapDisposable.dispose();
            mapDisposable = null;
        }
    }
    private void startGetLocation() {
        if (!get().isStop()) {
            return;
        }
        // Incremented once per tick, so startTime counts the seconds spent in the active state.
        // For example, 90 ticks add 90.
        startTime++;
        send_CMD_BLE_60();
        setData();
    }
    private void moveCamera() {
        // LatLngBounds.Builder.build() needs at least one included point, so adding the current
        // position also covers a ride that reported no location changes.
        if (getUserLatLng()!=null){
            builder.include(getUserLatLng());
        }
        // Fits every collected point on screen with 30dp of padding.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SizeUtils.dp2px(30)));
    }


    @Override
    public void finish(BikeTrackBody bikeTrackBody) {
        // Unregisters Cactus and removes the location listener before the snapshot, so no new
        // points move the bounds while the final image is taken.
        Cactus.getInstance().unregister(Utils.getApp());
        stopLocation();
        LoadingFragmentDialog2 loadingFragmentDialog2 = new LoadingFragmentDialog2(get().getBaseActivity());
        Flowable.create((FlowableEmitter<String> emitter) -> {
            loadingFragmentDialog2.show();
            moveCamera();
            // The path is emitted even when it is empty. An empty path means the image was not
            // saved, and onNext turns that into an error toast.
            map.snapshot(bitmap -> {
                String tempPhotoPath = FileUtils.getTempPhotoPath();
                if(!TextUtils.isEmpty(tempPhotoPath)){
                    ImageUtils.save(bitmap,tempPhotoPath, Bitmap.CompressFormat.JPEG);
                }
                emitter.onNext(tempPhotoPath);
            });

        }, BackpressureStrategy.MISSING)
                .timeout(20, TimeUnit.SECONDS)
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(Schedulers.io())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        // onNext runs on an io thread, so the upload of the saved file starts off
                        // the main thread.
                        if (TextUtils.isEmpty(s)){
                            // Gravity is centered only for this toast and then reset to -1 values,
                            // so later toasts keep their usual placement.
                            ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                            ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_25));
                            ToastUtils.setGravity(-1,-1,-1);
                            loadingFragmentDialog2.dismiss();
                        } else {
                            oss_upload(loadingFragmentDialog2, new File(s),bikeTrackBody);
                        }

                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String message) {
                        loadingFragmentDialog2.dismiss();
                        // Error code 1004 only dismisses the dialog; any other code also shows the
                        // centered error toast.
                        if (errorCode!=1004){
                            ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                            ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_25));
                            ToastUtils.setGravity(-1,-1,-1);
                        }

                        LogUtils.e("create onAppErrorCode");
                    }
                });

    }
    private void stopLocation() {
        if (map!=null){
            map.setOnMyLocationChangeListener(null);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Removes the listener and stops the tick before the parent tears down, so neither calls
        // into a destroyed view.
        stopLocation();
        stopMapDisposable();
        super.onDestroy(owner);
    }

    public void setGoogleMap(GoogleMap map) {
        this.map = map;
    }


    public void animateCamera(LatLng latLng, float zoom) {
        // A null position, for example before the first fix, leaves the camera where it is.
        if (latLng == null) {
            return;
        }
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(zoom).build()));
    }

    public LatLng getUserLatLng() {
        // Returns null both when the map has no location fix yet and when reading it throws, so
        // every caller has to handle null.
        try {
            if (map.getMyLocation()==null){
                return null;
            }
            return new LatLng(map.getMyLocation().getLatitude(), map.getMyLocation().getLongitude());
        } catch (OnErrorNotImplementedException mErrorNotImplementedException){
            mErrorNotImplementedException.printStackTrace();
        } catch (Exception mException) {
            mException.printStackTrace();
        }
        return null;
    }

    public void animateCameraMyLocation() {
        // Zoom 18 frames the area close around the rider.
        animateCamera(getUserLatLng(), 18);
    }

}
