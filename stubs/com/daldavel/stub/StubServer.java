/*
 * Stand-in for the two servers this code talks to, which are not to be had here: the publisher's
 * user-agreement server and the hub server. Small JDK servers on 127.0.0.1: HTTPS on port 443 for
 * the agreement server, whose host name is mapped to this machine by the hosts file beside this
 * folder (-Djdk.net.hosts.file) and whose certificate is the test key store that the build makes
 * (-Djavax.net.ssl.keyStore, also the test JVM's trust store); HTTP on port 80 for the hub server,
 * whose address is set through Settings.
 *
 * - POST https /test_atun/uaTest.c2s: decodes the base64 form field "data", checks the header
 *   C2S-Data-Verify against the SHA-1 hex of it, keeps the decoded JSON, answers "OK" or
 *   "VERIFY_FAIL".
 * - POST http /avatar: stores a PNG body under a new name and answers
 *   {"result":"100","privavatar":"<name>"}, or {"result":"400"} when the body is no PNG.
 */
package com.daldavel.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLContext;

public final class StubServer {
    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    /** The agreement JSON documents whose signature matched, in order. */
    public final List<String> agreements = new CopyOnWriteArrayList<>();
    /** The avatars stored, by name. */
    public final Map<String, byte[]> avatars = new ConcurrentHashMap<>();

    private final HttpServer server;
    private final HttpsServer secureServer;

    private StubServer() throws Exception {
        secureServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        secureServer.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        secureServer.createContext("/test_atun/uaTest.c2s", this::agreement);
        secureServer.start();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/avatar", this::avatar);
        server.start();
    }

    public static StubServer start() throws Exception {
        return new StubServer();
    }

    public void stop() {
        server.stop(0);
        secureServer.stop(0);
    }

    private void agreement(HttpExchange exchange) throws IOException {
        String answer = "VERIFY_FAIL";
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            if (pair.startsWith("data=")) {
                byte[] json = Base64.getDecoder().decode(URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8));
                if (sha1Hex(json).equals(exchange.getRequestHeaders().getFirst("C2S-Data-Verify"))) {
                    agreements.add(new String(json, StandardCharsets.UTF_8));
                    answer = "OK";
                }
            }
        }
        reply(exchange, answer);
    }

    private void avatar(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length < PNG_SIGNATURE.length || !Arrays.equals(Arrays.copyOf(body, PNG_SIGNATURE.length), PNG_SIGNATURE)) {
            reply(exchange, "{\"result\":\"400\"}");
            return;
        }
        String name = "avatar" + (avatars.size() + 1) + ".png";
        avatars.put(name, body);
        reply(exchange, "{\"result\":\"100\",\"privavatar\":\"" + name + "\"}");
    }

    private static String sha1Hex(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
