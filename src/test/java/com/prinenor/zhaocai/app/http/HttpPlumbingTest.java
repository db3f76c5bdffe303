/*
 * Runs HttpTaskFactory tasks through HttpEngine against a local HttpServer and checks the two ends
 * of each request. On the server side it checks the method, path, token header and body. On the
 * client side it checks the message or callback the reply produces. send rewrites a task's base
 * URL to the server's port, stores the reply the server should give, and waits for the request to
 * be recorded. Replies sent to the main-looper handler are collected in delivered for later
 * assertions. The batch test swaps the engine's OkHttpClient for one whose requests all fail, and
 * restores it afterwards.
 */
package com.prinenor.zhaocai.app.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.prinenor.zhaocai.app.AppTest;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.image.UploadPictureManager;
import com.prinenor.zhaocai.app.image.model.BatchUploadImagesBean;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The request plumbing: tasks that HttpTaskFactory builds, sent by HttpEngine to a loopback
 * server of this test that records what arrives and answers with the JSON it is given. (A reply
 * with code 1 posting TokenInvalidEvent: BackendRulesTest, against the backend's token check.)
 */
public class HttpPlumbingTest extends AppTest {
    /**
     * Bound to port 0 so the system picks a free port, which send reads back from the server's
     * address.
     */
    private HttpServer server;
    /**
     * Set by send before each request and read by the server thread when it answers.
     */
    private String reply;
    /** method, path with query, token header and body of each request, in order. */
    private final List<String[]> received = new ArrayList<>();
    /**
     * Filled by the handler on the main looper; tests take messages from the front in arrival
     * order.
     */
    private final List<Message> delivered = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The looper recycles a message after handleMessage returns, so a copy is kept instead
            // of the original.
            delivered.add(Message.obtain(msg));
        }
    };

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                // The body is read fully before responding.
                byte[] body = readAll(ex);
                synchronized (received) {
                    received.add(new String[]{ex.getRequestMethod(), ex.getRequestURI().toString(),
                            ex.getRequestHeaders().getFirst("token"), new String(body, StandardCharsets.UTF_8)});
                }
                // The response declares the exact body length and is closed, so the client sees a
                // complete reply.
                byte[] out = reply.getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, out.length);
                OutputStream os = ex.getResponseBody();
                os.write(out);
                os.close();
            }
        });
        server.start();
        // Every request in these tests should carry this value in its token header.
        ClientApplication.instance().setmToken("T-plumbing");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at the end of the body, which ends the loop.
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /** Sends the factory's task to this test's server instead of the backend and returns what arrived. */
    private String[] send(HttpTask task, String answer) {
        reply = answer;
        // The index the new request will take: with one request already recorded, this send
        // returns received.get(1).
        final int before = received.size();
        // Only the base is replaced, so the recorded path starts with /api followed by the task's
        // own path.
        task.url = task.url.replace(HttpConstants.BASE_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/api");
        HttpEngine.getInstance().execute(task);
        waitFor("the request to arrive", () -> {
            synchronized (received) {
                return received.size() > before;
            }
        });
        return received.get(before);
    }

    /** The handler message of the last request, once it has come. */
    private Message deliveredMessage() {
        waitFor("the reply at the handler", () -> !delivered.isEmpty());
        // Removing the message lets the next call wait for the reply to the next request.
        return delivered.remove(0);
    }

    private static void assertReply(Message msg, int flag, String text) {
        assertEquals(flag, msg.what);
        HttpReturnData data = (HttpReturnData) msg.obj;
        assertTrue(data.isSuccess());
        // The reply's msg field must come through the parsing unchanged.
        assertEquals(text, ((BaseBean) data.getObg()).getMsg());
    }

    @Test
    public void factoryTasksReachTheServerAndRepliesReachTheHandler() {
        String[] get = send(HttpTaskFactory.chooseOrg("K1", handler), "{\"code\":0,\"msg\":\"orgs\",\"data\":[]}");
        assertEquals("GET", get[0]);
        assertEquals("/api/organization/getByCompany/K1", get[1]);
        assertEquals("T-plumbing", get[2]);
        assertReply(deliveredMessage(), HttpConstants.FLAG_CHOOSE_ORG, "orgs");

        String[] query = send(HttpTaskFactory.getChatOrCollectRecord(1, 10, 2, handler), "{\"code\":0,\"msg\":\"records\"}");
        assertEquals("GET", query[0]);
        assertEquals("/api/app/positionRecord/list?type=1&pageSize=10&pageNum=2", query[1]);
        assertEquals("T-plumbing", query[2]);
        assertReply(deliveredMessage(), HttpConstants.FLAG_REQUEST_SUCCESS, "records");

        String[] post = send(HttpTaskFactory.buildGetSmsTask("15100000001", 1, handler), "{\"code\":0,\"msg\":\"sent\"}");
        assertEquals("POST", post[0]);
        assertEquals("/api/wechat/user/sendSmsCheckCode", post[1]);
        assertEquals("T-plumbing", post[2]);
        // Parsed before comparing, so key order and spacing in the sent JSON do not matter; type
        // is sent as the string "1".
        assertEquals(JSON.parseObject("{\"phoneNo\":\"15100000001\",\"type\":\"1\"}"),
                JSON.parseObject(post[3]));
        assertReply(deliveredMessage(), HttpConstants.FLAG_GET_SMS_CODE, "sent");
    }

    @Test
    public void anUploadedVideoIsStillThereAfterTheReply() throws IOException {
        File video = File.createTempFile("clip", ".mp4", app().getCacheDir());
        final AtomicInteger answers = new AtomicInteger();
        // Both outcomes count as an answer, so the wait below ends on success or failure alike.
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                answers.incrementAndGet();
            }

            @Override
            public void onFail() {
                answers.incrementAndGet();
            }
        };
        send(new HttpTask(HttpConstants.UPLOAD_IMAGE_URL, HttpTask.METHOD_UPLOAD, null, null, BaseBean.class,
                callback, "file", video.getPath(), true), "{\"code\":0,\"msg\":\"ok\"}");
        waitFor("the reply at the callback", () -> answers.get() == 1);
        // The file must survive the upload and its reply.
        assertTrue("the video is gone", video.exists());
    }

    @Test
    public void aBatchWhoseUploadsCannotBeSentReportsOneFailure() {
        HttpEngine engine = HttpEngine.getInstance();
        OkHttpClient online = ReflectionHelpers.getField(engine, "mOkHttpClient");
        final AtomicInteger sent = new AtomicInteger();
        // A copy of the engine's client whose interceptor counts each request and fails it before
        // it leaves; the original is put back in finally so other tests use the real client.
        ReflectionHelpers.setField(engine, "mOkHttpClient", online.newBuilder().addInterceptor(chain -> {
            sent.incrementAndGet();
            throw new IOException("no network");
        }).build());
        try {
            UploadPictureManager.uploadPictures(engine, handler, new BatchUploadImagesBean(BatchUploadImagesBean.getImageBeansByUris(images(2)), false));
            // The sent counts are cumulative over both batches of two images, hence 2 and then 4.
            waitFor("both uploads", () -> sent.get() == 2);
            settle();
            UploadPictureManager.uploadPictures(engine, handler, HttpConstants.FLAG_UPLOAD_COMPANY_LOGO_SUCCESS,
                    HttpConstants.FLAG_UPLOAD_COMPANY_LOGO_FAIL, new BatchUploadImagesBean(BatchUploadImagesBean.getImageBeansByUris(images(2)), false));
            waitFor("both uploads", () -> sent.get() == 4);
            settle();
        } finally {
            ReflectionHelpers.setField(engine, "mOkHttpClient", online);
        }
        // Each batch of two failed uploads delivers a single failure message: the default
        // UPLOAD_FAIL for the first batch and the company-logo failure flag for the second.
        assertEquals(2, delivered.size());
        assertEquals(HttpConstants.UPLOAD_FAIL, delivered.get(0).what);
        assertEquals(HttpConstants.FLAG_UPLOAD_COMPANY_LOGO_FAIL, delivered.get(1).what);
    }
}
