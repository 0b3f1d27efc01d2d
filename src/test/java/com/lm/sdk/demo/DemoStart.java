package com.lm.sdk.demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (see README): the demo with the platform-server stand-in, the steps given
 * in -Dsteps, then the result panel and the requests the stand-in answered.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoStart {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Demo demo = new Demo();
        try {
            for (String step : System.getProperty("steps", "").split(",")) {
                if (!step.trim().isEmpty()) {
                    demo.step(step.trim());
                }
            }
        } finally {
            System.out.println("== tv_ret ==\n" + demo.panel());
            System.out.println("== platform server ==");
            for (String request : demo.server.received) {
                System.out.println(request);
            }
            demo.stop();
        }
    }
}
