/*
 * Calls the home advertisement endpoint through Server's Retrofit service, synchronously with
 * execute(), against the reset TestServer. It checks the "0" code and the fields of the ad the
 * server answers with, including a URL under the server's own base URL.
 */
package com.elrivia.help.single;

import static org.junit.Assert.assertEquals;

import com.elrivia.help.bean.sys.HomeAdviceBean;
import com.elrivia.help.testing.TestServer;
import com.elrivia.help.util.retrofit2.BaseBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void resetServer() {
        TestServer.reset();
    }

    @Test
    public void homeAdviceAnswersTheSeededAdInForce() throws Exception {
        Response<BaseBean<HomeAdviceBean>> response =
                Server.getInstance().getService(Server.SHORT_CONNECT_TIME_OUT).getHomeAdvice().execute();

        assertEquals("0", response.body().getCode());
        HomeAdviceBean ad = response.body().getValue();
        assertEquals("孕期营养公开课", ad.getAdvName());
        // start() is called again here only to read the running server's base URL.
        assertEquals(TestServer.start().baseUrl() + "h5/ad/nutrition", ad.getAdvUrl());
        assertEquals("2099-12-31 23:59:59", ad.getAddedEndTime());
    }
}
