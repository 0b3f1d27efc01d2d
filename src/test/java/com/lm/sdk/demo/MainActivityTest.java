package com.lm.sdk.demo;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Demo demo;

    @Before
    public void start() throws Exception {
        demo = new Demo();
    }

    @After
    public void stop() {
        demo.stop();
    }

    @Test
    public void startsAndShowsInitResultInPanel() {
        assertTrue(demo.panel(), demo.panel().contains("收到回调初始化成功"));
    }
}
