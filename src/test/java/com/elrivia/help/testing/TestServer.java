package com.elrivia.help.testing;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import java.io.IOException;

import doctorserver.DoctorServer;
import doctorserver.Store;

/**
 * The server stand-in for tests: call {@link #start()} in @BeforeClass (it runs inside
 * Robolectric's sandbox before the Application, so Constants read the server's address), and
 * {@link #reset()} in @Before. One server serves every test of the sandbox.
 */
public final class TestServer {
    private static DoctorServer server;

    private TestServer() {
    }

    public static synchronized DoctorServer start() {
        if (server == null) {
            try {
                server = DoctorServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            sendSeedRequests();
        }
        return server;
    }

    public static void reset() {
        start().reset();
        sendSeedRequests();
    }

    /**
     * The seed's "imInvitations" ({from, to, reason}) are friend requests waiting on the IM server: the
     * IM stand-in hands each to its receiver at login.
     */
    private static void sendSeedRequests() {
        for (JsonObject request : server.store().all("imInvitations")) {
            EMClient.getInstance().contactManager().receiveRequest(Store.str(request, "from"), Store.str(request, "to"),
                    request.get("reason").toString());
        }
    }

    public static Store store() {
        return start().store();
    }

    /** The last SMS code issued for a phone and not yet used, or null. */
    public static String lastSmsCode(String phone) {
        JsonObject record = store().find("smsCodes", "phone", phone);
        return Store.str(record, "code");
    }
}
