package com.selleno.aventon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.orhanobut.hawk.Hawk;
import com.selleno.aventon.modules.car.CarFragment;
import com.selleno.aventon.modules.main.MainActivity;

import org.junit.After;
import org.junit.Test;

import bike.Bike;

/** Jobs J15–J24: the Bike tab over BLE, against the backend and bike stand-ins. */
public class BikeTabJobsTest extends AppTestBase {

    private static int accounts;
    private MainActivity main;
    private String token;
    private String bikeId;
    private Bike bike = new Bike("C8:47:8C:00:15:01", "My bike", "A1");

    @After
    public void leave() {
        Bike.clearRange();
        BleManager.getInstance().destroy();
    }

    /** A new account with a bike of this model bound to it, logged in, on the Bike tab, linked. */
    private CarFragment bikeTab(String modelCode, String mac) {
        bike.mac = mac;
        bike.modelCode = modelCode;
        String email = "bike" + (++accounts) + "-" + System.nanoTime() + "@example.com";
        server.register(email, "secret1");
        token = server.login(email, "secret1");
        bikeId = server.call(token, "POST", "/bike/bluetooth/bind",
                "{\"bt\":\"" + mac + "\",\"modelCode\":\"" + modelCode + "\",\"carName\":\"My bike\"}").get("data").getAsString();
        BluetoothAdapter.getDefaultAdapter().enable();
        bike.enterRange();
        logIn(email, "secret1");
        waitFor(() -> Hawk.get("ACTION_KEY_BIKE_LIST", 0) == 1);
        main = startApp();
        CarFragment car = (CarFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        waitFor(() -> bike.isConnected() && bike.clock != null);
        bike.clock = null;
        return car;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean checked(View root, int id) {
        return ((CheckedTextView) root.findViewById(id)).isChecked();
    }

    @Test
    public void dashboardShowsTheBikesValuesInItsUnitAndReconnects() {
        bike.battery = 76;
        bike.totalKm = 160.9;
        bike.unit = 1;
        bike.rideTimeS = 3725;
        bike.calories = 321;
        View root = bikeTab("A1", "C8:47:8C:00:15:01").getView();
        waitFor(() -> text(root, R.id.battery).equals("76%"));
        assertTrue(screenText(root).contains("1\nh\n2\nm\n"));
        assertTrue(screenText(root).contains("100.00\nmi\nMileage\n321\nkcal\n"));
        assertEquals("Connected", text(root, R.id.ble_status));
        assertTrue(server.requests().contains("GET /bike/real/time/" + bikeId));

        bike.leaveRange();
        waitFor(() -> !checked(root, R.id.ble_status));
        assertEquals("Disconnected", text(root, R.id.ble_status));
        waitFor(() -> server.requests().contains("POST /bike/real/time"));
        bike.enterRange();
        waitFor(() -> checked(root, R.id.ble_status) && bike.clock != null);
    }
}
