/*
 * Checks the analytics hooks and screen adaptation through Demo. AppLog.events is cleared before
 * each Demo, so the recorded calls belong to this launch only. Monitor uploads are checked as
 * requests the platform server received, and a final pass over all requests checks that a single
 * device id was sent.
 */
package com.lm.sdk.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;

import com.bytedance.applog.AppLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The monitor (AppLog stand-in, uploads to the platform) and the device and screen parts. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    private Demo demo;

    @Before
    public void start() throws Exception {
        AppLog.events.clear();
        demo = new Demo();
    }

    @After
    public void stop() {
        demo.stop();
    }

    @Test
    public void monitorReportsLaunchAndRegister() {
        // Launch initialises AppLog and sends type=1 and channel reports; the register behind
        // demo.login adds the register event and a type=2 report.
        assertTrue(AppLog.events.toString(), AppLog.events.stream().anyMatch(e -> e.startsWith("init[123456, longmao")));
        assertTrue(demo.received("/v3/monitor/log", "type=1", "pf_name=toutiao") > 0);
        assertTrue(demo.received("/v3/monitor/channel", "pf_name=toutiao") > 0);
        demo.login("张三", "110101199001011234");
        assertTrue(AppLog.events.toString(), AppLog.events.contains("onEventRegister[zhanghao, true]"));
        assertTrue(demo.received("/v3/monitor/log", "type=2") > 0);
    }

    @Test
    public void screenAdaptedAndOneDeviceIdInEveryRequest() {
        DisplayMetrics metrics = demo.main().getResources().getDisplayMetrics();
        // Density is width in pixels over a design width: 430 in portrait, 960 in landscape; a
        // 1080-pixel-wide portrait screen gives about 2.51.
        assertEquals(metrics.widthPixels / 430f, metrics.density, 0.001f);
        // Qualifiers apply to activities started afterwards, so each login screen is checked and
        // finished before the orientation changes again.
        RuntimeEnvironment.setQualifiers("+land");
        demo.click("login");
        metrics = demo.top().getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels / 960f, metrics.density, 0.001f);
        demo.top().finish();
        demo.settle();
        RuntimeEnvironment.setQualifiers("+port");
        demo.click("login");
        metrics = demo.top().getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels / 430f, metrics.density, 0.001f);
        demo.top().finish();
        demo.settle();
        demo.login();
        synchronized (demo.server.received) {
            // The regex keeps the value after device_id=, deviceId= or similar spellings following
            // a brace or space, up to a comma or brace, and maps other requests to the empty
            // string, which is filtered out.
            assertEquals(1, demo.server.received.stream().map(r -> r.replaceAll(".*[{ ]device_?[iI]d=([^,}]*).*|.*", "$1"))
                    .filter(id -> !id.isEmpty()).distinct().count());
        }
    }
}
