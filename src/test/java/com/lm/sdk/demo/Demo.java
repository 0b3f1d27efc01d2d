package com.lm.sdk.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.drarefen.sdk.R;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.lm.sdk.db.UserDataBase;
import cn.lm.sdk.entry.Session;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fusion.lm.communal.utils.various.CommonUtil;
import platform.AccountRoutes;
import platform.PlatformServer;

/**
 * Runs the demo the way a player would: the platform-server stand-in on the port the manifest
 * names, MyApplication and MainActivity under Robolectric, activities the app starts launched in
 * turn, and views found by id name in the topmost window (dialogs and float views included).
 */
public class Demo {
    public final PlatformServer server;
    public final List<String> toasts = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public boolean exited;

    public Demo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("lm_server_url");
        server = new PlatformServer(Uri.parse(url).getPort());
        server.start();
        final Thread testThread = Thread.currentThread();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                if (Thread.currentThread() == testThread) {
                    exited = true;
                    throw new SecurityException("System.exit(" + status + ")");
                }
            }
        });
        stack.add(Robolectric.buildActivity(MainActivity.class).setup());
        settle();
    }

    /**
     * Closes the screens still open (MainActivity's onDestroy releases the SDK's session) and lets the app's
     * timers (toasts, SMS countdowns) run out, so the next test of the class starts as a fresh launch would.
     */
    public void stop() {
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (!stack.get(i).get().isDestroyed()) {
                    stack.get(i).pause().stop().destroy();
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        } finally {
            System.setSecurityManager(null);
            server.stop();
            // what only a new process forgets: the saved-accounts database bound to this test's files, the once-per-launch auto login
            try {
                java.lang.reflect.Field accounts = UserDataBase.class.getDeclaredField("instance");
                accounts.setAccessible(true);
                if (accounts.get(null) != null) {
                    ((UserDataBase) accounts.get(null)).close();
                }
                accounts.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            CommonUtil.setHasBeenAutoLogined(false);
        }
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    public MainActivity main() {
        return (MainActivity) stack.get(0).get();
    }

    /** What MainActivity's result panel shows. */
    public String panel() {
        return ((TextView) main().findViewById(R.id.tv_ret)).getText().toString();
    }

    /** Runs the main thread for a while, launching what the app starts and closing what it finishes. */
    public void settle() {
        settle(15);
    }

    /** As settle(), until the main thread was quiet for this many 100 ms steps (few: before a screen's own timer fires). */
    public void settle(int quietSteps) {
        for (int quiet = 0; quiet < quietSteps; ) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                busy = true;
                if (intent.getComponent() == null) {
                    System.out.println("[demo] 打开 " + intent.getAction() + " " + intent.getData());
                } else {
                    try {
                        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                        stack.add(Robolectric.buildActivity(cls, intent).setup());
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            for (int i = stack.size() - 1; i > 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    stack.remove(i).pause().stop().destroy();
                    busy = true;
                }
            }
            Toast toast = ShadowToast.getLatestToast();
            if (toast != null && (toasts.isEmpty() || !toasts.get(toasts.size() - 1).equals(text(toast)))) {
                toasts.add(text(toast));
                System.out.println("[demo] toast: " + text(toast));
            }
            try {
                Thread.sleep(busy ? 20 : 60);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            quiet = busy ? 0 : quiet + 1;
        }
    }

    private static String text(Toast toast) {
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : texts(toast.getView());
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** How many requests to this path the stand-in received whose parameters hold every part. */
    public long received(String path, String... parts) {
        synchronized (server.received) {
            return server.received.stream().filter(r -> r.startsWith(path + " ") && Arrays.stream(parts).allMatch(r::contains)).count();
        }
    }

    public boolean logged(String part) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(part));
    }

    public String lastToast() {
        return toasts.get(toasts.size() - 1);
    }

    public String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    /** The view with this id name in the topmost window (what the player can touch). */
    public View find(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> roots = rootViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (roots.get(i).isShown()) {
                View view = roots.get(i).findViewById(id);
                if (view != null && view.isShown()) {
                    return view;
                }
                break;
            }
        }
        throw new AssertionError("no view " + idName + " on screen");
    }

    @SuppressWarnings("unchecked")
    private static List<View> rootViews() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void click(String idName) {
        System.out.println("[demo] click " + idName);
        try {
            find(idName).performClick();
        } catch (SecurityException exit) {
            System.out.println("[demo] " + exit.getMessage());
        }
        settle();
    }

    public void type(String idName, String text) {
        System.out.println("[demo] type " + idName + "=" + text);
        ((TextView) find(idName)).setText(text);
    }

    public void back() {
        System.out.println("[demo] back");
        try {
            top().onBackPressed();
        } catch (SecurityException exit) {
            System.out.println("[demo] " + exit.getMessage());
        }
        settle();
    }

    /** An account registered at the stand-in and kept on this device from an earlier launch. */
    public void saveAccount(String userName, String password) {
        try {
            server.register(userName, password, "").registered = false;
        } catch (PlatformServer.Fail e) {
            throw new IllegalStateException(e);
        }
        Session session = new Session();
        session.userName = userName;
        session.password = password;
        UserDataBase.getInstance(main()).update(session);
    }

    /** The SMS code the stand-in sent to this phone last. */
    public String sms(String phone) {
        return AccountRoutes.smsCodes.get(phone);
    }

    /** Logs a fresh fast-registered player in: with a name and an 18-digit id number given on the real-name screen, else closing it. */
    public void login(String... realName) {
        for (String step : new String[]{"login", "tv_pb_switch_register", "pb_login_account_fast_register", "pb_save_account_register"}) {
            click(step);
        }
        if (realName.length == 0) {
            click("pb_real_name_close");
        } else {
            type("pb_real_name_add_name", realName[0]);
            type("pb_real_name_add_id_number", realName[1]);
            click("pb_real_name_add_commit");
        }
    }

    /**
     * One step of the start command: "back", "wait", "stop-server", "saved:user:password",
     * "device-phone:number" (for one-tap login), "vest:1" and "notice:title:content" (the game's
     * settings at the stand-in, read at the next init), "id" to click, "id=text" to type, "id=@sms:phone"
     * to type the SMS code the stand-in sent to that phone.
     */
    public void step(String step) {
        if (step.equals("back")) {
            back();
        } else if (step.equals("wait")) {
            settle();
        } else if (step.equals("stop-server")) {
            server.stop();
        } else if (step.startsWith("vest:")) {
            server.isVest = step.substring(5);
        } else if (step.startsWith("notice:")) {
            server.loginNotice = PlatformServer.json("id", 1, "title", step.split(":")[1], "content", step.split(":")[2]);
        } else if (step.startsWith("device-phone:")) {
            JVerificationInterface.phoneNumber = step.substring("device-phone:".length());
        } else if (step.startsWith("saved:")) {
            saveAccount(step.split(":")[1], step.split(":")[2]);
        } else if (step.contains("=")) {
            String text = step.substring(step.indexOf('=') + 1);
            type(step.substring(0, step.indexOf('=')), text.startsWith("@sms:") ? sms(text.substring(5)) : text);
        } else {
            click(step);
        }
    }
}
