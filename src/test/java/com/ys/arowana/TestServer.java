package com.ys.arowana;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.xinioa.common.base.SharedPreferencesManager;
import com.ys.arowana.server.ApiServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helper, not a test: one API server stand-in per test class loader (Robolectric gives each
 * sandbox its own), with arowana.server pointing at it, and test-only ways to sign a seeded user
 * in and to read the server state a test checks. Seeded users: 13800000001 (no verification),
 * 13800000002 (player verified, supplier under review), 13800000003 (player rejected, supplier
 * verified).
 */
public final class TestServer {
    private static ApiServer server;

    private TestServer() {
    }

    /** The running server; started on first use. Also points arowana.server at it again. */
    public static synchronized ApiServer get() {
        if (server == null) {
            server = ApiServer.start();
        }
        System.setProperty("arowana.server", server.url());
        return server;
    }

    /** Runs the steps with arowana.server at a closed loopback port, as when the server is down, then points it back. */
    public static void whileDown(Runnable steps) throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("arowana.server", "http://127.0.0.1:" + socket.getLocalPort());
        }
        try {
            steps.run();
        } finally {
            get();
        }
    }

    /** Pulls up to load more while the server is down, waits for the network error, then pulls up again with it back. */
    public static void loadMoreAfterAFailedOne(SmartRefreshLayout refresh) throws IOException {
        ShadowToast.reset();
        whileDown(() -> {
            assertTrue(refresh.autoLoadMore());
            await(() -> ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(com.ys.common.R.string.network_error)));
        });
        await(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
    }

    /** Signs the seeded user with this phone in, as the app stores a login token. */
    public static String signIn(String phone) {
        String token = get().tokenFor(phone);
        SharedPreferencesManager.setValue("arowanatoken", token);
        return token;
    }

    /** The verification code getCode last issued for this phone, or null. */
    public static String issuedCode(String phone) {
        return get().issuedCode(phone);
    }

    /** The stored user with this phone (profile, auth states and fields, feedback), or null. */
    public static JsonObject user(String phone) {
        for (JsonElement user : get().snapshot().getAsJsonArray("users")) {
            if (phone.equals(user.getAsJsonObject().get("phone").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The feedback the user with this phone has sent. */
    public static JsonArray feedback(String phone) {
        return user(phone).getAsJsonArray("feedback");
    }

    /** Bids ({tender_id, user_id, money, ...}) or messages ({id, title, is_read, ...}) of the user with this phone. */
    public static JsonArray ofUser(String list, String phone) {
        int id = user(phone).get("id").getAsInt();
        JsonArray out = new JsonArray();
        for (JsonElement item : get().snapshot().getAsJsonArray(list)) {
            if (item.getAsJsonObject().get("user_id").getAsInt() == id) {
                out.add(item);
            }
        }
        return out;
    }

    public static JsonArray bids(String phone) {
        return ofUser("bids", phone);
    }

    public static JsonArray messages(String phone) {
        return ofUser("messages", phone);
    }

    /** Waits for the io thread, running the main looper, until the condition holds. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }
}
