package com.selleno.aventon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selleno.aventon.modules.login.ble.BleSearchActivity;
import com.selleno.aventon.modules.login.bind.WatchChooseActivity;
import com.selleno.aventon.modules.login.qr.QrCodeActivity;
import com.selleno.aventon.modules.main.MainActivity;

import org.junit.Test;

/** Jobs J8–J14: binding bikes by QR code or Bluetooth, white-list, rename, unbind, switch bikes. */
public class BikeBindingJobsTest extends AppTestBase {

    private static final String PASSWORD = "secret123";

    @Test
    public void j8_chooseTheBikeComputerModel() {
        logIn("j8@test.example", PASSWORD);
        MainActivity main = startApp();
        main.findViewById(R.id.login_binding).performClick();
        WatchChooseActivity choose = (WatchChooseActivity) follow(main);
        RecyclerView list = choose.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).findViewById(R.id.watch_img_select).performClick();
        assertEquals(QrCodeActivity.class.getName(), nextStarted(choose));
        row(list, 1).findViewById(R.id.watch_img_select).performClick();
        assertEquals(BleSearchActivity.class.getName(), nextStarted(choose));
        assertTrue(server.requests().contains("GET /computer/bind/list"));
    }

    /** Lays the list out and returns the view of row {@code position}. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String nextStarted(Activity from) {
        idle();
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }
}
