/*
 * Covers app start before any login: init reaching the server, init a second time, init failure,
 * the state query buttons, and dropping the account-change listener on destroy. Building the Demo
 * already starts the app and inits once, so every test begins with one init callback and one
 * /v1/sdk/init request.
 */
package com.lm.sdk.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App start, init, lifecycle forwarding, the query buttons. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Demo demo;

    @Before
    public void start() throws Exception {
        demo = new Demo();
    }

    @After
    public void stop() {
        demo.stop();
    }

    /**
     * Counts matches in the panel. Limit -1 keeps trailing empty pieces, so "aXbX" split on X
     * gives a, b and an empty string, which counts 2. The text is read as a regular expression.
     */
    private int count(String text) {
        return demo.panel().split(text, -1).length - 1;
    }

    @Test
    public void startInitsAndQueriesAnswerFromState() {
        assertEquals(demo.panel(), 1, count("收到回调初始化成功"));
        assertEquals(1, demo.received("/v1/sdk/init"));
        assertTrue(demo.received("/v3/monitor/log") > 0);
        demo.click("bt_check_init");
        assertEquals("isInit:true", demo.toasts.get(demo.toasts.size() - 1));
        demo.click("bt_check_login");
        assertEquals("isLogin:false", demo.toasts.get(demo.toasts.size() - 1));
        demo.click("btn_get_info");
        demo.click("btn_get_channel_name");
        assertTrue(demo.logged("\"pgGameId\":1001,\"gameId\":1001"));
        assertTrue(demo.logged("channelName:lm"));
    }

    @Test
    public void initAgainAsksServerAgain() {
        demo.click("bt_init");
        // A second init sends a second request and a second success callback.
        assertEquals(demo.panel(), 2, count("收到回调初始化成功"));
        assertEquals(2, demo.received("/v1/sdk/init"));
    }

    @Test
    public void initFailsWithServerDown() {
        demo.server.stop();
        // A failed init leaves isInit false.
        demo.click("bt_init");
        assertTrue(demo.panel(), demo.panel().contains("收到回调初始化失败"));
        demo.click("bt_check_init");
        assertEquals("isInit:false", demo.toasts.get(demo.toasts.size() - 1));
    }

    @Test
    public void destroyStopsListeningForAccountChange() {
        demo.click("login"); // the SDK now answers "cn.lm.change.user" with a logout
        // Destroying the main activity must stop its listener, so the change-user broadcast sent
        // afterwards produces no logout callback.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(demo.main());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.lm.change.user"));
        demo.settle();
        assertFalse(demo.panel(), demo.panel().contains("收到回调登出"));
    }
}
