package com.selleno.aventon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selleno.aventon.modules.login.bind.WatchChooseActivity;
import com.selleno.aventon.modules.login.nickname.NicknameActivity;
import com.selleno.aventon.modules.login.qr.QrCodeActivity;
import com.selleno.aventon.modules.main.MainActivity;

import org.junit.After;
import org.junit.Test;

/**
 * J9 in a JVM of its own, with the helpers of BikeBindingJobsTest: run after that class's other
 * tests, the Bike tab was not rebuilt after the bind (left open, see the README).
 */
public class QrBindingJobTest extends AppTestBase {

    private final BikeBindingJobsTest binding = new BikeBindingJobsTest();

    @After
    public void closeMainScreen() {
        binding.closeMainScreen();
    }

    @Test
    public void j9_bindByQrCode() throws Exception {
        String qr = BikeBindingJobsTest.unit("J9", "C0:FF:EE:09:00:01", "A1");
        MainActivity main = binding.startLoggedIn("j9@test.example");
        String token = server.login("j9@test.example", BikeBindingJobsTest.PASSWORD);
        main.findViewById(R.id.login_binding).performClick();
        WatchChooseActivity choose = (WatchChooseActivity) follow(main);
        binding.mainScreen.pause().stop();
        waitFor(() -> ((RecyclerView) choose.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        BikeBindingJobsTest.row(choose.findViewById(R.id.recycler_view), 0).findViewById(R.id.watch_img_select).performClick();
        QrCodeActivity scan = (QrCodeActivity) follow(choose);
        BikeBindingJobsTest.showQr(scan, qr);
        waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        NicknameActivity nickname = (NicknameActivity) follow(scan);
        ((EditText) nickname.findViewById(R.id.nickname)).setText("Blue Commuter");
        nickname.findViewById(R.id.binding).performClick();
        waitFor(() -> BikeBindingJobsTest.bikes(token).contains("Blue Commuter"));
        binding.back(nickname);
        waitFor(() -> screenText(main.getWindow().getDecorView()).contains("Blue Commuter"));
        assertTrue(server.requests().contains("POST /bike/verify/qrcode"));
    }
}
