package com.zc.clb;

import com.zc.clb.server.Server;
import com.zc.clb.server.Store;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.io.IOException;

/**
 * What every job test class shares: the backend stand-in for the class (started before the
 * application is made, which reads its address), a fresh store and the account's shop id before
 * each test (a subclass's own @Before runs after this one), and {@link TestServer#finish()} after it.
 */
public abstract class JobsTest {
    protected static Server server;

    protected String shopid;

    @BeforeClass
    public static void startServer() throws IOException {
        server = TestServer.standIn();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop(server);
    }

    @Before
    public void newStore() {
        server.reset();
        shopid = server.store().shopOf(Store.accountPhone()).str("id");
    }

    /** Nothing this test started (a request, an answer on its way, a receiver) reaches the next one. */
    @After
    public void finish() throws Exception {
        TestServer.finish();
    }
}
